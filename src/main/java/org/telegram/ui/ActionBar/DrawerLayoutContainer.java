/*
 * Stacks the fragment layout, a dimming shadow and the drawer in one frame. openDrawer and
 * closeDrawer show or hide the shadow and the drawer together and keep drawerOpened in step with
 * them. setAllowOpenDrawer also closes an open drawer when opening is switched off.
 * onInterceptTouchEvent follows one drag from the left edge in startX, where -1 means no drag is
 * being followed.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * The side drawer over the fragment layout. It opens from the back button of the main screen or
 * by a swipe from the left edge while opening is allowed; a tap beside it closes it.
 */
public class DrawerLayoutContainer extends FrameLayout {

    private ActionBarLayout parentActionBarLayout;
    private View drawerLayout;
    private final View shadowView;
    private boolean allowOpenDrawer = true;
    private boolean drawerOpened;
    /**
     * The x of a touch down near the left edge, or -1 when no drag is being followed.
     */
    private float startX = -1;

    public DrawerLayoutContainer(Context context) {
        super(context);
        shadowView = new View(context);
        // Semi-transparent black over the fragment layout; a tap on it closes the drawer.
        shadowView.setBackgroundColor(0x66000000);
        shadowView.setVisibility(GONE);
        shadowView.setOnClickListener(v -> closeDrawer(false));
    }

    public void setParentActionBarLayout(ActionBarLayout layout) {
        parentActionBarLayout = layout;
        // Index 0 puts the fragment layout beneath the shadow and the drawer.
        addView(layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(shadowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setDrawerLayoutContainer(this);
    }

    public void setDrawerLayout(View layout) {
        drawerLayout = layout;
        layout.setVisibility(GONE);
        // Width is the smaller of 320dp and the screen width less 56dp. At density 1 on a 360 px
        // screen that is min(320, 304) = 304.
        addView(layout, new LayoutParams(Math.min(AndroidUtilities.dp(320), getResources().getDisplayMetrics().widthPixels - AndroidUtilities.dp(56)), LayoutParams.MATCH_PARENT, Gravity.LEFT));
    }

    public View getDrawerLayout() {
        return drawerLayout;
    }

    public void setAllowOpenDrawer(boolean allow, boolean animated) {
        allowOpenDrawer = allow;
        if (!allow && drawerOpened) {
            closeDrawer(!animated);
        }
    }

    public boolean isDrawerOpened() {
        return drawerOpened;
    }

    public void openDrawer(boolean fast) {
        if (drawerLayout == null) {
            return;
        }
        drawerOpened = true;
        shadowView.setVisibility(VISIBLE);
        drawerLayout.setVisibility(VISIBLE);
        // Raised above the shadow, so taps on the drawer reach it rather than closing it.
        drawerLayout.bringToFront();
    }

    public void closeDrawer(boolean fast) {
        if (drawerLayout == null) {
            return;
        }
        drawerOpened = false;
        shadowView.setVisibility(GONE);
        drawerLayout.setVisibility(GONE);
    }

    /**
     * A drag that starts within 20dp of the left edge and moves 60dp right opens the drawer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!drawerOpened && allowOpenDrawer && drawerLayout != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a touch down within 20dp of the left edge starts following a drag.
                    startX = ev.getX() <= AndroidUtilities.dp(20) ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At density 1, a down at 10 and a move to 75 gives 65, which is more than 60,
                    // so the drawer opens.
                    if (startX >= 0 && ev.getX() - startX > AndroidUtilities.dp(60)) {
                        startX = -1;
                        openDrawer(false);
                        // Returning true takes the rest of the gesture away from the child views.
                        return true;
                    }
                    break;
                default:
                    // Lifting, cancelling and any other action stop following the drag.
                    startX = -1;
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
