/*
 * Stand-in for the chart library MPAndroidChart (not served here), with only what Result_Test
 * calls: one value of a data set; the stand-in draws entries in their list order.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;

    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
