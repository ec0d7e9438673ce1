/*
 * Gives code typed access to the statistics layout's charts, month list, leaf and support views,
 * plus the bound account data. A subclass maps the layout's views and passes them to the
 * constructor, which stores each one once in a final field, so no findViewById is needed.
 */
package com.bratevan.ensales.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.models.BasicAccountInformation;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Base binding for activity_statistics. It exposes the views that have ids and the account data
 * variable; ActivityStatisticsBindingImpl supplies setEnvatoData and the update logic.
 */
public abstract class ActivityStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final Button dashboardSupportProject;

    @NonNull
    public final RecyclerView earningsByMonthList;

    @NonNull
    public final View fillColorView;

    @NonNull
    public final ImageView imageFill;

    @NonNull
    public final FrameLayout leafPercent;

    @NonNull
    public final LineChart monthGraph;

    @NonNull
    public final LinearLayout supportCard;

    @NonNull
    public final LineChart weekGraph;

    @Bindable
    protected BasicAccountInformation mEnvatoData;

    /**
     * Views arrive in the alphabetical order of the field names. Because monthGraph and weekGraph
     * share a type, swapping their arguments would still compile and bind the wrong charts.
     */
    protected ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button dashboardSupportProject, RecyclerView earningsByMonthList, View fillColorView,
        ImageView imageFill, FrameLayout leafPercent, LineChart monthGraph, LinearLayout supportCard,
        LineChart weekGraph) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardSupportProject = dashboardSupportProject;
        this.earningsByMonthList = earningsByMonthList;
        this.fillColorView = fillColorView;
        this.imageFill = imageFill;
        this.leafPercent = leafPercent;
        this.monthGraph = monthGraph;
        this.supportCard = supportCard;
        this.weekGraph = weekGraph;
    }

    public abstract void setEnvatoData(@Nullable BasicAccountInformation EnvatoData);
}
