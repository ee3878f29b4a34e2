/*
 * Runs MainActivity under Robolectric and checks, through its riddle list, what a user sees:
 * listed rows with hidden answers, the answer toggle and its status colour, answer formatting, how
 * often ads appear, and the copy and share dialogs. start builds a fresh activity for each test
 * and takes its expected values from RiddleStore. The helpers scroll, click and then drain the
 * paused main looper, so that bound views, dialogs, clipboard contents and started intents can be
 * observed.
 */
package in.dorlanix.hindi_paheli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import data.Riddle;
import data.RiddleStore;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView riddleList;
    private List<Riddle> riddles;
    private Riddle riddle;
    private String answer;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        riddleList = activity.findViewById(R.id.riddleList);
        riddles = new RiddleStore(activity).getRiddles();
        // Index 1 needs at least two riddles in the resources; choose also acts on this second
        // row.
        riddle = riddles.get(1);
        // This expects the adapter to add the prefix and a newline;
        // answerKeepsItsOwnPrefixOrIsNotAvailable shows that an answer which already starts with
        // the prefix is shown unchanged.
        answer = "उत्तर:-\n" + riddle.getAnswer();
    }

    private View row(int position) {
        // Scrolling first lets a far row such as 25 get bound; without it
        // findViewHolderForAdapterPosition returns null and the itemView access throws
        // NullPointerException.
        riddleList.scrollToPosition(position);
        idle();
        return riddleList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Robolectric's paused main looper runs posted work, such as layout passes and click
        // effects, only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    // Taps the icon of the second row, then the given button of the dialog that it opens.
    private void choose(int icon, int button) {
        click(row(1).findViewById(icon));
        // The dialog opened by the icon click is the latest AlertDialog, so its button can be
        // pressed directly.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    @Test
    public void startsWithTheRiddlesListedAndTheirAnswersHidden() {
        assertEquals(riddles.size(), riddleList.getAdapter().getItemCount());
        View first = row(0);
        assertEquals("1. ", text(first, R.id.number));
        assertEquals(riddles.get(0).getQuestion(), text(first, R.id.titleHindiTv));
        assertEquals(View.GONE, first.findViewById(R.id.answer).getVisibility());
    }

    @Test
    public void questionIconRevealsThenHidesTheAnswer() {
        View row = row(1);
        // While the answer is shown the status strip is white, and it turns yellow again when the
        // answer is hidden.
        View status = row.findViewById(R.id.statusLayout);
        click(row.findViewById(R.id.question));
        assertEquals(View.VISIBLE, row.findViewById(R.id.answer).getVisibility());
        assertEquals(answer, text(row, R.id.answer));
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) status.getBackground()).getColor());
        click(row.findViewById(R.id.question));
        assertEquals(View.GONE, row.findViewById(R.id.answer).getVisibility());
        assertEquals(activity.getColor(R.color.yellow), ((ColorDrawable) status.getBackground()).getColor());
    }

    @Test
    public void answerKeepsItsOwnPrefixOrIsNotAvailable() {
        riddleList.setAdapter(new PaheliListAdapter(activity,
                Arrays.asList(new Riddle("क", "उत्तर:- ख"), new Riddle("ग", "")), activity));
        assertEquals("उत्तर:- ख", text(row(0), R.id.answer));
        // An empty answer becomes " Not Available" after the prefix and newline, including the
        // leading space.
        assertEquals("उत्तर:-\n Not Available", text(row(1), R.id.answer));
    }

    @Test
    public void everyFifthRevealShowsAnInterstitial() {
        View question = row(2).findViewById(R.id.question);
        for (int reveal = 1; reveal <= 10; reveal++) {
            click(question);
            // Only reveals count, with integer division: after reveals 1 to 4 no dialog has been
            // shown, after 5 to 9 one has, and after 10 two have. InterstitialAd.show opens an
            // AlertDialog, so each shown ad is counted as a shown dialog.
            assertEquals(reveal / 5, ShadowDialog.getShownDialogs().size());
            click(question);
        }
    }

    @Test
    public void everyTwentyFifthRowCarriesABanner() {
        // Rows 0 and 25 each hold exactly one AdView, while row 1 has no container view at all, so
        // findViewById returns null for it.
        for (int position : new int[] {0, 25}) {
            FrameLayout container = row(position).findViewById(R.id.adViewContainer);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        assertNull(row(1).findViewById(R.id.adViewContainer));
    }

    private String copied(int button) {
        choose(R.id.copy, button);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Each call puts a new primary clip, so every assertion reads only the text of its own
        // button.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copyDialogPutsTheChosenTextOnTheClipboard() {
        assertEquals(riddle.getQuestion(), copied(AlertDialog.BUTTON_POSITIVE));
        // Positive copies the question alone and negative copies the prefixed answer; neutral
        // joins both with a newline and appends the footer.
        assertEquals(answer, copied(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(riddle.getQuestion() + "\n" + answer + MainActivity.shareFooter,
                copied(AlertDialog.BUTTON_NEUTRAL));
    }

    private String shared(int button) {
        choose(R.id.share, button);
        // getNextStartedActivity removes the intent it returns from the queue, so each shared call
        // reads the chooser it started itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareDialogSendsTheChosenText() {
        // Sharing differs from copying: positive adds the footer to the question, negative adds no
        // footer, and neutral puts a space before the footer.
        assertEquals(riddle.getQuestion() + MainActivity.shareFooter, shared(AlertDialog.BUTTON_POSITIVE));
        assertEquals(answer, shared(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(riddle.getQuestion() + "\n" + answer + " " + MainActivity.shareFooter,
                shared(AlertDialog.BUTTON_NEUTRAL));
    }
}
