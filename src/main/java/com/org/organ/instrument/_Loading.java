/*
 * Splash screen that sends five icons across the screen from the left, each at a random height,
 * and repeats this on each timer tick. After 5.6 s it opens n_Main. The screen size must be
 * measured in onCreate before the animations start, because each animation reads it. Back closes
 * the whole task, and onDestroy cancels the timer.
 */
package com.org.organ.instrument;

import a.b.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import b.b.b.a.a.d;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.new_v1_7.n_Main;

import java.util.Random;

public class _Loading extends l {
    public f adView;
    public i interstitialAd;
    /**
     * Stays 0 until onCreate measures the display. randomOffset would then call nextInt(-150) and
     * throw, which is why the measurement comes before startAnimations().
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loading);
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_5.a(new d.a_2().a().a);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        startAnimations();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        // timer is assigned in startAnimations() during onCreate, so it is set by the time the
        // activity is destroyed.
        this.timer.cancel();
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

    public void startAnimations() {
        animateIcon10();
        animateIcon9();
        animateIcon8();
        animateIcon11();
        animateIcon13();
        // Runs 5.6 s in total and reruns the icon animations about every 1.8 s. onFinish starts
        // n_Main without finishing the splash. Destroying the splash before then cancels it.
        this.timer = new CountDownTimer(5600, 1800) {
            @Override
            public void onFinish() {
                Intent intent = new Intent(_Loading.this.getApplicationContext(), n_Main.class);
                _Loading.this.startActivity(intent);
                if (_Loading.this.interstitialAd.a()) {
                    _Loading.this.interstitialAd.a_5.c();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                _Loading.this.animateIcon10();
                _Loading.this.animateIcon9();
                _Loading.this.animateIcon8();
                _Loading.this.animateIcon11();
                _Loading.this.animateIcon13();
            }
        }.start();
    }

    /**
     * Needs screenHeight above 150, since nextInt requires a positive bound. It returns 0 to
     * screenHeight - 151, for example 0 to 1769 on a 1920 px screen, so the icon's top stays at
     * least 150 px above the bottom edge.
     */
    public final int randomOffset() {
        return new Random().nextInt(this.screenHeight - 150);
    }

    public void animateIcon10() {
        ImageView imageView = findViewById(R.id.imageView10);
        // Each icon starts off-screen to the left and slides right by screenWidth plus 150 or 250.
        // On a 1080 px screen, this icon moves 1330 px in 1200 ms and ends past the right edge.
        // The icons differ only in start X, distance and duration, from 1000 to 1800 ms.
        imageView.setX(-100.0f);
        imageView.setY(randomOffset());
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (this.screenWidth + 250), 0.0f, 0.0f);
        translateAnimation.setDuration(1200);
        // The animation does not set fillAfter, so it keeps its default of false. The view returns
        // to its set X of -100 when the animation ends, and is repositioned on the next call.
        imageView.startAnimation(translateAnimation);
    }

    public void animateIcon11() {
        ImageView imageView = findViewById(R.id.imageView11);
        imageView.setX(-150.0f);
        imageView.setY(randomOffset());
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (this.screenWidth + 150), 0.0f, 0.0f);
        translateAnimation.setDuration(1800);
        imageView.startAnimation(translateAnimation);
    }

    public void animateIcon13() {
        ImageView imageView = findViewById(R.id.imageView13);
        imageView.setX(-200.0f);
        imageView.setY(randomOffset());
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (this.screenWidth + 250), 0.0f, 0.0f);
        translateAnimation.setDuration(1000);
        imageView.startAnimation(translateAnimation);
    }

    public void animateIcon9() {
        ImageView imageView = findViewById(R.id.imageView9);
        imageView.setX(-100.0f);
        imageView.setY(randomOffset());
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (this.screenWidth + 250), 0.0f, 0.0f);
        translateAnimation.setDuration(1300);
        imageView.startAnimation(translateAnimation);
    }

    public void animateIcon8() {
        ImageView imageView = findViewById(R.id.imageView8);
        imageView.setX(-100.0f);
        imageView.setY(randomOffset());
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (this.screenWidth + 150), 0.0f, 0.0f);
        translateAnimation.setDuration(1500);
        imageView.startAnimation(translateAnimation);
    }
}
