/*
 * Exercises DatabseHelperQuiz on the Quizapp table through Robolectric's application context.
 * Questions are built by the shared question helper, which QuestionStartTimerTest and
 * Result_TestTest also import, and are read back through assertQuestion. The tests cover adding,
 * listing, lookup, update and delete by row id, incomplete questions, the columns filled after a
 * quiz, and an upgrade. Each test expects ids to start at 1, so it relies on an empty table at its
 * start.
 */
package com.symerio.learnmechanical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabseHelperQuizTest {
    private final DatabseHelperQuiz store = new DatabseHelperQuiz(RuntimeEnvironment.getApplication());

    /**
     * Options must hold at least four values, because options[0] to options[3] are read. The row
     * id stays at 0 for the store to assign.
     */
    static Quiz_Model question(String id, String text, String answer, String... options) {
        Quiz_Model model = new Quiz_Model();
        model.setQuestion_id(id);
        model.setQuestion(text);
        model.setOption1(options[0]);
        model.setOption2(options[1]);
        model.setOption3(options[2]);
        model.setOption4(options[3]);
        model.setAnswer(answer);
        return model;
    }

    /**
     * Takes Object so the same check serves the elements of both getAllQuestions and
     * getAllQuestionsRaw, whatever list type each returns.
     */
    private static void assertQuestion(Object row, int id, String questionId, String text, String answer,
                                       String... options) {
        Quiz_Model model = (Quiz_Model) row;
        assertEquals(id, model.getId());
        assertEquals(questionId, model.getQuestion_id());
        assertEquals(text, model.getQuestion());
        assertEquals(options[0], model.getOption1());
        assertEquals(options[1], model.getOption2());
        assertEquals(options[2], model.getOption3());
        assertEquals(options[3], model.getOption4());
        assertEquals(answer, model.getAnswer());
    }

    @Test
    public void storesQuestionsAndChangesOnlyTheRowOfAnId() {
        store.add_record(question("61", "Which property resists shear?", "Viscosity", "a", "b", "c", "d"));
        store.add_record(question("62", "Whose law?", "Pascal", "e", "f", "g", "h"));
        // Both listing methods must give the same two rows in insertion order, with ids 1 and 2
        // assigned by the store.
        for (List<?> rows : new List<?>[]{store.getAllQuestions(), store.getAllQuestionsRaw()}) {
            assertEquals(2, rows.size());
            assertQuestion(rows.get(0), 1, "61", "Which property resists shear?", "Viscosity", "a", "b", "c", "d");
            assertQuestion(rows.get(1), 2, "62", "Whose law?", "Pascal", "e", "f", "g", "h");
        }
        // checkQuestion looks up the row id, not the question id: "2" is found, while no row has
        // id 3.
        assertTrue(store.checkQuestion("2"));
        assertFalse(store.checkQuestion("3"));
        assertEquals(2, store.getQuestionCount());

        Quiz_Model changed = question("72", "Whose principle?", "Archimedes", "i", "j", "k", "l");
        // Only the id ties the update to a row. Every other field is replaced, the question id
        // included.
        changed.setId(2);
        store.updateQuestion(changed);
        List<Quiz_Model> rows = store.getAllQuestions();
        assertQuestion(rows.get(0), 1, "61", "Which property resists shear?", "Viscosity", "a", "b", "c", "d");
        assertQuestion(rows.get(1), 2, "72", "Whose principle?", "Archimedes", "i", "j", "k", "l");

        // deleteQuestion needs only the id: a model with nothing else set removes row 1 and leaves
        // row 2.
        Quiz_Model first = new Quiz_Model();
        first.setId(1);
        store.deleteQuestion(first);
        assertFalse(store.checkQuestion("1"));
        assertEquals(1, store.getQuestionCount());
        assertQuestion(store.getAllQuestions().get(0), 2, "72", "Whose principle?", "Archimedes", "i", "j", "k", "l");
    }

    @Test
    public void aQuestionLackingARequiredFieldIsNotStored() {
        // A null question text, or a model with every field unset, is skipped rather than stored.
        store.add_record(question("61", null, "Viscosity", "a", "b", "c", "d"));
        store.add_record(new Quiz_Model());
        assertEquals(0, store.getQuestionCount());
    }

    @Test
    public void theQuizTotalAndTheUserAnswerAreWrittenToTheStoredQuestions() {
        store.add_record(question("61", "Which property resists shear?", "Viscosity", "a", "b", "c", "d"));
        store.add_record(question("62", "Whose law?", "Pascal", "e", "f", "g", "h"));
        store.add_total_quest("2");
        store.add_user_answer("1");
        // Checking the count first keeps the loop below from passing with no rows to read.
        assertEquals(2, store.getQuestionCount());
        Cursor rows = store.getReadableDatabase().rawQuery("SELECT total_question, user_answer FROM Quizapp", null);
        while (rows.moveToNext()) {
            assertEquals("2", rows.getString(0));
            assertEquals("1", rows.getString(1));
        }
        rows.close();
    }

    @Test
    public void anUpgradeRebuildsAnEmptyTable() {
        store.add_record(question("61", "Which property resists shear?", "Viscosity", "a", "b", "c", "d"));
        // After the upgrade from 1 to 2 no question is left, yet the table still takes a new
        // insert.
        store.onUpgrade(store.getWritableDatabase(), 1, 2);
        assertEquals(0, store.getQuestionCount());
        store.add_record(question("62", "Whose law?", "Pascal", "e", "f", "g", "h"));
        assertEquals("Whose law?", store.getAllQuestions().get(0).getQuestion());
    }
}
