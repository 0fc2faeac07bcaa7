/*
 * Summarises timer records over a day, week, month or year ending on a chosen date, as counts,
 * rounded-up minutes and a grid with one icon per record. rangeType comes from the selected tab,
 * and the year, month and day fields come from the date dialog (today at start); together they
 * decide the time span, and any change to either runs loadStatistics again. loadStatistics
 * computes the span on the main thread, queries on an IO thread, and fills the text views and grid
 * on the main thread. The first load comes from adding the first tab, which selects it and fires
 * the listener registered just before.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.UiUtils;

import app.database.DatabaseHolder;
import app.database.ZhuanDao;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.StatisticsActivityBinding;
import com.google.android.material.tabs.TabLayout;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.dialog.DatePickerDialog;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class StatisticsActivity extends BaseActivity {

    private StatisticsActivityBinding binding;
    private ZhuanDao zhuanDao;
    // selected tab: 0 day, 1 week, 2 month, 3 year
    private int rangeType;
    /**
     * The date the span ends on; the month is 0-based as Calendar uses it.
     */
    private int year, month, day;

    private LAdapter adapter;

    /**
     * Every branch ends at 23:59:59.999 of the selected day and differs only in how many days back
     * the start lies: 0, 7, 30 or 365. Calendar is lenient, so a negative day rolls back into
     * earlier months; for example, day 3 with the week tab is set as day -4, which resolves to
     * seven days before the 3rd.
     */
    private void loadStatistics() {
        // Final so that the lambda passed to map can capture them.
        final long start, end;
        Calendar c = Calendar.getInstance();
        if (rangeType == 0) {
            c.set(year, month, day, 0, 0, 0);
            // Milliseconds are zeroed because Calendar.set keeps those from getInstance.
            c.set(Calendar.MILLISECOND, 0);
            start = c.getTimeInMillis();
            c.set(year, month, day, 23, 59, 59);
            c.set(Calendar.MILLISECOND, 999);
            end = c.getTimeInMillis();
        } else if (rangeType == 1) {
            c.set(year, month, day - 7, 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            start = c.getTimeInMillis();
            c.set(year, month, day, 23, 59, 59);
            c.set(Calendar.MILLISECOND, 999);
            end = c.getTimeInMillis();
        } else if (rangeType == 2) {
            c.set(year, month, day - 30, 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            start = c.getTimeInMillis();
            c.set(year, month, day, 23, 59, 59);
            c.set(Calendar.MILLISECOND, 999);
            end = c.getTimeInMillis();
        } else {
            c.set(year, month, day - 365, 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            start = c.getTimeInMillis();
            c.set(year, month, day, 23, 59, 59);
            c.set(Calendar.MILLISECOND, 999);
            end = c.getTimeInMillis();
        }
        // just(1) only triggers the chain; the query runs on an IO thread and the views are
        // updated on the main thread.
        Observable.just(1)
                .map(i -> queryRecords(start, end, i))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    protected void onResult(List<ZhuanData> result) {
                        // The record count includes every returned record, whatever its state.
                        binding.tvZhuanCount.setText(result.size() + "");
                        long total = 0, positiveTotal = 0;
                        int fanqieCount = 0, giveupCount = 0, zhuanPositive = 0;
                        for (int i = 0; i < result.size(); i++) {
                            ZhuanData data = result.get(i);
                            // Positive records are counted in any state, while their time is added
                            // only for state 1.
                            if (data.isPositive) {
                                zhuanPositive++;
                            }
                            // Only state 1 adds to total and fanqieCount, state 2 adds to
                            // giveupCount, and any other state adds to neither.
                            if (data.state == 1) {
                                total += data.endTime - data.startTime;
                                if (data.isPositive) {
                                    positiveTotal += data.endTime - data.startTime;
                                }
                                fanqieCount++;
                            } else if (data.state == 2) {
                                giveupCount++;
                            }
                        }
                        // durations in minutes, rounded up
                        long d = total / 1000 / 60 + (total % (60 * 1000) == 0 ? 0 : 1);
                        // Worked example: a total of 150,000 ms gives 2 + 1 = 3m, and 0 ms gives
                        // 0m.
                        binding.tvZhuanDuration.setText(d + "m");
                        binding.tvFqCount.setText(fanqieCount + "");
                        binding.tvFangqiCount.setText(giveupCount + "");
                        binding.tvZhengCount.setText(zhuanPositive + "");
                        // Reuses d and the same rounding for the positive-only total.
                        d = positiveTotal / 1000 / 60 + (positiveTotal % (60 * 1000) == 0 ? 0 : 1);
                        binding.tvZhengDuration.setText(d + "m");
                        // The grid shows every returned record, not only counted ones.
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
                        onResult((List<ZhuanData>) o);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        StatisticsActivity.this.compositeDisposable.add(d);
                    }
                });
    }

    /**
     * given is the trigger value from just(1) and is ignored.
     */
    private List<ZhuanData> queryRecords(long start, long end, Integer given) {
        return zhuanDao.query(start, end);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Stores the month as the dialog delivers it, the same form showWithDate receives; the label
     * adds 1, as onCreate does for the Calendar month.
     */
    private void onDateSet(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
        binding.tvDate.setText(year + "年" + (month + 1) + "月" + day + "日");
        loadStatistics();
    }

    private void showDatePicker(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::onDateSet);
        datePickerDialog.showWithDate(year, month, day);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, StatisticsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StatisticsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        zhuanDao = DatabaseHolder.getInstance().getDatabase().zhuanDao();
        adapter = new LAdapter(R.layout.statistics_item) {
            @Override
            public void bindView(View containerView, Object data, int position) {
                bindItem(containerView, (ZhuanData) data, position);
            }

            public void bindItem(View containerView, ZhuanData item, int pos) {
                AppCompatImageView imageView = containerView.findViewById(R.id.iv_image);
                // The icon depends on state: one image for 1, one for 2, and a third for every
                // other state.
                if (item.state == 1) {
                    imageView.setImageResource(R.mipmap.statistics_item_fq);
                } else if (item.state == 2) {
                    imageView.setImageResource(R.mipmap.statistics_item_yellow);
                } else {
                    imageView.setImageResource(R.mipmap.statistics_item_new);
                }

            }
        };
        binding.rvFq.setAdapter(adapter);
        // Six records per row.
        binding.rvFq.setLayoutManager(new GridLayoutManager(this, 6));
        int spacing = UiUtils.dp2px(this, 20.0F);
        binding.rvFq.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int p = parent.getChildAdapterPosition(view);
                // Positions 0 to 5 fill the first row of the 6-column grid, so only they get top
                // spacing.
                if (p <= 5) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        binding.tvDate.setText(year + "年" + (month + 1) + "月" + day + "日");
        binding.tvDate.setOnClickListener(this::showDatePicker);
        // Registered before the tabs are added. Adding the first tab to an empty TabLayout selects
        // it, which fires onTabSelected and makes the initial load with rangeType 0, so the date
        // fields above must already be set.
        binding.tlDate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                rangeType = tab.getPosition();
                loadStatistics();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tlDate.addTab(binding.tlDate.newTab().setText("日"));
        binding.tlDate.addTab(binding.tlDate.newTab().setText("周"));
        binding.tlDate.addTab(binding.tlDate.newTab().setText("月"));
        binding.tlDate.addTab(binding.tlDate.newTab().setText("年"));
    }

    @Override
    protected void onDestroy() {
        // Removes the tab listener while the binding is still alive.
        binding.tlDate.clearOnTabSelectedListeners();
        super.onDestroy();
    }

}
