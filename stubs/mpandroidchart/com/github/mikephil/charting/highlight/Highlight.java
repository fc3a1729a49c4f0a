/*
 * Stand-in for the chart library MPAndroidChart (not served here), with only what Result_Test
 * calls: a selected slice, which the stand-in never reports.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
