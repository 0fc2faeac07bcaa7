/*
 * Shows the settings screen, with back navigation, links to the about and privacy pages, a
 * cache-clearing entry and a banner ad sized to the screen. onCreate inflates the binding,
 * connects each click to a private handler and starts the banner load. The loaded ad comes back
 * through a callback and is kept so that onDestroy can destroy it.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.beldetec.fanqietime.databinding.SettingActivityBinding;
import com.draromex.cwpagelib.CWAboutActivity;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.utillib.activity.BaseActivity;

import java.io.File;

import utils.UiUtils;
import ad.AdManager;

/**
 * 设置页。
 */
public class SettingActivity extends BaseActivity {

    /**
     * Entry point for other screens; it starts this activity from the caller's context with no
     * extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private SettingActivityBinding binding;

    /**
     * Set only by the banner load callback and null until an ad arrives, which onDestroy allows
     * for.
     */
    private TTNativeExpressAd bannerAd;

    private void setBannerAd(TTNativeExpressAd ad) {
        bannerAd = ad;
    }

    private void loadBannerAd() {
        String tag = SettingActivity.class.getSimpleName() + "-banner";
        // Width is the screen width minus 17dp on each side, and height keeps a 300:45 ratio; for
        // example, where 17dp is 51px, a 1080px screen gives 978px wide and 978/300*45, truncated
        // to 146px high.
        int width = UiUtils.getScreenWidth(this) - UiUtils.dp2px(this, 17.0f) * 2;
        int height = (int)(width / 300f * 45);
        AdManager.getInstance().loadBanner(this, binding.layoutAd, width, height, tag, (ad) -> setBannerAd(ad));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openAbout(View view) {
        CWAboutActivity.start(this);
    }

    private void clearCache(View view) {
        File cacheDir = getCacheDir();
        // The size text is read before deleting so the message can report what was freed;
        // listFiles returns null when the directory can't be listed, and the check below skips
        // that case.
        String cacheSize = UiUtils.getFolderSizeText(cacheDir);
        File[] children = cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                UiUtils.deleteFile(child);
            }
        }
        showMessage("释放" + cacheSize);
    }

    private void openContract(View view) {
        CWContractActivity.startPrivacy(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        // 点击事件
        binding.toolbar.setNavigationOnClickListener((v) -> onBackClick(v));
        binding.tvAbout.setOnClickListener((v) -> openAbout(v));
        binding.tvClear.setOnClickListener((v) -> clearCache(v));
        binding.tvYinsi.setOnClickListener((v) -> openContract(v));
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        bannerAd = null;
        super.onDestroy();
    }
}
