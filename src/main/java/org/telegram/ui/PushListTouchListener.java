/*
 * Turns horizontal swipes on the PushList into tab changes. Each touch converts coordinates to dp
 * with xdpi / 160 and stores them on the PushList. ACTION_DOWN records the start and, beyond 50 dp
 * from the left edge, stops the drawer from opening. ACTION_UP measures the travel, moves the
 * static selected tab one step, and lets the drawer open again.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PushListTouchListener implements View.OnTouchListener {

    final PushList pushList;
    final Context context;
    PushListTouchListener(PushList pushList, Context context) {
        this.pushList = pushList;
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        pushList.mContext = context;
        pushList.displayMetrics = context.getResources().getDisplayMetrics();
        pushList.vDPI = (pushList.displayMetrics.xdpi / 160);
        pushList.touchPositionDP = Math.round(event.getX() / pushList.vDPI);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pushList.downX = Math.round(event.getX() / pushList.vDPI);
                pushList.downY = Math.round(event.getY() / pushList.vDPI);
                // Touches within the first 50 dp stay available to the drawer. Returning true for
                // a LinearLayout makes it take the rest of the gesture, so ACTION_UP reaches this
                // listener.
                if (pushList.downX > 50) pushList.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(false, false);
                return (view instanceof LinearLayout);

            case MotionEvent.ACTION_UP:
                pushList.upX = Math.round(event.getX() / pushList.vDPI);
                pushList.upY = Math.round(event.getY() / pushList.vDPI);
                float deltaX = pushList.downX - pushList.upX;
                float deltaY = pushList.downY - pushList.upY;

                // A swipe counts when horizontal travel exceeds 40 dp and vertical travel stays
                // under 60 dp. For example, down at x 200 and up at x 120 gives deltaX 80, which
                // selects the next tab.
                if (Math.abs(deltaX) > 40 && Math.abs(deltaY) < 60) {
                    // A rightward swipe (negative delta) selects the previous tab, clamped at 0. A
                    // leftward swipe selects the next one, clamped at index 6.
                    if (deltaX < 0 && PushList.slected_tab >= 0) {
                        PushList.slected_tab--;
                        if (PushList.slected_tab < 0) PushList.slected_tab = 0;
                        PushList.tabHost.getTabAt(PushList.slected_tab).select();
                    }
                    if (deltaX > 0 && PushList.slected_tab < 7) {
                        PushList.slected_tab++;
                        if (PushList.slected_tab >= 7) PushList.slected_tab = 6;
                        PushList.tabHost.getTabAt(PushList.slected_tab).select();
                    }
                }
                // The drawer is re-enabled under the same 50 dp condition that disabled it at
                // ACTION_DOWN.
                if (pushList.downX > 50) pushList.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(true, false);
                break;
        }
        return false;
    }
}
