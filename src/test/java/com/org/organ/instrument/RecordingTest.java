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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

public class RecordingTest extends ScreenTest {
    private final String[] mic = {Manifest.permission.RECORD_AUDIO};
    private final int[] granted = {PackageManager.PERMISSION_GRANTED};

    /** Answers the record tap's permission request as the platform would. */
    private void tapRecord(nn_Main_organ organ, int[] answer) {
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
        assertTrue(stamp, stamp.matches("\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d"));

        name.setText("");
        dialog.findViewById(R.id.re_save).performClick();
        MediaRecorder recorder = organ.recorder;
        assertEquals(folder() + stamp + ".mp3", shadowOf(recorder).getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(R.drawable.i_btn_rec_s, image(organ.recordButton));
        assertFalse(dialog.isShowing());

        tapRecord(organ, granted);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(organ.recorder);
        assertEquals(R.drawable.i_btn_rec, image(organ.recordButton));

        tapRecord(organ, granted);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.re_save).performClick();
        recorder = organ.recorder;
        organ.onBackPressed();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(n_Main.class, opened(organ));
    }

    @Test
    public void organCancelRecordsNothingAndDenialShowsToast() {
        nn_Main_organ organ = start(nn_Main_organ.class);
        tapRecord(organ, granted);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.re_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(organ.recorder);
        assertEquals(0, organ.recordingState);

        tapRecord(organ, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow permission for RECORD AUDIO access!", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pianoRecordsUnderTheGivenNameAndItsHomeButtonStopsIt() {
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

        click(piano, R.id.imageButton2);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(n_Main.class, opened(piano));
    }
}
