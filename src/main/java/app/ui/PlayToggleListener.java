/*
 * Toggles playback of the track at path through the shared activity.musicPlayer. If the player
 * exists and is playing, it is paused. If it exists but is not playing, it is resumed. If it does
 * not exist, a new player is created, prepared, started and given a volume. The button icon is
 * swapped in each case.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.org.organ.instrument.MainActivity;

public class PlayToggleListener implements View.OnClickListener {
	public final MainActivity activity;
	public final ImageButton button;
	public final String path;

	public PlayToggleListener(MainActivity activity, ImageButton button, String path) {
		this.activity = activity;
		this.button = button;
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		if (activity.musicPlayer != null && activity.musicPlayer.isPlaying()) {
			activity.musicPlayer.pause();
			button
					.setImageDrawable(activity.getResources().getDrawable(
							android.R.drawable.ic_media_pause));
        } else {
            if (activity.musicPlayer != null) {
                activity.musicPlayer.start();
                button
                        .setImageDrawable(activity.getResources().getDrawable(
                                android.R.drawable.ic_media_play));
            } else {
                try {
                    // prepare is synchronous, so this click handler blocks until the file is ready
                    // to play.
                    activity.musicPlayer = new MediaPlayer();
                    activity.musicPlayer.setDataSource(path);
                    activity.musicPlayer.prepare();
                    activity.musicPlayer.start();
                    // Maps musicVolume v to a logarithmic gain of 1 - log10(10 - v). For example,
                    // v = 0 gives 0, v = 5 gives about 0.30 and v = 9 gives 1, so only v from 0 to
                    // 9 gives a gain from 0 to 1.
                    float volume = (float) (1 - (Math.log(10 - activity.musicVolume) / Math
                            .log(10)));
                    activity.musicPlayer.setVolume(volume, volume);
                    button.setImageDrawable(activity.getResources().getDrawable(
                            android.R.drawable.ic_media_play));
                } catch (Exception e) {
                    // If setDataSource or prepare throws, the new player is released and the field
                    // is reset to null, so the next tap builds a player again from scratch.
                    activity.musicPlayer.release();
                    activity.musicPlayer = null;
                }
			}
		}
	}
}
