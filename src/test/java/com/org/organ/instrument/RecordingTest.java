/*
 * Tests recording on the organ, piano and main screens. A record tap asks for RECORD_AUDIO with
 * request code 200; the test hands back the answer itself. A granted answer opens a naming dialog
 * whose save button starts a recorder writing the app folder plus name plus ".mp3". An empty name
 * falls back to a timestamp. The next record tap, the home button, Back, or destroying the screen
 * must release the recorder and reset the button. Two shadows force prepare or stop to fail, to
 * check that every screen goes back to idle with no recorder held.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.widget.EditText;

import com.org.organ.instrument.new_v1_7.n_Main;
import com.org.organ.instrument.new_v1_7.n_Main_Play;
import com.org.organ.instrument.new_v1_7.nn_Main_organ;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

public class RecordingTest extends ScreenTest {
    /**
     * The permission and result arrays are read in pairs by index, so index 0 gives RECORD_AUDIO
     * its answer.
     */
    private final String[] mic = {Manifest.permission.RECORD_AUDIO};
    private final int[] granted = {PackageManager.PERMISSION_GRANTED};

    /** A recorder whose output cannot be opened: prepare fails, and so does start after it. */
    @Implements(MediaRecorder.class)
    public static class UnwritableRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            // Every prepare throws, so no recording can begin under this shadow.
            throw new IllegalStateException("output cannot be opened");
        }

        @Implementation
        @Override
        protected void start() {
            // Prepare never succeeds here, so a screen that calls start after a failed prepare
            // gets a second exception as well.
            if (getState() != STATE_PREPARED) {
                throw new IllegalStateException("not prepared");
            }
            super.start();
        }
    }

    /** A recorder stopped too soon after it started: stop fails, as no audio has come yet. */
    @Implements(MediaRecorder.class)
    public static class EarlyStoppedRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    /** Answers the record tap's permission request as the platform would. */
    private void tapRecord(nn_Main_organ organ, int[] answer) {
        // The organ's record button is imageView9. The request code is checked before the answer
        // is passed back, because the test itself delivers the result.
        click(organ, R.id.imageView9);
        assertEquals(200, shadowOf(organ).getLastRequestedPermission().requestCode);
        organ.onRequestPermissionsResult(200, mic, answer);
    }

    @Test
    public void organRecordsUnderTheTimestampNameUntilTheNextTap() {
        nn_Main_organ organ = start(nn_Main_organ.class);
        tapRecord(organ, granted);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.editText);
        String stamp = name.getText().toString();
        // The default name is six digit groups joined by underscores. The failure message shows
        // the actual text.
        assertTrue(stamp, stamp.matches("\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d"));

        name.setText("");
        dialog.findViewById(R.id.re_save).performClick();
        MediaRecorder recorder = organ.recorder;
        assertEquals(folder() + stamp + ".mp3", shadowOf(recorder).getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // While recording, the button shows the recording drawable.
        assertEquals(R.drawable.i_btn_rec_s, image(organ.recordButton));
        assertFalse(dialog.isShowing());

        // A second tap also asks for permission. Once granted, it stops: the recorder is released,
        // the field is set to null, and the icon goes back.
        tapRecord(organ, granted);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(organ.recorder);
        assertEquals(R.drawable.i_btn_rec, image(organ.recordButton));

        tapRecord(organ, granted);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.re_save).performClick();
        // The recorder started by the third tap is kept, so its state can be checked once Back has
        // left the screen.
        recorder = organ.recorder;
        organ.onBackPressed();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(n_Main.class, opened(organ));
    }

    /** Starts a recording under the timestamp name and returns its recorder. */
    private MediaRecorder record(nn_Main_organ organ) {
        tapRecord(organ, granted);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.re_save).performClick();
        return organ.recorder;
    }

    /**
     * The piano's record button is imageView. It gets the same 200 answer and saves under the
     * timestamp name.
     */
    private MediaRecorder record(n_Main_Play piano) {
        click(piano, R.id.imageView);
        piano.onRequestPermissionsResult(200, mic, granted);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.re_save).performClick();
        return piano.recorder;
    }

    @Test
    public void organReleasesTheRecorderWhenLeftByItsButtonOrDestroyed() {
        nn_Main_organ organ = start(nn_Main_organ.class);
        MediaRecorder recorder = record(organ);
        click(organ, R.id.imageView19);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(n_Main.class, opened(organ));

        // A separate controller lets the test drive this screen through pause, stop and destroy.
        // Destroying it must release a recorder that is still recording.
        ActivityController<nn_Main_organ> controller = Robolectric.buildActivity(nn_Main_organ.class).setup();
        recorder = record(controller.get());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    @Config(shadows = UnwritableRecorder.class)
    public void aRecordingThatCannotStartLeavesEveryScreenIdle() {
        nn_Main_organ organ = start(nn_Main_organ.class);
        // Under this shadow the save fails. The screen must drop the recorder, keep its state at 0
        // and leave the idle icon.
        record(organ);
        assertNull(organ.recorder);
        assertEquals(0, organ.recordingState);
        assertEquals(R.drawable.i_btn_rec, image(organ.recordButton));

        n_Main_Play piano = start(n_Main_Play.class);
        record(piano);
        assertNull(piano.recorder);
        assertEquals(0, piano.recordingState);
        assertEquals(R.drawable.i_btn_rec, image(piano.recordButton));

        // record(main) from the test base taps and saves without answering a permission request.
        MainActivity main = start(MainActivity.class);
        record(main);
        assertNull(main.recorder);
        assertEquals(0, main.recordingState);
        assertEquals(R.drawable.i_btn_rec, image(main.findViewById(R.id.imageView9)));
    }

    @Test
    @Config(shadows = EarlyStoppedRecorder.class)
    public void aRecorderThatFailsToStopIsStillReleased() {
        MainActivity main = start(MainActivity.class);
        MediaRecorder recorder = record(main);
        // The stop tap hits the failing stop. The recorder must still end up released, and the
        // field set to null.
        click(main, R.id.imageView9);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(main.recorder);
    }

    @Test
    public void organCancelRecordsNothingAndDenialShowsToast() {
        nn_Main_organ organ = start(nn_Main_organ.class);
        tapRecord(organ, granted);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog without creating a recorder, and the state stays 0.
        dialog.findViewById(R.id.re_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(organ.recorder);
        assertEquals(0, organ.recordingState);

        // A denied answer shows the toast and opens no new dialog. The latest dialog is still the
        // one cancelled above.
        tapRecord(organ, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow permission for RECORD AUDIO access!", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pianoRecordsUnderTheGivenNameAndItsHomeButtonAndBackStopIt() {
        n_Main_Play piano = start(n_Main_Play.class);
        click(piano, R.id.imageView);
        assertEquals(200, shadowOf(piano).getLastRequestedPermission().requestCode);
        piano.onRequestPermissionsResult(200, mic, granted);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("song");
        dialog.findViewById(R.id.re_save).performClick();
        MediaRecorder recorder = piano.recorder;
        assertEquals(folder() + "song.mp3", shadowOf(recorder).getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(R.drawable.i_btn_rec_s, image(piano.recordButton));

        // The piano's home button is imageButton2. It releases the recorder before opening the
        // home screen.
        click(piano, R.id.imageButton2);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(n_Main.class, opened(piano));

        // A fresh screen is started because the previous one has already left for home.
        piano = start(n_Main_Play.class);
        recorder = record(piano);
        piano.onBackPressed();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(n_Main.class, opened(piano));
    }
}
