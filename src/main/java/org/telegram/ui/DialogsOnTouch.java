/*
 * Touch listener that blocks the side drawer from opening while a touch starts more than 50dp from
 * the view's left edge, and it stores each touch's x position in dp on the owner. Hidden tabs, an
 * active search or the disableTabsScrolling preference turn the drawer handling off. The drawer is
 * allowed again on the matching up or cancel event.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.ApplicationLoader;

class DialogsOnTouch implements View.OnTouchListener {

    final PoshActivitySel owner;

    private DisplayMetrics displayMetrics;
    private float vDPI;
    private float touchPosition;
    private boolean changed;

    DialogsOnTouch(PoshActivitySel owner, Context context) {
        this.owner = owner;
        displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels per dp from the horizontal dpi: an xdpi of 320 gives 2, so x = 120px rounds to
        // 60dp, which is past the 50dp threshold.
        vDPI = displayMetrics.xdpi / 160f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Preferences are read on every event, so a changed setting takes effect from the next
        // touch.
        SharedPreferences sh = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        boolean hidetabs = sh.getBoolean("hideTabs", false);
        // Set before the early returns, so touchPositionDP is updated even when the listener does
        // nothing else.
        owner.touchPositionDP = Math.round(event.getX() / vDPI);
        if (hidetabs || owner.searching) {
            return false;
        } else if (sh.getBoolean("disableTabsScrolling", false)) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchPosition = Math.round(event.getX() / vDPI);
                    // Touches starting past 50dp lock the drawer. changed makes ACTION_UP or
                    // ACTION_CANCEL unlock it only if this listener locked it.
                    if (touchPosition > 50) {
                        owner.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(false, false);
                        changed = true;
                    }
                    // Returning true only for a LinearLayout claims the gesture, so that view's
                    // later events reach this listener. Other views return false here.
                    return v instanceof LinearLayout;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (changed) {
                        owner.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(true, false);
                    }
                    changed = false;
                    break;
            }
            return false;
        }
    }
}
