/*
 * Stand-in for MPAndroidChart 3: the settings of a chart axis.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected Float mAxisMinimum = null;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /**
     * Only stores the value; MPAndroidChart also marks the minimum as custom and recomputes the
     * axis range.
     */
    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }
}
