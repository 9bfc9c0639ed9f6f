/*
 * Lists audio files as songs, either from the media store or from a folder scan, and lets the user
 * pick one as the app's music or delete it. Both loaders clear and refill the shared songs list
 * and then sort it; refreshList must run after each load to rebuild the list view. Tapping a row
 * opens showSongDialog, which either writes the song's path and title to the "Mycache" preferences
 * and returns to MainActivity, or deletes the song and reloads. The two source buttons toggle
 * colours and swap loaders, and a banner adView is built on create and hooked into the lifecycle
 * callbacks.
 */
package com.org.organ.instrument;

import a.b.k.l;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.display.util.DisplayHelper;
import app.songlist.SongAdapter;
import app.songlist.SongItem;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class Setting_Music_Add extends l {
    public f adView;
    public i interstitialAd;
    /**
     * Shared by both loaders, the sort, refreshList and the item click handler. SongAdapter is
     * handed this same list reference, and row positions are used as indexes into it.
     */
    public ArrayList<SongItem> songs = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Opens MainActivity without calling finish(), so this screen stays on the back stack
        // beneath it. backToMain does the same.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting_music_add);
        findViewById(R.id.imageButton3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Setting_Music_Add.backToMain(Setting_Music_Add.this);
            }
        });
        // The list is filled from the media store before either source button has been pressed, so
        // that source is the one shown at start.
        loadSongsFromMediaStore();
        refreshList();
        final RelativeLayout storage = findViewById(R.id.re_storage);
        final RelativeLayout app = findViewById(R.id.re_app);
        storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked source gets the lighter "#a855e2" and the other gets "#583372",
                // which marks the active source.
                storage.setBackgroundColor(Color.parseColor("#a855e2"));
                app.setBackgroundColor(Color.parseColor("#583372"));
                Setting_Music_Add.this.loadSongsFromMediaStore();
                Setting_Music_Add.this.refreshList();
            }
        });
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storage.setBackgroundColor(Color.parseColor("#583372"));
                app.setBackgroundColor(Color.parseColor("#a855e2"));
                Setting_Music_Add.this.loadSongsFromStorage();
                Setting_Music_Add.this.refreshList();
            }
        });
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_5.a(new d.a_2().a().a);
        this.adView = new f(this);
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The width is passed in dp: 1080 px at density 3.0 gives (int)(1080 / 3.0) = 360.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        this.adView.a(new d.a_2().a());
        this.adView.setAdListener(new b_2() {
            @Override
            public void d() {
                // The banner is put into re_ads only from this callback. Clearing the container
                // first keeps it to a single child if the callback fires again. If the layout has
                // no re_ads, nothing is added.
                RelativeLayout layout = Setting_Music_Add.this.findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(Setting_Music_Add.this.adView);
                }
            }
        });
    }

    public static void backToMain(Setting_Music_Add activity) {
        activity.startMainActivity();
    }

    /**
     * Returns null when the file has no embedded picture, because getEmbeddedPicture then returns
     * null and reading its length throws. Unreadable paths and undecodable bytes also return null.
     * Callers keep their placeholder drawable in that case.
     */
    public final Bitmap loadAlbumArt(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            byte[] embeddedPicture = retriever.getEmbeddedPicture();
            return BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Runs on every path, including the early returns, so the retriever is released
                // once per call.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Takes Unix seconds, which is why both callers pass seconds: the media store's DATE_MODIFIED
     * as it is, and the file scan's lastModified() divided by 1000. Example: 0 gives the epoch in
     * the device's time zone, with a 12-hour clock and an AM/PM marker.
     */
    public final String formatDate(long seconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");
        try {
            return simpleDateFormat.format(new Date(seconds * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds a dialog for one song. re_addlist saves it as the chosen music and returns to the
     * main screen. re_delete removes its file and its media-store row, then reloads from the media
     * store, whichever source was showing.
     */
    public void showSongDialog(final SongItem songItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_playlist, (ViewGroup) findViewById(R.id.dialog_playlist));
        builder.setView(layout);
        builder.create();
        final AlertDialog dialog = builder.show();

        layout.findViewById(R.id.re_addlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPreferences.Editor edit = Setting_Music_Add.this.getSharedPreferences("Mycache", MODE_PRIVATE).edit();
                    // "Path_Music" receives the file path and "Name_Music" the title.
                    edit.putString("Path_Music", songItem.path);
                    edit.putString("Name_Music", songItem.title);
                    // commit() writes synchronously, so the values are stored before the main
                    // screen is started. If anything here throws, the dialog stays open and
                    // nothing is reported.
                    edit.commit();
                    dialog.dismiss();
                    Setting_Music_Add.backToMain(Setting_Music_Add.this);
                } catch (Exception e) {
                }
            }
        });
        layout.findViewById(R.id.re_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The result of File.delete() is ignored, so the media-store row is removed
                    // even when the file could not be deleted. Rows are matched by the DATA
                    // column, which holds the same path the loaders stored.
                    new File(songItem.path).delete();
                    getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + "=?", new String[]{songItem.path});
                    Setting_Music_Add.this.loadSongsFromMediaStore();
                    Setting_Music_Add.this.refreshList();
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Recurses depth-first and adds a song for each file whose name ends in lowercase ".mp3". An
     * argument that is not a directory adds nothing. A file that throws while it is being built is
     * skipped on its own, without stopping the scan.
     */
    public void scanFolder(File folder) {
        if (folder.isDirectory()) {
            File[] children = folder.listFiles();
            // listFiles() returns null for an unreadable directory, and that branch is then
            // skipped.
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    scanFolder(child);
                } else if (child.getName().endsWith(".mp3")) {
                    try {
                        String name = child.getName();
                        String absolutePath = child.getAbsolutePath();
                        // The size is kept as a string of bytes because formatSize parses it back
                        // from a string.
                        String size = "" + child.length();
                        long modifiedSeconds = child.lastModified() / 1000L;
                        Drawable drawable = getResources().getDrawable(R.drawable.i_thum_loading_2);
                        try {
                            Bitmap bitmap = loadAlbumArt(absolutePath);
                            if (bitmap != null) {
                                drawable = new BitmapDrawable(getResources(), bitmap);
                            }
                        } catch (Exception e) {
                        }
                        this.songs.add(new SongItem(name, absolutePath, formatSize(size), formatDate(modifiedSeconds), drawable));
                    } catch (Exception e) {
                    }
                }
            }
            // Every recursion level sorts the list, so the list is fully sorted once the outermost
            // call returns.
            if (this.songs.size() > 0) {
                Collections.sort(this.songs);
            }
        }
    }

    /**
     * Divides by 1024 while the value is strictly greater than 1024, up to TB, with two decimals.
     * Examples: "500" gives "500 Byte"; "1024" gives "1024 Byte"; "1536" gives 1.5, which is "1.50
     * Kb". Input that does not parse, including null, throws in parseLong before " Byte" is
     * appended, so the input comes back unchanged.
     */
    public final String formatSize(String str) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            double size = Long.parseLong(str);
            str = str + " Byte";
            if (size > 1024.0d) {
                size /= 1024.0d;
                str = decimalFormat.format(size) + " Kb";
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    str = decimalFormat.format(size) + " MB";
                    if (size > 1024.0d) {
                        size /= 1024.0d;
                        str = decimalFormat.format(size) + " GB";
                        if (size > 1024.0d) {
                            size /= 1024.0d;
                            str = decimalFormat.format(size) + " TB";
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return str;
    }

    @Override
    public void onDestroy() {
        // The adView calls come before super in onDestroy and onPause, and after super in
        // onResume.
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

    /**
     * Queries every column of external audio. An exception partway through keeps the songs added
     * so far, and the cursor is still closed. A null cursor leaves the list empty.
     */
    public void loadSongsFromMediaStore() {
        if (this.songs.size() > 0) {
            this.songs.clear();
        }
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // These column indexes are looked up once, before the loop. The DATA index is
                    // looked up again on each row.
                    int dateColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED);
                    int sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                    int nameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                    do {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        // The display name becomes the item name.
                        String name = cursor.getString(nameColumn);
                        long dateModified = cursor.getLong(dateColumn);
                        String size = cursor.getString(sizeColumn);
                        Drawable drawable = getResources().getDrawable(R.drawable.i_thum_loading_2);
                        try {
                            Bitmap bitmap = loadAlbumArt(path);
                            if (bitmap != null) {
                                drawable = new BitmapDrawable(getResources(), bitmap);
                            }
                        } catch (Exception e) {
                        }
                        this.songs.add(new SongItem(name, path, formatSize(size), formatDate(dateModified), drawable));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            }
            cursor.close();
        }
        if (this.songs.size() > 0) {
            Collections.sort(this.songs);
        }
    }

    /**
     * The scan root is a folder named after the package, placed directly under external storage.
     * If that folder is missing, scanFolder adds nothing and the list stays empty.
     */
    public void loadSongsFromStorage() {
        if (this.songs.size() > 0) {
            this.songs.clear();
        }
        scanFolder(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.org.organ.instrument"));
    }

    public final void startMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Rebuilds the adapter on every call. SongAdapter replaces the plain ArrayAdapter whenever
     * songs is non-empty. textView17 is then GONE, and it is VISIBLE only for an empty list.
     */
    public void refreshList() {
        TextView textView = findViewById(R.id.textView17);
        // The plain adapter is set first, so the list view always gets a fresh adapter, even when
        // songs is empty.
        ArrayAdapter<SongItem> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.activity_list_item, this.songs);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(arrayAdapter);
        int visibility = View.GONE;
        if (this.songs.size() > 0) {
            listView.setAdapter(new SongAdapter(this, this.songs));
        } else {
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes songs directly, which relies on the adapter's rows following
                // songs in order.
                Setting_Music_Add.this.showSongDialog(Setting_Music_Add.this.songs.get(position));
            }
        });
    }
}
