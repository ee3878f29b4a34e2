/*
 * Lists the riddles from RiddleStore in a vertical RecyclerView and keeps at most one interstitial
 * ad ready for the list adapter to ask for. onCreate passes the activity to PaheliListAdapter as
 * its AdShowCallback and to AdHelper as its AdLoadListener, then requests the first ad. onAdLoaded
 * stores the ad in the shared field, and onShowAd uses it up and requests the next one. A show
 * request that arrives while no ad is stored does nothing.
 */
package in.dorlanix.hindi_paheli;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import data.RiddleStore;

public class MainActivity extends AppCompatActivity
        implements PaheliListAdapter.AdShowCallback, AdHelper.AdLoadListener {

    // Appended to every riddle that is copied or shared.
    public static String shareFooter = "\n\n- हिंदी पहेली ऐप से";

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView riddleList = findViewById(R.id.riddleList);
        riddleList.setLayoutManager(new LinearLayoutManager(this));
        riddleList.setAdapter(new PaheliListAdapter(this, new RiddleStore(this).getRiddles(), this));
        loadInterstitial();
    }

    private void loadInterstitial() {
        AdHelper.loadInterstitial(this, getString(R.string.ad_unit_interstitial), this);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    // Shows the loaded interstitial, then loads the next one.
    @Override
    public void onShowAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // Clearing the field before the reload means a second onShowAd that comes before the
            // next onAdLoaded shows nothing instead of showing this ad again.
            interstitialAd = null;
            loadInterstitial();
        }
    }
}
