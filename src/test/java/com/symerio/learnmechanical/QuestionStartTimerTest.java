/*
 * Runs QuestionStartTimer over questions stored directly with DatabseHelperQuiz. It checks what is
 * shown, how taps are coloured and scored, how the countdown moves on and submits, and what back
 * and an empty store do. Time advances through the main looper's idleFor, so countdown steps
 * happen without real waiting. The final score is read from the UserAnswer preference, and the
 * next started screen must be Result_Test.
 */
package com.symerio.learnmechanical;

import static com.symerio.learnmechanical.DatabseHelperQuizTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionStartTimerTest {
    private final DatabseHelperQuiz store = new DatabseHelperQuiz(RuntimeEnvironment.getApplication());

    /**
     * Each of the three answers matches option b, so b is the right tap for every question.
     */
    @Before
    public void storeQuestions() {
        store.add_record(question("61", "Which property resists shear?", "Viscosity",
                "density", "viscosity", "surface tension", "compressibility"));
        store.add_record(question("62", "Whose law?", "Pascal", "newton", "pascal", "bernoulli", "archimedes"));
        store.add_record(question("63", "Which meter measures discharge?", "Venturi Meter",
                "barometer", "venturi meter", "piezometer", "hygrometer"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the background colour a tap gave an option view, to compare with the greens and reds
     * resources.
     */
    private static int colour(Activity screen, int id) {
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void scoresTheFirstTapOfEachQuestionAndSubmitsTheCount() {
        QuestionStartTimer quiz = Robolectric.setupActivity(QuestionStartTimer.class);
        assertEquals("Which property resists shear?", text(quiz, R.id.exam_title));
        // Options are shown with each word capitalised: "surface tension" is stored and "Surface
        // Tension" is shown.
        assertEquals("Surface Tension", text(quiz, R.id.exam_ans_3));
        assertEquals("1", text(quiz, R.id.number_exam));
        assertEquals("3", text(quiz, R.id.total_no_bar));
        View next = quiz.findViewById(R.id.next_page);
        View submit = quiz.findViewById(R.id.test_submit);
        // Next and submit stay hidden until a tap, or until the last question.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.GONE, submit.getVisibility());

        quiz.findViewById(R.id.b).performClick();
        int green = quiz.getResources().getColor(R.color.greens);
        int red = quiz.getResources().getColor(R.color.reds);
        // b is right here, so it turns green, and a and d turn red.
        assertEquals(green, colour(quiz, R.id.b));
        assertEquals(red, colour(quiz, R.id.a));
        assertEquals(red, colour(quiz, R.id.d));
        // The options are locked after the first tap, so it is the only one scored.
        assertFalse(quiz.findViewById(R.id.b).isEnabled());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertEquals("2", text(quiz, R.id.number_exam));
        assertEquals("Whose law?", text(quiz, R.id.exam_title));
        // Moving on re-enables the options locked by the previous tap.
        assertTrue(quiz.findViewById(R.id.b).isEnabled());

        // Twenty-five seconds without a tap move the quiz from question 2 to question 3, so a
        // question's countdown runs out within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("3", text(quiz, R.id.number_exam));
        assertEquals("Venturi Meter", text(quiz, R.id.exam_ans_2));
        assertEquals(View.VISIBLE, submit.getVisibility());

        // A wrong tap colours the right option green and counts nothing.
        quiz.findViewById(R.id.a).performClick();
        assertEquals(red, colour(quiz, R.id.a));
        assertEquals(green, colour(quiz, R.id.b));
        // Only question 1 was answered right: question 2 was untouched and question 3 was wrong.
        // So the submitted count is 1.
        submit.performClick();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(quiz).getString("UserAnswer", null));
        assertEquals(Result_Test.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backThenYesEmptiesTheStoredQuestions() {
        QuestionStartTimer quiz = Robolectric.setupActivity(QuestionStartTimer.class);
        // Back asks for confirmation. The positive button empties the stored questions and
        // finishes the quiz.
        quiz.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, store.getQuestionCount());
        assertTrue(quiz.isFinishing());
        // The countdown ends with the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("1", text(quiz, R.id.number_exam));
    }

    @Test
    public void optionsAreComparedAsWrittenAndAWrongFourthTapShowsTheThirdAsRight() {
        // Clears the three questions from the @Before method, so this test's two questions are the
        // whole quiz.
        store.getWritableDatabase().execSQL("delete from Quizapp");
        store.add_record(question("64", "Which unit measures pressure?", "Pascal (Pa)",
                "newton  metre", "", "pascal (Pa)", "joule"));
        store.add_record(question("65", "Whose equation links pressure and speed?", "Bernoulli",
                "newton", "pascal", "bernoulli", "archimedes"));
        QuestionStartTimer quiz = Robolectric.setupActivity(QuestionStartTimer.class);
        // Only the first letter of each word changes: the double space stays, and the empty option
        // shows as empty.
        assertEquals("Newton  Metre", text(quiz, R.id.exam_ans_1));
        assertEquals("", text(quiz, R.id.exam_ans_2));
        int green = quiz.getResources().getColor(R.color.greens);
        int red = quiz.getResources().getColor(R.color.reds);
        // Stored "pascal (Pa)" is shown as "Pascal (Pa)", which is the answer exactly, and the tap
        // counts as right.
        quiz.findViewById(R.id.c).performClick();
        assertEquals(green, colour(quiz, R.id.c));

        quiz.findViewById(R.id.next_page).performClick();
        // d is wrong for Bernoulli, so d turns red and c, the option holding the answer, turns
        // green. The total stays 1.
        quiz.findViewById(R.id.d).performClick();
        assertEquals(green, colour(quiz, R.id.c));
        assertEquals(red, colour(quiz, R.id.d));
        quiz.findViewById(R.id.test_submit).performClick();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(quiz).getString("UserAnswer", null));
    }

    @Test
    public void aQuizOfOneQuestionShowsItAndTimeRunningOutSubmitsItOnceAndNoneTakesATap() {
        store.getWritableDatabase().execSQL("delete from Quizapp");
        store.add_record(question("62", "Whose law?", "Pascal", "newton", "pascal", "bernoulli", "archimedes"));
        QuestionStartTimer quiz = Robolectric.setupActivity(QuestionStartTimer.class);
        assertEquals("Whose law?", text(quiz, R.id.exam_title));
        quiz.findViewById(R.id.b).performClick();

        // With a single question there is nothing to move on to. Running out of time submits, with
        // the earlier right tap counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("1", text(quiz, R.id.number_exam));
        assertEquals(Result_Test.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(quiz).getString("UserAnswer", null));
        // Thirty more seconds start no second Result_Test, so running out of time submits only
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(quiz).getNextStartedActivity());

        // With no question stored, a tap finds no answer to compare with.
        store.getWritableDatabase().execSQL("delete from Quizapp");
        // The test passes as long as this tap throws no exception.
        Robolectric.setupActivity(QuestionStartTimer.class).findViewById(R.id.a).performClick();
    }
}
