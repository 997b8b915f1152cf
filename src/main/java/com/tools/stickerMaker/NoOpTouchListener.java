package com.tools.stickerMaker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves, pinch-scales and rotates the layer it is set on: one finger drags it, two fingers scale
 * it by the change of their spacing and turn it by the change of their angle. The layer keeps the
 * result as its translation, scale and rotation, so a new listener goes on from there.
 */
class NoOpTouchListener implements View.OnTouchListener {

    private float lastX, lastY, lastSpacing, lastAngle;
    /**
     * 0 idle, 1 dragging, 2 pinching.
     */
    private int mode;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Points are taken in the parent's frame because the layer itself moves, scales and turns
        // during the gesture. Deltas read in its own frame would feed that movement back into the
        // next step.
        float[] points = inParent(v, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                lastX = points[0];
                lastY = points[1];
                break;
            // A second finger switches to pinching; its spacing and angle now are the zero point
            // for the first move.
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                lastSpacing = spacing(points);
                lastAngle = angle(points);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    v.setTranslationX(v.getTranslationX() + points[0] - lastX);
                    v.setTranslationY(v.getTranslationY() + points[1] - lastY);
                    lastX = points[0];
                    lastY = points[1];
                } else if (mode == 2 && points.length >= 4) {
                    float spacing = spacing(points);
                    // Requiring both spacings above 10 px keeps a near-zero divisor from blowing
                    // up the scale. For example, going from 200 to 220 px multiplies the scale by
                    // 1.1.
                    if (lastSpacing > 10f && spacing > 10f) {
                        v.setScaleX(v.getScaleX() * spacing / lastSpacing);
                        v.setScaleY(v.getScaleY() * spacing / lastSpacing);
                    }
                    float angle = angle(points);
                    float turn = angle - lastAngle;
                    // the shorter way round, across the jump from 180 to -180 degrees
                    turn += turn > 180 ? -360 : turn < -180 ? 360 : 0;
                    v.setRotation(v.getRotation() + turn);
                    // These are stored after every move, so each step applies only its own change.
                    lastSpacing = spacing;
                    lastAngle = angle;
                }
                break;
            case MotionEvent.ACTION_UP:
            // When any finger lifts, the mode goes back to idle. The finger that stays down then
            // does nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                break;
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * The first two pointers in the parent's coordinates, which do not move with the layer.
     */
    private static float[] inParent(View v, MotionEvent event) {
        float[] points = new float[Math.min(2, event.getPointerCount()) * 2];
        for (int i = 0; i < points.length / 2; i++) {
            points[i * 2] = event.getX(i);
            points[i * 2 + 1] = event.getY(i);
        }
        // The view's matrix carries its translation, scale and rotation. Adding left and top
        // afterwards moves the points from the view's offset into the parent's frame.
        v.getMatrix().mapPoints(points);
        for (int i = 0; i < points.length; i += 2) {
            points[i] += v.getLeft();
            points[i + 1] += v.getTop();
        }
        return points;
    }

    private static float spacing(float[] p) {
        return (float) Math.hypot(p[0] - p[2], p[1] - p[3]);
    }

    private static float angle(float[] p) {
        // atan2 gives -180 to 180 degrees, which is why a move wraps the turn across that jump.
        return (float) Math.toDegrees(Math.atan2(p[1] - p[3], p[0] - p[2]));
    }
}
