/*
 * Acts as a launcher screen whose tapped views each open another activity. Three targets are
 * stored in pendingIntent and pass through the storage-permission check, which launches them
 * either at once or later from onRequestPermissionsResult. Three others launch directly. Every
 * launch runs through launchIntent, which starts the activity and then may show and reload the
 * interstitial. A banner built in onCreate is placed into re_ads from its listener, and adView is
 * passed this activity's pause, resume and destroy events.
 */
package com.org.organ.instrument.new_v1_7;

import a.b.k.l;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.Exitapp;
import com.org.organ.instrument.PlayList;
import com.org.organ.instrument.R;
import com.org.organ.instrument.Setting_Volume;

public class n_Main extends l {

    public boolean permissionGranted = false;
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public i mInterstitialAd;

    public f adView;

    /**
     * Target for the permission path; it is set before checkPermissionAndStart and is not cleared
     * after launching, so a later grant can reopen the last chosen screen.
     */
    public Intent pendingIntent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n__main);
        findViewById(R.id.imageView3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This and the imageView4 and imageView12 handlers need storage access, so they
                // defer the launch instead of starting it directly.
                pendingIntent = new Intent(n_Main.this.getApplicationContext(), nn_Main_organ.class);
                checkPermissionAndStart();
            }
        });
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(n_Main.this.getApplicationContext(), n_Main_Play.class);
                checkPermissionAndStart();
            }
        });
        findViewById(R.id.imageView18).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission is needed here, so the launch happens right away.
                startWithInterstitial(n_Main.this, new Intent(n_Main.this.getApplicationContext(), n_Chord_play.class));
            }
        });
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWithInterstitial(n_Main.this, new Intent(n_Main.this.getApplicationContext(), Setting_Volume.class));
            }
        });
        findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(n_Main.this.getApplicationContext(), PlayList.class);
                checkPermissionAndStart();
            }
        });
        findViewById(R.id.textView40).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWithInterstitial(n_Main.this, new Intent(n_Main.this.getApplicationContext(), Version_App.class));
            }
        });

        mInterstitialAd = new i(this);
        mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d adRequest = new d.a_2().a();
        mInterstitialAd.a_5.a(adRequest.a);

        adView = new f(this);
        // The width in dp is widthPixels divided by density, for example 1080 / 2.625 = 411, and
        // that value is passed with this to e.a for the banner size.
        DisplayMetrics metrics = app.common.display.util.DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(e.a(this,
                (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d adRequest_b = new d.a_2().a();
        adView.a(adRequest_b);
        adView.setAdListener(new b_2() {
            @Override
            public void d() {
                // The null check covers a layout without re_ads. Clearing first matters if this
                // callback fires again: adView would then still be a child of re_ads, and adding a
                // view that already has a parent throws.
                RelativeLayout re_ads = findViewById(R.id.re_ads);
                if (re_ads != null) {
                    re_ads.removeAllViews();
                    re_ads.addView(adView);
                }
            }
        });
    }

    /**
     * Only delegates to launchIntent on the given instance, so it behaves the same as calling
     * launchIntent directly.
     */
    public static void startWithInterstitial(n_Main main, Intent intent) {
        main.launchIntent(intent);
    }

    public final void launchIntent(Intent intent) {
        // The activity is started before the ad block, so the target screen opens whether or not
        // the ad step runs.
        startActivity(intent);
        // Show the interstitial ad once it has finished loading, then load the next one
        if (mInterstitialAd.a()) {
            mInterstitialAd.a_5.c();
            mInterstitialAd.a_5.a(new d.a_2().a().a);
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: instead of finishing, it opens Exitapp through the
        // same path as other launches.
        launchIntent(new Intent(getApplicationContext(), Exitapp.class));
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.a();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.b();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 200 updates the flag. An empty grantResults, such as from a cancelled
        // request, counts as denied. Other request codes leave the previous value in place.
        if (requestCode == 200) {
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        // Any exception thrown while starting is caught, so a failed launch leaves the user on
        // this screen.
        if (!permissionGranted) {
            Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
        } else {
            if (pendingIntent != null) {
                try {
                    launchIntent(pendingIntent);
                } catch (Exception ex) {
                    //Error starting activity
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.c();
    }

    public final void checkPermissionAndStart() {
        // Runtime permissions exist from API 23, so from that level on the request is always made
        // and the launch waits for onRequestPermissionsResult. Below that level, the launch
        // happens immediately.
        if (Build.VERSION.SDK_INT >= 23) {
            a.f.d.a_2.a(this, permissions, 200);
        } else {
            if (pendingIntent != null) {
                try {
                    launchIntent(pendingIntent);
                } catch (Exception ex) {
                    //Error starting activity
                }
            }
        }
    }
}
