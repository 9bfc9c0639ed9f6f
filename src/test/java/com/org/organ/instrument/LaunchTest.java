/*
 * Checks the splash screen _Loading. It is the package's launcher activity, gives five icons a
 * TranslateAnimation, and opens n_Main only after a delay; back followed by destroy cancels that
 * delay. Advancing the main looper by 5600 ms runs the delayed work without real waiting.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.TranslateAnimation;

import com.org.organ.instrument.new_v1_7.n_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Uses the Robolectric runner directly and builds the activity itself, rather than using
 * ScreenTest's start.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensHomeAfterItsTimer() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.org.organ.instrument");
        assertEquals(_Loading.class.getName(), launch.getComponent().getClassName());
        _Loading loading = Robolectric.buildActivity(_Loading.class, launch).create().get();
        // Right after create nothing has been started, so the move to home is delayed rather than
        // immediate.
        assertNull(shadowOf(loading).getNextStartedActivity());
        int[] icons = {R.id.imageView8, R.id.imageView9, R.id.imageView10, R.id.imageView11, R.id.imageView13};
        for (int icon : icons) {
            assertTrue(loading.findViewById(icon).getAnimation() instanceof TranslateAnimation);
        }

        // Idling the main looper for 5600 ms runs every task posted to fire within that time, so
        // the splash delay must be at most 5600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5600));
        assertEquals(n_Main.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashCancelsItsTimer() {
        ActivityController<_Loading> controller = Robolectric.buildActivity(_Loading.class).create();
        controller.get().onBackPressed();
        controller.destroy();
        // This is the same idle time as the first test, so a delay that was not cancelled would
        // have started n_Main here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5600));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
