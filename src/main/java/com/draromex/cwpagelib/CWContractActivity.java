/*
 * Shows one legal text, either the user agreement or the privacy policy, on a single screen. The
 * two public starters pass a toolbar title and an asset path to start, which puts them in the
 * Intent as extras. onCreate reads both back, sets the title, and loads the asset through
 * readAsset into the text view.
 */
package com.draromex.cwpagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.fanqietime.R;
import com.draromex.utillib.activity.BaseActivity;
import com.google.android.material.textview.MaterialTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Shows the user agreement or the privacy policy from a plain-text asset.
 */
public class CWContractActivity extends BaseActivity {

    /**
     * These extra keys are shared by start and onCreate; they must match or the title and the text
     * come back empty.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ASSET = "asset";

    public static void startAgreement(Context context) {
        start(context, "用户协议", "draromex/agreement.txt");
    }

    public static void startPrivacy(Context context) {
        start(context, "隐私政策", "draromex/privacy.txt");
    }

    /**
     * The asset path is relative to the app's assets folder.
     */
    private static void start(Context context, String title, String asset) {
        Intent intent = new Intent(context, CWContractActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ASSET, asset);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cw_contract_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        // Set after setupToolbar; a missing extra comes back as null.
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.setNavigationOnClickListener(v -> finish());
        MaterialTextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(readAsset(getIntent().getStringExtra(EXTRA_ASSET)));
    }

    /**
     * The asset's text as UTF-8; on a read error a message is shown and the text stays empty.
     */
    private String readAsset(String path) {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader and the asset stream even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets '\n' back; the text therefore
                // always ends with a newline, and CRLF files come out with LF.
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // Lines read before an error stay in the builder and are still returned.
            showMessage("读取失败");
        }
        return text.toString();
    }

}
