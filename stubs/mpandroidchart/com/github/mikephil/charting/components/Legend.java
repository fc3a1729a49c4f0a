/*
 * Stand-in for the chart library MPAndroidChart (not served here), with only what Result_Test
 * calls: the legend's settings, which the stand-in PieChart does not draw.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    public void setPosition(LegendPosition position) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }
}
