/*
 * Value object for one media-store image, or an empty camera tile from the no-argument
 * constructor. Identity rests only on uri: two items from different queries with the same uri are
 * equal and hash alike, so selections match across lists and sets. Two camera tiles, both with a
 * null uri, are equal to each other.
 */
package selector;

import android.net.Uri;

import java.util.Objects;

/**
 * One image of the media store, or the camera tile when made with no arguments.
 */
public class ImageItem {

    /** Display name. */
    public String name;
    /** Size in bytes. */
    public long size;
    /** File path (MediaStore DATA column). */
    public String data;
    /** Content Uri of the image. */
    public Uri uri;

    /** The camera tile: no image behind it. */
    public ImageItem() {
    }

    public ImageItem(String name, long size, String data, Uri uri) {
        this.name = name;
        this.size = size;
        this.data = data;
        this.uri = uri;
    }

    /** One image is one uri, whichever query made the object. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && Objects.equals(uri, ((ImageItem) o).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uri);
    }
}
