/*
 * Selects one sound set. Every layout whose id is in activity.typeIds is painted silver, then this
 * layout is painted green. Its index is stored in activity.soundSet and the note players are
 * rebuilt.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.R;

public class SoundSetSelectListener implements View.OnClickListener {
	public final MainActivity activity;
	public final RelativeLayout layout;
	public final int index;

	public SoundSetSelectListener(MainActivity activity, RelativeLayout layout, int index) {
		this.activity = activity;
		this.layout = layout;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Repainting all of them silver first leaves only this layout green, as long as it is one
		// of the listed ids. Each id must resolve to a RelativeLayout in the activity, or
		// setBackground is called on null.
		for (int i = 0; i < activity.typeIds.size(); i++) {
			RelativeLayout type = activity.findViewById(activity.typeIds.get(i));
			type.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_silver));
		}
		layout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_green));
		activity.soundSet = index;
		// soundSet is set first so that the players are rebuilt for the newly chosen type.
		activity.createNotePlayers();
	}
}
