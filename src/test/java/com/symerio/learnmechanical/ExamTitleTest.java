package com.symerio.learnmechanical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import quizhost.QuizHost;

@RunWith(RobolectricTestRunner.class)
public class ExamTitleTest {
    private static QuizHost host;
    private final DatabseHelperQuiz store = new DatabseHelperQuiz(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void startHost() throws Exception {
        host = new QuizHost();
    }

    @AfterClass
    public static void stopHost() {
        host.stop();
    }

    private static ListView listedTitles(ExamTitle screen) throws Exception {
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        Waits.until(() -> list.getChildCount() == 2);
        return list;
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.class_gridview)).getText().toString();
    }

    @Test
    public void listsTheActiveTitlesAndStoresTheirQuestionSetOnce() throws Exception {
        ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
        ListView list = listedTitles(screen);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Fluid Properties Test", title(list, 0));
        assertEquals("Hydrostatics Test", title(list, 1));
        Waits.until(() -> store.getProfilesCount() == 5);
        // Both rows' downloads have landed once this has run for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, store.getProfilesCount());
        assertEquals("Which property of a fluid resists shear?", store.getAllUser().get(0).getQuestion());
    }

    @Test
    public void tappingATitleKeepsItAndOpensTheQuiz() throws Exception {
        ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
        listedTitles(screen).getChildAt(0).findViewById(R.id.class_img).performClick();
        assertEquals(QuestionStartTimer.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("Fluid Properties Test", PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("examtitle", null));
    }

    @Test
    public void aFailedTitleRequestShowsTheEmptyDialogWhoseOkClosesTheScreen() throws Exception {
        host.stop();
        try {
            ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
            AlertDialog dialog = Waits.until(ShadowAlertDialog::getLatestAlertDialog);
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Its Look like Empty"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
        } finally {
            host = new QuizHost();
        }
    }

    @Test
    public void noNetworkShowsTheNoConnectionDialog() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
