/*
 * Opens Result_Test after a quiz of four stored questions with one right answer and a title in
 * preferences. It checks the counts shown, the score sent to a QuizHost started for each test, the
 * toasts for success and failure, and the card that empties the quiz.
 */
package com.symerio.learnmechanical;

import static com.symerio.learnmechanical.DatabseHelperQuizTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import quizhost.QuizHost;

@RunWith(RobolectricTestRunner.class)
public class Result_TestTest {
    private final DatabseHelperQuiz store = new DatabseHelperQuiz(RuntimeEnvironment.getApplication());
    private QuizHost host;

    // Started for each test, once Robolectric has put in the TLS provider that the app uses too.
    @Before
    public void finishQuizWithTheHostUp() throws Exception {
        host = new QuizHost();
        // Four stored questions with UserAnswer "1" give 1 right and 3 wrong.
        for (int i = 0; i < 4; i++) {
            store.add_record(question("6" + i, "Question " + i, "A", "a", "b", "c", "d"));
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("UserAnswer", "1").putString("examtitle", "Hydrostatics Test").commit();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheScoreSendsItWithTheTitleAndACardEmptiesTheQuiz() throws Exception {
        Result_Test result = Robolectric.setupActivity(Result_Test.class);
        assertEquals("Total Question : 4", text(result, R.id.total_question_result));
        assertEquals("1", text(result, R.id.right_answer_counts));
        assertEquals("3", text(result, R.id.wrong_answer_counts));
        // The score of -1 equals right minus wrong for these counts: 1 − 3.
        assertEquals("Total Score : -1", text(result, R.id.total_score));

        // The submission arrives asynchronously, so the wait ends on the first map the host
        // records.
        Map<String, String> sent = Waits.until(() -> host.submissions.isEmpty() ? null : host.submissions.get(0));
        assertEquals("-1", sent.get("marks"));
        assertEquals("Hydrostatics Test", sent.get("titles"));
        // No user name is set in these tests, and "Guest" is what gets sent.
        assertEquals("Guest", sent.get("name"));
        String message = Waits.until(ShadowToast::getTextOfLatestToast);
        assertEquals("Thank you Guest, your -1 marks in Hydrostatics Test are saved", message);

        result.findViewById(R.id.delete_database).performClick();
        assertEquals(0, store.getQuestionCount());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aFailedSubmissionAsksToTryAgain() throws Exception {
        // Stopping the host before the screen opens makes the submission fail.
        host.stop();
        Robolectric.setupActivity(Result_Test.class);
        assertEquals("Error,Try Again", Waits.until(ShadowToast::getTextOfLatestToast));
    }

    @After
    public void stopHost() {
        host.stop();
    }
}
