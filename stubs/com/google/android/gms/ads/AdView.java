// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

// Shows a plain labelled box where the banner would be.
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Only shows the unit id as text; the SDK fetches an ad over the network and renders it.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad " + adUnitId);
    }
}
