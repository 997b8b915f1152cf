/*
 * Turns raw touches on a RecyclerView into item taps and long presses with one GestureDetector.
 * onInterceptTouchEvent feeds the detector touches that land on a child, and reports and consumes
 * a tap when the detector confirms it. A long press is reported from inside the detector. Every
 * other touch passes on to the list.
 */
package org.telegram.api;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;

/**
 * Tells the listener which item of the list was tapped or long-pressed, with its adapter position.
 */
public class RecyclerItemClickListene implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    /**
     * May be null; both the tap path and the long-press path then report nothing.
     */
    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListene(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true only for the single tap makes the detector answer true on that
                // tap's up event, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListene.this.listener != null) {
                    // The adapter position can be RecyclerView.NO_POSITION (-1) if the child is
                    // being removed.
                    RecyclerItemClickListene.this.listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector sees only events over a child, because the checks before it short-circuit.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Intercepting the tap's up event takes the rest of the gesture away from the child
            // views.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
