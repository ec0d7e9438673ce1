/*
 * Shows an account's statistics screen: a twelve-month earnings line chart, a seven-day sales line
 * chart, a bar that fills to show this month's earnings against the average, and a list of
 * earnings. All figures come from the BasicAccountInformation held by the inherited
 * mEnvatoDataModel. onAttach builds the list adapter, onCreateView binds the account information
 * into the layout, and onViewCreated runs prepareUi to find and style the views before the three
 * update methods fill them. The inherited load callbacks redraw the parts whose data has just
 * arrived.
 */
package com.bratevan.ensales.fragments;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.SupportActivity;
import com.bratevan.ensales.databinding.ActivityStatisticsBinding;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.models.adapters.EarningsAndSalesAdapter;
import com.bratevan.ensales.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The fields set in prepareUi are used by every update method, so prepareUi must run before any of
 * them.
 */
public class StatisticsFragment extends EnvatoFragmentListener {

    /**
     * One duration, shared by the Y animation of both charts and by the fill animation, so all
     * three finish together.
     */
    private static final int STATISTICS_ANIMATION_TIME_MS = 2000;

    /**
     * The view whose height is animated from zero to the share of this month's earnings.
     */
    private View mFillColorView;
    /**
     * Its measured height is the full scale for the fill, and its layout observer decides when the
     * fill animation starts.
     */
    private View mLeafPercent;

    RecyclerView mRecyclerView;
    /**
     * Created in onAttach and replaced in onEarningsLoaded, then handed to mRecyclerView.
     */
    RecyclerView.Adapter mAdapter;

    /**
     * Holds twelve points, one per calendar month, with the oldest at x = 0.
     */
    private LineChart monthChart;
    /**
     * Holds seven points, one per day, with today at x = 6.
     */
    private LineChart weekChart;

    private final String APP_TAG = "EnSales";

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        Crashlytics.log("statistics_open");
        // Reads the inherited mEnvatoDataModel right after super.onAttach, so it must be non-null
        // by then; the adapter exists before prepareUi attaches it to the list.
        mAdapter = new EarningsAndSalesAdapter(this.mEnvatoDataModel.getBasicAccountInformation().getEarningsList());
    }

    // Inflate the Layout
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        ActivityStatisticsBinding activityStatisticsBinding = DataBindingUtil.inflate(inflater, R.layout.activity_statistics, container, false);
        View view = activityStatisticsBinding.getRoot();
        // Binds the account information into the layout's data-binding expressions.
        activityStatisticsBinding.setEnvatoData(mEnvatoDataModel.getBasicAccountInformation());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first, because the update calls below read the chart and leaf fields it
        // assigns.
        this.prepareUi(view);

        this.updateEarningsGraph();
        this.updateSalesThisWeekGraph();
        this.updateEarningsLeaf();
    }

    private void prepareUi(View view) {
        this.mFillColorView = view.findViewById(R.id.fill_color_view);
        this.mLeafPercent = view.findViewById(R.id.leaf_percent);
        // Moves image_fill to the top of its parent's drawing order, so it draws over its
        // siblings.
        view.findViewById(R.id.image_fill).bringToFront();

        AppPreferences appPreferences = new AppPreferences(getContext());
        // Premium users get no support card; everyone else gets a button that opens
        // SupportActivity.
        if (appPreferences.isPremiumStatus()) {

            view.findViewById(R.id.support_card).setVisibility(View.GONE);

        } else {
            Button supportProjectButton = view.findViewById(R.id.dashboard_support_project);
            if (supportProjectButton != null) {
                supportProjectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SupportActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                // The screen still works without the button; the missing view is only logged.
                Log.e(APP_TAG, "Support button not found");
            }
        }

        // Both charts get the same styling: no touch, no borders or grid, left-axis labels drawn
        // inside the plot in white at size 12 and starting at 0, and X axis, right axis, legend
        // and description all hidden.
        this.monthChart = view.findViewById(R.id.month_graph);
        this.monthChart.setTouchEnabled(false);
        this.monthChart.setDrawBorders(false);
        this.monthChart.setDrawGridBackground(false);
        this.monthChart.setAutoScaleMinMaxEnabled(true);
        // Leaves a 10-unit gap at the bottom and none on the other sides.
        this.monthChart.setViewPortOffsets(0,0,0,10);
        this.monthChart.getAxisLeft().setEnabled(true);
        this.monthChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        this.monthChart.getAxisLeft().setTextColor(Color.WHITE);
        this.monthChart.getAxisLeft().setTextSize(12);
        this.monthChart.getAxisLeft().setDrawAxisLine(false);
        this.monthChart.getAxisLeft().setDrawZeroLine(false);
        this.monthChart.getAxisLeft().setDrawGridLines(false);
        this.monthChart.getAxisLeft().setAxisMinimum(0F);
        this.monthChart.getXAxis().setEnabled(false);
        this.monthChart.getAxisRight().setEnabled(false);
        this.monthChart.getLegend().setEnabled(false);
        Description description = this.monthChart.getDescription();
        description.setEnabled(false);

        this.weekChart = view.findViewById(R.id.week_graph);
        this.weekChart.setTouchEnabled(false);
        this.weekChart.setDrawBorders(false);
        this.weekChart.setDrawGridBackground(false);
        this.weekChart.setAutoScaleMinMaxEnabled(true);
        this.weekChart.setViewPortOffsets(0,0,0,10);
        this.weekChart.getAxisLeft().setEnabled(true);
        this.weekChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        this.weekChart.getAxisLeft().setTextColor(Color.WHITE);
        this.weekChart.getAxisLeft().setTextSize(12);
        this.weekChart.getAxisLeft().setDrawAxisLine(false);
        this.weekChart.getAxisLeft().setDrawZeroLine(false);
        this.weekChart.getAxisLeft().setDrawGridLines(false);
        this.weekChart.getAxisLeft().setAxisMinimum(0F);
        this.weekChart.getXAxis().setEnabled(false);
        this.weekChart.getAxisRight().setEnabled(false);
        this.weekChart.getLegend().setEnabled(false);
        description = this.weekChart.getDescription();
        description.setEnabled(false);

        this.mRecyclerView = view.findViewById(R.id.earnings_by_month_list);
        this.mRecyclerView.setHasFixedSize(true);
        // Keeps up to 100 off-screen rows built so scrolling back does not rebind them.
        this.mRecyclerView.setItemViewCacheSize(100);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(mAdapter);
    }

    public void updateEarningsGraph() {
        BasicAccountInformation basicAccountInformation;
        // If the model throws, the method returns and the chart keeps whatever it showed before.
        try {
            basicAccountInformation = this.mEnvatoDataModel.getBasicAccountInformation();
        } catch (Exception e) {
            return;
        }
        List<Entry> entries = new ArrayList<>();

        // Runs from 11 months back to the current month, so entries.size() gives x = 0 for the
        // oldest and x = 11 for now.
        for (int month_before = 11; month_before >= 0; month_before--) {
            // Month boundaries are taken in the Sydney time zone, whatever the device zone is.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"));

            // Moves to the first of the month at midnight before stepping back. Example: on 15
            // March with month_before = 11 this gives 1 April of last year at 00:00, and
            // anotherDate below is 31 March at 23:00.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            calendar.add(Calendar.MONTH, -month_before);

            Date date = calendar.getTime();
            calendar.add(Calendar.HOUR, -1);
            Date anotherDate = calendar.getTime();

            float earningsMonthByDate = basicAccountInformation.getMonthSalesAmountByDate(date);
            // Only an exact zero triggers the fallback; any other value, negatives included, is
            // used as it is.
            if (earningsMonthByDate != 0) {
                entries.add(new Entry(entries.size(), earningsMonthByDate));
            } else {
                // No amount for the month start: fall back to the date one hour earlier
                entries.add(new Entry(entries.size(), basicAccountInformation.getMonthSalesAmountByDate(anotherDate)));
            }

        }

        LineDataSet lineDataSet = new LineDataSet(entries, "Month earnings");
        lineDataSet.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDarkest, null));
        lineDataSet.setValueTextSize(10F);
        lineDataSet.setValueTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSecondaryText, null));
        lineDataSet.setLineWidth(4F);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);

        // A gradient drawable fills under the line on API 18 and up; older versions get a plain
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lineDataSet.setFillDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_gradient, null));
        } else {
            lineDataSet.setFillColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDarker, null));
        }

        LineData lineData = new LineData(lineDataSet);

        this.monthChart.setData(lineData);
        // invalidate redraws with the new data, and animateY then grows the line up from the axis
        // over the shared duration.
        this.monthChart.invalidate();
        this.monthChart.animateY(STATISTICS_ANIMATION_TIME_MS);
    }


    public void updateSalesThisWeekGraph() {
        BasicAccountInformation basicAccountInformation;
        try {
            basicAccountInformation = this.mEnvatoDataModel.getBasicAccountInformation();
        } catch (Exception e) {
            return;
        }
        List<Entry> entries = new ArrayList<>();

        // Seven points, six days ago to today, added oldest first.
        for (int days_before = 6; days_before >= 0; days_before--) {
            // Unlike the month chart, this uses the device's default time zone and keeps the
            // current time of day, only moving the date back.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -days_before);
            Date date = calendar.getTime();

            entries.add(new Entry(entries.size(), basicAccountInformation.getSalesAmountByDate(date)));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "This week earnings");
        lineDataSet.setColor(ResourcesCompat.getColor(getResources(), R.color.colorSecondaryDarkest, null));
        lineDataSet.setValueTextSize(10F);
        lineDataSet.setValueTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSecondaryText, null));
        lineDataSet.setLineWidth(4F);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lineDataSet.setFillDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_secondary_darker, null));
        } else {
            lineDataSet.setFillColor(ResourcesCompat.getColor(getResources(), R.color.colorSecondaryDarker, null));
        }

        LineData lineData = new LineData(lineDataSet);

        this.weekChart.setData(lineData);
        this.weekChart.invalidate();
        this.weekChart.animateY(STATISTICS_ANIMATION_TIME_MS);
    }

    public void updateEarningsLeaf() {
        final ViewTreeObserver viewTreeObserver = this.mLeafPercent.getViewTreeObserver();
        // Without an observer no listener can be added, so the fill stays as it is.
        if (viewTreeObserver == null) {
            return;
        }
        // Work is put off until a layout pass, since mLeafPercent has height 0 until it has been
        // measured.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Gets the model from EnvatoDataModel.getInstance when the inherited field is
                // null.
                if (mEnvatoDataModel == null) {
                    mEnvatoDataModel = EnvatoDataModel.getInstance(getContext());
                }
                BasicAccountInformation basicAccountInformation = mEnvatoDataModel.getBasicAccountInformation();

                // Stays 0 if anything in the try throws, so the fill then animates to zero height.
                float higherLimitMulti = 0;
                try {
                    float earningsThisMonth = basicAccountInformation.getEarningsThisMonth();
                    float averageEarnings = basicAccountInformation.getAverageEarnings();
                    // Ratio of this month to the average, capped at 1 so the fill never exceeds
                    // the full height. Example: height 200 px, earnings 150, average 300 gives 0.5
                    // and a target of 100 px; earnings 450 gives 1.5, capped to 1, so 200 px.
                    float earningsInPercent = earningsThisMonth / averageEarnings;
                    if (earningsInPercent > 1) earningsInPercent = 1;
                    higherLimitMulti = mLeafPercent.getHeight() * earningsInPercent;

                } catch (Exception e) {
                    Crashlytics.log(Log.WARN, APP_TAG, "Fail to convert earningsThisMonth" +
                            " (" + basicAccountInformation.getEarningsThisMonth() + ") to float");
                    Crashlytics.logException(e);
                }
                // Animates whole pixel heights from 0 to the target; the cast drops any fraction.
                ValueAnimator va = ValueAnimator.ofObject(new IntEvaluator(), 0, (int) higherLimitMulti);

                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // New params each frame with full width and the animated height; bottom
                        // gravity makes the fill grow upward from the base.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) animation.getAnimatedValue());
                        layoutParams.gravity = Gravity.BOTTOM;
                        mFillColorView.setLayoutParams(layoutParams);
                    }
                });

                va.setDuration(STATISTICS_ANIMATION_TIME_MS);
                va.start();

                // The listener removes itself so the animation runs once per updateEarningsLeaf
                // call. Each call adds a fresh listener. The observer is fetched again, because one
                // taken before the view was attached is dead once it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLeafPercent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mLeafPercent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                Crashlytics.log(Log.INFO, APP_TAG, "Update earnings done");
            }
        });
    }

    @Override
    public void onEarningsLoaded() {
        // Only the parts built from earnings are redrawn here; the week chart waits for
        // onSalesLoaded. The leaf call adds a new listener, so its animation starts at the next
        // layout pass.
        this.updateEarningsGraph();
        this.updateEarningsLeaf();
        // The model replaces its earnings list on each load, so the list gets an adapter over the
        // new one.
        this.mAdapter = new EarningsAndSalesAdapter(this.mEnvatoDataModel.getBasicAccountInformation().getEarningsList());
        // Uses mRecyclerView, so prepareUi must already have run when this callback arrives.
        this.mRecyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void onSalesLoaded() {
        // Sales data feeds only the seven-day chart, so that is the only part redrawn.
        this.updateSalesThisWeekGraph();
    }
}
