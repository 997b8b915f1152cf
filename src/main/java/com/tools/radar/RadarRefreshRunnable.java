/*
 * Self-rescheduling redraw loop: each run invalidates the RadarView and posts itself again on the
 * view's handler.
 */
package com.tools.radar;

class RadarRefreshRunnable implements Runnable {
    final RadarView view;

    RadarRefreshRunnable(RadarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        // Integer division, so a radius of 50 gives 20 ms.
        view.handler.postDelayed(this, 1000 / view.radius);
    }
}
