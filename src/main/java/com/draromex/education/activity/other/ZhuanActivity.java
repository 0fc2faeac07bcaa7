/*
 * Full-screen view of the timer held by ZhuanService. It binds to the service, shows its title and
 * mode, and mirrors its progress and state through a listener the service calls. The buttons send
 * pause, resume, playForward and abandonCurrent requests, and each is ignored while the service is
 * not bound. The background colour or image and the chosen music path live in SettingsStore;
 * refreshBackground redraws from those settings and is also called by BgDialogCallback. The
 * listener is added on connection and removed in onDestroy before unbinding.
 */
package com.draromex.education.activity.other;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import utils.UiUtils;

import com.bumptech.glide.Glide;
import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.ZhuanActivityBinding;
import com.draromex.education.dialog.BgDialog;
import com.draromex.education.dialog.MusicDialog;
import com.draromex.education.service.ZhuanService;
import com.draromex.utillib.activity.BaseActivity;

import prefs.SettingsStore;

public class ZhuanActivity extends BaseActivity {

    private ZhuanActivityBinding binding;

    private ZhuanService zhuanService;
    /**
     * Positive mode shows elapsed time counting up; the other mode shows the remaining time
     * counting down.
     */
    private final ZhuanService.ZhuanStateListener timerListener = new ZhuanService.ZhuanStateListener() {
        @Override
        public void onProgress(boolean isPositive, long duration, long elapsed) {
            if (isPositive) {
                binding.durationText.setText(UiUtils.formatTime(elapsed));
            } else {
                // Worked example: a duration of 1,500,000 ms with 600,000 ms elapsed shows
                // formatTime(900,000).
                binding.durationText.setText(UiUtils.formatTime(duration - elapsed));
            }
        }

        @Override
        public void onStateChanged(int state, boolean isPositive, long duration, long elapsed) {
            // States 2 and 4 show the pause button and the music and background pickers; states 3
            // and 5 show start and stop instead. pauseText becomes INVISIBLE rather than GONE, so
            // its space stays reserved. Any other state leaves the views unchanged.
            if (state == 2) {
                if (isPositive) {
                    binding.stateText.setText("从零开始累加");
                } else {
                    binding.stateText.setText("剩余时间");
                }
                binding.pauseText.setVisibility(View.VISIBLE);
                binding.startText.setVisibility(View.GONE);
                binding.stopText.setVisibility(View.GONE);
                binding.selectMusicImage.setVisibility(View.VISIBLE);
                binding.selectBgImage.setVisibility(View.VISIBLE);
            } else if (state == 3) {
                binding.stateText.setText("已暂停");
                binding.pauseText.setVisibility(View.INVISIBLE);
                binding.startText.setVisibility(View.VISIBLE);
                binding.stopText.setVisibility(View.VISIBLE);
                binding.selectMusicImage.setVisibility(View.GONE);
                binding.selectBgImage.setVisibility(View.GONE);
            } else if (state == 4) {
                if (isPositive) {
                    binding.stateText.setText("从零开始累加");
                } else {
                    binding.stateText.setText("剩余时间");
                }
                binding.pauseText.setVisibility(View.VISIBLE);
                binding.startText.setVisibility(View.GONE);
                binding.stopText.setVisibility(View.GONE);
                binding.selectMusicImage.setVisibility(View.VISIBLE);
                binding.selectBgImage.setVisibility(View.VISIBLE);
            } else if (state == 5) {
                binding.stateText.setText("已完成");
                binding.pauseText.setVisibility(View.INVISIBLE);
                binding.startText.setVisibility(View.VISIBLE);
                binding.stopText.setVisibility(View.VISIBLE);
                binding.selectMusicImage.setVisibility(View.GONE);
                binding.selectBgImage.setVisibility(View.GONE);
                // On finish, positive mode keeps showing elapsed, while the other mode shows
                // a fixed "00:00".
                if (isPositive) {
                    binding.durationText.setText(UiUtils.formatTime(elapsed));
                } else {
                    binding.durationText.setText("00:00");
                }
            }
        }
    };
    /**
     * Fills the parts that stay fixed for the connection: the title, plus the icon and text
     * colours chosen by mode. timerListener starts receiving updates only after this.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ZhuanService.ZhuanBinder zhuanBinder = (ZhuanService.ZhuanBinder) binder;
            zhuanService = zhuanBinder.getService();
            binding.tagText.setText(zhuanService.getTitle());
            if (zhuanService.isPositive()) {
                binding.iconImage.setImageResource(R.mipmap.zhuan_clock);
                binding.durationText.setTextColor(Color.parseColor("#282828"));
                binding.stateText.setTextColor(Color.parseColor("#282828"));
            } else {
                binding.iconImage.setImageResource(R.mipmap.zhuan_fanqie);
                binding.durationText.setTextColor(Color.WHITE);
                binding.stateText.setTextColor(Color.WHITE);
            }
            zhuanService.addListener(timerListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            zhuanService = null;
        }
    };

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onBgClicked(View v) {
        BgDialog bgDialog = new BgDialog(this, new BgDialogCallback(this));
        bgDialog.show();
    }

    /**
     * The path is saved even while the service is unbound. An empty path releases the player; a
     * non-empty path replaces the audio only while the timer is playing, and otherwise only the
     * setting changes.
     */
    private void onMusicSelected(String path) {
        SettingsStore.setAudioPath(path);
        if (zhuanService != null) {
            if (TextUtils.isEmpty(path)) {
                zhuanService.releasePlayer();
            } else {
                if (zhuanService.isPlaying()) {
                    zhuanService.playAudio(path);
                }
            }
        }
    }

    private void onMusicClicked(View v) {
        MusicDialog musicDialog = new MusicDialog(this, this::onMusicSelected);
        musicDialog.show();
    }

    private void onPauseClicked(View v) {
        if (zhuanService != null) {
            zhuanService.pause();
        }
    }

    /**
     * After a finish (state 5) this calls playForward, and in every other state resume.
     */
    private void onStartClicked(View v) {
        if (zhuanService != null) {
            if (zhuanService.getState() == 5) {
                zhuanService.playForward();
            } else {
                zhuanService.resume();
            }
        }
    }

    /**
     * In state 5 the record is left as it is; in any other state abandonCurrent runs first. The
     * screen closes only when the service is bound.
     */
    private void onStopClicked(View v) {
        if (zhuanService != null) {
            if (zhuanService.getState() != 5) {
                zhuanService.abandonCurrent();
            }
            finish();
        }
    }

    /**
     * An empty image setting means a plain colour, drawn as a GradientDrawable filled with the
     * stored colour; otherwise Glide loads the stored string as the image source. Package-private
     * so that BgDialogCallback can call it after changing the settings.
     */
    final void refreshBackground() {
        if (TextUtils.isEmpty(SettingsStore.getBackgroundImage())) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(SettingsStore.getBackgroundColor());
            binding.bgImage.setImageDrawable(gd);
        } else {
            Glide.with(this)
                    .load(SettingsStore.getBackgroundImage())
                    .into(binding.bgImage);
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ZhuanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZhuanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // Drawn before the service connects because it depends only on settings.
        refreshBackground();
        binding.selectBgImage.setOnClickListener(this::onBgClicked);
        binding.selectMusicImage.setOnClickListener(this::onMusicClicked);
        binding.pauseText.setOnClickListener(this::onPauseClicked);
        binding.startText.setOnClickListener(this::onStartClicked);
        binding.stopText.setOnClickListener(this::onStopClicked);
        Intent intent = new Intent(this, ZhuanService.class);
        // The connection callback fills zhuanService and registers timerListener.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // zhuanService is null if the connection never arrived, and in that case no listener was
        // added.
        if (zhuanService != null) {
            zhuanService.removeListener(timerListener);
        }
        // Pairs with the bindService call in onCreate.
        unbindService(serviceConnection);
        super.onDestroy();
    }

}
