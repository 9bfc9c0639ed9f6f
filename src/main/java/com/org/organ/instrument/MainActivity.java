/*
 * Runs the organ screen. It loads three saved volume levels and wires click listeners onto the
 * chord pads, sound-set tiles, center keys, settings icons and record icon. It gives twelve note
 * views touch handlers that start a fresh MediaPlayer on each press. Chord, effect and music
 * playback each use a MediaPlayer field that the helper methods create, stop and release, and the
 * static helpers let listener classes reset pad colours and players. Back and onDestroy release
 * the players and stop any recording.
 */
package com.org.organ.instrument;

import a.b.k.l;
import a.b.k.o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.LoopToggleListener;
import app.ui.EffectKeyListener;
import app.ui.LeftHandSelectListener;
import app.ui.MediaStopListener;
import app.ui.OpenMusicAddListener;
import app.ui.OpenPlayListListener;
import app.ui.OpenVolumeSettingsListener;
import app.ui.SoundSetSelectListener;
import app.ui.PlaybackCompletionListener;
import app.ui.PlayToggleListener;
import app.ui.RecordToggleListener;
import app.ui.RightHandSelectListener;
import app.ui.ChordSelectListener;

import b.b.b.a.a.d;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends l {

    public i interstitialAd;
    public f adView;
    public int selectedChord = -1;
    /**
     * Replaced on each playChord call; releaseChordPlayer and releaseAllPlayers stop and release
     * it but keep the reference.
     */
    public MediaPlayer chordPlayer = new MediaPlayer();
    public int mode = 0;
    /**
     * Only the value 1 makes playChord loop the chord; any other value installs the
     * reset-on-completion listener instead.
     */
    public int loopFlag = 0;
    public RelativeLayout typeALayout, typeBLayout;
    /**
     * Resource ids of the 20 chord pads. List index i is the index given to that pad's
     * ChordSelectListener, and resetChordSelection walks the list. The field is null until
     * onCreate fills it.
     */
    public ArrayList<Integer> chordIds;
    public CheckBox loopCheckBox;
    public ArrayList<Integer> typeIds;
    /**
     * Argument for o.i.b in createNotePlayers; it is still 0 on the first call from onCreate.
     */
    public int soundSet = 0;

    /**
     * Twelve players that createNotePlayers collects into notePlayers; each touch on a note view
     * plays through a new MediaPlayer instead.
     */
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
    public ArrayList<MediaPlayer> notePlayers = new ArrayList<>();
    /**
     * Created in onCreate, and set to null when its source fails to prepare or when
     * releaseAllPlayers runs.
     */
    public MediaPlayer musicPlayer;
    public ArrayList<Integer> centerNoteIds = new ArrayList<>();
    /**
     * The value -1 marks no center key selected, and stopEffectSound restores it.
     */
    public int selectedCenter = -1;
    public MediaPlayer effectPlayer = new MediaPlayer();
    /**
     * The three levels are 10 by default and are overwritten from preferences in onCreate; each
     * becomes a gain through the logarithmic mapping used before every setVolume call.
     */
    public int musicVolume = 10;
    public int chordVolume = 10;
    public int soundVolume = 10;
    /**
     * Static, so it is shared by every instance, and startRecording writes to whatever path it
     * holds at that moment.
     */
    public static String recordingPath;
    public String recordingName = "";
    /**
     * startRecording sets it back to 0 when the recorder fails to start.
     */
    public int recordingState = 0;
    /**
     * Null while not recording; startRecording creates it, and stopRecording or a failed start
     * sets it back to null.
     */
    public MediaRecorder recorder = null;


    @Override
    public void onBackPressed() {
        // Players and any recording are released before Exitapp starts, so no sound continues on
        // the exit screen.
        releaseAllPlayers();
        startActivity(new Intent(getApplicationContext(), Exitapp.class));
        // The interstitialAd calls run only when its a() returns true; a new request object is
        // built and its a field is passed to a_5.a.
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
            interstitialAd.a_5.a(new d.a_2().a().a);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_main_new);

        musicPlayer = new MediaPlayer();

        // Each level falls back to 10 when the Mycache preferences lack its key.
        SharedPreferences prf = getSharedPreferences("Mycache", Context.MODE_PRIVATE);
        musicVolume = prf.getInt("SOUND_MUSIC", 10);
        chordVolume = prf.getInt("SOUND_CHORDS", 10);
        soundVolume = prf.getInt("SOUND_SOUND", 10);
        typeALayout = findViewById(R.id.re_type_a);
        typeBLayout = findViewById(R.id.re_type_b);

        typeALayout.setOnClickListener(new LeftHandSelectListener(this));
        typeBLayout.setOnClickListener(new RightHandSelectListener(this));

        loopCheckBox = findViewById(R.id.checkBox);
        loopCheckBox.setOnCheckedChangeListener(
                new LoopToggleListener(this));
        // Twenty pad ids; the loop below gives pad i a ChordSelectListener carrying index i and
        // its own layout.
        chordIds = new ArrayList<>();
        chordIds.add(R.id.re_chord_1);
        chordIds.add(R.id.re_chord_2);
        chordIds.add(R.id.re_chord_3);
        chordIds.add(R.id.re_chord_4);
        chordIds.add(R.id.re_chord_5);
        chordIds.add(R.id.re_chord_6);
        chordIds.add(R.id.re_chord_7);
        chordIds.add(R.id.re_chord_8);
        chordIds.add(R.id.re_chord_9);
        chordIds.add(R.id.re_chord_10);
        chordIds.add(R.id.re_chord_11);
        chordIds.add(R.id.re_chord_12);
        chordIds.add(R.id.re_chord_13);
        chordIds.add(R.id.re_chord_14);
        chordIds.add(R.id.re_chord_15);
        chordIds.add(R.id.re_chord_16);
        chordIds.add(R.id.re_chord_17);
        chordIds.add(R.id.re_chord_18);
        chordIds.add(R.id.re_chord_19);
        chordIds.add(R.id.re_chord_20);


        for (int i = 0; i < chordIds.size(); i++) {
            RelativeLayout ll = findViewById(chordIds.get(i));
            ll.setOnClickListener(new ChordSelectListener(this, i, ll));
        }

        // Twelve sound-set tiles; the listener for tile j receives that tile's layout and the
        // index j.
        typeIds = new ArrayList<>();
        typeIds.add(R.id.re_type_1);
        typeIds.add(R.id.re_type_2);
        typeIds.add(R.id.re_type_3);
        typeIds.add(R.id.re_type_4);
        typeIds.add(R.id.re_type_5);
        typeIds.add(R.id.re_type_6);
        typeIds.add(R.id.re_type_7);
        typeIds.add(R.id.re_type_8);
        typeIds.add(R.id.re_type_9);
        typeIds.add(R.id.re_type_10);
        typeIds.add(R.id.re_type_11);
        typeIds.add(R.id.re_type_12);

        for (int j = 0; j < typeIds.size(); j++) {
            RelativeLayout ll = findViewById(typeIds.get(j));
            ll.setOnClickListener(new SoundSetSelectListener(this, ll, j));
        }


        // Runs with soundSet at 0, since nothing before this point changes it.
        createNotePlayers();


        // Clearing first keeps exactly four center ids, even if the list already held some.
        if (centerNoteIds.size() > 0) {
            centerNoteIds.clear();
        }
        centerNoteIds.add(R.id.re_center1);
        centerNoteIds.add(R.id.re_center2);
        centerNoteIds.add(R.id.re_center3);
        centerNoteIds.add(R.id.re_center4);

        for (int i = 0; i < centerNoteIds.size(); i++) {
            RelativeLayout ll = findViewById(centerNoteIds.get(i));
            ll.setOnClickListener(new EffectKeyListener(this, i, ll));
        }

        ImageView imageView6 = findViewById(R.id.imageView6);
        imageView6.setOnClickListener(new OpenVolumeSettingsListener(this));
        ImageView imageView7 = findViewById(R.id.imageView7);
        imageView7.setOnClickListener(new OpenMusicAddListener(this));
        ImageView imageView8 = findViewById(R.id.imageView8);
        imageView8.setOnClickListener(new OpenPlayListListener(this));

        String path;
        final TextView textView6 = findViewById(R.id.textView6);
        SharedPreferences pref = getSharedPreferences("Mycache", Context.MODE_PRIVATE);
        // The same stored path string goes to musicPlayer and to PlayToggleListener; it is empty
        // when none was saved.
        path = pref.getString("Path_Music", "");

        final ImageButton imageButton = findViewById(R.id.imageButton);
        // Name_Music has no default, so a missing name shows as No music.
        String tempName = pref.getString("Name_Music", null);
        if (tempName == null) {
            tempName = "No music";
        }
        textView6.setText(tempName);
        try {
            // If setDataSource or prepare throws IOException, the volume and completion listener
            // are left unset, and the player is released so that play builds a new one.
            musicPlayer.setDataSource(path);
            musicPlayer.prepare();
            // Maps a level v to the gain 1 - log10(10 - v). v = 0 gives 0, v = 5 gives about 0.30
            // and v = 9 gives 1.0, so the top steps rise steeply.
            float volume = (float) (1.0 - Math.log(10 - musicVolume) / Math.log(10.0));
            musicPlayer.setVolume(volume, volume);
            musicPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, imageButton));
        } catch (IOException e) {
            musicPlayer.release();
            musicPlayer = null;
        }

        // Any exception while building or setting the play listener is swallowed, leaving the
        // button without a listener.
        try {
            imageButton.setOnClickListener(new PlayToggleListener(this, imageButton, path));
        } catch (Exception e) {
        }


        final ImageView imageView9 = findViewById(R.id.imageView9);
        imageView9.setOnClickListener(new RecordToggleListener(this, imageView9));

        // The interstitialAd object is created, given a unit id string and handed the request's a
        // field; onBackPressed uses it again later.
        interstitialAd = new i(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d adRequest = new d.a_2().a();
        interstitialAd.a_5.a(adRequest.a);


        adView = new f(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Width in density-independent units, widthPixels / density: 1440 pixels at density 3.5
        // gives 411 after the int cast.
        adView.setAdSize(b.b.b.a.a.e.a(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d adRequest2 = new d.a_2().a();
        adView.a(adRequest2);

        // adView goes into re_ads only from the listener's d callback, and removeAllViews empties
        // the container first.
        adView.setAdListener(new b.b.b.a.a.b_2() {
            @Override
            public void d() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });


    }

    public final void releaseAllPlayers() {
        // Stops and releases the chord player, the recorder and the music player.
        try {
            // The null check is the only guard: a player that was already released throws in stop,
            // and the catch then skips release as well.
            if (chordPlayer != null) {
                chordPlayer.stop();
                chordPlayer.release();
            }
        } catch (Exception ignore) {
        }
        // stopRecording tolerates a null recorder, so it runs here whether or not recording was
        // started.
        stopRecording();

        try {
            // If musicPlayer is already null, the NullPointerException is caught and the field
            // stays null.
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        } catch (Exception ignore) {
        }
    }

    /**
     * Static entry for code that holds only an activity reference; it has the same effect as
     * releaseAllPlayers.
     */
    public static void stopAllPlayers(MainActivity activity) {
        activity.releaseAllPlayers();
    }

    /**
     * Stops the chord player and turns all 20 chord pads silver.
     */
    public static void resetChordSelection(MainActivity activity) {
        // The release comes before the repaint. This method is also what a non-looping chord
        // triggers from playChord when it ends.
        activity.releaseChordPlayer();
        for (int i = 0; i < activity.chordIds.size(); i++) {
            RelativeLayout ll = activity.findViewById(activity.chordIds.get(i));
            ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_silver));
        }
    }

    /**
     * Turns all four center keys blue.
     */
    public static void highlightCenterNotes(MainActivity activity) {
        // Paints every id in centerNoteIds, which onCreate leaves at four entries.
        for (int i = 0; i < activity.centerNoteIds.size(); i++) {
            RelativeLayout ll = activity.findViewById(activity.centerNoteIds.get(i));
            ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_note_blue));
        }
    }

    /**
     * Stops the effect sound and clears the center selection.
     */
    public static void stopEffectSound(MainActivity activity) {
        // playEffect's completion listener calls this before highlightCenterNotes.
        activity.releaseEffectPlayer();
        activity.selectedCenter = -1;
    }

    public final void playChord(int songResId) {
        // Plays the given chord resource.
        chordPlayer = MediaPlayer.create(this, songResId);
        // Each call assigns a new player built from songResId to chordPlayer and starts it at
        // once, so the volume below is applied just after playback begins.
        chordPlayer.start();
        try {
            if (chordPlayer != null) {
                // Same logarithmic mapping as in onCreate: chordVolume 5 gives a gain of about
                // 0.30.
                float volume = (float) (1.0 - Math.log(10 - chordVolume) / Math.log(10.0));
                chordPlayer.setVolume(volume, volume);
            }
        } catch (Exception ignore) {
        }
        if (loopFlag == 1) { // If loop is enabled,it is set to playing in a loop.
            chordPlayer.setLooping(true);
        } else {
            // Without looping, the end of the chord releases the player and turns all pads silver
            // through resetChordSelection.
            chordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    resetChordSelection(MainActivity.this);
                }
            });
        }
    }

    public final void playEffect(int keyIndex) {
        // Plays the center key sound for the given index.
        effectPlayer = MediaPlayer.create(this, o.i.c(keyIndex));
        // The resource comes from o.i.c for keyIndex, and the new player replaces whatever
        // effectPlayer held.
        effectPlayer.start();
        // When the sound ends, the player is released, selectedCenter returns to -1 and the center
        // keys are painted blue, in that order.
        effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopEffectSound(MainActivity.this);
                highlightCenterNotes(MainActivity.this);
            }
        });
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // adView is handled first, then the chord player, music player and recorder, then the
        // effect player, which releaseAllPlayers does not touch.
        if (adView != null) {
            adView.a();
        }
        releaseAllPlayers();
        releaseEffectPlayer();
        super.onDestroy();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    public final void releaseChordPlayer() {
        // The playing chord sound is stopped and resources are released.
        try {
            // chordPlayer keeps its reference after release, so a repeat call throws in stop and
            // the catch ends it quietly.
            if (chordPlayer != null) {
                chordPlayer.stop();
                chordPlayer.release();
            }
        } catch (Exception ignore) {
        }
    }

    public final void releaseEffectPlayer() {
        // The key press sound is stopped if it is still playing, and released.
        try {
            // Only a playing player is stopped, but it is released either way. Calling isPlaying
            // on a released player throws, which is caught.
            if (effectPlayer.isPlaying()) {
                effectPlayer.stop();
            }
            effectPlayer.release();
        } catch (Exception ignore) {
        }
    }

    // Collects the note players and sets touch listeners on the note views.
    public final void createNotePlayers() {
        // noteResIds is read when a note is touched, so it needs an entry for each of the twelve
        // note indexes; it is final so the touch handlers can capture it.
        final ArrayList<Integer> noteResIds = o.i.b(soundSet);
        // Clearing first means repeated calls leave exactly the twelve note player fields in the
        // list.
        if (notePlayers.size() > 0) {
            notePlayers.clear();
        }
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

        final ArrayList<Integer> noteViewIds = new ArrayList<>();
        noteViewIds.add(R.id.re_note_1);
        noteViewIds.add(R.id.re_note_2);
        noteViewIds.add(R.id.re_note_3);
        noteViewIds.add(R.id.re_note_4);
        noteViewIds.add(R.id.re_note_5);
        noteViewIds.add(R.id.re_note_6);
        noteViewIds.add(R.id.re_note_7);
        noteViewIds.add(R.id.re_note_8);
        noteViewIds.add(R.id.re_note_9);
        noteViewIds.add(R.id.re_note_10);
        noteViewIds.add(R.id.re_note_11);
        noteViewIds.add(R.id.re_note_12);

        for (int j = 0; j < noteViewIds.size(); j++) {
            // A final copy of j for each iteration, so every anonymous handler keeps its own fixed
            // index.
            final int noteIndex = j;
            RelativeLayout ll = findViewById(noteViewIds.get(j));
            // Setting a listener replaces any earlier one on the same view, so calling this again
            // switches the keys to the current soundSet.
            ll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int songResId = noteResIds.get(noteIndex);
                        // A new player is created on each press, so quick repeated presses overlap
                        // rather than cut each other off; its completion goes to a
                        // MediaStopListener built with this activity.
                        MediaPlayer player = MediaPlayer.create(MainActivity.this, songResId);
                        player.start();
                        try {
                            if (player != null) {
                                // Same mapping as in onCreate, applied with soundVolume to every
                                // press.
                                float volume = (float) (1.0 - Math.log(10 - soundVolume) / Math.log(10.0));
                                player.setVolume(volume, volume);
                            }
                        } catch (Exception ignore) {
                        }
                        player.setOnCompletionListener(new MediaStopListener(MainActivity.this));
                    }
                    // Returning false leaves the touch unconsumed.
                    return false;
                }
            });
        }
    }

    public final void startRecording() {
        // Records from the microphone into recordingPath.
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: audio source, then output format, then output file and
        // encoder, then prepare before start; other orders throw IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // The static recordingPath must be set before this call.
        recorder.setOutputFile(recordingPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // A failed prepare or start frees the recorder, resets recordingState to 0 and sets
        // imageView9 back to the i_btn_rec icon.
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception ignored) {
            recorder.release();
            recorder = null;
            recordingState = 0;
            ((ImageView) findViewById(R.id.imageView9)).setImageDrawable(getResources().getDrawable(R.drawable.i_btn_rec));
        }
    }

    public final void stopRecording() {
        // When stopping recording, the media recorder is stopped and released.
        try {
            // Exceptions, including a null recorder, are ignored. If stop throws, the recorder is
            // still released and reset to null.
            recorder.stop();
        } catch (Exception ignored) {
        }
        // With recorder null, release also throws and is caught, so calling this when nothing is
        // recording has no effect.
        try {
            recorder.release();
            recorder = null;
        } catch (Exception ignored) {
        }
    }
}
