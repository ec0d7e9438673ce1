/*
 * Stand-in for MPAndroidChart 3: a chart's legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
