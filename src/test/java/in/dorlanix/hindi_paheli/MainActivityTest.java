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
    private Riddle riddle;
    private String answer;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        riddleList = activity.findViewById(R.id.riddleList);
        riddle = new RiddleStore(activity).getRiddles().get(1);
        answer = "उत्तर:-\n" + riddle.getAnswer();
    }

    private View row(int position) {
        riddleList.scrollToPosition(position);
        idle();
        return riddleList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithTheRiddlesListedAndTheirAnswersHidden() {
        List<Riddle> riddles = new RiddleStore(activity).getRiddles();
        assertEquals(riddles.size(), riddleList.getAdapter().getItemCount());
        View first = row(0);
        assertEquals("1. ", text(first, R.id.number));
        assertEquals(riddles.get(0).getQuestion(), text(first, R.id.titleHindiTv));
        assertEquals(View.GONE, first.findViewById(R.id.answer).getVisibility());
    }
}
