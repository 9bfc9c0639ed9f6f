/*
 * A song record whose natural order sorts by title using case-sensitive String.compareTo, so Zed
 * comes before abc.
 */
package app.songlist;

import android.graphics.drawable.Drawable;

public class SongItem implements Comparable {
    public String path;
    public String title;
    public String date;
    public String size;

    public Drawable cover;

    @Override
    public int compareTo(Object obj) {
        // A non-SongItem argument throws ClassCastException, and a null title on this item throws
        // NullPointerException.
        SongItem other = (SongItem) obj;
        return title.compareTo(other.title);
    }

    public SongItem() {
        super();
    }

    public SongItem(String title, String path, String size, String date, Drawable cover) {
        this.path = path;
        this.title = title;
        this.size = size;
        this.date = date;
        this.cover = cover;
    }
}
