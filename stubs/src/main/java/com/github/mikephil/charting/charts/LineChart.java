package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's LineChart, which no registry here serves: a plain view. It holds
 * only the members the app calls; the chart's screens (quote detail and graph) add to it the
 * points it keeps and draws.
 */
public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    private float[] points = new float[0];

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The values to draw, oldest first, one point each, spread evenly across the width. */
    public void setPoints(float[] points) {
        this.points = points.clone();
        invalidate();
    }

    public float[] getPoints() {
        return points.clone();
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.length < 2) {
            return;
        }
        float min = points[0];
        float max = points[0];
        for (float point : points) {
            min = Math.min(min, point);
            max = Math.max(max, point);
        }
        float inset = paint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * inset;
        float span = max > min ? max - min : 1f;
        path.reset();
        for (int i = 0; i < points.length; i++) {
            float x = getPaddingLeft() + inset + width * i / (points.length - 1);
            float y = getPaddingTop() + inset + height * (max - points[i]) / span;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
