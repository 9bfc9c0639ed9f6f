package app.listeners;

import android.media.MediaPlayer;

import com.org.organ.instrument.new_v1_7.nn_Main_organ;

// MediaPlayer.OnCompletionListener that stops and releases the MediaPlayer after playback finishes.
public class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public ReleaseOnCompletionListener(nn_Main_organ organ) {

    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The player is released right after completion, so it cannot be started again afterwards.
        player.stop();
        player.release();
    }
}
