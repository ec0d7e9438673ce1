/*
 * Stand-in for MPAndroidChart 3: a chart's x axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
