/*
 * Checks Setting_Music_Add. Tapping re_app lists the audio files under the music folder, including
 * subfolders. Using a row saves its path and name under Path_Music and Name_Music and opens
 * MainActivity, which shows that name and plays that file. Deleting a row removes its file from
 * disk.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public class MusicAddTest extends ScreenTest {

    @Test
    public void usedSongBecomesTheMainScreensMusic() throws Exception {
        // Each file gets a relative path, a size of 10 bytes and PlayListTest.MAY_2024 as its
        // time; the second one sits in subfolder old.
        file("z.mp3", 10, PlayListTest.MAY_2024);
        file("old/y.mp3", 10, PlayListTest.MAY_2024);
        Setting_Music_Add add = start(Setting_Music_Add.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.textView17).getVisibility());
        click(add, R.id.re_app);
        ListView list = add.findViewById(R.id.listview);
        // A row reads name, size in bytes and the formatted date, joined by " | ".
        assertEquals("y.mp3 | 10 Byte | " + add.formatDate(PlayListTest.MAY_2024), PlayListTest.row(list, 0));

        PlayListTest.openRow(list, 0).findViewById(R.id.re_addlist).performClick();
        // Path_Music keeps the full path including subfolder old, while Name_Music keeps only the
        // file name.
        assertEquals(folder() + "old/y.mp3", cache().getString("Path_Music", null));
        assertEquals("y.mp3", cache().getString("Name_Music", null));
        assertEquals(MainActivity.class, opened(add));

        MainActivity main = start(MainActivity.class);
        assertEquals("y.mp3", ((TextView) main.findViewById(R.id.textView6)).getText().toString());
        // The first tap plays the saved file from its stored path, and the second tap pauses it.
        click(main, R.id.imageButton);
        assertEquals(DataSource.toDataSource(folder() + "old/y.mp3"), shadowOf(main.musicPlayer).getDataSource());
        assertTrue(main.musicPlayer.isPlaying());
        click(main, R.id.imageButton);
        assertFalse(main.musicPlayer.isPlaying());
    }

    @Test
    public void deleteRemovesTheFileAndBackReturnsToMain() throws Exception {
        File z = file("z.mp3", 10, PlayListTest.MAY_2024);
        PlayListTest.MediaStore store = Robolectric.setupContentProvider(PlayListTest.MediaStore.class, "media");
        store.rows.add(new Object[]{z.getPath(), 1, "z", PlayListTest.MAY_2024, "10", "z.mp3"});
        Setting_Music_Add add = start(Setting_Music_Add.class);
        assertTrue(store.served.isClosed());
        click(add, R.id.re_app);
        PlayListTest.openRow(add.findViewById(R.id.listview), 0).findViewById(R.id.re_delete).performClick();
        assertFalse(z.exists());
        assertEquals(View.VISIBLE, add.findViewById(R.id.textView17).getVisibility());

        // The home and back buttons of this screen both return to MainActivity.
        assertHomeAndBackOpen(add, R.id.imageButton3, MainActivity.class);
    }
}
