/*
 * Exercises MainActivity: its 20 rhythm pads with their bank and loop settings, the type pads that
 * choose the note sound set, the four effect keys, the music track, the recorder, and the release
 * of players when the screen is left. Pad state is read from background drawables and sound from
 * playing(). ShadowMediaPlayer and ShadowMediaRecorder states confirm each release. Saved settings
 * are written to cache() before start.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import java.util.Arrays;
import java.util.Collections;

public class MainScreenTest extends ScreenTest {
    /**
     * Pad ids in order, so position k matches chord index k: re_chord_4 is index 3, which plays
     * R.raw.az1 in the first bank.
     */
    private static final int[] chords = {R.id.re_chord_1, R.id.re_chord_2, R.id.re_chord_3, R.id.re_chord_4,
            R.id.re_chord_5, R.id.re_chord_6, R.id.re_chord_7, R.id.re_chord_8, R.id.re_chord_9, R.id.re_chord_10,
            R.id.re_chord_11, R.id.re_chord_12, R.id.re_chord_13, R.id.re_chord_14, R.id.re_chord_15,
            R.id.re_chord_16, R.id.re_chord_17, R.id.re_chord_18, R.id.re_chord_19, R.id.re_chord_20};

    /**
     * Only the pad equal to lit may show litColour, and every other pad must show restColour.
     * Passing 0 as lit, which matches no pad id, requires all pads to show restColour.
     */
    private static void assertPads(MainActivity main, int[] pads, int lit, int litColour, int restColour) {
        for (int pad : pads) {
            assertEquals(pad == lit ? litColour : restColour, background(main.findViewById(pad)));
        }
    }

    @Test
    public void rhythmPadsPlayFromTheChosenBankAndStopOnASecondTap() {
        // A saved value of 5 should give the chord player a volume of 1 - log10(5), about 0.301,
        // as checked below.
        cache().edit().putInt("SOUND_CHORDS", 5).commit();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.re_chord_4);
        assertEquals(Arrays.asList(R.raw.az1), playing());
        assertEquals(1 - Math.log10(5), shadowOf(main.chordPlayer).getLeftVolume(), 1e-6);
        assertFalse(main.chordPlayer.isLooping());
        assertPads(main, chords, R.id.re_chord_4, R.drawable.bg_note_red_w, R.drawable.bg_note_silver);

        // A second tap on the selected pad stops playback and returns every pad to silver.
        click(main, R.id.re_chord_4);
        assertEquals(Collections.emptyList(), playing());
        assertPads(main, chords, 0, 0, R.drawable.bg_note_silver);

        // Type b switches to the second bank, so the first pad then plays R.raw.sira1 instead of
        // R.raw.agir.
        click(main, R.id.re_type_b);
        assertEquals(R.drawable.bg_note_green, background(main.findViewById(R.id.re_type_b)));
        assertEquals(R.drawable.bg_note_silver, background(main.findViewById(R.id.re_type_a)));
        // The checkbox flips loopFlag, which makes the next chord player loop.
        click(main, R.id.checkBox);
        click(main, R.id.re_chord_1);
        assertEquals(Arrays.asList(R.raw.sira1), playing());
        assertTrue(main.chordPlayer.isLooping());
    }

    @Test
    public void typePadChoosesTheNotePadsSoundSet() {
        MainActivity main = start(MainActivity.class);
        // Type pad 2 makes note pad 1 play R.raw.set2_1, the first entry of row 1 in o.sets.
        click(main, R.id.re_type_2);
        assertEquals(R.drawable.bg_note_green, background(main.findViewById(R.id.re_type_2)));
        touch(main.findViewById(R.id.re_note_1));
        assertEquals(Arrays.asList(R.raw.set2_1), playing());
    }

    @Test
    public void effectKeyPlaysThenStopsOnASecondTap() {
        MainActivity main = start(MainActivity.class);
        int[] keys = {R.id.re_center1, R.id.re_center2, R.id.re_center3, R.id.re_center4};
        click(main, R.id.re_center3);
        assertEquals(Arrays.asList(R.raw.effect3), playing());
        // The selected key turns red and the other keys stay blue.
        assertPads(main, keys, R.id.re_center3, R.drawable.bg_note_red, R.drawable.bg_note_blue);

        click(main, R.id.re_center3);
        assertEquals(Collections.emptyList(), playing());
        assertPads(main, keys, 0, 0, R.drawable.bg_note_blue);

        // A third tap selects the key again and restarts the effect.
        click(main, R.id.re_center3);
        assertEquals(Arrays.asList(R.raw.effect3), playing());
        MediaPlayer effect = main.effectPlayer;
        // With no further tap, the effect player must reach END within 200 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(effect).getState());
    }

    @Test
    public void aMissingTrackLeavesNoPlayerThatCannotStart() {
        // Every player made in this test fails the test on any call made in an invalid state, so a
        // player whose source failed must never be started.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        String gone = folder() + "gone.mp3";
        // Setting this path as a data source throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("missing"));
        cache().edit().putString("Path_Music", gone).commit();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.imageButton);
        // After two taps on the music button, musicPlayer must be null rather than a player whose
        // source failed.
        click(main, R.id.imageButton);
        assertNull(main.musicPlayer);
    }

    @Test
    public void destroyingTheScreenReleasesItsPlayersAndRecorder() {
        // setup() runs the full start-to-resume lifecycle, so the later pause, stop and destroy
        // match leaving the screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.re_chord_1);
        click(main, R.id.re_center1);
        // Starts a recording, so a live recorder also has to be released on destroy.
        MediaRecorder recorder = record(main);
        MediaPlayer chord = main.chordPlayer;
        MediaPlayer effect = main.effectPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chord).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(effect).getState());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void navigationStopsThePlayers() {
        // Buttons and screens pair by index: imageView6 opens Setting_Volume, imageView7 opens
        // Setting_Music_Add and imageView8 opens PlayList.
        int[] buttons = {R.id.imageView6, R.id.imageView7, R.id.imageView8};
        Class<?>[] screens = {Setting_Volume.class, Setting_Music_Add.class, PlayList.class};
        for (int k = 0; k < buttons.length; k++) {
            // Each button gets a fresh main screen, because each click navigates away.
            MainActivity main = start(MainActivity.class);
            click(main, R.id.re_chord_1);
            MediaPlayer chord = main.chordPlayer;
            click(main, buttons[k]);
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(chord).getState());
            assertNull(main.musicPlayer);
            assertEquals(screens[k], opened(main));
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.re_chord_1);
        main.onBackPressed();
        // Back also releases the chord player before opening Exitapp.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.chordPlayer).getState());
        assertEquals(Exitapp.class, opened(main));
    }

    @Test
    public void recordButtonRecordsUntilTheNextTap() {
        MainActivity main = start(MainActivity.class);
        // The record button first shows a dialog, and only its re_save button starts the
        // recording.
        click(main, R.id.imageView9);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.re_save).performClick();
        MediaRecorder recorder = main.recorder;
        // The output path is the music folder plus recordingName plus ".mp3".
        assertEquals(folder() + main.recordingName + ".mp3", shadowOf(recorder).getOutputPath());
        // The name is two digits, two digits, four digits, then three pairs of two digits, all
        // joined by underscores.
        assertTrue(main.recordingName.matches("\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(R.drawable.i_btn_rec_s, image(main.findViewById(R.id.imageView9)));

        // A second tap releases the recorder and restores the plain icon.
        click(main, R.id.imageView9);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(R.drawable.i_btn_rec, image(main.findViewById(R.id.imageView9)));
    }
}
