/*
 * Immutable pair of a riddle's question and answer text; neither value is checked, so either may
 * be null.
 */
package data;

public class Riddle {
    private final String question;
    private final String answer;

    public Riddle(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
