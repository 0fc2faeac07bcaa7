/*
 * Reuses AgreementDialog's setup with its own layout and shorter text, for a user who has
 * declined; its Listener adds nothing to the parent's.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import com.beldetec.fanqietime.R;

/**
 * Shown after the agreement is declined: the user agrees after all or leaves the app. It cannot be
 * cancelled; either button closes it and reports the choice.
 */
public class OnDisagreeDialog extends AgreementDialog {

    private static final String CONTENT = "您需要同意《用户协议》和《隐私政策》才能继续使用。";

    public OnDisagreeDialog(Context context, Listener listener) {
        // The layout needs the same view ids as agreement_dialog, and CONTENT must contain both
        // link titles.
        super(context, listener, R.layout.on_disagree_dialog, CONTENT);
    }

    public interface Listener extends AgreementDialog.Listener {
    }

}
