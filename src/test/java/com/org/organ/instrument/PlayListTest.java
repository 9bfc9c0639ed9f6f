/*
 * Tests the playlist screen's two sources. The storage tab is filled from a content provider
 * registered under the "media" authority, and the app tab is built from .mp3 files under the app's
 * folder. Both list rows sorted by file name, showing size and date. The second test walks the
 * player controls on the app tab: play, pause, stepping both ways with wrap-around, advancing on
 * completion, deleting, and leaving. Files, store rows and the faked 200 ms media duration are all
 * set up before the screen starts or before the step that reads them.
 */
package com.org.organ.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.org.organ.instrument.new_v1_7.n_Main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PlayListTest extends ScreenTest {
    /**
     * A fixed time in seconds. file() multiplies it by 1000 for the file's last-modified time, and
     * store rows carry it as is. Both tabs are expected to show formatDate of this same value.
     */
    static final long MAY_2024 = 1715000000L;

    /** The media store as the platform serves it, with the rows a test adds; rows go by path. */
    public static class MediaStore extends ContentProvider {
        final List<Object[]> rows = new ArrayList<>();
        /**
         * Keeps the last cursor handed out, so a test can check that the screen closed it after
         * reading.
         */
        MatrixCursor served;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each query builds a fresh cursor from the rows as they are at that moment. Rows
            // added later show up only on the next query.
            served = new MatrixCursor(new String[]{"_data", "_id", "title", "date_modified", "_size", "_display_name"});
            for (Object[] row : rows) {
                served.addRow(row);
            }
            return served;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The screen must delete by path with a single placeholder; any other selection fails
            // the test here.
            assertEquals("_data=?", selection);
            int before = rows.size();
            // Removes every row whose path equals the argument and returns how many went, which is
            // 0 when none match.
            rows.removeIf(row -> row[0].equals(args[0]));
            return before - rows.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Row `position` as the list shows it: title, size and date. */
    static String row(ListView list, int position) {
        // Builds the row view fresh from the adapter with no view to reuse, so the text reflects
        // the adapter's data rather than what is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.textView2)).getText() + " | "
                + ((TextView) row.findViewById(R.id.textView4)).getText() + " | "
                + ((TextView) row.findViewById(R.id.textView5)).getText();
    }

    static AlertDialog openRow(ListView list, int position) {
        // Clicks the row with its position as its id, then returns the newest dialog, which is the
        // row's menu.
        list.performItemClick(list, position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void storageTabListsTheMediaStoreSortedByName() {
        MediaStore store = Robolectric.setupContentProvider(MediaStore.class, "media");
        store.rows.add(new Object[]{"/music/b.mp3", 1, "B", MAY_2024, "512", "b.mp3"});
        // 3145728 bytes is 3 × 1024 × 1024, shown as "3.00 MB". The 512 bytes of b are under 1024
        // and show as "512 Byte".
        store.rows.add(new Object[]{"/music/a.mp3", 2, "A", MAY_2024, "3145728", "a.mp3"});
        PlayList list = start(PlayList.class);
        assertTrue(store.served.isClosed());
        ListView view = list.findViewById(R.id.listview);
        assertEquals(2, view.getAdapter().getCount());
        // The row shows the display name "a.mp3", not the title "A".
        assertEquals("a.mp3 | 3.00 MB | " + list.formatDate(MAY_2024), row(view, 0));
        assertEquals("b.mp3 | 512 Byte | " + list.formatDate(MAY_2024), row(view, 1));
        assertEquals(View.GONE, list.findViewById(R.id.textView17).getVisibility());
    }

    @Test
    public void appTabPlaysStepsAndDeletesItsFiles() throws Exception {
        // 2048 bytes is expected as "2.00 Kb".
        file("b.mp3", 2048, MAY_2024);
        file("old/a.mp3", 100, MAY_2024);
        File c = file("c.mp3", 10, MAY_2024);
        file("notes.txt", 10, MAY_2024);
        // The store starts with no rows, so the storage tab opens empty and textView17 is visible.
        MediaStore store = Robolectric.setupContentProvider(MediaStore.class, "media");
        PlayList list = start(PlayList.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textView17).getVisibility());

        click(list, R.id.re_app);
        ListView view = list.findViewById(R.id.listview);
        assertEquals(3, view.getAdapter().getCount());
        assertEquals("a.mp3 | 100 Byte | " + list.formatDate(MAY_2024), row(view, 0));
        assertEquals("b.mp3 | 2.00 Kb | " + list.formatDate(MAY_2024), row(view, 1));
        assertEquals(View.GONE, list.findViewById(R.id.textView17).getVisibility());

        TextView title = list.findViewById(R.id.textView6);
        // Play with nothing chosen starts the first row, a.mp3.
        click(list, R.id.imageButton3);
        assertEquals("a.mp3", title.getText().toString());
        assertTrue(list.mediaPlayer.isPlaying());

        openRow(view, 1).findViewById(R.id.re_addlist).performClick();
        assertEquals("b.mp3", title.getText().toString());
        // The player reads b.mp3 by its full path under the app's folder.
        assertEquals(DataSource.toDataSource(folder() + "b.mp3"), shadowOf(list.mediaPlayer).getDataSource());
        assertTrue(list.mediaPlayer.isPlaying());
        // The bar's maximum is the track duration, which the test base fakes as 200 ms.
        assertEquals(200, ((SeekBar) list.findViewById(R.id.seekBar2)).getMax());
        click(list, R.id.imageButton3);
        assertFalse(list.mediaPlayer.isPlaying());
        click(list, R.id.imageButton3);
        assertTrue(list.mediaPlayer.isPlaying());

        // Stepping forward from b goes to c, then wraps from the last row back to a.
        String[] steps = {"c.mp3", "a.mp3"};
        for (String expected : steps) {
            click(list, R.id.imageButton5);
            assertEquals(expected, title.getText().toString());
        }
        // Stepping back from a wraps to the last row, c.
        click(list, R.id.imageButton4);
        assertEquals("c.mp3", title.getText().toString());
        assertEquals(DataSource.toDataSource(c.getPath()), shadowOf(list.mediaPlayer).getDataSource());
        // Advancing the clock by the faked 200 ms duration finishes c. The screen is expected to
        // move on by itself, wrapping to a, and keep playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("a.mp3", title.getText().toString());
        assertTrue(list.mediaPlayer.isPlaying());

        // The store row is added just before the delete, so the screen's delete-by-path has
        // exactly one row to remove.
        store.rows.add(new Object[]{c.getPath(), 3, "c", MAY_2024, "10", "c.mp3"});
        // Row 2 of the name-sorted list is c.mp3. The delete is expected to remove the file from
        // disk.
        openRow(view, 2).findViewById(R.id.re_delete).performClick();
        assertFalse(c.exists());
        assertEquals(View.VISIBLE, list.findViewById(R.id.textView17).getVisibility());

        // The home button stops playback before opening the home screen. Back opens it too.
        click(list, R.id.imageButton2);
        assertFalse(list.mediaPlayer.isPlaying());
        assertEquals(n_Main.class, opened(list));
        list.onBackPressed();
        assertEquals(n_Main.class, opened(list));
    }
}
