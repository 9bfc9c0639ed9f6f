/*
 * Saves the music volume seek bar's position on every change, under the key "SOUND_MUSIC" in the
 * private "Mycache" preferences of the volume settings screen. It is stored synchronously with
 * commit on each progress step.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.org.organ.instrument.Setting_Volume;

public class MusicVolumeListener implements SeekBar.OnSeekBarChangeListener {
	public final Setting_Volume volume;

	public MusicVolumeListener(Setting_Volume volume) {
		this.volume = volume;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		SharedPreferences vol = volume.getSharedPreferences("Mycache", Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = vol.edit();
		ed.putInt("SOUND_MUSIC", progress);
		ed.commit();
	}
}
