/*
 * Stand-in for the chart library MPAndroidChart (not served here), with only what Result_Test
 * calls: a pie chart view that draws one slice per entry in proportion to its value, in the data
 * set's colours, with each slice's label and value (as a percentage of the whole when percent
 * values are on) and the description. It neither animates nor reports selections.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;
    private String description = "";
    private boolean usePercentValues, drawHole;
    private float holeRadius, rotationAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** The hole's radius, in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Ignored in this stub, unlike MPAndroidChart, which draws a translucent ring of this radius
     * around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    /**
     * Ignored here; MPAndroidChart lets touch rotate the pie when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * The listener is dropped, so no selection is ever reported, whereas MPAndroidChart calls it
     * when a slice is tapped.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /**
     * Does nothing here; MPAndroidChart marks the given slices as selected.
     */
    public void highlightValues(Highlight[] highlights) {
    }

    /**
     * Only redraws at once; MPAndroidChart animates the chart over durationMillis.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float total = 0;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            total += dataSet.getEntries().get(i).getVal();
        }
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = rotationAngle;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            float value = dataSet.getEntries().get(i).getVal();
            float sweep = total == 0 ? 0 : 360 * value / total;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(box, start + dataSet.getSliceSpace() / 2,
                    Math.max(0, sweep - dataSet.getSliceSpace()), true, paint);
            String text = usePercentValues && data.getValueFormatter() != null && total != 0
                    ? data.getValueFormatter().getFormattedValue(100 * value / total)
                    : String.valueOf(value);
            double middle = Math.toRadians(start + sweep / 2);
            float x = cx + (float) Math.cos(middle) * radius * 0.65f;
            float y = cy + (float) Math.sin(middle) * radius * 0.65f;
            paint.setColor(data.getValueTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(text, x, y, paint);
            paint.setTextSize(12 * density);
            canvas.drawText(data.getXVals().get(i), x, y + 14 * density, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }
    }
}
