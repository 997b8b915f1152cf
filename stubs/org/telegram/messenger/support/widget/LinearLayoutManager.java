// Stand-in for the Android support library's LinearLayoutManager, which Maven Central does not serve.
// Lays rows out in lines along one axis (one row a line; GridLayoutManager puts spanCount in a line)
// from an anchor: the first line's position and its offset from the content start.
package org.telegram.messenger.support.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final boolean vertical;
    int spanCount = 1;
    private int anchorPosition, anchorOffset;
    /** Content bounds along the axis; rows also show over the padding when the list does not clip to it. */
    private int contentStart, contentEnd, visibleStart, visibleEnd;
    /** Distance the rows were moved back by the end checks of the last fill. */
    private int corrected;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Reverse layout is not supported; rows always run from the start. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any orientation other than VERTICAL is taken as horizontal here; the library throws
        // IllegalArgumentException for an unknown value.
        vertical = orientation == VERTICAL;
    }

    /** Kept for the subclasses that turn it off; this layout does no item animations. */
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION : edge(false).holder.position;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION : edge(true).holder.position;
    }

    @Override
    void jumpTo(int position) {
        anchorPosition = position;
        anchorOffset = 0;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    boolean isVertical() {
        return vertical;
    }

    private static RecyclerView.LayoutParams params(View child) {
        return (RecyclerView.LayoutParams) child.getLayoutParams();
    }

    /** Params of the first or the last child. */
    private RecyclerView.LayoutParams edge(boolean last) {
        RecyclerView rv = recyclerView;
        return params(rv.getChildAt(last ? rv.getChildCount() - 1 : 0));
    }

    /** Child index of the first row of the last line; lines start at positions divisible by spanCount. */
    private int lastLineIndex() {
        return (recyclerView.getChildCount() - 1) / spanCount * spanCount;
    }

    private void readBounds() {
        RecyclerView rv = recyclerView;
        int size = vertical ? rv.getHeight() : rv.getWidth();
        contentStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        contentEnd = size - (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        visibleStart = rv.getClipToPadding() ? contentStart : 0;
        visibleEnd = rv.getClipToPadding() ? contentEnd : size;
    }

    @Override
    void fill() {
        RecyclerView rv = recyclerView;
        int count = getItemCount();
        corrected = 0;
        if (count == 0) {
            return;
        }
        readBounds();
        if (rv.getChildCount() == 0) {
            int position = Math.max(0, Math.min(anchorPosition, count - 1));
            addLine(position - position % spanCount, true, contentStart + anchorOffset);
        }
        recycleOutside();
        fillToEnd(count);
        if (edge(true).holder.position == count - 1 && edge(true).lineEnd < contentEnd) {
            offsetChildren(contentEnd - edge(true).lineEnd);
        }
        while (edge(false).lineStart > visibleStart && edge(false).holder.position > 0) {
            addLine(edge(false).holder.position - spanCount, false, edge(false).lineStart);
        }
        if (edge(false).holder.position == 0 && edge(false).lineStart > contentStart) {
            offsetChildren(contentStart - edge(false).lineStart);
            fillToEnd(count);
        }
        recycleOutside();
        anchorPosition = edge(false).holder.position;
        anchorOffset = edge(false).lineStart - contentStart;
    }

    private void fillToEnd(int count) {
        while (edge(true).lineEnd < visibleEnd && edge(true).holder.position < count - 1) {
            addLine(edge(true).holder.position + 1, true, edge(true).lineEnd);
        }
    }

    /** Recycles the lines wholly out of view at either end, keeping at least one line. */
    private void recycleOutside() {
        RecyclerView rv = recyclerView;
        while (rv.getChildCount() > spanCount && edge(false).lineEnd <= visibleStart) {
            for (int i = 0; i < spanCount; i++) {
                rv.recycleChildAt(0);
            }
        }
        while (lastLineIndex() > 0 && params(rv.getChildAt(lastLineIndex())).lineStart >= visibleEnd) {
            for (int i = rv.getChildCount() - 1, line = lastLineIndex(); i >= line; i--) {
                rv.recycleChildAt(i);
            }
        }
    }

    /** Adds the line that starts at position, after the last line (edge = its start) or before the first (edge = its end). */
    private void addLine(int position, boolean atEnd, int edge) {
        RecyclerView rv = recyclerView;
        int n = Math.min(spanCount, getItemCount() - position);
        int index = atEnd ? rv.getChildCount() : 0;
        int cross = vertical ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        // The remainder of cross / spanCount stays empty: 1000 pixels over 3 spans give cells of
        // 333 with 1 pixel spare. The library's grid spreads the remainder over the spans.
        int cell = cross / spanCount;
        int cellSpec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
        int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int extent = 0;
        for (int i = 0; i < n; i++) {
            View child = rv.addItemView(position + i, index + i);
            RecyclerView.LayoutParams lp = params(child);
            int horizontalMargins = lp.leftMargin + lp.rightMargin, verticalMargins = lp.topMargin + lp.bottomMargin;
            child.measure(ViewGroup.getChildMeasureSpec(vertical ? cellSpec : freeSpec, horizontalMargins, lp.width),
                    ViewGroup.getChildMeasureSpec(vertical ? freeSpec : cellSpec, verticalMargins, lp.height));
            extent = Math.max(extent, vertical ? child.getMeasuredHeight() + verticalMargins : child.getMeasuredWidth() + horizontalMargins);
        }
        int start = atEnd ? edge : edge - extent;
        for (int i = 0; i < n; i++) {
            View child = rv.getChildAt(index + i);
            RecyclerView.LayoutParams lp = params(child);
            lp.lineStart = start;
            lp.lineEnd = start + extent;
            int left = lp.leftMargin + (vertical ? rv.getPaddingLeft() + i * cell : start);
            int top = lp.topMargin + (vertical ? start : rv.getPaddingTop() + i * cell);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private void offsetChildren(int delta) {
        RecyclerView rv = recyclerView;
        corrected += delta;
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            View child = rv.getChildAt(i);
            if (vertical) {
                child.offsetTopAndBottom(delta);
            } else {
                child.offsetLeftAndRight(delta);
            }
            params(child).lineStart += delta;
            params(child).lineEnd += delta;
        }
    }

    /** Moves the rows in steps of at most one page, so a long jump never lays out more than a page at once. */
    @Override
    int scrollBy(int delta) {
        readBounds();
        int done = 0;
        int page = Math.max(1, contentEnd - contentStart);
        while (done != delta && recyclerView.getChildCount() > 0) {
            int step = Math.max(-page, Math.min(page, delta - done));
            offsetChildren(-step);
            fill();
            int moved = step - corrected;
            done += moved;
            if (moved != step) {
                break;
            }
        }
        return done;
    }
}
