/*
 * When a track ends, pauses the finished player and sets the button to the pause icon. Unlike
 * MediaStopListener, it keeps the player rather than releasing it.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.org.organ.instrument.MainActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	public final MainActivity activity;
	public final ImageButton button;

	public PlaybackCompletionListener(MainActivity activity, ImageButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.pause();
		button.setImageDrawable(activity.getResources().getDrawable(android.R.drawable.ic_media_pause));
	}
}
