package app.ui;

import android.view.View;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.R;

public class LeftHandSelectListener implements View.OnClickListener {
	public final MainActivity activity;

	public LeftHandSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.typeALayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_green));
		activity.typeBLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_silver));
		// mode 0 picks the first chord bank in ChordSelectListener. Green marks typeA as the
		// active hand.
		activity.mode = 0;
	}
}
