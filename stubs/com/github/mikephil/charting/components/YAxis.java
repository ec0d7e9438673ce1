/*
 * Stand-in for MPAndroidChart 3: a chart's value axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine = false;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /**
     * Only stored, never drawn here; in MPAndroidChart, enabling this draws a line at value zero.
     */
    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
