/*
 * Toggles one effect key. A tap on the key whose index is already in activity.selectedCenter stops
 * the effect sound. A tap on any other key stores its index as selected, plays the effect for that
 * index and paints the key red.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.R;

public class EffectKeyListener implements View.OnClickListener {
	public final MainActivity activity;
	public final int index;
	public final RelativeLayout layout;

	public EffectKeyListener(MainActivity activity, int index, RelativeLayout layout) {
		this.activity = activity;
		this.index = index;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		MainActivity.highlightCenterNotes(activity);
		if (activity.selectedCenter == index) {
			MainActivity.stopEffectSound(activity);
        } else {
            activity.selectedCenter = index;
            activity.playEffect(index);
			layout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_red));
		}
	}
}
