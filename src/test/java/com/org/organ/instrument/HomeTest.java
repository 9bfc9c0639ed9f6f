/*
 * Checks the home screen's navigation. Three entries ask for storage permission with request code
 * 200 and open their screen only when the result grants it. The other entries open at once, and
 * back opens the exit screen. The tests call onRequestPermissionsResult directly in place of the
 * user's answer.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.org.organ.instrument.new_v1_7.Version_App;
import com.org.organ.instrument.new_v1_7.n_Chord_play;
import com.org.organ.instrument.new_v1_7.n_Main;
import com.org.organ.instrument.new_v1_7.n_Main_Play;
import com.org.organ.instrument.new_v1_7.nn_Main_organ;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ScreenTest {
    /**
     * The one permission the entries ask for; the tests compare the requested array against it.
     */
    private final String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void storageEntriesOpenTheirScreenOnceGranted() {
        n_Main home = start(n_Main.class);
        click(home, R.id.imageView3);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(storage, request.requestedPermissions);
        // Nothing opens between the request and its result.
        assertNull(opened(home));

        home.onRequestPermissionsResult(200, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(nn_Main_organ.class, opened(home));

        click(home, R.id.imageView4);
        // The same code 200 now opens n_Main_Play, so the screen opened depends on the entry
        // clicked before the result.
        home.onRequestPermissionsResult(200, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(n_Main_Play.class, opened(home));
    }

    @Test
    public void deniedStorageShowsToastAndOpensNothing() {
        n_Main home = start(n_Main.class);
        click(home, R.id.imageView12);
        // A denial shows the toast and opens nothing.
        home.onRequestPermissionsResult(200, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());
        assertNull(opened(home));

        // A later grant still opens PlayList, so the pending imageView12 entry outlives the
        // denial.
        home.onRequestPermissionsResult(200, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PlayList.class, opened(home));
    }

    @Test
    public void otherEntriesOpenAtOnceAndBackOpensExit() {
        n_Main home = start(n_Main.class);
        click(home, R.id.imageView18);
        assertEquals(n_Chord_play.class, opened(home));
        click(home, R.id.imageView16);
        assertEquals(Setting_Volume.class, opened(home));
        click(home, R.id.textView40);
        assertEquals(Version_App.class, opened(home));
        home.onBackPressed();
        assertEquals(Exitapp.class, opened(home));
        // After these navigations, the test expects mInterstitialAd.a() to return true.
        assertTrue("an interstitial is loaded for the next screen", home.mInterstitialAd.a());
    }
}
