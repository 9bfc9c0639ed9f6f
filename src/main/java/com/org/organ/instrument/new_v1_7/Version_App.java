/*
 * Activity screen that shows a layout whose image leads back to n_Main, builds the objects held in
 * interstitialAd and adView in onCreate, and puts adView into the re_ads container once its
 * listener's d callback runs. The pause, resume and destroy callbacks hand off to adView's b, c
 * and a methods whenever adView is set.
 */
package com.org.organ.instrument.new_v1_7;

import a.b.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.R;

public class Version_App extends l {

    public f adView;
    public i interstitialAd;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back does not finish this activity; it starts
        // n_Main instead, as navigateToMain does.
        Intent intent = new Intent(getApplicationContext(), n_Main.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version__app);
       findViewById(R.id.imageView17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMain();
           }
        });
        interstitialAd = new i(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d adRequest = new d.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        adView = new f(this);
        // Banner sized to the screen width in dp
        DisplayMetrics metrics = app.common.display.util.DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The pixel width is divided by density and truncated by the int cast, e.g. 1080 px at
        // density 2.75 gives 392.
        adView.setAdSize(e.a(this,(int) (metrics.widthPixels /   metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // A new d is built here instead of reusing the one handed to interstitialAd above.
        adRequest = new d.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new b.b.b.a.a.b_2() {
            @Override
            public void d() {
                final RelativeLayout adContainer = findViewById(R.id.re_ads);
                if (adContainer != null){
                    // Clearing first detaches adView if a repeated callback already placed it
                    // here, since addView throws for a view that still has a parent.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                }

            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView !=null){ adView.a();}
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView !=null){ adView.b();}
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView.c runs after super.onResume here, while onPause and onDestroy hand off to adView
        // before calling super.
        if (adView !=null){ adView.c();}
    }

    public final void navigateToMain(){
        // finish() is not called, so this navigation does not close the current activity.
        Intent intent = new Intent(getApplicationContext(), n_Main.class);
        startActivity(intent);
    }

}
