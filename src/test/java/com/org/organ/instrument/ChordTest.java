/*
 * Checks the chord screen: which style icon is lit, which three sounds a button touch plays, and
 * that the chosen style is saved under "Type_chords" and comes back when the screen starts again.
 * assertStyle is the shared check of the five style icons.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.org.organ.instrument.new_v1_7.n_Chord_play;
import com.org.organ.instrument.new_v1_7.n_Main;

import org.junit.Test;

import java.util.Arrays;

public class ChordTest extends ScreenTest {

    /**
     * chosen runs from 1 to 5, while k counts from 0. For chosen 3, only k = 2 expects
     * bg_btn_type_chord_s, and the other four icons expect bg_btn_playchord.
     */
    private static void assertStyle(n_Chord_play chords, int chosen) {
        int[] icons = {R.id.i_style1, R.id.i_style2, R.id.i_style3, R.id.i_style4, R.id.i_style5};
        for (int k = 0; k < icons.length; k++) {
            int expected = k + 1 == chosen ? R.drawable.bg_btn_type_chord_s : R.drawable.bg_btn_playchord;
            assertEquals("style " + (k + 1), expected, image((ImageView) chords.findViewById(icons[k])));
        }
    }

    @Test
    public void buttonsSoundTriadsOfTheChosenStyle() {
        n_Chord_play chords = start(n_Chord_play.class);
        // A fresh start with nothing saved shows style 1.
        assertStyle(chords, 1);
        touch(chords.findViewById(R.id.button3));
        assertEquals(Arrays.asList(R.raw.c1, R.raw.e1, R.raw.g1), playing());
        // players is cleared between touches so that the next check sees only the sounds of the
        // next touch.
        players.clear();
        touch(chords.findViewById(R.id.button10));
        assertEquals(Arrays.asList(R.raw.c1, R.raw.d1m, R.raw.g1), playing());
        players.clear();
        touch(chords.findViewById(R.id.button13));
        assertEquals(Arrays.asList(R.raw.f1, R.raw.g1m, R.raw.c2), playing());

        click(chords, R.id.i_style3);
        assertStyle(chords, 3);
        // The saved value is 3, the same 1-based number as i_style3.
        assertEquals(3, cache().getInt("Type_chords", 0));
        players.clear();
        touch(chords.findViewById(R.id.button3));
        assertEquals(Arrays.asList(R.raw.c3, R.raw.e3, R.raw.g3), playing());

        // A second start reads the saved style, so style 3 is lit and played without a new click.
        n_Chord_play again = start(n_Chord_play.class);
        assertStyle(again, 3);
        players.clear();
        touch(again.findViewById(R.id.button16));
        assertEquals(Arrays.asList(R.raw.b3, R.raw.d4, R.raw.f4m), playing());
    }

    @Test
    public void homeAndBackOpenHome() {
        n_Chord_play chords = start(n_Chord_play.class);
        assertHomeAndBackOpen(chords, R.id.imageButton, n_Main.class);
    }
}
