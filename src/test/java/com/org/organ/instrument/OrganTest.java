/*
 * Checks the organ screen nn_Main_organ. A type pad turns green and the other type pads silver.
 * Note pads then play that set's note at a volume taken from the saved SOUND_SOUND value. Home and
 * back open n_Main.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.org.organ.instrument.new_v1_7.n_Main;
import com.org.organ.instrument.new_v1_7.nn_Main_organ;

import org.junit.Test;

import java.util.Arrays;

public class OrganTest extends ScreenTest {

    @Test
    public void soundSetPadChoosesTheNotesThePadsPlay() {
        // A saved value of 5 should give note players a left volume of 1 - log10(5), about 0.301.
        cache().edit().putInt("SOUND_SOUND", 5).commit();
        nn_Main_organ organ = start(nn_Main_organ.class);
        click(organ, R.id.re_type_3);
        assertEquals(R.drawable.bg_note_green, background(organ.findViewById(R.id.re_type_3)));
        assertEquals(R.drawable.bg_note_silver, background(organ.findViewById(R.id.re_type_1)));

        touch(organ.findViewById(R.id.re_note_5));
        assertEquals(Arrays.asList(R.raw.set3_5), playing());
        // The last player created is the one for the note just touched.
        MediaPlayer note = players.get(players.size() - 1);
        assertEquals(1 - Math.log10(5), shadowOf(note).getLeftVolume(), 1e-6);

        click(organ, R.id.re_type_12);
        touch(organ.findViewById(R.id.re_note_12));
        // players was not cleared, so the earlier sound stays first in the list. Type 12 with note
        // 12 gives R.raw.set12_12, the last entry of o.sets.
        assertEquals(Arrays.asList(R.raw.set3_5, R.raw.set12_12), playing());
        assertEquals(R.drawable.bg_note_silver, background(organ.findViewById(R.id.re_type_3)));
    }

    @Test
    public void homeAndBackOpenHome() {
        nn_Main_organ organ = start(nn_Main_organ.class);
        assertHomeAndBackOpen(organ, R.id.imageView19, n_Main.class);
    }
}
