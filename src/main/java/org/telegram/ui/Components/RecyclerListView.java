package org.telegram.ui.Components;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;

/**
 * The app's list: a RecyclerView that reports taps and long presses on its rows, and shows an
 * empty view in its place while the adapter has no items.
 */
public class RecyclerListView extends RecyclerView {

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemLongClickListenerExtended onItemLongClickListenerExtended;
    private View emptyView;

    public RecyclerListView(Context context) {
        super(context);
        // The tracker is added here, so every list reports taps and long presses without the
        // caller wiring anything.
        addOnItemTouchListener(new RowTouchTracker(context));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /** An adapter whose rows may refuse taps and long presses. */
    public abstract static class SelectionAdapter extends RecyclerView.Adapter {
        public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemClick(View view, int position);
    }

    /**
     * A long press that goes on: x and y are relative to the row, then onMove gets each move of the
     * finger since the last one, and onLongClickRelease the lift.
     */
    public interface OnItemLongClickListenerExtended {
        boolean onItemClick(View view, int position, float x, float y);

        void onMove(float dx, float dy);

        void onLongClickRelease();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        // The two long-press listeners exclude each other, so onLongPress never calls both.
        // Setting one clears the other.
        onItemLongClickListenerExtended = null;
    }

    public void setOnItemLongClickListener(OnItemLongClickListenerExtended listener) {
        onItemLongClickListenerExtended = listener;
        onItemLongClickListener = null;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        // This runs at once so the empty view matches an adapter that was set before it.
        checkIfEmpty();
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** The list draws no fast-scroll handle; the call is accepted and does nothing. */
    public void setFastScrollVisible(boolean visible) {
    }

    @Override
    protected void onItemsChanged() {
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView == null) {
            return;
        }
        // A list with no adapter counts as empty.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
        // shows.
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    /** The row under the point if its adapter lets it be pressed, else null. */
    private View pressableChildUnder(float x, float y) {
        View child = findChildViewUnder(x, y);
        // A row with no adapter position, such as one being added or removed, cannot be pressed.
        if (child == null || getChildAdapterPosition(child) == NO_POSITION) {
            return null;
        }
        Adapter adapter = getAdapter();
        if (adapter instanceof SelectionAdapter && !((SelectionAdapter) adapter).isEnabled(getChildViewHolder(child))) {
            return null;
        }
        return child;
    }

    /** Watches every touch of the list with a GestureDetector, without taking the gesture from it. */
    private class RowTouchTracker extends GestureDetector.SimpleOnGestureListener implements OnItemTouchListener {
        private final GestureDetector detector;
        private View pressedChild;
        /** True while an extended long press follows the finger. */
        private boolean tracking;
        private float lastX, lastY;

        RowTouchTracker(Context context) {
            detector = new GestureDetector(context, this);
            // Without double-tap detection a quick second tap on another row is a tap too.
            detector.setOnDoubleTapListener(null);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The row is chosen when the finger lands. A tap or long press acts on that row
                // even if the finger ends over another.
                pressedChild = pressableChildUnder(e.getX(), e.getY());
                tracking = false;
            }
            detector.onTouchEvent(e);
            // Returning true takes the rest of the gesture from the list, so it does not scroll
            // while a long press follows the finger. The down event itself is never taken.
            if (tracking && e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                followLongPress(e);
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // RecyclerView calls this only after the intercept returned true. That happens only
            // while tracking, which is set only when the extended listener accepted the press.
            detector.onTouchEvent(e);
            followLongPress(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private void followLongPress(MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // Deltas are measured from the previous event. A finger at x 120 after x 100
                // reports dx 20, and 120 becomes the new base.
                onItemLongClickListenerExtended.onMove(e.getX() - lastX, e.getY() - lastY);
                lastX = e.getX();
                lastY = e.getY();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A cancel ends the long press the same way a lift does, so the listener always
                // gets one release.
                tracking = false;
                pressedChild = null;
                onItemLongClickListenerExtended.onLongClickRelease();
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = pressedChild;
            // The row may have been rebound since the down. It is then NO_POSITION and no tap is
            // reported.
            int position = child != null ? getChildAdapterPosition(child) : NO_POSITION;
            if (position != NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(child, position);
            }
            // Returning true only feeds the detector. The list still handles the gesture, because
            // the intercept returns false.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = pressedChild;
            int position = child != null ? getChildAdapterPosition(child) : NO_POSITION;
            if (position == NO_POSITION) {
                return;
            }
            if (onItemLongClickListenerExtended != null) {
                // Coordinates are passed relative to the row: a touch at x 300 on a row at x 40
                // gives 260. Following the finger starts only if the listener returns true.
                if (onItemLongClickListenerExtended.onItemClick(child, position, e.getX() - child.getX(), e.getY() - child.getY())) {
                    tracking = true;
                    lastX = e.getX();
                    lastY = e.getY();
                }
            } else if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemClick(child, position);
            }
        }
    }
}
