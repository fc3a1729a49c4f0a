/*
 * Stand-in for the chart library MPAndroidChart (not served here), with only what Result_Test
 * calls: a palette of slice colours and a blue.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(156, 204, 101), Color.rgb(255, 183, 77), Color.rgb(100, 181, 246),
            Color.rgb(186, 104, 200), Color.rgb(229, 115, 115)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
