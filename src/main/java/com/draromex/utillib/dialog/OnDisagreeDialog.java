package com.draromex.utillib.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.R;
import com.google.android.material.button.MaterialButton;

/**
 * Shown after the agreement is declined: the user agrees after all or leaves the app. It cannot be
 * cancelled; either button closes it and reports the choice.
 */
public class OnDisagreeDialog extends AppCompatDialog {

    private static final String CONTENT = "您需要同意《用户协议》和《隐私政策》才能继续使用。";

    private final Listener listener;

    public OnDisagreeDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.on_disagree_dialog);
        AgreementDialog.styleWindow(this);
        AgreementDialog.showLinkedText(findViewById(R.id.tv_content), CONTENT, listener::onAgreementClick, listener::onPrivacyClick);
        MaterialButton btnAgree = findViewById(R.id.btn_agree);
        MaterialButton btnDisagree = findViewById(R.id.btn_disagree);
        AgreementDialog.styleButtons(btnAgree, btnDisagree);
        btnAgree.setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        btnDisagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    public interface Listener {
        void onAgree();

        void onDisagree();

        void onAgreementClick();

        void onPrivacyClick();
    }

}
