/*
 * Turns two parallel string-array resources into Riddle objects by pairing their entries by index;
 * each getRiddles call rereads the resources and returns a new mutable list.
 */
package data;

import android.content.Context;
import android.content.res.Resources;

import in.dorlanix.hindi_paheli.R;

import java.util.ArrayList;
import java.util.List;

// Reads the riddles that ship with the app in res/values/riddles.xml.
public class RiddleStore {
    private Context context;

    public RiddleStore(Context context) {
        this.context = context;
    }

    public List<Riddle> getRiddles() {
        Resources resources = context.getResources();
        String[] questions = resources.getStringArray(R.array.riddle_questions);
        String[] answers = resources.getStringArray(R.array.riddle_answers);
        List<Riddle> riddles = new ArrayList<>();
        // The loop follows the questions array, so an answers array shorter than it throws
        // ArrayIndexOutOfBoundsException, while extra answers are ignored.
        for (int i = 0; i < questions.length; i++) {
            riddles.add(new Riddle(questions[i], answers[i]));
        }
        return riddles;
    }
}
