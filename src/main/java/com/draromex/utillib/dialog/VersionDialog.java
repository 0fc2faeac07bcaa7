/*
 * Presents an update offer: showContent shows the dialog, then puts the text into the view that
 * onCreate found. Both buttons dismiss the dialog and then report the choice to the listener.
 */
package com.draromex.utillib.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Offers a new version. It cannot be cancelled, so every close goes through a button and reaches
 * the listener.
 */
public class VersionDialog extends AppCompatDialog {

    private final Listener listener;

    /**
     * Null until onCreate runs on the first show.
     */
    private MaterialTextView tvContent;

    public VersionDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
    }

    /**
     * show() comes first so that onCreate has found the views.
     */
    public void showContent(String content) {
        // Calling setText before show would meet a null view; later calls reuse the views already
        // created.
        show();
        tvContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_dialog);
        AgreementDialog.styleWindow(this);
        tvContent = findViewById(R.id.tv_content);
        MaterialButton btnUpdate = findViewById(R.id.btn_update);
        MaterialButton btnCancel = findViewById(R.id.btn_cancel);
        AgreementDialog.styleButtons(btnUpdate, btnCancel);
        btnUpdate.setOnClickListener(v -> {
            // Dismissed before the callback, so the listener finds the dialog already closed.
            dismiss();
            listener.onUpdate();
        });
        btnCancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }

    public interface Listener {
        void onUpdate();

        void onCancel();
    }

}
