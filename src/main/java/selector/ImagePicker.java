/*
 * Starts ImageSelectActivity in single mode. The intent carries no extras: the mode and callback
 * travel through SelectConfig's static fields, which are therefore set before startActivity.
 */
package selector;

import android.app.Activity;
import android.content.Intent;

import com.draromex.imageselectorlib.ImageSelectActivity;

/**
 * Opens the image selector.
 */
public final class ImagePicker {

    private ImagePicker() {
    }

    /**
     * Picks one image: the selector closes on the first tap and hands that image to callback.
     */
    public static void pick(Activity activity, SelectConfig.SingleCallback callback) {
        SelectConfig.singleMode = true;
        SelectConfig.singleCallback = callback;
        activity.startActivity(new Intent(activity, ImageSelectActivity.class));
    }
}
