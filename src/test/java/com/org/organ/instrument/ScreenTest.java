package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Starts screens in the host and records every media player they make. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    public final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void recordPlayers() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static SharedPreferences cache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Mycache", Context.MODE_PRIVATE);
    }

    /** The next screen of this app that the activity opened, or null; the platform's are passed. */
    public static Class<?> opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The screen's home button opens the given screen, and so does Back. */
    public static void assertHomeAndBackOpen(Activity activity, int homeButton, Class<?> home) {
        click(activity, homeButton);
        assertEquals(home, opened(activity));
        activity.onBackPressed();
        assertEquals(home, opened(activity));
    }

    /** Taps the main screen's record button and saves under the timestamp name. */
    public static MediaRecorder record(MainActivity main) {
        click(main, R.id.imageView9);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.re_save).performClick();
        return main.recorder;
    }

    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The app's folder on external storage, with a slash. */
    public static String folder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.org.organ.instrument/";
    }

    /** Puts a file of the given size under the app's folder, last modified at the given second. */
    public static File file(String name, int bytes, long seconds) throws IOException {
        File file = new File(folder() + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(seconds * 1000);
        return file;
    }

    /** The drawable resource a view's background was made from. */
    public static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The sound ids of the players that are playing now, in the order they were made. */
    public List<Integer> playing() {
        List<Integer> ids = new ArrayList<>();
        for (MediaPlayer player : players) {
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                ids.add(shadowOf(player).getSourceResId());
            }
        }
        return ids;
    }
}
