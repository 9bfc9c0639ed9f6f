package app.songlist;

import android.graphics.drawable.Drawable;

/**
 * Ordered by title only. The raw Comparable throws if the other object is not a SongItem or if
 * either title is null.
 */
public class SongItem implements Comparable {
    public String album;
    public String title;
    public String artist;
    public String genre;

    public Drawable cover;

    @Override
    public int compareTo(Object obj) {
        SongItem other = (SongItem) obj;
        return title.compareTo(other.title);
    }

    public SongItem() {
        super();
    }

    public SongItem(String title, String album, String genre, String artist, Drawable cover) {
        this.album = album;
        this.title = title;
        this.genre = genre;
        this.artist = artist;
        this.cover = cover;
    }
}
