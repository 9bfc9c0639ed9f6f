/*
 * Runs a scrollable two-row keyboard screen with sound, microphone recording and ad views.
 * onCreate pairs each of 45 white and 30 black layout views, by list position, with a ValueHolder
 * holding a raw sound resource and a label, and gives each view a touch listener built from this
 * activity and its index. A seekbar scrolls both rows by one shared offset, based on keysWidth,
 * which is measured once after the first layout. The record button leads through a naming dialog
 * to startRecording, and a later press stops it; recorder and recordingState carry that state
 * between calls. Back, the home button and onDestroy all stop the players and any recording.
 */
package com.org.organ.instrument.new_v1_7;

import a.b.k.l;

import a.f.d.a_2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.listeners.BlackKeyTouchListener;
import app.listeners.WhiteKeyTouchListener;
import app.listeners.ValueHolder;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fields and methods are public; within each of the two groups below, the three lists share
 * positions, so index i means the same key in each of them.
 */
public class n_Main_Play extends l {

    public f adView;
    public i interstitialAd;

    /**
     * Total pixel width of the white-key row, 45 times one key's measured width; it stays 0 until
     * the first layout pass sets it.
     */
    public int keysWidth = 0;

    public ArrayList<ValueHolder> keyNotes = new ArrayList<>();
    public ArrayList<Integer> keyIds = new ArrayList<>();
    public ArrayList<RelativeLayout> keyViews = new ArrayList<>();

    public ArrayList<ValueHolder> blackKeyNotes = new ArrayList<>();
    public ArrayList<Integer> blackKeyIds = new ArrayList<>();
    public ArrayList<RelativeLayout> blackKeyViews = new ArrayList<>();

    /**
     * Does not call super, so this activity is not finished here. Like the home button, it stops
     * the players and any recording, opens n_Main on top and then runs the interstitial check.
     */
    @Override
    public void onBackPressed() {
        stopPlayers();
        stopRecording();
        startActivity(new Intent(getApplicationContext(), n_Main.class));

        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    /**
     * The key tables are built first, then the views are looked up and given listeners, so every
     * listener exists only after its sound list is filled; the scroll, record and ad wiring
     * follow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n__main__play);

        ImageButton imageButton = findViewById(R.id.imageButton2);
        // The home button does what back does, except for the interstitial check, and it does not
        // finish this activity either.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stopPlayers();
                stopRecording();

                startActivity(new Intent(getApplicationContext(), n_Main.class));
            }
        });

        // Position i here pairs with keyIds position i, so the order must match the layout: index
        // 0 is re_node_1 with C1, and index 44 is re_node_45 with E7. Seven notes per octave over
        // six octaves give 42, plus three for a partial seventh, 45 in all.
        ArrayList<ValueHolder> r = new ArrayList<>();

        r.add(new ValueHolder(R.raw.c1, "C1"));
        r.add(new ValueHolder(R.raw.d1, "D1"));
        r.add(new ValueHolder(R.raw.e1, "E1"));
        r.add(new ValueHolder(R.raw.f1, "F1"));
        r.add(new ValueHolder(R.raw.g1, "G1"));
        r.add(new ValueHolder(R.raw.a1, "A1"));
        r.add(new ValueHolder(R.raw.b1, "B1"));

        r.add(new ValueHolder(R.raw.c2, "C2"));
        r.add(new ValueHolder(R.raw.d2, "D2"));
        r.add(new ValueHolder(R.raw.e2, "E2"));
        r.add(new ValueHolder(R.raw.f2, "F2"));
        r.add(new ValueHolder(R.raw.g2, "G2"));
        r.add(new ValueHolder(R.raw.a2, "A2"));
        r.add(new ValueHolder(R.raw.b2, "B2"));

        r.add(new ValueHolder(R.raw.c3, "C3"));
        r.add(new ValueHolder(R.raw.d3, "D3"));
        r.add(new ValueHolder(R.raw.e3, "E3"));
        r.add(new ValueHolder(R.raw.f3, "F3"));
        r.add(new ValueHolder(R.raw.g3, "G3"));
        r.add(new ValueHolder(R.raw.a3, "A3"));
        r.add(new ValueHolder(R.raw.b3, "B3"));

        r.add(new ValueHolder(R.raw.c4, "C4"));
        r.add(new ValueHolder(R.raw.d4, "D4"));
        r.add(new ValueHolder(R.raw.e4, "E4"));
        r.add(new ValueHolder(R.raw.f4, "F4"));
        r.add(new ValueHolder(R.raw.g4, "G4"));
        r.add(new ValueHolder(R.raw.a4, "A4"));
        r.add(new ValueHolder(R.raw.b4, "B4"));

        r.add(new ValueHolder(R.raw.c5, "C5"));
        r.add(new ValueHolder(R.raw.d5, "D5"));
        r.add(new ValueHolder(R.raw.e5, "E5"));
        r.add(new ValueHolder(R.raw.f5, "F5"));
        r.add(new ValueHolder(R.raw.g5, "G5"));
        r.add(new ValueHolder(R.raw.a5, "A5"));
        r.add(new ValueHolder(R.raw.b5, "B5"));

        r.add(new ValueHolder(R.raw.c6, "C6"));
        r.add(new ValueHolder(R.raw.d6, "D6"));
        r.add(new ValueHolder(R.raw.e6, "E6"));
        r.add(new ValueHolder(R.raw.f6, "F6"));
        r.add(new ValueHolder(R.raw.g6, "G6"));
        r.add(new ValueHolder(R.raw.a6, "A6"));
        r.add(new ValueHolder(R.raw.b6, "B6"));

        r.add(new ValueHolder(R.raw.c7, "C7"));
        r.add(new ValueHolder(R.raw.d7, "D7"));
        r.add(new ValueHolder(R.raw.e7, "E7"));

        keyNotes = r;



        // Black-key sounds come five per octave, on C, D, F, G and A, with none after E or B; six
        // octaves give 30, which match the 30 ids in blackKeyIds by position.
        r = new ArrayList<>();

        r.add(new ValueHolder(R.raw.c1m, "C1m"));
        r.add(new ValueHolder(R.raw.d1m, "D1m"));
        r.add(new ValueHolder(R.raw.f1m, "F1m"));
        r.add(new ValueHolder(R.raw.g1m, "G1m"));
        r.add(new ValueHolder(R.raw.a1m, "A1m"));
        r.add(new ValueHolder(R.raw.c2m, "C2m"));
        r.add(new ValueHolder(R.raw.d2m, "D2m"));
        r.add(new ValueHolder(R.raw.f2m, "F2m"));
        r.add(new ValueHolder(R.raw.g2m, "G2m"));
        r.add(new ValueHolder(R.raw.a2m, "A2m"));
        r.add(new ValueHolder(R.raw.c3m, "C3m"));
        r.add(new ValueHolder(R.raw.d3m, "D3m"));
        r.add(new ValueHolder(R.raw.f3m, "F3m"));
        r.add(new ValueHolder(R.raw.g3m, "G3m"));
        r.add(new ValueHolder(R.raw.a3m, "A3m"));
        r.add(new ValueHolder(R.raw.c4m, "C4m"));
        r.add(new ValueHolder(R.raw.d4m, "D4m"));
        r.add(new ValueHolder(R.raw.f4m, "F4m"));
        r.add(new ValueHolder(R.raw.g4m, "G4m"));
        r.add(new ValueHolder(R.raw.a4m, "A4m"));
        r.add(new ValueHolder(R.raw.c5m, "C5m"));
        r.add(new ValueHolder(R.raw.d5m, "D5m"));
        r.add(new ValueHolder(R.raw.f5m, "F5m"));
        r.add(new ValueHolder(R.raw.g5m, "G5m"));
        r.add(new ValueHolder(R.raw.a5m, "A5m"));
        r.add(new ValueHolder(R.raw.c6m, "C6m"));
        r.add(new ValueHolder(R.raw.d6m, "D6m"));
        r.add(new ValueHolder(R.raw.f6m, "F6m"));
        r.add(new ValueHolder(R.raw.g6m, "G6m"));
        r.add(new ValueHolder(R.raw.a6m, "A6m"));

        blackKeyNotes = r;


        keyIds.add(R.id.re_node_1);
        keyIds.add(R.id.re_node_2);
        keyIds.add(R.id.re_node_3);
        keyIds.add(R.id.re_node_4);
        keyIds.add(R.id.re_node_5);
        keyIds.add(R.id.re_node_6);
        keyIds.add(R.id.re_node_7);
        keyIds.add(R.id.re_node_8);
        keyIds.add(R.id.re_node_9);
        keyIds.add(R.id.re_node_10);
        keyIds.add(R.id.re_node_11);
        keyIds.add(R.id.re_node_12);
        keyIds.add(R.id.re_node_13);
        keyIds.add(R.id.re_node_14);
        keyIds.add(R.id.re_node_15);
        keyIds.add(R.id.re_node_16);
        keyIds.add(R.id.re_node_17);
        keyIds.add(R.id.re_node_18);
        keyIds.add(R.id.re_node_19);
        keyIds.add(R.id.re_node_20);
        keyIds.add(R.id.re_node_21);
        keyIds.add(R.id.re_node_22);
        keyIds.add(R.id.re_node_23);
        keyIds.add(R.id.re_node_24);
        keyIds.add(R.id.re_node_25);
        keyIds.add(R.id.re_node_26);
        keyIds.add(R.id.re_node_27);
        keyIds.add(R.id.re_node_28);
        keyIds.add(R.id.re_node_29);
        keyIds.add(R.id.re_node_30);
        keyIds.add(R.id.re_node_31);
        keyIds.add(R.id.re_node_32);
        keyIds.add(R.id.re_node_33);
        keyIds.add(R.id.re_node_34);
        keyIds.add(R.id.re_node_35);
        keyIds.add(R.id.re_node_36);
        keyIds.add(R.id.re_node_37);
        keyIds.add(R.id.re_node_38);
        keyIds.add(R.id.re_node_39);
        keyIds.add(R.id.re_node_40);
        keyIds.add(R.id.re_node_41);
        keyIds.add(R.id.re_node_42);
        keyIds.add(R.id.re_node_43);
        keyIds.add(R.id.re_node_44);
        keyIds.add(R.id.re_node_45);

        int i = 0;
        // Each listener is created with this activity and the loop value i, which is the position
        // the view holds in keyViews and its sound holds in keyNotes.
        for (i = 0; i < keyIds.size(); i++) {

            RelativeLayout rl = findViewById(keyIds.get(i));
            keyViews.add(rl);


            rl.setOnTouchListener(new WhiteKeyTouchListener(this, i));
        }


        blackKeyIds.add(R.id.re_node1_m);
        blackKeyIds.add(R.id.re_node2_m);
        blackKeyIds.add(R.id.re_node3_m);
        blackKeyIds.add(R.id.re_node4_m);
        blackKeyIds.add(R.id.re_node5_m);
        blackKeyIds.add(R.id.re_node6_m);
        blackKeyIds.add(R.id.re_node7_m);
        blackKeyIds.add(R.id.re_node8_m);
        blackKeyIds.add(R.id.re_node9_m);
        blackKeyIds.add(R.id.re_node10_m);
        blackKeyIds.add(R.id.re_node11_m);
        blackKeyIds.add(R.id.re_node12_m);
        blackKeyIds.add(R.id.re_node13_m);
        blackKeyIds.add(R.id.re_node14_m);
        blackKeyIds.add(R.id.re_node15_m);
        blackKeyIds.add(R.id.re_node16_m);
        blackKeyIds.add(R.id.re_node17_m);
        blackKeyIds.add(R.id.re_node18_m);
        blackKeyIds.add(R.id.re_node19_m);
        blackKeyIds.add(R.id.re_node20_m);
        blackKeyIds.add(R.id.re_node21_m);
        blackKeyIds.add(R.id.re_node22_m);
        blackKeyIds.add(R.id.re_node23_m);
        blackKeyIds.add(R.id.re_node24_m);
        blackKeyIds.add(R.id.re_node25_m);
        blackKeyIds.add(R.id.re_node26_m);
        blackKeyIds.add(R.id.re_node27_m);
        blackKeyIds.add(R.id.re_node28_m);
        blackKeyIds.add(R.id.re_node29_m);
        blackKeyIds.add(R.id.re_node30_m);

        // Same wiring for black keys; i restarts at 0, so these indexes are positions in the black
        // lists, not the white ones.
        for (i = 0; i < blackKeyIds.size(); i++) {

            RelativeLayout rl = findViewById(blackKeyIds.get(i));
            blackKeyViews.add(rl);


            rl.setOnTouchListener(new BlackKeyTouchListener(this, i));
        }



        // Horizontal Scroll
        DisplayMetrics dm = new DisplayMetrics();
        // width is the full screen width in pixels, read once here and captured by the seekbar
        // listener.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Only the first white key is measured, so keysWidth assumes that all white keys share
        // that width.
        final RelativeLayout tab = keyViews.get(0);
        final LinearLayout noteRow = findViewById(R.id.ln_node);
        final LinearLayout noteRow_m = findViewById(R.id.ln_node_t);
        tab.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    public void onGlobalLayout() {
                        // The listener removes itself at once, so the width is computed only on
                        // the first layout pass.
                        tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int measuredWidth = tab.getMeasuredWidth();

                        // Example: 45 keys of 120 px give a keysWidth of 5400.
                        keysWidth = keyViews.size() * measuredWidth;
                    }
                }
        );
        SeekBar seekbar = findViewById(R.id.seekBar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // The offset is the part of the row beyond the screen, scaled by percent: with
                // keysWidth 5400 and width 1080, progress 50 gives 4320 * 50 / 100 = 2160 px.
                // Multiplying before dividing keeps integer precision, and the black row gets the
                // same offset so both rows stay aligned.
                noteRow.setScrollX((keysWidth - width) * progress / 100);
                noteRow_m.setScrollX((keysWidth - width) * progress / 100);
            }
        });

        recordButton = findViewById(R.id.imageView);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below API 23 the permission is granted at install time, so recording toggles at
                // once. Otherwise the permissions array and PERMISSIONS_REQUEST_CODE go to a_2.a,
                // and toggleRecording runs only when onRequestPermissionsResult reports that code
                // as granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    a_2.a(n_Main_Play.this, permissions, PERMISSIONS_REQUEST_CODE);
                } else {
                    toggleRecording();
                }
            }
        });

        // ADS
        interstitialAd = new i(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
        d adRequest = new d.a_2().a();
        interstitialAd.a_5.a(adRequest.a);

        // Google Play Ads

        adView = new f(this);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(adUnitId);
        final d bannerRequest = new d.a_2().a();

        adView.a(bannerRequest);

        // removeAllViews clears the re_ads container before the add, so a repeated callback does
        // not add adView while it already has that parent, which addView rejects. If the layout
        // has no re_ads, nothing is added.
        adView.setAdListener(new b_2() {
            @Override
            public void d() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (null != layout) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }

    // Recording

    public int recordingState = 0;

    /**
     * Shows i_btn_rec_s while recording and i_btn_rec otherwise; toggleRecording and
     * startRecording switch the image.
     */
    public ImageView recordButton;

    /**
     * Set by startRecording and set back to null by stopRecording or by the failure path in
     * startRecording.
     */
    public MediaRecorder recorder = null;
    public boolean permissionGranted = false;
    public String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private static final int PERMISSIONS_REQUEST_CODE = 200;
    /**
     * Static, so the last path is shared by every instance of this class; each save rebuilds it.
     */
    public static String recordingPath;

    /**
     * recordingState 0 means idle and opens the naming dialog; any other value means recording and
     * stops it. Only the dialog's save button moves the state to 1, so cancelling or dismissing
     * the dialog leaves everything idle.
     */
    public void toggleRecording() {

        if (recordingState == 0) {

            Calendar cal = Calendar.getInstance();
            // The default name is the current time as month_day_year_hour_minute_second, so names
            // from different seconds differ.
            SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy_HH_mm_ss");
            recordingName = sdf.format(cal.getTime());

            AlertDialog.Builder builderPro = new AlertDialog.Builder(this);

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            final View checkLayout = inflater.inflate(R.layout.pop_rec_media, (ViewGroup) findViewById(R.id.re_pop_save_media));

            builderPro.setView(checkLayout);
            builderPro.create();

            final AlertDialog dialog = builderPro.show();

            final EditText editText = checkLayout.findViewById(R.id.editText);
            editText.setText(recordingName);

            RelativeLayout yesBtn = checkLayout.findViewById(R.id.re_save);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String temp = editText.getText().toString();
                    // An empty field keeps the timestamp name, so the file always gets a non-empty
                    // base name.
                    if (temp.length() != 0) {
                        recordingName = temp;
                    }

                    // State and icon flip before the recorder starts. A failure inside
                    // startRecording turns both back.
                    recordingState = 1;
                    recordButton.setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec_s));

                    // The folder is created before the path is built and handed to the recorder,
                    // so the output file has a folder to go in; mkdirs returns false when the
                    // folder already exists, and that result is ignored.
                    File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "com.org.organ.instrument");
                    dir.mkdirs();
                    recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.org.organ.instrument";
                    // Example: the name take1 gives the external storage root followed by
                    // /com.org.organ.instrument/take1.mp3.
                    recordingPath += "/" + recordingName + ".mp3";

                    startRecording();
                    // The dialog closes after startRecording returns, whether or not recording
                    // began.
                    dialog.dismiss();

                }
            });

            RelativeLayout cancelBtn = checkLayout.findViewById(R.id.re_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        } else {
            // State and icon are reset before stopping. If stop() throws, the recorder is still
            // released and the button is ready to start again.
            recordingState = 0;

            try {
                recordButton.setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec));
            } catch (Exception ex) {
            }
            stopRecording();
        }
    }

    /**
     * Each call makes its own MediaPlayer, so presses overlap instead of cutting each other off,
     * and the completion listener stops and releases that player when its sound ends. Any
     * exception, such as one from a failed create, is swallowed and the note stays silent.
     * firstPlayer and secondPlayer are not used here, so stopPlayers does not cut these sounds
     * short.
     */
    public final void playSound(int soundId) {

        try {
            final MediaPlayer mp = MediaPlayer.create(this, soundId);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    mp.stop();
                    mp.release();
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Setup follows the order MediaRecorder requires: audio source, then output format, then
     * output file and encoder, then prepare and start. The setter calls sit outside the try, so an
     * exception from them reaches the caller.
     */
    public final void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(recordingPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception ex) {
            recorder.release();
            recorder = null;
            recordingState = 0;
            recordButton.setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec));
        }
    }

    /**
     * Stops and releases firstPlayer and secondPlayer; one try covers both, and any exception ends
     * the method silently.
     */
    public final void stopPlayers() {

        try {

            if (firstPlayer != null) {
                firstPlayer.stop();
                firstPlayer.release();
            }

            if (secondPlayer != null) {
                secondPlayer.stop();
                secondPlayer.release();
            }
        } catch (Exception ex) {
        }
    }

    public final void stopRecording() {

        try {
            // When nothing is recording, recorder is null and the exception is swallowed, so this
            // is a no-op. It leaves recordingState and the icon unchanged.
            recorder.stop();
        } catch (Exception ex) {
        }
        // Release runs even if stop threw, and recorder becomes null only after release returns.
        try {
            recorder.release();
            recorder = null;
        } catch (Exception ex) {
        }
    }

    private e getAdSize() {
        // Screen width in dp decides the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.625 gives 411 dp, because the cast truncates 411.43.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for that width.
        return e.a(this, adWidth);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionGranted is checked after the switch for every request code, so a result for
        // another code acts on the last stored value.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // A cancelled request delivers an empty grantResults, which counts as denied. Other
                // request codes leave the previous value.
                permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }

        if (!permissionGranted) {
            Toast.makeText(this, "Allow permission for RECORD AUDIO access!", Toast.LENGTH_SHORT).show();
        } else {
            // A grant calls toggleRecording, which opens the naming dialog while the state is
            // idle.
            toggleRecording();
        }
    }

    @Override
    public void onPause() {
        // adView.b() runs before super.onPause, and c() runs after super.onResume, so the two
        // calls sit on opposite sides of the lifecycle call.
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

    @Override
    public void onDestroy() {
        // The ad view is handled first, then players and recorder, so an active recording is
        // stopped and its recorder released before the activity is gone.
        if (adView != null) {
            adView.a();
        }
        stopPlayers();
        stopRecording();
        super.onDestroy();
    }


    /**
     * Created along with the activity; in this file only stopPlayers touches them, to stop and
     * release them.
     */
    public MediaPlayer firstPlayer = new MediaPlayer();
    public MediaPlayer secondPlayer = new MediaPlayer();
    public String recordingName = "";

}
