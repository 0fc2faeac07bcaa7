/*
 * Runs the main timer screen: the user picks a countdown or count-up mode, a duration and a tag,
 * then starts a timed session held by a bound ZhuanService. onCreate wires the views and tabs,
 * then starts and binds the service; the binder callback fills zhuanService, and toggleZhuan needs
 * it to be non-null. Each onResume loads an interstitial that is shown at most once, and the
 * version check also runs at most once per activity instance. When a newer version is found, a
 * dialog can download the package through FileDownloader and hand it to the system installer. An
 * enforced update closes the activity if the user cancels or the download fails.
 */
package com.draromex.education.activity.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.MainActivityBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.ScheduleActivity;
import com.draromex.education.activity.other.StatisticsActivity;
import com.draromex.education.activity.other.ZhuanActivity;
import com.draromex.education.db.TagData;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.dialog.DurationDialog;
import com.draromex.education.dialog.TagDialog;
import com.draromex.education.service.ZhuanService;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;

import theme.ThemeManager;
import theme.ThemeProvider;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Calendar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ad.AdManager;
import sdk.SdkManager;
import http.HttpClient;
import http.VersionApi;

/**
 * 主页。
 */
public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    // 专计时——服务
    private ZhuanService zhuanService;
    // 专要显示的标签
    private TagData selectedTag;
    // 专的设置
    private boolean countUp;
    // 专的总时长
    private long durationMillis = 30 * 60 * 1000;

    /**
     * Set the first time the interstitial is ready, so later onResume loads never show a second ad
     * in this activity instance.
     */
    private boolean adShown;

    private boolean versionChecked;

    /**
     * zhuanService is available only between onServiceConnected and onServiceDisconnected; the
     * click handlers and onDestroy check it for null.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ZhuanService.ZhuanBinder zhuanBinder = (ZhuanService.ZhuanBinder) iBinder;
            zhuanService = zhuanBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            zhuanService = null;
        }
    };

    /**
     * The request runs on the io scheduler and is observed on the main thread, so the dialog can
     * be shown from onData. Network errors are ignored, and the screen stays as it is.
     */
    private void checkVersion() {
        VersionApi api = HttpClient.getInstance().getRetrofit().create(VersionApi.class);
        api.getVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        MainActivity.this.compositeDisposable.add(disposable);
                    }

                    public void onData(JsonObject jsonObject) {
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            // A JSON null in data means no update is available, so no dialog
                            // appears; is_enforce equal to 1 marks a forced update, and any other
                            // value is optional.
                            if (!jsonObject.get("data").isJsonNull()) {
                                JsonObject manifest = jsonObject.get("data").getAsJsonObject();
                                int isEnforce = manifest.get("is_enforce").getAsInt();
                                String versionValue = manifest.get("version").getAsString();
                                String content = manifest.get("content").getAsString();
                                String downloadUrl = manifest.get("download_url").getAsString();
                                // 组合数据
                                String message = "新版本：" + versionValue;
                                message += "\n类型：" + (isEnforce == 1 ? "强制" : "非强制");
                                message += "\n更新内容：" + content;
                                // 显示弹框
                                new VersionDialog(MainActivity.this, new VersionDialog.Listener() {
                                    @Override
                                    public void onUpdate() {
                                        downloadAndInstall(downloadUrl, isEnforce);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancelling a forced update closes the main screen;
                                        // cancelling an optional one only closes the dialog.
                                        if (isEnforce == 1) {
                                            finish();
                                        }
                                    }
                                }).showContent(message);
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onData((JsonObject) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void downloadAndInstall(String downloadUrl, int isEnforce) {
        showLoading();
        // The file name is everything after the last slash; for example, ".../pkg/app-2.apk" saves
        // as app-2.apk in the cache directory, which also lets the settings screen's cache
        // clearing remove it.
        String filename = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        String savePath = new File(getCacheDir(), filename).getAbsolutePath();
        FileDownloader.getImpl().create(downloadUrl).setPath(savePath).setListener(new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                hideLoading();
                File file = new File(savePath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The file is exposed through a content URI under the packageName +
                // ".fileprovider" authority, and read permission is granted so the installer can
                // open a file in private storage.
                Uri fileUri = FileProvider.getUriForFile(MainActivity.this, MainActivity.this.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                startActivity(intent);
                // The activity finishes after handing off to the installer, whether the update was
                // forced or not.
                finish();
            }

            @Override
            protected void pending(BaseDownloadTask task, int totalDownloaded, int fileSize) {

            }

            @Override
            protected void paused(BaseDownloadTask task, int totalDownloaded, int fileSize) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int totalDownloaded, int fileSize) {
                // Percent downloaded, truncated; for example, 512 of 2048 bytes gives 25, shown in
                // the loading text.
                int result = (int) (totalDownloaded * 100f / fileSize);
                String progress = "下载新版本：" + result + "%";
                updateLoading(progress);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                hideLoading();
                showMessage("网络连接错误，请重试！");
                // As with cancelling, a failed forced update closes the screen, while an optional
                // one leaves the user where they were.
                if (isEnforce == 1) {
                    finish();
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }

    private void openSettings(View view) {
        // Each navigation handler closes any current ad before it opens the next screen.
        AdManager.getInstance().closeAd();
        SettingActivity.start(this);
    }

    private void openSchedule(View view) {
        AdManager.getInstance().closeAd();
        ScheduleActivity.launch(this);
    }

    private void openStatistics(View view) {
        AdManager.getInstance().closeAd();
        StatisticsActivity.launch(this);
    }

    private void setDuration(long durationMillis) {
        this.durationMillis = durationMillis;
        refreshDurationText();
    }

    private void showDurationDialog(View view) {
        // The dialog opens on the current duration, and its result comes back through setDuration,
        // which also refreshes the label.
        DurationDialog dialog = new DurationDialog(this, (millis) -> setDuration(millis));
        dialog.showWithDuration(durationMillis);
    }

    private void setSelectedTag(TagData selectedTag) {
        this.selectedTag = selectedTag;
        binding.tvTag.setText(selectedTag.title);
    }

    private void showTagDialog(View view) {
        TagDialog dialog = new TagDialog(this, (data) -> setSelectedTag(data));
        dialog.show();
    }

    private void toggleZhuan(View view) {
        // Clicks before the service has bound do nothing. If a session is already running, the
        // click only reopens the timer screen and leaves that session unchanged.
        if (zhuanService != null) {
            if (zhuanService.isPlaying()) {
                AdManager.getInstance().closeAd();
                ZhuanActivity.launch(this);
            } else {
                // 创建时间数据
                ZhuanData time = new ZhuanData();
                // 加载标签数据
                if (selectedTag != null) {
                    // Without a chosen tag, the session keeps ZhuanData's defaults for tagId and
                    // title.
                    time.tagId = selectedTag.id;
                    time.title = selectedTag.title;
                }
                // 加载计时模式
                time.isPositive = countUp;
                // 加载时间
                long now = Calendar.getInstance().getTimeInMillis();
                // The end time is set from the chosen duration in both modes; the service gets the
                // data through load before restart starts it.
                time.startTime = now;
                time.endTime = now + durationMillis;
                // 加载计时器
                zhuanService.load(time);
                // 开始计时
                zhuanService.restart();
                // 跳转到计时页
                AdManager.getInstance().closeAd();
                ZhuanActivity.launch(this);
            }
        }
    }

    private void refreshDurationText() {
        // Shows the duration as HH:MM, rounding any leftover seconds up to a whole minute. For
        // example, 90,500 ms gives 0 hours, 1 minute and 30 leftover seconds, so it shows 00:02;
        // the default 1,800,000 ms shows 00:30.
        long hour;
        long minute;
        long second;
        // 计算小时部分
        hour = durationMillis / 1000 / 60 / 60;
        // 计算秒数并移除小时值
        second = durationMillis - hour * 60 * 60 * 1000;
        // 计算分钟部分
        minute = second / 1000 / 60;
        // 计算剩余的秒数
        second = durationMillis - hour * 60 * 60 * 1000 - minute * 60 * 1000;
        // The remainder is truncated to whole seconds, so leftovers under one second don't round
        // the minute up.
        second = second / 1000;
        // 将剩余秒数折算为分钟
        if (second > 0) minute++;

        String hourText = hour + "";
        String minuteText = minute + "";
        // Pads to two digits only; hours of 100 or more keep all their digits.
        if (hourText.length() == 1) hourText = "0" + hourText;
        if (minuteText.length() == 1) minuteText = "0" + minuteText;
        binding.tvDuration.setText(hourText + ":" + minuteText);
    }

    private void updateTabStyle() {
        // Count-up mode uses the clock icon and dark text with a caption; countdown mode uses the
        // other icon, white text and an empty caption.
        if (countUp) {
            binding.ivIcon.setImageResource(R.mipmap.zhuan_clock);
            binding.tvDuration.setTextColor(Color.parseColor("#282828"));
            binding.tvState.setTextColor(Color.parseColor("#282828"));
            binding.tvState.setText("从零开始累加");
        } else {
            binding.ivIcon.setImageResource(R.mipmap.zhuan_fanqie);
            binding.tvDuration.setTextColor(Color.WHITE);
            binding.tvState.setTextColor(Color.WHITE);
            binding.tvState.setText("");
        }
    }

    /**
     * 加载广告，就绪后只展示一次。
     */
    private void loadAd() {
        AdManager.getInstance().loadInterstitial(this, 1, new AdManager.InterstitialListener() {
            @Override
            public void onReady() {
                // The listener may fire on every onResume load, and the flag keeps the show call
                // to a single time.
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().showAd(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * 检查版本（只执行一次）。
     */
    private void checkVersionOnce() {
        // onResume runs every time the screen returns to the front, and this guard keeps the
        // version request to the first time.
        if (!versionChecked) {
            versionChecked = true;
            checkVersion();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupToolbar(binding.tvAppName);
        // 点击事件
        binding.ivSetting.setOnClickListener((v) -> openSettings(v));
        binding.ivSchedule.setOnClickListener((v) -> openSchedule(v));
        binding.ivStatistics.setOnClickListener((v) -> openStatistics(v));
        // 初始化主题
        ThemeManager.getInstance().setColorProvider(new ThemeProvider() {
            @Override
            public int backgroundColor() {
                return Color.parseColor("#F9F2EB");
            }

            @Override
            public int accentColor() {
                return Color.parseColor("#E76243");
            }
        });
        // 初始化选项卡
        binding.tlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is countdown and any other tab is count-up. Adding the first tab selects
                // it and runs this listener, so the listener must be added before the tabs.
                countUp = tab.getPosition() != 0;
                updateTabStyle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tlType.addTab(binding.tlType.newTab().setText("番茄钟"));
        binding.tlType.addTab(binding.tlType.newTab().setText("正计时"));
        updateTabStyle();
        // 点击事件
        binding.tvDuration.setOnClickListener((v) -> showDurationDialog(v));
        refreshDurationText();
        binding.tvTag.setOnClickListener((v) -> showTagDialog(v));
        binding.btnStart.setOnClickListener((v) -> toggleZhuan(v));
        // 绑定和启动服务
        Intent zhuanIntent = new Intent(this, ZhuanService.class);
        // The service is started as well as bound so that it can outlive this activity while a
        // session runs; onDestroy stops it only when no session is playing.
        startForegroundService(zhuanIntent);
        bindService(zhuanIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The playing check uses the last bound reference, and a running session is left alive
        // when the screen is closed.
        unbindService(serviceConnection);
        if (zhuanService != null) {
            if (!zhuanService.isPlaying()) {
                Intent zhuanIntent = new Intent(this, ZhuanService.class);
                stopService(zhuanIntent);
            }
        }
        SdkManager.getInstance().releaseSdk();
        // Releases the download library's service connection made for update downloads when the
        // main screen goes away.
        FileDownloader.getImpl().unBindService();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad load and the version check both run here, but each keeps its own flag so it acts
        // only once per activity instance.
        loadAd();
        checkVersionOnce();
    }
}
