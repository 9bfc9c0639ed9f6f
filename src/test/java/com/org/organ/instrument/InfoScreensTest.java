/*
 * Covers three small screens. The version screen's home button and back both open n_Main, the
 * settings screen puts exactly one view under its content root, and the exit screen either starts
 * a VIEW intent or finishes.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.org.organ.instrument.new_v1_7.Version_App;
import com.org.organ.instrument.new_v1_7.n_Main;
import com.org.organ.instrument.new_v1_7.n_Settings;

import org.junit.Test;

public class InfoScreensTest extends ScreenTest {

    @Test
    public void versionGoesHome() {
        Version_App version = start(Version_App.class);
        assertHomeAndBackOpen(version, R.id.imageView17, n_Main.class);
    }

    @Test
    public void settingsShowsItsLayout() {
        n_Settings settings = start(n_Settings.class);
        ViewGroup content = settings.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void exitRatesOrFinishes() {
        Exitapp exit = start(Exitapp.class);
        click(exit, R.id.button7);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The VIEW intent's data Uri carries the app's package name in its "id" query parameter.
        assertEquals("com.org.organ.instrument", store.getData().getQueryParameter("id"));

        click(exit, R.id.button6);
        assertTrue(exit.isFinishing());
        // A fresh exit screen is started for the back case, because the first one is already
        // finishing.
        Exitapp back = start(Exitapp.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
