/*
 * Tests the volume screen. Each of the three bars starts at its level stored in shared
 * preferences, or 10 when no level is stored. Moving a bar writes its own key at once and leaves
 * the others alone. The screen's home button and Back both open the home screen.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.org.organ.instrument.new_v1_7.n_Main;

import org.junit.Test;

public class VolumeTest extends ScreenTest {

    @Test
    public void barsShowStoredLevelsAndSaveEachUnderItsOwnKey() {
        // Only the chords level is seeded, so the other two bars show the default.
        cache().edit().putInt("SOUND_CHORDS", 4).commit();
        Setting_Volume volume = start(Setting_Volume.class);
        SeekBar music = volume.findViewById(R.id.seekBar);
        SeekBar chords = volume.findViewById(R.id.seekBar1);
        SeekBar sound = volume.findViewById(R.id.seekBar2);
        assertEquals(10, music.getProgress());
        assertEquals(4, chords.getProgress());
        assertEquals(10, sound.getProgress());

        sound.setProgress(3);
        music.setProgress(7);
        // The default of -1 tells a missing key apart from a stored level. The chords key keeps
        // the 4 seeded above.
        assertEquals(3, cache().getInt("SOUND_SOUND", -1));
        assertEquals(7, cache().getInt("SOUND_MUSIC", -1));
        assertEquals(4, cache().getInt("SOUND_CHORDS", -1));
        chords.setProgress(0);
        // A level of 0 is stored as 0 rather than dropped.
        assertEquals(0, cache().getInt("SOUND_CHORDS", -1));

        assertHomeAndBackOpen(volume, R.id.imageButton4, n_Main.class);
    }
}
