/*
 * Bound service that times one ZhuanData record and loops asset audio while the timer runs. A
 * client binds and calls load, which takes duration from the record's end minus start time. It
 * then starts counting with playForward, resume or restart; each subscribes a one-second interval
 * whose tick adds 1000 ms to elapsed and pushes progress to ServiceNotifier and the listeners.
 * When elapsed reaches duration the record is saved with state 1, while abandonCurrent saves it
 * with state 2. Pause and both endings dispose the timer and release the player.
 */
package com.draromex.education.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import app.database.DatabaseHolder;
import app.database.ZhuanDao;

import com.draromex.education.db.ZhuanData;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import prefs.SettingsStore;

import io.reactivex.rxjava3.core.Observable;

import notification.ServiceNotifier;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the countdown and its looping background audio. The state field is set as follows: load
 * sets 1; playForward and restart set 2; pause sets 3; resume sets 4; finishing or
 * abandoning sets 5. isPlaying counts only 2 and 4.
 */
public class ZhuanService extends Service {
    private final IBinder binder = new ZhuanBinder();
    /**
     * Created in onCreate; listeners added here are held until removeListener, clearListeners or
     * onDestroy.
     */
    private List<ZhuanStateListener> listeners;
    private MediaPlayer player;
    private ZhuanDao zhuanDao;
    /**
     * The current interval subscription, or null while paused, finished, abandoned or not yet
     * started.
     */
    private Disposable timer;
    private int state;
    private ZhuanData currentData;
    private boolean positive;
    /**
     * Milliseconds, taken from endTime minus startTime in load.
     */
    private long duration;
    /**
     * Milliseconds counted by ticks, growing by 1000 each second.
     */
    private long elapsed;

    /**
     * 完成计时
     */
    private void finishCurrent() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = null;
        releasePlayer();
        // currentData must have been set by load before a timer runs, as both this method and
        // abandonCurrent write to it.
        currentData.state = 1;
        zhuanDao.insert(currentData);
        ServiceNotifier.complete(this);
        state = 5;
        notifyStateChanged();
    }

    /**
     * 播放计时
     *
     * @param aLong 值
     */
    private void onPlayTick(final Long aLong) {
        elapsed += 1000;
        notifyProgress();
        // Ticks land on whole seconds, so a 1,500,000 ms duration ends on the 1,500th tick; the >=
        // test also ends a duration that is not a multiple of 1000 on the first tick past it.
        if (elapsed >= duration) {
            finishCurrent();
        }
    }

    /**
     * 恢复计时
     *
     * @param aLong 值
     */
    private void onResumeTick(Long aLong) {
        elapsed += 1000;
        notifyProgress();
        if (elapsed >= duration) {
            finishCurrent();
        }
    }

    /**
     * 重新计时
     *
     * @param aLong 值
     */
    private void onRestartTick(Long aLong) {
        elapsed += 1000;
        notifyProgress();
        if (elapsed >= duration) {
            finishCurrent();
        }
    }

    /**
     * 准备完成后开始播放
     *
     * @param mediaPlayer 播放器
     */
    private static void startPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    /**
     * 通知状态变化
     */
    private void notifyStateChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ZhuanStateListener stateListener = listeners.get(i);
            stateListener.onStateChanged(state, positive, duration, elapsed);
        }
    }

    /**
     * 通知进度
     */
    private void notifyProgress() {
        // A percentage truncated to an int: 90,000 ms of 1,500,000 ms gives 6.
        int progress = (int) ((float) elapsed / (float) duration * 100);
        ServiceNotifier.updateProgress(this, progress);
        for (int i = 0; i < listeners.size(); i++) {
            ZhuanStateListener stateListener = listeners.get(i);
            stateListener.onProgress(positive, duration, elapsed);
        }
    }

    /**
     * 增加时间监听
     *
     * @param listener 时间监听，需要在退出时销毁
     */
    public void addListener(ZhuanStateListener listener) {
        // Duplicates are skipped via contains, and a new listener is sent the current state at
        // once rather than waiting for the next change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onStateChanged(state, positive, duration, elapsed);
        }
    }

    /**
     * 清除监听
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * 获取状态
     */
    public int getState() {
        return state;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        // Null until load has run.
        return currentData != null ? currentData.title : null;
    }

    /**
     * 是顺时
     */
    public boolean isPositive() {
        return positive;
    }

    /**
     * 是播放状态
     */
    public boolean isPlaying() {
        return state == 2 || state == 4;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceNotifier.start(this);
        // The DAO and the listener list are set up here, so the public methods depend on the
        // service having been created.
        zhuanDao = DatabaseHolder.getInstance().getDatabase().zhuanDao();
        listeners = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = null;
        releasePlayer();
        clearListeners();
        // Passing true removes the service notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; the intent is not
        // read.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 暂停
     */
    public void pause() {
        // elapsed is kept, so restart or resume continue from the same point.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = null;
        releasePlayer();
        state = 3;
        notifyStateChanged();
    }

    /**
     * 去除监听
     *
     * @param listener 时间监听
     */
    public void removeListener(ZhuanStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * 开始计时，已耗时清零
     */
    public void playForward() {
        // Only playForward resets elapsed; resume and restart keep the value.
        elapsed = 0;
        notifyProgress();
        // Emits every second after a one-second delay; subscribeOn io with observeOn main means
        // the ticks, and so every change to elapsed, run on the main thread.
        timer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlayTick);
        // Audio plays only when a path is stored in SettingsStore; the timer runs either way.
        if (!TextUtils.isEmpty(SettingsStore.getAudioPath())) {
            playAudio(SettingsStore.getAudioPath());
        }
        state = 2;
        notifyStateChanged();
    }

    /**
     * 恢复计时
     */
    public void resume() {
        // Progress is pushed once right away, so listeners see the kept elapsed value before the
        // first tick.
        notifyProgress();
        timer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResumeTick);
        if (!TextUtils.isEmpty(SettingsStore.getAudioPath())) {
            playAudio(SettingsStore.getAudioPath());
        }
        state = 4;
        notifyStateChanged();
    }

    /**
     * 加载数据
     *
     * @param tomatoData 数据
     */
    public void load(ZhuanData tomatoData) {
        currentData = tomatoData;
        positive = tomatoData.isPositive;
        // Duration is the span of the record; elapsed and state are reset so each load starts from
        // zero.
        duration = tomatoData.endTime - tomatoData.startTime;
        elapsed = 0;
        state = 1;
        notifyStateChanged();
    }

    /**
     * 播放音乐
     */
    public void playAudio(String assetsFilePath) {
        if (player != null) {
            // Any earlier player is released first, so this single field never leaves an older
            // player running.
            player.release();
        }
        player = new MediaPlayer();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        player.setAudioAttributes(audioAttributes);
        // Looping keeps the track going until releasePlayer stops it on pause, finish, abandon or
        // destroy.
        player.setLooping(true);
        // prepareAsync returns before the audio is ready; startPlayer is what actually starts
        // playback once preparation completes.
        player.setOnPreparedListener(ZhuanService::startPlayer);
        try {
            AssetFileDescriptor fd = getAssets().openFd(assetsFilePath);
            player.setDataSource(fd);
            fd.close();
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 继续计时，不清零已耗时
     */
    public void restart() {
        notifyProgress();
        timer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRestartTick);
        if (!TextUtils.isEmpty(SettingsStore.getAudioPath())) {
            playAudio(SettingsStore.getAudioPath());
        }
        state = 2;
        notifyStateChanged();
    }

    /**
     * 释放影音播放器
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 彻底放弃
     */
    public void abandonCurrent() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = null;
        releasePlayer();
        // State 2 marks the record as abandoned, against 1 for a finished one; the record is saved
        // with its current data either way.
        currentData.state = 2;
        zhuanDao.insert(currentData);
        ServiceNotifier.complete(this);
        state = 5;
        notifyStateChanged();
    }

    public interface ZhuanStateListener {
        /**
         * 进度
         *
         * @param positive 是顺时
         * @param duration 时长
         * @param elapsed  已耗时
         */
        void onProgress(boolean positive, long duration, long elapsed);

        /**
         * 状态变化
         *
         * @param state    状态
         * @param positive 是顺时
         * @param duration 时长，毫秒
         * @param elapsed  已耗时，毫秒
         */
        void onStateChanged(int state, boolean positive, long duration, long elapsed);
    }

    /**
     * 番茄服务绑定
     */
    public class ZhuanBinder extends Binder {
        /**
         * Clients in the same process use this to call the service's methods directly.
         */
        public ZhuanService getService() {
            return ZhuanService.this;
        }
    }
}
