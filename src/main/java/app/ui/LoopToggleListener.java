/*
 * Flips activity.loopFlag between 0 and 1 each time the loop switch changes.
 */
package app.ui;

import android.widget.CompoundButton;

import com.org.organ.instrument.MainActivity;

public class LoopToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final MainActivity activity;

	public LoopToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isChecked is ignored, so the flag matches the switch only if both start out in matching
		// states.
		activity.loopFlag = activity.loopFlag == 0 ? 1 : 0;
	}
}
