package app.ui;

import android.view.View;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.R;

public class RightHandSelectListener implements View.OnClickListener {
	public final MainActivity activity;

	public RightHandSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.typeBLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_green));
		activity.typeALayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_silver));
		// mode 1 picks the second chord bank in ChordSelectListener. Green marks typeB as the
		// active hand.
		activity.mode = 1;
	}
}
