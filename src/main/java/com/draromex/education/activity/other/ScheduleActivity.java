/*
 * Shows the timer records of one chosen day in a list, lets the user add a record at a time on
 * that day, and starts a listed record in the bound timer service. The year, month and day fields
 * hold the selected day: onCreate sets them to today, the calendar picker changes them, and
 * queryDayRecords and addRecord read them. Each change to the day or the records goes through
 * loadData, which queries on an IO thread and replaces the adapter contents on the main thread.
 * The service reference is null until the connection arrives, and starting an item does nothing
 * before then.
 */
package com.draromex.education.activity.other;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.UiUtils;

import app.database.DatabaseHolder;
import app.database.TagDao;
import app.database.ZhuanDao;

import cn.aigestudio.datepicker.cons.DPMode;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.ScheduleActivityBinding;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.db.TagData;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.dialog.ScheduleDialog;
import com.draromex.education.service.ZhuanService;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ScheduleActivity extends BaseActivity {

    private ScheduleActivityBinding binding;
    private TagDao tagDao;
    private ZhuanDao zhuanDao;
    private LAdapter adapter;
    /**
     * Selected day. The month is 0-based as Calendar uses it, while the date picker works with
     * 1-based months.
     */
    private int year, month, day;
    /**
     * Set and cleared by serviceConnection, so it is null before binding and after a disconnect;
     * onItemChildClick checks for that.
     */
    private ZhuanService zhuanService;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ZhuanService.ZhuanBinder zhuanBinder = (ZhuanService.ZhuanBinder) binder;
            zhuanService = zhuanBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            zhuanService = null;
        }
    };

    /**
     * Runs queryDayRecords through an Observable chain and replaces the whole adapter list with the
     * result. A failure shows only the throwable's message. The subscription goes into the
     * activity's compositeDisposable.
     */
    private void loadData() {
        // just(1) only triggers the chain. map turns it into the query, subscribeOn runs that
        // query on an IO thread, and observeOn delivers the list on the main thread, where the
        // adapter may be touched.
        Observable.just(1)
                .map(this::queryDayRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    protected void onResult(List<ZhuanData> result) {
                        adapter.setData(result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMessage(throwable.getMessage());
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {
                        // The raw Observer receives Object, so the list is cast back here; map
                        // emits the List returned by queryDayRecords.
                        onResult((List<ZhuanData>) o);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ScheduleActivity.this.compositeDisposable.add(d);
                    }
                });
    }

    /**
     * Returns the records zhuanDao.query finds between 00:00:00.000 and 23:59:59.999 local time of
     * the selected day, each given a title from its tag. The argument is the trigger value and is
     * ignored. It runs on the IO thread and does one tag lookup per record.
     */
    private List<ZhuanData> queryDayRecords(Integer given) {
        List<ZhuanData> d;
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 0, 0, 0);
        // Calendar.set with date and time fields keeps the milliseconds from getInstance, so they
        // are zeroed here to make the lower bound exact.
        c.set(Calendar.MILLISECOND, 0);
        long s = c.getTimeInMillis();
        c.set(year, month, day, 23, 59, 59);
        c.set(Calendar.MILLISECOND, 999);
        long e = c.getTimeInMillis();
        d = zhuanDao.query(s, e);
        for (int i = 0; i < d.size(); i++) {
            ZhuanData data = d.get(i);
            TagData t = tagDao.query(data.tagId);
            // A record whose tag lookup returns null gets a fixed placeholder title instead of a
            // null one.
            if (t == null) {
                data.title = "无标签";
            } else {
                data.title = t.title;
            }
        }
        return d;
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onDatePicked(String date) {
        // Expects a year-month-day string with a 1-based month, so a picked month of 1 becomes
        // Calendar month 0. A part that is not a number throws NumberFormatException.
        String[] units = date.split("-");
        year = Integer.parseInt(units[0]);
        month = Integer.parseInt(units[1]) - 1;
        day = Integer.parseInt(units[2]);
        loadData();
    }

    private void onItemChildClick(LAdapter adapter, View childView, int pos) {
        // Only the start button of a row reacts.
        if (childView.getId() == R.id.tv_start) {
            ZhuanData item = (ZhuanData) this.adapter.getItem(pos);
            if (zhuanService != null) {
                // While a timer is already playing, the row's record is not loaded and the timer
                // screen opens on the current one. Otherwise the record replaces the service's
                // current one and restarts before the screen opens.
                if (zhuanService.isPlaying()) {
                    ZhuanActivity.launch(this);
                } else {
                    zhuanService.load(item);
                    zhuanService.restart();
                    ZhuanActivity.launch(this);
                }
            }
        }
    }

    /**
     * duration is in milliseconds because it is added to the epoch-millisecond start. For example,
     * hour 9, minute 30 and 1,500,000 ms give a record from 09:30 to 09:55 on the selected day. A
     * null tag leaves tagId at its default.
     */
    private void addRecord(TagData data, int hour, int minute, long duration) {
        ZhuanData zhuan = new ZhuanData();
        if (data != null) {
            zhuan.tagId = data.id;
        }
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        zhuan.startTime = c.getTimeInMillis();
        zhuan.endTime = zhuan.startTime + duration;
        // State 0 is neither of the states 1 and 2 that StatisticsActivity counts, so this record
        // adds to neither its durations nor its give-up count.
        zhuan.state = 0;
        // The insert completes before loadData re-queries, so the reloaded list includes the new
        // record.
        zhuanDao.insert(zhuan);
        loadData();
    }

    private void showAddDialog(View v) {
        ScheduleDialog scheduleDialog = new ScheduleDialog(this, (data, hour, minute, duration) -> addRecord(data, hour, minute, duration));
        scheduleDialog.show();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ScheduleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScheduleActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        zhuanDao = DatabaseHolder.getInstance().getDatabase().zhuanDao();
        tagDao = DatabaseHolder.getInstance().getDatabase().tagDao();
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        binding.datePicker.setFestivalDisplay(false);
        // The picker takes a 1-based month, hence month + 1.
        binding.datePicker.setDate(year, month + 1);
        binding.datePicker.setMode(DPMode.SINGLE);
        binding.datePicker.setOnDatePickedListener(this::onDatePicked);
        adapter = new LAdapter(R.layout.schedule_item) {
            @Override
            public void bindView(View containerView, Object data, int position) {
                bindItem(containerView, (ZhuanData) data, position);
            }

            public void bindItem(View containerView, ZhuanData item, int pos) {
                MaterialTextView tv_title = containerView.findViewById(R.id.tv_title);
                MaterialTextView tv_duration = containerView.findViewById(R.id.tv_duration);
                tv_title.setText(item.title);
                // Worked example: 90,000 ms gives 1 + 1 = 2m, and exactly 120,000 ms gives 2 + 0 =
                // 2m.
                long duration = item.endTime - item.startTime;
                // duration in minutes, rounded up
                tv_duration.setText(duration / 1000 / 60 + (duration % (60 * 1000) == 0 ? 0 : 1) + "m");
            }
        };
        adapter.addChildClickViewIds(R.id.tv_start);
        adapter.setOnLItemChildClickListener(this::onItemChildClick);
        binding.rvZhuan.setAdapter(adapter);
        binding.rvZhuan.setLayoutManager(new LinearLayoutManager(this));
        int spacing = UiUtils.dp2px(this, 10.0F);
        binding.rvZhuan.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item gets top spacing, so rows sit 10dp apart and the list has a
                // 10dp margin at both ends.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
        binding.ivAdd.setOnClickListener(this::showAddDialog);
        // The first load for today runs before binding because the list does not need the service.
        loadData();
        Intent intent = new Intent(this, ZhuanService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the connection later fills
        // zhuanService.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bindService call in onCreate.
        unbindService(serviceConnection);
        super.onDestroy();
    }

}
