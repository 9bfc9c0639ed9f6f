/*
 * When tapped, returns from the volume settings screen by passing that screen to
 * Setting_Volume.backToMain.
 */
package app.ui;

import android.view.View;

import com.org.organ.instrument.Setting_Volume;

public class VolumeBackListener implements View.OnClickListener {
	public final Setting_Volume volume;

	public VolumeBackListener(Setting_Volume volume) {
		this.volume = volume;
	}

	@Override
	public void onClick(View v) {
		Setting_Volume.backToMain(volume);
	}
}
