/*
 * Drives ExamTitle against network responses. A QuizHost shared by the class serves two exam
 * titles and five questions. Some tests stop it, serve their own title list from an HttpServer, or
 * remove the active network. Any test that stops the host builds a new one in its finally block,
 * because the tests after it need the host up.
 */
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

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    /**
     * The titles come from a background request, so this runs the main looper until the list has
     * laid out two rows. If fewer rows appear, Waits gives up after ten seconds.
     */
    private static ListView listedTitles(ExamTitle screen) throws Exception {
        final ListView list = screen.findViewById(R.id.listview);
        Waits.until(() -> list.getChildCount() == 2);
        return list;
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.class_gridview)).getText().toString();
    }

    /**
     * Counts live Volley dispatcher threads of both kinds, so a test can compare the count before
     * the screen opens with the count after it is destroyed.
     */
    private static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher).count();
    }

    @Test
    public void listsTheActiveTitlesAndStoresTheirQuestionSetOnce() throws Exception {
        long dispatchersBefore = dispatchers();
        ActivityController<ExamTitle> screen = Robolectric.buildActivity(ExamTitle.class).setup();
        ListView list = listedTitles(screen.get());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Fluid Properties Test", title(list, 0));
        assertEquals("Hydrostatics Test", title(list, 1));
        // The five questions can land after the titles appear, so their count is awaited on its
        // own.
        Waits.until(() -> store.getQuestionCount() == 5);
        // Drawing a row again keeps the stored set, and no other download lands.
        list.getAdapter().getView(0, null, list);
        assertEquals(5, store.getQuestionCount());
        // Idling, sleeping a real second, then idling again gives any further response time to
        // arrive off the main thread and be delivered before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, store.getQuestionCount());
        assertEquals("Which property of a fluid resists shear?", store.getAllQuestions().get(0).getQuestion());
        // Leaving the screen stops its downloads' threads.
        screen.destroy();
        // Comparing with the earlier count, not with zero, keeps threads left by other queues from
        // affecting the check.
        Waits.until(() -> dispatchers() == dispatchersBefore);
    }

    @Test
    public void tappingATitleKeepsItAndOpensTheQuiz() throws Exception {
        ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
        listedTitles(screen).getChildAt(0).findViewById(R.id.class_img).performClick();
        // Robolectric records a started intent instead of launching it, so getNextStartedActivity
        // tells which screen the tap opened.
        assertEquals(QuestionStartTimer.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("Fluid Properties Test", PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("examtitle", null));
    }

    @Test
    public void aFailedTitleRequestShowsTheEmptyDialogWhoseOkClosesTheScreen() throws Exception {
        // With the host stopped, the title request fails, and that must show the same dialog as an
        // empty list.
        host.stop();
        try {
            ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
            // The dialog appears only after the failed request returns, so it is awaited rather
            // than read at once.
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
    public void anEmptyTitleListOrAFailedQuestionDownloadAlsoShowsTheEmptyDialog() throws Exception {
        String oneTitle = "[{\"Status\": 1, \"QuesID\": \"6\", \"ClassID\": \"1\", \"SubjectID\": \"5\","
                + " \"ChapterID\": \"14\", \"ExamTitle\": \"Hydrostatics Test\"}]";
        // First an empty array, then one title, so the dialog is reached both from the title
        // response and from the question download.
        for (String titles : new String[]{"[]", oneTitle}) {
            host.stop();
            // Serves these titles in the host's place; the question request finds nothing.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/api/exam_title.php", exchange -> {
                byte[] body = titles.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            // Clears the dialog from the previous iteration, so the wait below ends only on a
            // dialog this screen shows.
            ShadowAlertDialog.reset();
            try {
                Robolectric.setupActivity(ExamTitle.class);
                AlertDialog dialog = Waits.until(ShadowAlertDialog::getLatestAlertDialog);
                assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Its Look like Empty"));
            } finally {
                server.stop(0);
                host = new QuizHost();
            }
        }
    }

    @Test
    public void noNetworkShowsTheNoConnectionDialog() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection. The dialog then shows during
        // setup, so it is read without waiting.
        shadowOf(network).setActiveNetworkInfo(null);
        ExamTitle screen = Robolectric.setupActivity(ExamTitle.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
