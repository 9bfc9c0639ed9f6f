/*
 * Stops and releases a media player once it finishes playing, so that player cannot be started
 * again.
 */
package app.ui;

import android.media.MediaPlayer;

import com.org.organ.instrument.MainActivity;

public class MediaStopListener implements MediaPlayer.OnCompletionListener {
	public MediaStopListener(MainActivity activity) {
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
		mp.release();
	}
}
