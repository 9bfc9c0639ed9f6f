/*
 * Volume settings screen with three seek bars, for music, chords and sound. Their starting
 * positions are read from the "Mycache" preferences under SOUND_MUSIC, SOUND_CHORDS and
 * SOUND_SOUND, and each defaults to 10 when its key is absent. Changes go to listener classes that
 * are handed this activity. A banner adView is set up the same way as on the music screen and
 * placed in re_ads when its callback fires. Back, like the back button, opens n_Main.
 */
package com.org.organ.instrument;

import a.b.k.l;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.common.display.util.DisplayHelper;
import app.ui.ChordsVolumeListener;
import app.ui.MusicVolumeListener;
import app.ui.SoundVolumeListener;
import app.ui.VolumeBackListener;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.new_v1_7.n_Main;

public class Setting_Volume extends l {
    public SeekBar musicSeekBar;
    public SeekBar chordsSeekBar;
    public SeekBar soundSeekBar;
    public f adView;
    public i interstitialAd;

    @Override
    public void onBackPressed() {
        // Starts n_Main without calling finish(), so this screen remains on the back stack.
        // navigateToMain does the same.
        startActivity(new Intent(getApplicationContext(), n_Main.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting_volume);
        findViewById(R.id.imageButton4).setOnClickListener(new VolumeBackListener(this));
        this.musicSeekBar = findViewById(R.id.seekBar);
        this.chordsSeekBar = findViewById(R.id.seekBar1);
        this.soundSeekBar = findViewById(R.id.seekBar2);
        SharedPreferences prefs = getSharedPreferences("Mycache", MODE_PRIVATE);

        // The progress is set before the change listeners are attached, so loading the stored
        // values does not trigger those listeners.
        musicSeekBar.setProgress(prefs.getInt("SOUND_MUSIC", 10));
        chordsSeekBar.setProgress(prefs.getInt("SOUND_CHORDS", 10));
        soundSeekBar.setProgress(prefs.getInt("SOUND_SOUND", 10));
        this.musicSeekBar.setOnSeekBarChangeListener(new MusicVolumeListener(this));
        this.chordsSeekBar.setOnSeekBarChangeListener(new ChordsVolumeListener(this));
        this.soundSeekBar.setOnSeekBarChangeListener(new SoundVolumeListener(this));
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_5.a(new d.a_2().a().a);
        this.adView = new f(this);
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The screen width is passed in dp, for example 720 px at density 2.0 gives 360.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        this.adView.a(new d.a_2().a());
        // Clears re_ads before adding adView, so repeated callbacks leave a single child. Nothing
        // happens when the layout has no re_ads.
        this.adView.setAdListener(new b_2() {
            @Override
            public void d() {
                RelativeLayout relativeLayout = Setting_Volume.this.findViewById(R.id.re_ads);
                if (relativeLayout != null) {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Setting_Volume.this.adView);
                }
            }
        });
    }

    public static void backToMain(Setting_Volume volume) {
        volume.navigateToMain();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.c();
        }
    }

    public final void navigateToMain() {
        startActivity(new Intent(getApplicationContext(), n_Main.class));
    }
}
