package com.symerio.learnmechanical;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Runs the main looper until a value is there (neither null nor false), for up to ten seconds. */
final class Waits {
    static <T> T until(Callable<T> value) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T got = value.call();
            if (got != null && !Boolean.FALSE.equals(got)) {
                return got;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("waited ten seconds in vain");
    }
}
