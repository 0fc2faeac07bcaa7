/*
 * Static holder through which a caller passes mode, count limits and result callbacks to
 * ImageSelectActivity. Values persist until overwritten, so a caller sets every field it relies on
 * before each launch. ImagePicker sets only singleMode and singleCallback.
 */
package selector;

import java.util.List;

/**
 * Settings and result callbacks for ImageSelectActivity, set by the caller before it starts the
 * activity.
 */
public final class SelectConfig {

    /** true: the first tapped image is returned; false: images are collected until "完成". */
    public static boolean singleMode;
    /** Fewest images "完成" accepts in multiple mode. */
    public static int minCount;
    /** Most images that can be selected in multiple mode. */
    public static int maxCount;
    /**
     * Used in single mode; multiCallback receives the result in multiple mode.
     */
    public static SingleCallback singleCallback;
    public static MultiCallback multiCallback;

    private SelectConfig() {
    }

    /** The image picked in single mode. */
    public interface SingleCallback {
        void onSelected(ImageItem item);
    }

    /** The images picked in multiple mode, in selection order. */
    public interface MultiCallback {
        void onSelected(List<ImageItem> items);
    }
}
