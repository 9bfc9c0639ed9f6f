/*
 * A screen of fourteen buttons where each button plays three raw sound resources at once, and five
 * style icons choose which set of resources is loaded. onCreate reads the saved style from the
 * "Mycache" preferences under "Type_chords", highlights that style's icon, wires the five icons
 * and finds the buttons, then calls loadChordSounds. loadChordSounds builds two 21-entry lists for
 * the current chordType, cuts each list into seven triples and attaches them to buttons 1–7 and
 * 8–14. Tapping a style icon changes chordType, saves it and calls loadChordSounds again, which
 * replaces every button's touch listener. A touch-down on a button passes its triple to
 * playSounds, which starts one MediaPlayer per resource and releases each one when it finishes.
 */
package com.org.organ.instrument.new_v1_7;

import a.b.k.l;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.R;

import java.util.ArrayList;

public class n_Chord_play extends l {



    /**
     * These fields are assigned in onCreate and bound in loadChordSounds. Buttons 1–7 play triples
     * from the first list and buttons 8–14 play triples from the second. Each field is rebound
     * every time the style changes.
     */
    public Button

            chordButton14,

            chordButton13,

            chordButton12,

            chordButton11,

            chordButton10,

            chordButton9,

            chordButton8,

            chordButton7,

            chordButton6,

            chordButton5,

            chordButton4,

            chordButton3,

            chordButton2,

            chordButton1;



    // style icon button

    public ImageView styleIcon1,styleIcon2,styleIcon3,styleIcon4,styleIcon5;

    // type chord

    public int chordType = 1;

    /**
     * adView is assigned in onCreate, and it is added to the re_ads container only from its
     * listener's d() callback. The lifecycle methods below check it for null before calling it.
     */
    public f adView;

    // full ads

    public i interstitialAd;

    /**
     * This starts n_Main without calling super.onBackPressed(), so Back does not finish this
     * activity. The activity stays underneath the one just started.
     */
    @Override

    public void onBackPressed() {

        Intent intent = new Intent(getApplicationContext(), n_Main.class);

        startActivity(intent);

    }



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below. Without it, every lookup
        // returns null and the first use throws.
        setContentView(R.layout.activity_n__chord_play);

        // init SharedPreferences

        SharedPreferences prefs = getSharedPreferences("Mycache",MODE_PRIVATE);

        // load type_chords saved

        chordType = prefs.getInt("Type_chords", 1);

        // init style icon

        styleIcon1 = (ImageView)findViewById(R.id.i_style1);

        styleIcon2 = (ImageView)findViewById(R.id.i_style2);

        styleIcon3 = (ImageView)findViewById(R.id.i_style3);

        styleIcon4 = (ImageView)findViewById(R.id.i_style4);

        styleIcon5 = (ImageView)findViewById(R.id.i_style5);



        // Only the saved style's icon gets the highlight drawable, and the other four keep the
        // layout's drawable. A stored value outside 1–5 matches no case, so no icon is
        // highlighted. The same value would also make loadChordSounds fail.
        switch (chordType) {

            case 1:

                styleIcon1.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_type_chord_s));

                break;

            case 2:

                styleIcon2.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_type_chord_s));

                break;

            case 3:

                styleIcon3.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_type_chord_s));

                break;

            case 4:

                styleIcon4.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_type_chord_s));

                break;

            case 5:

                styleIcon5.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_type_chord_s));

                break;



        }



        // Each listener captures its own style number, which fixes the pairing here: icon 1
        // selects style 1, and so on up to icon 5 selecting style 5.
        bindStyleSelector(styleIcon1, 1);

        bindStyleSelector(styleIcon2, 2);

        bindStyleSelector(styleIcon3, 3);

        bindStyleSelector(styleIcon4, 4);

        bindStyleSelector(styleIcon5, 5);



        // bind button id

        chordButton1 = (Button)findViewById(R.id.button3);

        // Like chordButton1 above, each field uses the layout id two higher than its own number.
        // For example, chordButton2 is button4 and chordButton14 is button16.
        chordButton2 = (Button)findViewById(R.id.button4);

        chordButton3 = (Button)findViewById(R.id.button5);

        chordButton4 = (Button)findViewById(R.id.button6);

        chordButton5 = (Button)findViewById(R.id.button7);

        chordButton6 = (Button)findViewById(R.id.button8);

        chordButton7 = (Button)findViewById(R.id.button9);



        chordButton8 = (Button)findViewById(R.id.button10);

        chordButton9 = (Button)findViewById(R.id.button11);

        chordButton10 = (Button)findViewById(R.id.button12);

        chordButton11 = (Button)findViewById(R.id.button13);

        chordButton12 = (Button)findViewById(R.id.button14);

        chordButton13 = (Button)findViewById(R.id.button15);

        chordButton14 = (Button)findViewById(R.id.button16);





        // This call must come after all fourteen buttons are found, because it calls
        // setOnTouchListener on each one. If it ran earlier, the fields would still be null and it
        // would throw NullPointerException.
        loadChordSounds();



        // return to Main Activity

        ImageView backButton = (ImageView)findViewById(R.id.imageButton);

        // The back icon goes through navigateToMain, which starts n_Main just as onBackPressed
        // does.
        backButton.setOnClickListener(

                new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {

                        navigateToMain();

                    }

                }

        );



        interstitialAd = new i(this);

        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        d adRequest = new d.a_2().a();

        interstitialAd.a_5.a(adRequest.a);



        // ads banners

        adView = new f(this);

        DisplayMetrics outMetrics = app.common.display.util.DisplayHelper.getMetrics(n_Chord_play.this.getWindowManager()

                .getDefaultDisplay());



        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The banner width is the screen width in density-independent units: widthPixels divided
        // by density, truncated by the int cast. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        e adSize = e.a(n_Chord_play.this, adWidth);

        adView.setAdSize(adSize);

        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");



        // Start loading the ad in the background.

        d bannerRequest = new d.a_2().a();

        adView.a(bannerRequest);

        // The banner enters the view hierarchy only when this listener's d() callback runs. Until
        // then, adView exists but is not shown anywhere in the layout.
        adView.setAdListener(new b.b.b.a.a.b_2() {

            @Override

            public void d() {

                // add banners

                RelativeLayout re = (RelativeLayout) findViewById(R.id.re_ads);

                // The check skips placement when the layout has no re_ads container, instead of
                // throwing NullPointerException.
                if (re != null) {

                    // Clearing the container first lets the callback run more than once. If adView
                    // were still a child of re, adding it again without removing it would throw
                    // IllegalStateException.
                    re.removeAllViews();

                    re.addView(adView);

                }

            }

        });

    }





    /**

     * load sounds in type_chords

     *

     */

    public final void loadChordSounds() {

        // soundID holds 21 resource ids for the current chordType, and they are read later as
        // seven consecutive triples. The order of entries matters: indices 3k to 3k+2 become the
        // chord of the kth button in the first row.
        ArrayList<Integer> soundID = new ArrayList<Integer>();

        // Each case repeats the same sequence of names, with the numeric suffix raised by one per
        // style. For example, case 1 starts c1, e1, g1 and case 2 starts c2, e2, g2. chordType
        // must be 1–5; any other value adds nothing, and soundID.get(0) below then throws
        // IndexOutOfBoundsException.
        switch (chordType) {

            case 1:

                soundID.add(R.raw.c1);

                soundID.add(R.raw.e1);

                soundID.add(R.raw.g1);



                soundID.add(R.raw.d1);

                soundID.add(R.raw.f1m);

                soundID.add(R.raw.a1);



                soundID.add(R.raw.e1);

                soundID.add(R.raw.g1m);

                soundID.add(R.raw.b1);



                soundID.add(R.raw.f1);

                soundID.add(R.raw.a1);

                soundID.add(R.raw.c2);



                soundID.add(R.raw.g1);

                soundID.add(R.raw.b1);

                soundID.add(R.raw.d2);



                soundID.add(R.raw.a1);

                soundID.add(R.raw.c2m);

                soundID.add(R.raw.e2);



                soundID.add(R.raw.b1);

                soundID.add(R.raw.d2m);

                soundID.add(R.raw.f2m);

                break;

            case 2:

                soundID.add(R.raw.c2);

                soundID.add(R.raw.e2);

                soundID.add(R.raw.g2);



                soundID.add(R.raw.d2);

                soundID.add(R.raw.f2m);

                soundID.add(R.raw.a2);



                soundID.add(R.raw.e2);

                soundID.add(R.raw.g2m);

                soundID.add(R.raw.b2);



                soundID.add(R.raw.f2);

                soundID.add(R.raw.a2);

                soundID.add(R.raw.c3);



                soundID.add(R.raw.g2);

                soundID.add(R.raw.b2);

                soundID.add(R.raw.d3);



                soundID.add(R.raw.a2);

                soundID.add(R.raw.c3m);

                soundID.add(R.raw.e3);



                soundID.add(R.raw.b2);

                soundID.add(R.raw.d3m);

                soundID.add(R.raw.f3m);

                break;

            case 3:

                soundID.add(R.raw.c3);

                soundID.add(R.raw.e3);

                soundID.add(R.raw.g3);



                soundID.add(R.raw.d3);

                soundID.add(R.raw.f3m);

                soundID.add(R.raw.a3);



                soundID.add(R.raw.e3);

                soundID.add(R.raw.g3m);

                soundID.add(R.raw.b3);



                soundID.add(R.raw.f3);

                soundID.add(R.raw.a3);

                soundID.add(R.raw.c4);



                soundID.add(R.raw.g3);

                soundID.add(R.raw.b3);

                soundID.add(R.raw.d4);



                soundID.add(R.raw.a3);

                soundID.add(R.raw.c4m);

                soundID.add(R.raw.e4);



                soundID.add(R.raw.b3);

                soundID.add(R.raw.d4m);

                soundID.add(R.raw.f4m);

                break;

            case 4:

                soundID.add(R.raw.c4);

                soundID.add(R.raw.e4);

                soundID.add(R.raw.g4);



                soundID.add(R.raw.d4);

                soundID.add(R.raw.f4m);

                soundID.add(R.raw.a4);



                soundID.add(R.raw.e4);

                soundID.add(R.raw.g4m);

                soundID.add(R.raw.b4);



                soundID.add(R.raw.f4);

                soundID.add(R.raw.a4);

                soundID.add(R.raw.c5);



                soundID.add(R.raw.g4);

                soundID.add(R.raw.b4);

                soundID.add(R.raw.d5);



                soundID.add(R.raw.a4);

                soundID.add(R.raw.c5m);

                soundID.add(R.raw.e5);



                soundID.add(R.raw.b4);

                soundID.add(R.raw.d5m);

                soundID.add(R.raw.f5m);

                break;

            case 5:

                soundID.add(R.raw.c5);

                soundID.add(R.raw.e5);

                soundID.add(R.raw.g5);



                soundID.add(R.raw.d5);

                soundID.add(R.raw.f5m);

                soundID.add(R.raw.a5);



                soundID.add(R.raw.e5);

                soundID.add(R.raw.g5m);

                soundID.add(R.raw.b5);



                soundID.add(R.raw.f5);

                soundID.add(R.raw.a5);

                soundID.add(R.raw.c6);



                soundID.add(R.raw.g5);

                soundID.add(R.raw.b5);

                soundID.add(R.raw.d6);



                soundID.add(R.raw.a5);

                soundID.add(R.raw.c6m);

                soundID.add(R.raw.e6);



                soundID.add(R.raw.b5);

                soundID.add(R.raw.d6m);

                soundID.add(R.raw.f6m);

                break;

        }





        // soundID2 is built the same way and also has 21 entries per case. It differs from soundID
        // only in the middle entry of each triple: for case 1 its first triple is c1, d1m, g1
        // instead of c1, e1, g1, and the two outer entries always match.
        final ArrayList<Integer> soundID2 = new ArrayList<Integer>();



        switch (chordType) {

            case 1:

                soundID2.add(R.raw.c1);

                soundID2.add(R.raw.d1m);

                soundID2.add(R.raw.g1);



                soundID2.add(R.raw.d1);

                soundID2.add(R.raw.f1);

                soundID2.add(R.raw.a1);



                soundID2.add(R.raw.e1);

                soundID2.add(R.raw.g1);

                soundID2.add(R.raw.b1);



                soundID2.add(R.raw.f1);

                soundID2.add(R.raw.g1m);

                soundID2.add(R.raw.c2);



                soundID2.add(R.raw.g1);

                soundID2.add(R.raw.a1m);

                soundID2.add(R.raw.d2);



                soundID2.add(R.raw.a1);

                soundID2.add(R.raw.c2);

                soundID2.add(R.raw.e2);



                soundID2.add(R.raw.b1);

                soundID2.add(R.raw.d2);

                soundID2.add(R.raw.f2m);

                break;

            case 2:

                soundID2.add(R.raw.c2);

                soundID2.add(R.raw.d2m);

                soundID2.add(R.raw.g2);



                soundID2.add(R.raw.d2);

                soundID2.add(R.raw.f2);

                soundID2.add(R.raw.a2);



                soundID2.add(R.raw.e2);

                soundID2.add(R.raw.g2);

                soundID2.add(R.raw.b2);



                soundID2.add(R.raw.f2);

                soundID2.add(R.raw.g2m);

                soundID2.add(R.raw.c3);



                soundID2.add(R.raw.g2);

                soundID2.add(R.raw.a2m);

                soundID2.add(R.raw.d3);



                soundID2.add(R.raw.a2);

                soundID2.add(R.raw.c3);

                soundID2.add(R.raw.e3);



                soundID2.add(R.raw.b2);

                soundID2.add(R.raw.d3);

                soundID2.add(R.raw.f3m);

                break;

            case 3:

                soundID2.add(R.raw.c3);

                soundID2.add(R.raw.d3m);

                soundID2.add(R.raw.g3);



                soundID2.add(R.raw.d3);

                soundID2.add(R.raw.f3);

                soundID2.add(R.raw.a3);



                soundID2.add(R.raw.e3);

                soundID2.add(R.raw.g3);

                soundID2.add(R.raw.b3);



                soundID2.add(R.raw.f3);

                soundID2.add(R.raw.g3m);

                soundID2.add(R.raw.c4);



                soundID2.add(R.raw.g3);

                soundID2.add(R.raw.a3m);

                soundID2.add(R.raw.d4);



                soundID2.add(R.raw.a3);

                soundID2.add(R.raw.c4);

                soundID2.add(R.raw.e4);



                soundID2.add(R.raw.b3);

                soundID2.add(R.raw.d4);

                soundID2.add(R.raw.f4m);

                break;

            case 4:

                soundID2.add(R.raw.c4);

                soundID2.add(R.raw.d4m);

                soundID2.add(R.raw.g4);



                soundID2.add(R.raw.d4);

                soundID2.add(R.raw.f4);

                soundID2.add(R.raw.a4);



                soundID2.add(R.raw.e4);

                soundID2.add(R.raw.g4);

                soundID2.add(R.raw.b4);



                soundID2.add(R.raw.f4);

                soundID2.add(R.raw.g4m);

                soundID2.add(R.raw.c5);



                soundID2.add(R.raw.g4);

                soundID2.add(R.raw.a4m);

                soundID2.add(R.raw.d5);



                soundID2.add(R.raw.a4);

                soundID2.add(R.raw.c5);

                soundID2.add(R.raw.e5);



                soundID2.add(R.raw.b4);

                soundID2.add(R.raw.d5);

                soundID2.add(R.raw.f5m);

                break;

            case 5:

                soundID2.add(R.raw.c5);

                soundID2.add(R.raw.d5m);

                soundID2.add(R.raw.g5);



                soundID2.add(R.raw.d5);

                soundID2.add(R.raw.f5);

                soundID2.add(R.raw.a5);



                soundID2.add(R.raw.e5);

                soundID2.add(R.raw.g5);

                soundID2.add(R.raw.b5);



                soundID2.add(R.raw.f5);

                soundID2.add(R.raw.g5m);

                soundID2.add(R.raw.c6);



                soundID2.add(R.raw.g5);

                soundID2.add(R.raw.a5m);

                soundID2.add(R.raw.d6);



                soundID2.add(R.raw.a5);

                soundID2.add(R.raw.c6);

                soundID2.add(R.raw.e6);



                soundID2.add(R.raw.b5);

                soundID2.add(R.raw.d6);

                soundID2.add(R.raw.f6m);

                break;

        }

        // The slicing is fixed: chordC takes indices 0–2, chordD takes 3–5, and so on up to chordB
        // at 18–20. With exactly 21 entries, every index is in range.
        final ArrayList<Integer> chordC = new ArrayList<Integer>();

        chordC.add(soundID.get(0));

        chordC.add(soundID.get(1));

        chordC.add(soundID.get(2));



        final ArrayList<Integer> chordD = new ArrayList<Integer>();

        chordD.add(soundID.get(3));

        chordD.add(soundID.get(4));

        chordD.add(soundID.get(5));



        final ArrayList<Integer> chordE = new ArrayList<Integer>();

        chordE.add(soundID.get(6));

        chordE.add(soundID.get(7));

        chordE.add(soundID.get(8));



        final ArrayList<Integer> chordF = new ArrayList<Integer>();

        chordF.add(soundID.get(9));

        chordF.add(soundID.get(10));

        chordF.add(soundID.get(11));



        final ArrayList<Integer> chordG = new ArrayList<Integer>();

        chordG.add(soundID.get(12));

        chordG.add(soundID.get(13));

        chordG.add(soundID.get(14));



        final ArrayList<Integer> chordA = new ArrayList<Integer>();

        chordA.add(soundID.get(15));

        chordA.add(soundID.get(16));

        chordA.add(soundID.get(17));



        final ArrayList<Integer> chordB = new ArrayList<Integer>();

        chordB.add(soundID.get(18));

        chordB.add(soundID.get(19));

        chordB.add(soundID.get(20));



        // The first row, chordButton1 to chordButton7, plays the soundID triples in list order. A
        // view keeps only one touch listener, so a reload after a style change replaces the old
        // binding rather than adding a second one.
        bindChordButton(chordButton1, chordC);

        bindChordButton(chordButton2, chordD);

        bindChordButton(chordButton3, chordE);

        bindChordButton(chordButton4, chordF);

        bindChordButton(chordButton5, chordG);

        bindChordButton(chordButton6, chordA);

        bindChordButton(chordButton7, chordB);



        // second row of chord buttons

        final ArrayList<Integer> secondChordC = new ArrayList<Integer>();

        // This applies the same slicing to soundID2, from secondChordC at indices 0–2 to
        // secondChordB at 18–20.
        secondChordC.add(soundID2.get(0));

        secondChordC.add(soundID2.get(1));

        secondChordC.add(soundID2.get(2));



        final ArrayList<Integer> secondChordD = new ArrayList<Integer>();

        secondChordD.add(soundID2.get(3));

        secondChordD.add(soundID2.get(4));

        secondChordD.add(soundID2.get(5));



        final ArrayList<Integer> secondChordE = new ArrayList<Integer>();

        secondChordE.add(soundID2.get(6));

        secondChordE.add(soundID2.get(7));

        secondChordE.add(soundID2.get(8));



        final ArrayList<Integer> secondChordF = new ArrayList<Integer>();

        secondChordF.add(soundID2.get(9));

        secondChordF.add(soundID2.get(10));

        secondChordF.add(soundID2.get(11));



        final ArrayList<Integer> secondChordG = new ArrayList<Integer>();

        secondChordG.add(soundID2.get(12));

        secondChordG.add(soundID2.get(13));

        secondChordG.add(soundID2.get(14));



        final ArrayList<Integer> secondChordA = new ArrayList<Integer>();

        secondChordA.add(soundID2.get(15));

        secondChordA.add(soundID2.get(16));

        secondChordA.add(soundID2.get(17));



        final ArrayList<Integer> secondChordB = new ArrayList<Integer>();

        secondChordB.add(soundID2.get(18));

        secondChordB.add(soundID2.get(19));

        secondChordB.add(soundID2.get(20));



        // chordButton8 to chordButton14 get the soundID2 triples in the same order as the first
        // row, from secondChordC to secondChordB.
        bindChordButton(chordButton8, secondChordC);

        bindChordButton(chordButton9, secondChordD);

        bindChordButton(chordButton10, secondChordE);

        bindChordButton(chordButton11, secondChordF);

        bindChordButton(chordButton12, secondChordG);

        bindChordButton(chordButton13, secondChordA);

        bindChordButton(chordButton14, secondChordB);

    }



    /**
     * Sound plays on touch-down, not on release, so it starts as soon as the finger lands.
     * ACTION_MOVE, ACTION_UP and other actions fall through without playing anything. soundIds is
     * the triple built in loadChordSounds for this button.
     */
    public final void bindChordButton(Button button, final ArrayList<Integer> soundIds) {

        button.setOnTouchListener(

                new View.OnTouchListener() {

                    @Override

                    public boolean onTouch(View v, MotionEvent event) {

                        // Each touch-down starts a new playSounds call. Quick repeated taps
                        // therefore layer new players over the ones still sounding, rather than
                        // restarting them.
                        if(event.getAction() == MotionEvent.ACTION_DOWN)

                        {

                            playSounds(soundIds);

                        }

                        // Returning false means this listener does not consume the event. The
                        // Button's own onTouchEvent still runs, so its normal pressed and click
                        // handling is kept.
                        return false;

                    }

                }

        );

    }



    /**
     * Both parameters are final because the anonymous listener captures them. btn is the icon to
     * highlight, and type is the style number it selects.
     */
    public final void bindStyleSelector(final ImageView btn, final int type) {

        btn.setOnClickListener(

                new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {

                        // chordType must be set before loadChordSounds runs at the end of this
                        // handler, because that method reads the field to choose both resource
                        // lists.
                        chordType = type;

                        // All five icons are reset to the plain drawable before btn is
                        // highlighted. This leaves exactly one icon highlighted, whichever one was
                        // highlighted before.
                        styleIcon1.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_playchord));

                        styleIcon2.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_playchord));

                        styleIcon3.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_playchord));

                        styleIcon4.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_playchord));

                        styleIcon5.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_playchord));



                        btn.setImageDrawable(getResources().getDrawable(R.drawable.bg_btn_type_chord_s));



                        // save type chords

                        SharedPreferences prefs = getSharedPreferences("Mycache", MODE_PRIVATE);

                        // The handler writes to the same file and key that onCreate reads, so the
                        // selected style survives a restart. commit() writes synchronously on the
                        // UI thread, and its boolean result is not checked.
                        SharedPreferences.Editor editor = prefs.edit();

                        editor.putInt("Type_chords", type);

                        editor.commit();



                        // reload sounds

                        loadChordSounds();

                    }

                }

        );

    }

    /**
     * The back icon and returnToMain both use this method. Like onBackPressed, it starts n_Main
     * without finishing this activity.
     */
    public final void navigateToMain () {

        Intent intent = new Intent(getApplicationContext(), n_Main.class);

        startActivity(intent);

    }



    /**
     * One MediaPlayer is created and started per id, in list order, so the entries of a triple
     * start back to back and sound together. No reference to any player is kept; each is released
     * only from its own completion callback. An empty list plays nothing. MediaPlayer.create
     * returns null when a resource cannot be prepared, and start() would then throw
     * NullPointerException.
     */
    public final void playSounds(ArrayList<Integer> soundIds) {

        for (int i = 0; i < soundIds.size(); i++) {

            final MediaPlayer player = MediaPlayer.create(this, soundIds.get(i));

            player.start();

            // The listener is attached after start(). Completion events for a player created on
            // the main thread are delivered through that thread's looper, so they are handled only
            // after this method returns and the listener is in place.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                // after completed this sound

                public void onCompletion(MediaPlayer mp) {

                    // stop() followed by release() frees the player's native resources. After
                    // release, mp must not be used again.
                    mp.stop();

                    mp.release();

                }

            });

        }

    }

    /**
     * adView's a() runs before super.onDestroy(). The null check skips the call if adView was
     * never assigned.
     */
    @Override

    public void onDestroy() {

        if (adView != null) {

            adView.a();

        }

        super.onDestroy();



    }



    /**
     * adView's b() runs before super.onPause(). onResume uses the reverse order, calling super
     * first and then adView's c().
     */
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



    /**
     * Static entry point that delegates to the given activity's navigateToMain.
     */
    public static void returnToMain(n_Chord_play act) {

        act.navigateToMain();

    }

    /**
     * This does the same thing as calling act.playSounds directly. act must be a live activity,
     * because playSounds passes it to MediaPlayer.create as the Context.
     */
    public static void playChord(n_Chord_play act, ArrayList<Integer> soundIdsArr) {

        act.playSounds(soundIdsArr);

    }

}
