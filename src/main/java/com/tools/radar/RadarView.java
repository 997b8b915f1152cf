/*
 * Custom view that draws a radar: optional grid rings and a sweeping line with a fading trail.
 * Each onDraw moves the sweep angle by half a degree and pushes the new tip point onto a
 * fixed-length trail. It then draws one line per stored point with a paint whose alpha falls along
 * the trail. startSweep queues RadarRefreshRunnable on the view's Handler.
 */
package com.tools.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class RadarView extends View {

    float angle; // current angle
    Runnable refreshRunnable;
    private final String logTag = "RadarView"; // tag for logger
    Handler handler;
    private final int trailLength = 25; // length of trail
    /**
     * trail[0] holds the newest tip; entries stay null until enough frames have been drawn, and
     * null entries are skipped.
     */
    Point[] trail = new Point[trailLength]; // trail
    Paint[] trailPaints = new Paint[trailLength]; // trail gradient
    int radius = 100;
    private boolean showGrid = true;


    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        handler = new Handler();
        refreshRunnable = new RadarRefreshRunnable(this);

        //create base paint
        Paint paint = new Paint();
        paint.setColor(0xFF000000);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setAlpha(0);

        //create gradient paints
        for (int i = 0; i < trailPaints.length; i++) {
            trailPaints[i] = new Paint(paint);
            // Alpha runs from 255 at index 0 down to 15 at index 24 (255 - 24*10), so older trail
            // lines are fainter.
            trailPaints[i].setAlpha((255 - i * 10));
        }

    }


    public void startSweep() {
        // Removing pending posts first keeps only one queued copy of the runnable, even if
        // startSweep is called again.
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int h = height / 2;
        int w = width / 2;

        //get radius
        int radius = Math.min(h, w);

        // the radar is centred at (radius, radius), the top-left square of the view
        //subtract 1 pixel from radius
        Paint paint = trailPaints[0];

        if (showGrid) {
            canvas.drawCircle(radius, radius, radius - 1, paint);
            canvas.drawCircle(radius, radius, radius - 1, paint);
            canvas.drawCircle(radius, radius, (radius - 1) * 3 / 4, paint);
            canvas.drawCircle(radius, radius, (radius - 1) >> 1, paint);
            canvas.drawCircle(radius, radius, (radius - 1) >> 2, paint);
        }


        // The angle drops 0.5 degrees per frame and resets to 0 once it goes below -360, on the
        // 721st frame from 0.
        angle = (float) (angle - 0.5);

        if (angle < -360) {
            angle = 0;
        }

        double rad = Math.toRadians(angle);
        // The tip lies on the circle, with y flipped for screen coordinates: for radius 100, angle
        // 0 gives (200,100) and -90 gives (100,200), so the sweep turns clockwise.
        int x = (int) (radius + (float) (radius * Math.cos(rad)));
        int y = (int) (radius - (float) (radius * Math.sin(rad)));

        trail[0] = new Point(x, y);

        //shift
        for (int i = trail.length - 1; i > 0; i--)
            trail[i] = trail[i - 1];

        //draw entire trail
        for (int i = 0; i < trail.length; i++)
            if (trail[i] != null)
                canvas.drawLine(radius, radius, trail[i].x, trail[i].y, trailPaints[i]);

        for (Point p : trail) {
        }
    }


}
