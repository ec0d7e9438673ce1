/*
 * Stand-in for MPAndroidChart 3's LineChart (a chart renderer that is not served here): a plain
 * View that keeps its settings and data, readable back, and draws each data set simply as a line
 * through its entries, filled below when asked, scaled to the view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    /**
     * The axes, legend and description are kept for callers to configure, but unlike
     * MPAndroidChart they are never drawn.
     */
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    /**
     * These four flags are only stored. Unlike the library, this stub has no touch gestures,
     * border, grid background or auto-scaling.
     */
    private boolean mTouchEnabled = true;
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;
    private boolean mAutoScaleMinMaxEnabled = false;
    private final float[] mViewPortOffsets = new float[4];
    private int mAnimationDurationY = 0;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets[0] = left;
        mViewPortOffsets[1] = top;
        mViewPortOffsets[2] = right;
        mViewPortOffsets[3] = bottom;
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    /** No animation here: the chart is drawn at once, and the duration is only kept. */
    public void animateY(int durationMillis) {
        mAnimationDurationY = durationMillis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float left = mViewPortOffsets[0], top = mViewPortOffsets[1];
        float width = getWidth() - left - mViewPortOffsets[2];
        float height = getHeight() - top - mViewPortOffsets[3];
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty() || width <= 0 || height <= 0) continue;
            float minX = entries.get(0).getX(), maxX = minX, maxY = 0f;
            for (Entry entry : entries) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
            float spanX = maxX > minX ? maxX - minX : 1f;
            // Y always runs from 0 up to the largest entry, ignoring any YAxis settings. With a
            // maximum of 50, an entry of 25 sits at mid-height and negative values fall below the
            // plot.
            float spanY = maxY > 0f ? maxY : 1f;
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - minX) / spanX * width;
                float y = top + height - entries.get(i).getY() / spanY * height;
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(left + width, top + height);
                fill.lineTo(left, top + height);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                canvas.save();
                canvas.clipPath(fill);
                if (set.getFillDrawable() != null) {
                    set.getFillDrawable().setBounds((int) left, (int) top, (int) (left + width), (int) (top + height));
                    set.getFillDrawable().draw(canvas);
                } else {
                    canvas.drawPaint(mPaint);
                }
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mPaint);
        }
    }
}
