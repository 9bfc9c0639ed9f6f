/*
 * Starts each listed screen in turn and checks that the first child of its R.id.re_ads container
 * is a b.b.b.a.a.f.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.org.organ.instrument.new_v1_7.Version_App;
import com.org.organ.instrument.new_v1_7.n_Chord_play;
import com.org.organ.instrument.new_v1_7.n_Main;
import com.org.organ.instrument.new_v1_7.n_Main_Play;
import com.org.organ.instrument.new_v1_7.nn_Main_organ;

import org.junit.Test;

public class AdsTest extends ScreenTest {

    @Test
    public void everyScreensBannerLandsInItsAdSlot() {
        // Ten screens; asSubclass throws ClassCastException for any entry that is not an Activity.
        Class<?>[] screens = {n_Main.class, nn_Main_organ.class, n_Main_Play.class, n_Chord_play.class,
                Setting_Volume.class, PlayList.class, Setting_Music_Add.class, Version_App.class,
                Exitapp.class, MainActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen.asSubclass(Activity.class));
            ViewGroup slot = activity.findViewById(R.id.re_ads);
            // The screen's simple class name is the failure message, so a failing run names the
            // screen whose slot is wrong.
            assertTrue(screen.getSimpleName(), slot.getChildAt(0) instanceof b.b.b.a.a.f);
        }
    }
}
