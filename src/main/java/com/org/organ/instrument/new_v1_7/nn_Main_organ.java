/*
 * An organ screen with twelve note pads and twelve type buttons. Touching a pad plays the sound at
 * that position in the list returned for soundSet, at a volume derived from a stored level. The
 * record button gets a RecordClickListener, and a granted permission result calls toggleRecording.
 * toggleRecording asks for a file name, then starts or stops a single shared MediaRecorder, with
 * recordingState tracking which of those happened last. Banner ad setup runs in onCreate, and the
 * lifecycle methods forward to bannerAd; back navigation stops any recording and opens n_Main.
 */
package com.org.organ.instrument.new_v1_7;

import a.b.k.l;
import a.b.k.o;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.listeners.RecordClickListener;
import app.listeners.ReleaseOnCompletionListener;
import app.listeners.SelectClickListener;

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

public class nn_Main_organ extends l {

    /**
     * Only changed in onRequestPermissionsResult, and only when the request code is 200; a result
     * with any other code leaves the earlier value in place.
     */
    public boolean permissionGranted = false;
    public String [] permissions = new String [] {Manifest.permission.RECORD_AUDIO};
    /**
     * Read by initNoteTouchListeners each time it runs, so a new value only affects pads once the
     * listeners are rebuilt.
     */
    public int soundSet = 0;
    // create media players for each note and store them in array
    public MediaPlayer notePlayer1 = new MediaPlayer();
    public MediaPlayer notePlayer2 = new MediaPlayer();
    public MediaPlayer notePlayer3 = new MediaPlayer();
    public MediaPlayer notePlayer4 = new MediaPlayer();
    public MediaPlayer notePlayer5 = new MediaPlayer();
    public MediaPlayer notePlayer6 = new MediaPlayer();
    public MediaPlayer notePlayer7 = new MediaPlayer();
    public MediaPlayer notePlayer8 = new MediaPlayer();
    public MediaPlayer notePlayer9 = new MediaPlayer();
    public MediaPlayer notePlayer10 = new MediaPlayer();
    public MediaPlayer notePlayer11 = new MediaPlayer();
    public MediaPlayer notePlayer12 = new MediaPlayer();
    public MediaPlayer mediaPlayer;
    /**
     * initNoteTouchListeners refills this with the twelve players above. Touches do not use it,
     * because each touch creates its own player.
     */
    public ArrayList<MediaPlayer> notePlayers = new ArrayList<>();
    /**
     * A level from 0 to 9 maps to a volume from 0 up to 1 through the formula in the touch
     * listener.
     */
    public int volumeLevel = 10;

    /**
     * Stopping and releasing are tried apart, so a player that cannot stop is still released. The
     * screen still moves to n_Main either way.
     */
    @Override
    public void onBackPressed() {
        // if recording, stop first
        try
        {
            // stopRecording catches its own exceptions, so mediaPlayer.stop still runs when
            // nothing is being recorded.
            stopRecording();
            mediaPlayer.stop();
        }
        catch (Exception e) {}
        try
        {
            mediaPlayer.release();
            mediaPlayer=null;
        }
        catch (Exception e) {}

        // Runs after both try blocks, so a failure while releasing never blocks the navigation.
        startActivity(new Intent(getApplicationContext(), n_Main.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_main_new);

        // Unlike onBackPressed, this button only stops recording and leaves mediaPlayer untouched.
        View backButton = findViewById(R.id.imageView19);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
                startActivity(new Intent(getApplicationContext(), n_Main.class));
            }
        });

        mediaPlayer= new MediaPlayer();

        // Read the sound volume level stored by the user.
        SharedPreferences mPrefs = getSharedPreferences("Mycache", MODE_PRIVATE);
        // Read once per onCreate, so a level saved elsewhere applies the next time this screen is
        // created.
        volumeLevel = mPrefs.getInt("SOUND_SOUND", 10);

        // make list of types
        typeLayoutIds = new ArrayList<>();
        typeLayoutIds.add(R.id.re_type_1);
        typeLayoutIds.add(R.id.re_type_2);
        typeLayoutIds.add(R.id.re_type_3);
        typeLayoutIds.add(R.id.re_type_4);
        typeLayoutIds.add(R.id.re_type_5);
        typeLayoutIds.add(R.id.re_type_6);
        typeLayoutIds.add(R.id.re_type_7);
        typeLayoutIds.add(R.id.re_type_8);
        typeLayoutIds.add(R.id.re_type_9);
        typeLayoutIds.add(R.id.re_type_10);
        typeLayoutIds.add(R.id.re_type_11);
        typeLayoutIds.add(R.id.re_type_12);

        // set event listener for each type
        for(int i = 0; i < typeLayoutIds.size(); i++)
        {
            RelativeLayout typeButton = findViewById(typeLayoutIds.get(i));
            // Each listener receives its index, 0 to 11, which matches the position of its id in
            // typeLayoutIds.
            typeButton.setOnClickListener(new SelectClickListener(this, typeButton, i));

        }

        // note Touch listener for each note
        initNoteTouchListeners();

        recordButton = findViewById(R.id.imageView9);
        recordButton.setOnClickListener(new RecordClickListener(this));

        // ads setup
        interstitialAd = new i(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d adRequest2interstitial = new d.a_2().a();
        interstitialAd.a_5.a(adRequest2interstitial.a);

        bannerAd = new f(this);

        DisplayMetrics displayMetrics = app.common.display.util.DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Converts pixels to density-independent units; for example, 1080 px at density 2.625
        // gives about 411.4, which the int cast truncates to 411.
        float adWidth = displayMetrics.widthPixels / displayMetrics.density;
        bannerAd.setAdSize(e.a(this, (int)adWidth));
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d adRequest = new d.a_2().a();
        bannerAd.a(adRequest);

        bannerAd.setAdListener(new b_2() {
            @Override
            public void d() {
                // Moves bannerAd into re_ads and first clears anything placed there earlier, so
                // repeated callbacks never stack copies.
                RelativeLayout adLayout = findViewById(R.id.re_ads);
                if (adLayout != null) {
                    adLayout.removeAllViews();
                    adLayout.addView(bannerAd);
                }
            }
        });
    }

    public ArrayList<Integer> typeLayoutIds;
    public ImageView recordButton;
    public f bannerAd;
    public i interstitialAd;

    /**
     * recordingState 0 means idle, and the call opens the naming dialog; any other value stops the
     * recording and resets the button.
     */
    public void toggleRecording() {
        if (recordingState == 0) {
            Calendar calendar = Calendar.getInstance();
            // Builds the default file name from the current time as
            // month_day_year_hour_minute_second, so each second gives a distinct name.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM_dd_yyyy_HH_mm_ss");
            recordingName = simpleDateFormat.format(calendar.getTime());

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(nn_Main_organ.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pop_rec_media, (ViewGroup) findViewById(R.id.re_pop_save_media));
            dialogBuilder.setView(layout);
            dialogBuilder.create();
            // Cancelling or dismissing leaves recordingState at 0, so the next press shows the
            // dialog again.
            final AlertDialog alertDialog1 = dialogBuilder.show();

            final EditText editText = layout.findViewById(R.id.editText);
            editText.setText(recordingName);

            RelativeLayout btnsave = layout.findViewById(R.id.re_save);
            btnsave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String yourname = editText.getText().toString();
                    // An empty field keeps the timestamp name instead of producing a file called
                    // just ".mp3".
                    if (yourname.length() != 0) {
                        recordingName = yourname;
                    }
                    recordingState = 1;

                    recordButton.setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec_s));

                    // Creates the folder before the recorder opens a file inside it; the path
                    // built below points to this same folder.
                    File path = new File(Environment.getExternalStorageDirectory() + File.separator +"com.org.organ.instrument");
                    path.mkdirs();

                    recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/com.org.organ.instrument";
                    recordingPath+="/"+recordingName+".mp3";

                    // recordingPath must be set first, since startRecording reads it for the
                    // output file.
                    startRecording();

                    alertDialog1.dismiss();

                }
            });

            RelativeLayout btncancel = layout.findViewById(R.id.re_cancel);
            btncancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog1.dismiss();
                }
            });

        } else {
            // Cleared before stopping, so the state reads idle even if stopRecording meets no
            // recorder.
            recordingState = 0;
            recordButton.setBackgroundColor(Color.parseColor("#0d266e"));

            stopRecording();

            try
            {
                recordButton.setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec));

            }
            catch (Exception e) {}

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 200)
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // A denied result, or a result with no grant entries, shows the toast; a granted result
        // retries the toggle directly.
        if (!permissionGranted) {
            Toast.makeText(this, "Allow permission for RECORD AUDIO access!", Toast.LENGTH_SHORT)
                    .show();
        }
        else
        {
            toggleRecording();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null)
            bannerAd.a();
        // Frees the microphone before the activity is torn down; this is harmless when nothing is
        // recording.
        stopRecording();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // bannerAd is forwarded before super here, but after super in onResume.
        if (bannerAd != null)
            bannerAd.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.c();
        }
    }

    public int recordingState = 0;

    public String recordingName = "";
    public MediaRecorder recorder = null;
    /**
     * Static, so the last chosen path is shared by every instance of this screen.
     */
    public static String recordingPath;

    /**
     * Rebuilds every note listener using the sound list for the current soundSet; it can be called
     * again after soundSet changes.
     */
    public final void initNoteTouchListeners()
    {
        final ArrayList<Integer> sounds =  o.i.b(soundSet);
        // Clearing first keeps the list at exactly twelve entries however many times this runs.
        if(notePlayers.size() > 0)
            notePlayers.clear();

        notePlayers.add(notePlayer1);
        notePlayers.add(notePlayer2);
        notePlayers.add(notePlayer3);
        notePlayers.add(notePlayer4);
        notePlayers.add(notePlayer5);
        notePlayers.add(notePlayer6);
        notePlayers.add(notePlayer7);
        notePlayers.add(notePlayer8);
        notePlayers.add(notePlayer9);
        notePlayers.add(notePlayer10);
        notePlayers.add(notePlayer11);
        notePlayers.add(notePlayer12);

        // make list of note ids from layout
        ArrayList<Integer> noteLayoutIds=new ArrayList<>();
        noteLayoutIds.add(R.id.re_note_1);
        noteLayoutIds.add(R.id.re_note_2);
        noteLayoutIds.add(R.id.re_note_3);
        noteLayoutIds.add(R.id.re_note_4);
        noteLayoutIds.add(R.id.re_note_5);
        noteLayoutIds.add(R.id.re_note_6);
        noteLayoutIds.add(R.id.re_note_7);
        noteLayoutIds.add(R.id.re_note_8);
        noteLayoutIds.add(R.id.re_note_9);
        noteLayoutIds.add(R.id.re_note_10);
        noteLayoutIds.add(R.id.re_note_11);
        noteLayoutIds.add(R.id.re_note_12);

        for(int i = 0; i < noteLayoutIds.size(); i++)
        {
            // A copy of the loop index, fixed per pad, so each listener indexes sounds at its own
            // position; sounds must therefore hold at least twelve entries.
            final int k = i;
            // Play the note when its layout is touched
            RelativeLayout noteLayout = findViewById(noteLayoutIds.get(i));
            noteLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press plays a note; move and release events do nothing
                    // here.
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        int resId = sounds.get(k);
                        // A fresh player for each press lets notes overlap instead of cutting each
                        // other off.
                        MediaPlayer mp = MediaPlayer.create(nn_Main_organ.this, resId);

                        mp.start();
                        // For example, level 5 gives 1 - log10(5) ≈ 0.30, level 9 gives 1 -
                        // log10(1) = 1, and level 0 gives 1 - log10(10) = 0.
                        try {
                            // Convert the volume level to a logarithmic scale.
                            final float volume = (float) (1 - (Math.log(10 - volumeLevel) / Math.log(10)));
                            mp.setVolume(volume, volume);
                        }
                        catch (Exception e) {}

                        // Hands this press's player to the listener when playback ends, because
                        // nothing else keeps a reference to it.
                        mp.setOnCompletionListener(new ReleaseOnCompletionListener(nn_Main_organ.this));
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }

            });

        }
    }

    /**
     * The calls follow MediaRecorder's required order: set the source, then the format, then the
     * file and encoder, then prepare, then start.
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
        }
        catch (Exception e) {
            // A failed prepare or start leaves recordingState at 0 and the idle icon, so the next
            // toggle offers the dialog again.
            recorder.release();
            recorder = null;
            recordingState = 0;
            recordButton.setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec));
        }

    }

    /**
     * Stop and release are tried separately, so release still runs when stop throws, for example
     * when no audio has been captured yet.
     */
    public final void stopRecording()
    {
        try
        {
            recorder.stop();
        }
        catch (Exception ex) {}
        // With a null recorder, both calls throw and are caught, so callers can invoke this
        // without checking whether a recording is active.
        try
        {
            recorder.release();
            recorder = null;
        }
        catch (Exception ex) {}
    }
}
