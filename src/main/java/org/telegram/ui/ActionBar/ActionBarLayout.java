/*
 * Keeps an ordered list of fragments, with the last entry on screen, and rebuilds its single child
 * each time the top changes. presentFragment and closeLastFragment edit the list and call the life
 * cycle hooks of the fragments they add, cover or drop; showLastFragment then wraps the top
 * fragment's action bar and content in a vertical container. The activity's resume, pause, back
 * key and results reach only the top fragment. A preview flag lets a fragment pushed during a
 * press follow the finger until finishPreviewFragment closes it.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Holds the stack of fragments and shows the one on top: its action bar above its view.
 */
public class ActionBarLayout extends FrameLayout {

    /**
     * Ordered bottom to top. Every method reads the shown fragment through getLastFragment.
     */
    public ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    /**
     * Found by unwrapping the constructor's context. While it is null, presentFragment refuses
     * every fragment.
     */
    public Activity parentActivity;
    private DrawerLayoutContainer drawerLayoutContainer;
    /** The fragment on top shows only while a press lasts. */
    private boolean inPreviewMode;

    public ActionBarLayout(Context context) {
        super(context);
        // Walks the chain of wrappers until it reaches an activity. A themed wrapper around an
        // activity yields that activity; an application context ends the loop with no activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        parentActivity = context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Called by DrawerLayoutContainer.setParentActionBarLayout; this class only stores the value
     * and returns it.
     */
    public void setDrawerLayoutContainer(DrawerLayoutContainer layout) {
        drawerLayoutContainer = layout;
    }

    public DrawerLayoutContainer getDrawerLayoutContainer() {
        return drawerLayoutContainer;
    }

    /**
     * Returns null on an empty stack, and every caller checks for that.
     */
    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false, false, true, false);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        return presentFragment(fragment, removeLast, false, true, false);
    }

    /**
     * Puts the fragment on top of the stack and shows it; with removeLast the fragment below is
     * destroyed. A fragment whose onFragmentCreate refuses is not shown.
     */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation, boolean check, boolean preview) {
        // onFragmentCreate runs before the fragment joins the stack, so a fragment that refuses
        // never gets a parent layout or views.
        if (fragment == null || parentActivity == null || !fragment.onFragmentCreate()) {
            return false;
        }
        // Read before the add, because after it getLastFragment would return the new fragment.
        BaseFragment previous = getLastFragment();
        // This gives the fragment an action bar, which showLastFragment needs before it can add it
        // to the container.
        fragment.setParentLayout(this);
        fragmentsStack.add(fragment);
        // A normal push also ends a preview that was still open.
        inPreviewMode = preview;
        if (previous != null) {
            // Only the covered fragment is paused here; the new one is resumed at the end of
            // showLastFragment.
            previous.onPause();
            if (removeLast) {
                // Removed by object rather than by index, since the new fragment is now last.
                fragmentsStack.remove(previous);
                previous.onFragmentDestroy();
                previous.setParentLayout(null);
            }
        }
        showLastFragment();
        return true;
    }

    /**
     * Closes the given fragment; when it is the one shown, the fragment below it shows again.
     * Closing the last fragment finishes the activity.
     */
    public void closeLastFragment(BaseFragment fragment) {
        // A fragment that is not in the stack is ignored, so closing the same fragment twice does
        // nothing the second time.
        int index = fragmentsStack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        // Only the top fragment is on screen. Closing one lower down drops it without a pause and
        // without rebuilding the layout.
        boolean wasShown = index == fragmentsStack.size() - 1;
        if (wasShown) {
            inPreviewMode = false;
            fragment.onPause();
        }
        fragmentsStack.remove(index);
        fragment.onFragmentDestroy();
        fragment.setParentLayout(null);
        if (fragmentsStack.isEmpty()) {
            removeAllViews();
            parentActivity.finish();
        } else if (wasShown) {
            // The fragment below has its views attached again and is resumed.
            showLastFragment();
        }
    }

    /**
     * Moves the preview with the finger.
     */
    public void movePreviewFragment(float dy) {
        // Child 0 is the container built by showLastFragment. Each call adds to the current
        // offset, so moves of 10 and then -4 leave the preview 6 px down.
        if (inPreviewMode && getChildCount() > 0) {
            View container = getChildAt(0);
            container.setTranslationY(container.getTranslationY() + dy);
        }
    }

    public void finishPreviewFragment() {
        // Outside preview mode this does nothing, so a fragment pushed normally is never closed by
        // the end of a press.
        if (inPreviewMode) {
            inPreviewMode = false;
            closeLastFragment();
        }
    }

    public void closeLastFragment() {
        BaseFragment last = getLastFragment();
        if (last != null) {
            closeLastFragment(last);
        }
    }

    /**
     * Destroys every fragment without finishing the activity, as when the account changes.
     */
    public void removeAllFragments() {
        // Destroys fragments from the top down; none of them gets onPause here.
        while (!fragmentsStack.isEmpty()) {
            BaseFragment fragment = fragmentsStack.remove(fragmentsStack.size() - 1);
            fragment.onFragmentDestroy();
            fragment.setParentLayout(null);
        }
        removeAllViews();
    }

    private void showLastFragment() {
        BaseFragment fragment = getLastFragment();
        // Drops the previous container first, so the layout only ever holds one child.
        removeAllViews();
        if (fragment == null) {
            return;
        }
        // createView runs only when the fragment has no view yet: on its first show, or after
        // clearViews or a layout change. If it returns null, only the action bar is shown.
        if (fragment.fragmentView == null) {
            fragment.fragmentView = fragment.createView(parentActivity);
        }
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // A view can have only one parent, and adding it while an old container still holds it
        // throws. That happens, for example, when returning to the fragment below.
        detach(fragment.actionBar);
        container.addView(fragment.actionBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ActionBar.getCurrentActionBarHeight()));
        if (fragment.fragmentView != null) {
            detach(fragment.fragmentView);
            // A height of 0 with weight 1 makes the content fill whatever space the action bar
            // leaves.
            container.addView(fragment.fragmentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The fragment is resumed only after its views are attached.
        fragment.onResume();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Builds every fragment's views again, as after a change of settings they read.
     */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        // Every fragment loses its views, but only the top one is rebuilt now. The others are
        // rebuilt by showLastFragment when they come back on top.
        for (BaseFragment fragment : fragmentsStack) {
            fragment.clearViews();
        }
        if (!fragmentsStack.isEmpty()) {
            showLastFragment();
        }
    }

    /**
     * The back key first closes an open search field, then asks the fragment before closing it.
     */
    public void onBackPressed() {
        BaseFragment fragment = getLastFragment();
        if (fragment == null) {
            return;
        }
        if (fragment.actionBar != null && fragment.actionBar.isSearchFieldVisible()) {
            fragment.actionBar.closeSearchField();
        } else if (fragment.onBackPressed()) {
            closeLastFragment(fragment);
        }
    }

    /**
     * This and the next two methods forward only to the top fragment; on an empty stack they do
     * nothing.
     */
    public void onResume() {
        BaseFragment fragment = getLastFragment();
        if (fragment != null) {
            fragment.onResume();
        }
    }

    public void onPause() {
        BaseFragment fragment = getLastFragment();
        if (fragment != null) {
            fragment.onPause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseFragment fragment = getLastFragment();
        if (fragment != null) {
            fragment.onActivityResultFragment(requestCode, resultCode, data);
        }
    }
}
