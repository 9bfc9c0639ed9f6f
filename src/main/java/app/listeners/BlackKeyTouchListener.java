package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.org.organ.instrument.new_v1_7.n_Main_Play;

public class BlackKeyTouchListener implements View.OnTouchListener {

    public final n_Main_Play player;
    public final int index;

    public BlackKeyTouchListener(n_Main_Play player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Plays only on finger-down, from blackKeyNotes rather than keyNotes. Returning false
        // leaves the touch unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int value = player.blackKeyNotes.get(index).value;
            player.playSound(value);
        }
        return false;
    }
}
