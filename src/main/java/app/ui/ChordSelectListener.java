/*
 * Handles a tap on one chord pad. A tap on a pad that is not selected marks it red, stores its
 * index in activity.selectedChord and plays the sound resource at that position in one of two
 * fixed lists. A tap on the pad that is already selected only clears the selection. activity.mode
 * chooses the list, and the hand select listeners set it to 0 or 1. Every pad shares the same
 * selectedChord, so selecting one pad replaces any earlier choice.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.R;

import java.util.ArrayList;

public class ChordSelectListener implements View.OnClickListener {
	public final MainActivity activity;
	public final int index;
	public final RelativeLayout layout;

	public ChordSelectListener(MainActivity activity, int index, RelativeLayout layout) {
		this.activity = activity;
		this.index = index;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
        MainActivity.resetChordSelection(activity);
        // Tapping the selected pad again goes to the else branch and sets selectedChord to -1, so
        // each pad toggles on and off.
        if (activity.selectedChord != index) {
            layout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_red_w));
            activity.selectedChord = index;
            int chordMode = activity.mode;
            ArrayList<Integer> al_chords = new ArrayList<Integer>();
            // Any mode other than 0 takes the second bank. Each bank has 20 entries, so index must
            // be 0 to 19, or get throws IndexOutOfBoundsException. For example, index 3 plays
            // R.raw.az1 in mode 0 and R.raw.tiss_atak_kisa otherwise.
            if (chordMode == 0) {
                al_chords.add(R.raw.agir);
                al_chords.add(R.raw.ankaram);
                al_chords.add(R.raw.azeri68);
                al_chords.add(R.raw.az1);
                al_chords.add(R.raw.az2);
                al_chords.add(R.raw.az3);
                al_chords.add(R.raw.buk1);
                al_chords.add(R.raw.buk2);
                al_chords.add(R.raw.buk3);
                al_chords.add(R.raw.cak1);
                al_chords.add(R.raw.cak2);
                al_chords.add(R.raw.cak3);
                al_chords.add(R.raw.or1);
                al_chords.add(R.raw.or2);
                al_chords.add(R.raw.or3);
                al_chords.add(R.raw.oy1);
                al_chords.add(R.raw.oy2);
                al_chords.add(R.raw.oy3);
                al_chords.add(R.raw.poppo);
                al_chords.add(R.raw.pop24);
            } else {
                al_chords.add(R.raw.sira1);
                al_chords.add(R.raw.sira2);
                al_chords.add(R.raw.sira3);
                al_chords.add(R.raw.tiss_atak_kisa);
                al_chords.add(R.raw.topal);
                al_chords.add(R.raw.turtur);
                al_chords.add(R.raw.vatte);
                al_chords.add(R.raw.wah1);
                al_chords.add(R.raw.wah2);
                al_chords.add(R.raw.wah3);
                al_chords.add(R.raw.we1);
                al_chords.add(R.raw.we2);
                al_chords.add(R.raw.we3);
                al_chords.add(R.raw.yeni4a);
                al_chords.add(R.raw.yeni4b);
                al_chords.add(R.raw.yeni4c);
                al_chords.add(R.raw.yk1);
                al_chords.add(R.raw.yk2);
                al_chords.add(R.raw.yk3);
                al_chords.add(R.raw.zpop);
            }
			// This local shadows the index field but holds the same value, because selectedChord
			// was just assigned from it.
			int index = activity.selectedChord;
			int sound = al_chords.get(index);
            activity.playChord(sound);
		} else {
			activity.selectedChord = -1;
		}
	}
}
