/*
 * Marks one sound-set tile as chosen. Every tile listed in organ.typeLayoutIds gets the silver
 * background, the clicked tile's layout turns green, organ.soundSet takes this listener's index,
 * and the note touch listeners are rebuilt so later key presses use the new set.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.org.organ.instrument.R;
import com.org.organ.instrument.new_v1_7.nn_Main_organ;

// Listener class for setting sound set selection by changing background color.
public class SelectClickListener implements View.OnClickListener {
    public final nn_Main_organ organ;
    public final RelativeLayout layout;
    public final int index;

    public SelectClickListener(nn_Main_organ organ, RelativeLayout layout, int index) {
        this.organ = organ;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Resetting all tiles first means only one tile is green, whichever was chosen before.
        for (int i = 0; i < organ.typeLayoutIds.size(); i++) {
            RelativeLayout ll = organ.findViewById(organ.typeLayoutIds.get(i));
            ll.setBackground(organ.getResources().getDrawable(R.drawable.bg_note_silver));
        }
        layout.setBackground(organ.getResources().getDrawable(R.drawable.bg_note_green));
        organ.soundSet = index;
        organ.initNoteTouchListeners();
    }
}
