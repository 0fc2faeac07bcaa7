/*
 * Gates app start-up behind user agreement and network availability, then checks a remote config
 * and logs in before moving to the main screen. onCreate registers a connectivity receiver and
 * calls checkAgreement, which either shows the agreement dialogs or goes straight to
 * checkNetworkAndInit. init can be reached from three places (agreement, an immediate network
 * check, or a later connectivity broadcast), and the shared initialized flag makes it run at most
 * once. Any bad response or a non-normal status closes the activity. A successful login either
 * runs a splash ad before MainActivity or goes there directly.
 */
package com.draromex.education.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

import com.beldetec.fanqietime.databinding.SplashActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.db.TagData;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;

import app.database.DatabaseHolder;
import app.database.TagDao;
import io.reactivex.rxjava3.disposables.Disposable;
import prefs.SettingsStore;
import ad.AdManager;
import config.RemoteConfig;
import sdk.SdkManager;
import http.HttpClient;
import account.AccountManager;
import utils.UiUtils;

/**
 * 启动页。
 */
public class SplashActivity extends BaseActivity {

    private SplashActivityBinding binding;
    private TagDao tagDao;
    /**
     * Set at the very start of init and never cleared, so a repeated broadcast or agreement
     * callback can't start a second config fetch and login.
     */
    private boolean initialized;

    /**
     * Lets start-up resume on its own when the user agreed while offline: the next connectivity
     * change with the network up runs init, unless agreement is still missing or init already ran.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UiUtils.isNetworkAvailable(SplashActivity.this)) {
                if (!SettingsStore.isAgreed()) return;
                if (initialized) return;
                showMessage("网络可用，正在初始化！");
                SplashActivity.this.init();
            }
        }
    };

    /**
     * The agreement choice is remembered in SettingsStore, so the dialogs appear only until the
     * user agrees once. Declining the first dialog opens a second confirmation dialog, and only
     * declining that one as well closes the app.
     */
    private void checkAgreement() {
        if (!SettingsStore.isAgreed()) {
            new AgreementDialog(this, new AgreementDialog.Listener() {
                @Override
                public void onAgree() {
                    // Agreement is saved before the tags are inserted and the network is checked,
                    // so the receiver also sees the agreed state from here on.
                    SettingsStore.setAgreed(true);
                    insertDefaultTags();
                    checkNetworkAndInit();
                }

                @Override
                public void onDisagree() {
                    new OnDisagreeDialog(SplashActivity.this, new OnDisagreeDialog.Listener() {
                        @Override
                        public void onAgree() {
                            SettingsStore.setAgreed(true);
                            insertDefaultTags();
                            checkNetworkAndInit();
                        }

                        @Override
                        public void onDisagree() {
                            finish();
                        }

                        @Override
                        public void onAgreementClick() {
                            CWContractActivity.startAgreement(SplashActivity.this);
                        }

                        @Override
                        public void onPrivacyClick() {
                            CWContractActivity.startPrivacy(SplashActivity.this);
                        }
                    }).show();
                }

                @Override
                public void onAgreementClick() {
                    CWContractActivity.startAgreement(SplashActivity.this);
                }

                @Override
                public void onPrivacyClick() {
                    CWContractActivity.startPrivacy(SplashActivity.this);
                }
            }).show();
        } else {
            checkNetworkAndInit();
        }
    }

    /**
     * Seeds the tag table with five fixed titles. It is called only from the two agree callbacks,
     * so in the normal flow it runs once, on the first agreement.
     */
    private void insertDefaultTags() {
        TagData tag1 = new TagData();
        tag1.title = "电影";
        tagDao.insert(tag1);
        TagData tag2 = new TagData();
        tag2.title = "学习";
        tagDao.insert(tag2);
        TagData tag3 = new TagData();
        tag3.title = "工作";
        tagDao.insert(tag3);
        TagData tag4 = new TagData();
        tag4.title = "阅读";
        tagDao.insert(tag4);
        TagData tag5 = new TagData();
        tag5.title = "健身";
        tagDao.insert(tag5);
    }

    private void checkNetworkAndInit() {
        // Offline, this only shows a message; the network receiver then calls init once
        // connectivity returns.
        if (initialized) return;
        if (UiUtils.isNetworkAvailable(this)) {
            init();
        } else {
            showMessage("网络不可用，请先连接网络！");
        }
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void init() {
        // The flag is set before any asynchronous work so that a broadcast arriving during the
        // fetch returns early.
        initialized = true;
        FileDownloader.setup(this);
        HttpClient.getInstance().init(this, "YOUR_APP_SECRET", "YOUR_APP_ID");
        // The subscription is added to the activity's compositeDisposable in onSubscribe below,
        // which ties the request to the activity.
        RemoteConfig.fetch(new RemoteConfig.Callback() {
            @Override
            public void onResult(JsonObject jsonObject) {
                if (jsonObject != null) {
                    // Two checks must pass to continue: the response code must be 200 and
                    // data.status must be 1. A null response, any other code or any other status
                    // finishes the activity without opening the main screen.
                    int backendCode = jsonObject.get("code").getAsInt();
                    if (backendCode == 200) {
                        // 成功
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        int status = data.get("status").getAsInt();
                        if (status == 1) {
                            // 状态正常
                            SdkManager.getInstance().initSdk(SplashActivity.this);
                            AccountManager.login(SplashActivity.this, "1", new AccountManager.LoginCallback() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    SplashActivity.this.compositeDisposable.add(disposable);
                                }

                                @Override
                                public void onSuccess() {
                                    // An adMode of 1 shows a splash ad first; any other value goes
                                    // straight to the main screen.
                                    if (RemoteConfig.adMode == 1) {
                                        AdManager.getInstance().loadSplash(SplashActivity.this, null, new AdManager.SplashLoadListener() {
                                            @Override
                                            public void onSuccess() {
                                                AdManager.getInstance().setPersonalized(false);
                                                // Further splash and interstitial ads are preloaded
                                                // before the current splash is shown into
                                                // binding.layoutAd.
                                                AdManager.getInstance().preloadSplash();
                                                AdManager.getInstance().preloadInterstitial();
                                                AdManager.getInstance().showSplash(SplashActivity.this, binding.layoutAd, new AdManager.SplashShowListener() {
                                                    @Override
                                                    public void onShowFail() {
                                                        // If the splash can't be shown, an interstitial is
                                                        // tried instead, and navigation goes ahead at once
                                                        // either way.
                                                        AdManager.getInstance().showInterstitial(SplashActivity.this, 1);
                                                        goToMain();
                                                    }

                                                    @Override
                                                    public void onAdClose() {
                                                        goToMain();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onLoadFail() {
                                                // A failed splash load still reaches the main
                                                // screen, so the ad never blocks start-up.
                                                goToMain();
                                            }
                                        });
                                    } else {
                                        goToMain();
                                    }
                                }
                            });
                        } else {
                            // 状态异常
                            finish();
                        }
                    } else {
                        // 失败
                        finish();
                    }
                } else {
                    // 失败
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                SplashActivity.this.compositeDisposable.add(disposable);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // 数据库
        tagDao = DatabaseHolder.getInstance().getDatabase().tagDao();
        // 网络状态监听
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Android 13 and above needs an explicit exported or not-exported flag when registering a
        // receiver, and the older API level uses the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 专为 Android 13 及以上版本准备的注册方法。
            registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            // 适用于 Android 12 及以下版本的注册方法。
            registerReceiver(networkReceiver, filter);
        }
        // 同意协议
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate. Clearing the ad container drops the views the
        // splash ad added to it.
        unregisterReceiver(networkReceiver);
        binding.layoutAd.removeAllViews();
        super.onDestroy();
    }
}
