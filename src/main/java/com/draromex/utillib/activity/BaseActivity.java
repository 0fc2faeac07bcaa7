/*
 * Base for the app's screens, holding state per activity: a CompositeDisposable for Rx
 * subscriptions, a loading dialog built on first use, and a pending callback for permission
 * requests. checkPermissions shows a dialog with the reasons, stores the callback and launches the
 * system request. onPermissionResult takes the callback back out and runs it only when everything
 * was granted. onDestroy disposes the subscriptions and dismisses the dialog before the activity
 * goes.
 */
package com.draromex.utillib.activity;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.beldetec.fanqietime.R;
import com.draromex.utillib.entity.MyPermission;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import utils.UiUtils;

/**
 * Base screen: collects subscriptions, shows toasts and a loading dialog, pads the top bar below
 * the status bar and asks for runtime permissions.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Subscriptions of this screen; disposed in onDestroy.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Registered as a field, because launchers must exist before the activity is started.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

    /**
     * Runs once the pending permission request comes back fully granted.
     */
    private Runnable pendingGranted;

    /**
     * Created on the first showLoading and reused after that; it stays null if loading is never
     * shown.
     */
    private AppCompatDialog loadingDialog;

    /**
     * The message view inside loadingDialog, set at the same time as the dialog.
     */
    private MaterialTextView loadingText;

    public void showMessage(String message) {
        UiUtils.showToast(this, message);
    }

    /**
     * Shows a dialog that cannot be cancelled, with "加载中..." until updateLoading changes it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setContentView(R.layout.my_progress_dialog);
            loadingDialog.setCancelable(false);
            loadingText = loadingDialog.findViewById(R.id.tv_message);
        }
        // Reset on every show, so text from an earlier updateLoading does not carry over.
        loadingText.setText("加载中...");
        // A second showLoading while the dialog is showing only resets the text.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Changes the loading text; ignored when the dialog is not showing.
     */
    public void updateLoading(String message) {
        // The null check also covers updateLoading being called before any showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingText.setText(message);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Adds the status-bar inset to the view's top padding, so its content starts below the
     * status bar when the window draws behind it.
     */
    public void setupToolbar(View top) {
        // The original padding is captured once, so each inset pass sets original plus inset
        // instead of adding up: padding 8 with inset 24 gives 32 every time, not 56 on the second
        // pass.
        final int paddingTop = top.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(top, (v, insets) -> {
            int inset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(v.getPaddingLeft(), paddingTop + inset, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        // Asks for a new dispatch, so the listener runs even if insets were already applied to the
        // view.
        ViewCompat.requestApplyInsets(top);
    }

    /**
     * Runs onGranted at once when every permission is held. Otherwise lists the missing ones
     * with their reasons, requests them on OK, and runs onGranted only if all are then granted.
     */
    public void checkPermissions(List<MyPermission> permissions, Runnable onGranted) {
        List<MyPermission> missing = new ArrayList<>();
        for (MyPermission permission : permissions) {
            // Each permission is checked on its own; the ones already granted are left out of both
            // the message and the request.
            if (ContextCompat.checkSelfPermission(this, permission.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also counts as all held and runs onGranted at once.
        if (missing.isEmpty()) {
            onGranted.run();
            return;
        }
        StringBuilder message = new StringBuilder();
        String[] names = new String[missing.size()];
        for (int i = 0; i < missing.size(); i++) {
            MyPermission permission = missing.get(i);
            names[i] = permission.permission;
            if (i > 0) {
                message.append("\n");
            }
            // One line per missing permission in the form name：description, joined by newlines
            // with none before the first.
            message.append(permission.name).append("：").append(permission.description);
        }
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The callback is stored only when the user confirms; 取消 drops it and no
                    // request is made.
                    pendingGranted = onGranted;
                    // Only the missing permission strings are requested.
                    permissionLauncher.launch(names);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * An empty result means the request was cancelled, which counts as denied.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        // Taken and cleared before it runs, so each result uses the callback at most once; it is
        // null when no request from checkPermissions is pending.
        Runnable onGranted = pendingGranted;
        pendingGranted = null;
        if (onGranted == null) {
            return;
        }
        // Example: {android.permission.CAMERA=true, android.permission.RECORD_AUDIO=false}
        // contains false, so the denial toast shows and onGranted does not run.
        if (!result.isEmpty() && !result.containsValue(false)) {
            onGranted.run();
        } else {
            showMessage("权限被拒绝");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops subscriptions from calling back into the finished screen; hiding
        // the dialog keeps its window from staying attached to the destroyed activity.
        compositeDisposable.dispose();
        hideLoading();
        super.onDestroy();
    }

}
