/*
 * Shows an about screen with the app name from resources and the version name read from the
 * package manager; start opens it from any Context without extras.
 */
package com.draromex.cwpagelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.fanqietime.R;
import com.draromex.utillib.activity.BaseActivity;
import com.google.android.material.textview.MaterialTextView;

/**
 * Shows the app name and the installed version.
 */
public class CWAboutActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CWAboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cw_about_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Pads the toolbar below the status bar; the back arrow closes the screen.
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        MaterialTextView tvName = findViewById(R.id.tv_name);
        MaterialTextView tvVersion = findViewById(R.id.tv_version);
        tvName.setText(R.string.app_name);
        try {
            // Flag 0 asks for no extra package data; only versionName is read, and it is shown
            // after the 版本 prefix and a space.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Cannot happen for the app's own package; the version line would stay empty.
        }
    }

}
