/*
 * Robolectric tests for the piano screen. Each key touch should start a player for that key's own
 * raw sound, and the seek bar should scroll the white and black key rows by the same offset. Back
 * should open the home screen.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.org.organ.instrument.new_v1_7.n_Main;
import com.org.organ.instrument.new_v1_7.n_Main_Play;

import org.junit.Test;

import java.util.Arrays;

public class PianoTest extends ScreenTest {

    @Test
    public void keysPlayTheirOwnNotes() {
        n_Main_Play piano = start(n_Main_Play.class);
        touch(piano.findViewById(R.id.re_node_1));
        touch(piano.findViewById(R.id.re_node_35));
        touch(piano.findViewById(R.id.re_node_45));
        touch(piano.findViewById(R.id.re_node1_m));
        touch(piano.findViewById(R.id.re_node30_m));
        // playing() keeps only players still in the started state, in the order they were created.
        // This list therefore shows that each touch started its own player, that none of the five
        // stopped another, and that the sounds came in touch order.
        assertEquals(Arrays.asList(R.raw.c1, R.raw.b5, R.raw.e7, R.raw.c1m, R.raw.a6m), playing());
    }

    @Test
    public void seekBarScrollsBothKeyRowsTogether() {
        n_Main_Play piano = start(n_Main_Play.class);
        LinearLayout white = piano.findViewById(R.id.ln_node);
        LinearLayout black = piano.findViewById(R.id.ln_node_t);
        // The full key strip is expected to be 45 white keys wide, the same count as the highest
        // white key id touched above.
        assertEquals(45 * piano.findViewById(R.id.re_node_1).getWidth(), piano.keysWidth);

        ((SeekBar) piano.findViewById(R.id.seekBar)).setProgress(50);
        // Progress is out of 100, and it scrolls that share of the part of the strip that does not
        // fit. For example, keysWidth 4500 and a row 1000 wide give (4500 - 1000) * 50 / 100 =
        // 1750.
        int expected = (piano.keysWidth - white.getWidth()) * 50 / 100;
        // The strip must be wider than the row, or the expected offset would be 0 and the scroll
        // checks would pass without any scrolling.
        assertTrue(expected > 0);
        assertEquals(expected, white.getScrollX());
        assertEquals(expected, black.getScrollX());
    }

    @Test
    public void backGoesHome() {
        n_Main_Play piano = start(n_Main_Play.class);
        piano.onBackPressed();
        assertEquals(n_Main.class, opened(piano));
    }
}
