/*
 * Follows the app's start. The launcher intent opens PrivacyPolicy, agreeing opens Splash_Scr, the
 * splash opens FirstActivity, and home opens ExamTitle and Fm_Main. A second test stores the
 * consent preference and checks that PrivacyPolicy then goes straight to the splash.
 */
package com.symerio.learnmechanical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.symerio.learnmechanical.fluids.Fm_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Compares class names, because each intent names its screen through its component.
     */
    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void agreeingLeadsThroughTheSplashToHomeWhichOpensBothParts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry and not just the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertOpened(PrivacyPolicy.class, launch);
        final PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, launch).setup().get();
        policy.findViewById(R.id.i_agree).performClick();
        Intent splash = shadowOf(policy).getNextStartedActivity();
        assertOpened(Splash_Scr.class, splash);
        assertTrue(policy.isFinishing());

        final Splash_Scr splashScreen = Robolectric.buildActivity(Splash_Scr.class, splash).setup().get();
        // The splash's own thread opens the home screen, then finishes the splash.
        Waits.until(splashScreen::isFinishing);
        // Robolectric records the splash's started intent rather than launching it, so the intent
        // is read after the wait.
        Intent home = shadowOf(splashScreen).getNextStartedActivity();
        assertOpened(FirstActivity.class, home);

        Activity first = Robolectric.buildActivity(FirstActivity.class, home).setup().get();
        first.findViewById(R.id.open_exams).performClick();
        assertOpened(ExamTitle.class, shadowOf(first).getNextStartedActivity());
        first.findViewById(R.id.open_fluids).performClick();
        assertOpened(Fm_Main.class, shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void aLaterStartSkipsTheConsentPage() {
        // The PrivacyPolicy preferences file with PrivacyPolicy set to "1" is what marks consent
        // as given.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrivacyPolicy", 0).edit()
                .putString("PrivacyPolicy", "1").commit();
        PrivacyPolicy policy = Robolectric.setupActivity(PrivacyPolicy.class);
        assertOpened(Splash_Scr.class, shadowOf(policy).getNextStartedActivity());
        assertTrue(policy.isFinishing());
    }
}
