/*
 * Shows the agreement prompt as a rounded dialog of fixed width with linked text and two buttons.
 * Every user action goes to the Listener. The two links call onAgreementClick and onPrivacyClick
 * without closing the dialog. Each button dismisses the dialog and then calls onAgree or
 * onDisagree. The package-private constructor and the static styleWindow, styleButtons and
 * showLinkedText let OnDisagreeDialog and VersionDialog share the same look.
 */
package com.draromex.utillib.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import theme.ThemeManager;
import theme.ThemeProvider;
import utils.UiUtils;

/**
 * Asks the user to accept the user agreement and privacy policy. It cannot be cancelled; either
 * button closes it and reports the choice.
 */
public class AgreementDialog extends AppCompatDialog {

    /**
     * Must contain 《用户协议》 and 《隐私政策》 exactly, because addLink finds the links by that text.
     */
    private static final String CONTENT = "欢迎使用！请阅读《用户协议》和《隐私政策》，了解我们如何在您的设备上保存标签、专注记录和设置。"
            + "点击“同意”即表示您已阅读并同意上述条款。";

    private final Listener listener;

    /**
     * Layout and text are passed in so the subclass can reuse onCreate; the layout needs
     * tv_content, btn_agree and btn_disagree.
     */
    private final int layout;

    private final String content;

    public AgreementDialog(Context context, Listener listener) {
        this(context, listener, R.layout.agreement_dialog, CONTENT);
    }

    /**
     * The same choice in another layout and text (OnDisagreeDialog).
     */
    AgreementDialog(Context context, Listener listener, int layout, String content) {
        super(context);
        this.listener = listener;
        this.layout = layout;
        this.content = content;
        // Back presses and outside taps do nothing, so the dialog closes only through a button.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        styleWindow(this);
        // The method references capture the listener, so each link calls it on every tap and
        // leaves the dialog open.
        showLinkedText(findViewById(R.id.tv_content), content, listener::onAgreementClick, listener::onPrivacyClick);
        MaterialButton btnAgree = findViewById(R.id.btn_agree);
        MaterialButton btnDisagree = findViewById(R.id.btn_disagree);
        styleButtons(btnAgree, btnDisagree);
        btnAgree.setOnClickListener(v -> {
            // Dismissed before the callback, so a listener that opens another dialog or finishes
            // the activity finds this one already closed.
            dismiss();
            listener.onAgree();
        });
        btnDisagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    /**
     * Rounded background in the theme's background colour, 80% of the screen wide.
     */
    static void styleWindow(AppCompatDialog dialog) {
        // Must run after setContentView, when the window exists; the colour is read from the
        // current theme on each call.
        Context context = dialog.getContext();
        GradientDrawable background = new GradientDrawable();
        background.setColor(ThemeManager.getInstance().getColorProvider().backgroundColor());
        background.setCornerRadius(UiUtils.dp2px(context, 12));
        dialog.getWindow().setBackgroundDrawable(background);
        // Width is 80% of the screen, e.g. 1080 px gives 864 px; the height follows the content.
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fills the main button with the accent colour and outlines the other one with it.
     */
    static void styleButtons(MaterialButton primary, MaterialButton secondary) {
        int accent = ThemeManager.getInstance().getColorProvider().accentColor();
        primary.setBackgroundTintList(ColorStateList.valueOf(accent));
        primary.setTextColor(Color.WHITE);
        // A clear fill with a 1 dp accent outline and accent text.
        secondary.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        secondary.setStrokeColor(ColorStateList.valueOf(accent));
        secondary.setStrokeWidth(UiUtils.dp2px(secondary.getContext(), 1));
        secondary.setTextColor(accent);
    }

    /**
     * Shows text in which 《用户协议》 and 《隐私政策》 are links in the accent colour.
     */
    static void showLinkedText(MaterialTextView textView, String text, Runnable onAgreement, Runnable onPrivacy) {
        ThemeProvider colors = ThemeManager.getInstance().getColorProvider();
        SpannableString spannable = new SpannableString(text);
        addLink(spannable, "《用户协议》", colors.accentColor(), onAgreement);
        addLink(spannable, "《隐私政策》", colors.accentColor(), onPrivacy);
        textView.setText(spannable);
        // LinkMovementMethod makes the ClickableSpans react to taps; without it the links would
        // not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the tap highlight from the links.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static void addLink(SpannableString spannable, String title, int color, Runnable action) {
        // Only the first occurrence is linked; the title must be in the text, because setSpan
        // would throw on a start of -1.
        int start = spannable.toString().indexOf(title);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link colour and removes the underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The link callbacks can fire any number of times; onAgree and onDisagree each fire once, on
     * their button's tap.
     */
    public interface Listener {
        void onAgree();

        void onDisagree();

        void onAgreementClick();

        void onPrivacyClick();
    }

}
