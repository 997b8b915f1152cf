/*
 * Turns horizontal swipes into tab changes on PushList's static tab host, and blocks the
 * navigation drawer during touches that start away from the left edge. Coordinates are converted
 * to density-independent units and stored on PushList, so the down and up events share their state
 * there.
 */
package org.telegram.ui;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PushListSwipeTouchListener implements View.OnTouchListener {
    final PushList pushList;
    final Context context;

    PushListSwipeTouchListener(PushList pushList, Context context) {
        this.pushList = pushList;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.pushList.mContext = this.context;
        this.pushList.displayMetrics = this.context.getResources().getDisplayMetrics();
        // xdpi / 160 gives pixels per dp, so on a 320 dpi screen an x of 200 px becomes 100.
        this.pushList.vDPI = this.pushList.displayMetrics.xdpi / 160.0f;
        this.pushList.touchPositionDP = Math.round(event.getX() / this.pushList.vDPI);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN /*0*/:
                this.pushList.downX = Math.round(event.getX() / this.pushList.vDPI);
                this.pushList.downY = Math.round(event.getY() / this.pushList.vDPI);
                // Touches within 50 units of the left edge leave the drawer free, and elsewhere
                // the drawer is locked until ACTION_UP. The event is consumed only when the view
                // is a LinearLayout.
                if (this.pushList.downX <= 50.0f) {
                    return v instanceof LinearLayout;
                } else {
                    this.pushList.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(false, false);
                    return v instanceof LinearLayout;
                }
            case MotionEvent.ACTION_UP /*1*/:
                this.pushList.upX = Math.round(event.getX() / this.pushList.vDPI);
                this.pushList.upY = Math.round(event.getY() / this.pushList.vDPI);
                float difX = this.pushList.downX - this.pushList.upX;
                float difY = this.pushList.downY - this.pushList.upY;
                // A swipe counts when the horizontal travel exceeds 40 and the vertical travel
                // stays under 60; for example, down 300 and up 200 give difX 100, a move to the
                // left.
                if (Math.abs(difX) > 40.0f && Math.abs(difY) < 60.0f) {
                    // A move to the right (difX negative) selects the previous tab, clamped at 0.
                    if (difX < 0.0f && PushList.slected_tab >= 0) {
                        PushList.slected_tab--;
                        if (PushList.slected_tab < 0) {
                            PushList.slected_tab = 0;
                        }
                        Log.i("LOGI", String.valueOf(PushList.slected_tab));
                        PushList.tabHost.getTabAt(PushList.slected_tab).select();
                    }
                    // A move to the left selects the next tab, clamped at 6, so the index stays
                    // between 0 and 6 when it starts in that range.
                    if (difX > 0.0f && PushList.slected_tab < 7) {
                        PushList.slected_tab++;
                        if (PushList.slected_tab >= 7) {
                            PushList.slected_tab = 6;
                        }
                        Log.i("LOGI", String.valueOf(PushList.slected_tab));
                        PushList.tabHost.getTabAt(PushList.slected_tab).select();
                    }
                }
                // The drawer lock taken on ACTION_DOWN is lifted for touches that did not start at
                // the edge, and up events are never consumed.
                if (this.pushList.downX <= 50.0f) {
                    return false;
                }
                this.pushList.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(true, false);
                return false;
            default:
                return false;
        }
    }
}
