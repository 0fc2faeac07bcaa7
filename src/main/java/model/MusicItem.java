/*
 * Immutable value for one sound-list entry: a title, an icon resource id and the asset path to
 * play.
 */
package model;

/**
 * One entry of the sound list. An empty path means silence; other paths are relative to assets.
 */
public class MusicItem {

    public final String title;

    public final int iconRes;

    public final String path;

    public MusicItem(String title, int iconRes, String path) {
        this.title = title;
        this.iconRes = iconRes;
        this.path = path;
    }

}
