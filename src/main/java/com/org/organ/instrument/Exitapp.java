/*
 * Shows the exit screen. One button fires an ACTION_VIEW intent for a fixed Uri, while the other
 * button and the back key call finishAffinity, which finishes this activity and those below it in
 * the task that share its affinity. onCreate also builds adView sized to the screen width and
 * passes it a request. adView is attached to the re_ads container only when its listener's d
 * callback runs. The lifecycle methods forward to adView's a, b and c calls.
 */
package com.org.organ.instrument;

import a.b.k.l;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;

public class Exitapp extends l {
    public f adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exitapp);

        Button button7 = findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.org.organ.instrument");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        Button button6 = findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishAffinity();
            }
        });

        adView = new f(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width is in density-independent units, widthPixels / density: 1080 pixels at density
        // 3.0 gives 360, and the int cast drops any fraction.
        adView.setAdSize(e.a(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d adRequest2 = new d.a_2().a();
        adView.a(adRequest2);

        adView.setAdListener(new b.b.b.a.a.b_2() {
            @Override
            public void d() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                // Attaching is skipped when the layout has no re_ads view; removeAllViews runs
                // first, so a repeated callback does not try to add adView to the container a
                // second time.
                if(layout != null){
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        // The adView calls run before super.onDestroy and super.onPause, but after super.onResume.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

}
