/*
 * Bridges the background dialog to the settings store. A picked colour is stored and the image
 * setting cleared, or a picked image's URI is stored, and then the owning ZhuanActivity redraws
 * its background.
 */
package com.draromex.education.activity.other;

import com.draromex.education.dialog.BgDialog;

import prefs.SettingsStore;

import selector.ImagePicker;
import selector.ImageItem;

class BgDialogCallback implements BgDialog.BackgroundListener {

    final ZhuanActivity activity;

    BgDialogCallback(ZhuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePicked() {
        ImagePicker.pick(activity, this::onBackgroundPicked);
    }

    @Override
    public void onColorPicked(int color) {
        SettingsStore.setBackgroundColor(color);
        // Clearing the image is required because refreshBackground uses the colour only while the
        // image setting is empty.
        SettingsStore.setBackgroundImage("");
        activity.refreshBackground();
    }

    private void onBackgroundPicked(ImageItem image) {
        SettingsStore.setBackgroundImage(image.uri.toString());
        activity.refreshBackground();
    }

}
