// Stand-in for the Android support library's RecyclerView, which Maven Central does not serve.
// A compact working list: it creates and binds views only for the visible window, recycles them by
// view type, and scrolls by touch drag and fling. Layout is done by LinearLayoutManager.
package org.telegram.messenger.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    /** Recycled holders by view type. */
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();
    /** Children kept through a full layout, by position; they are re-attached without a rebind. */
    private final SparseArray<View> scrap = new SparseArray<>();
    boolean dataChanged = true;
    private boolean blockLayoutRequests;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop, minFling, maxFling;
    private float lastX, lastY;
    private VelocityTracker velocity;
    private final OverScroller scroller;
    private int flingLastX, flingLastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        removeAllViewsInLayout();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        dataChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        stopScroll();
        this.layout = layout;
        // A null layout fails here, while the library accepts null and detaches the old layout.
        // The library also rejects a layout already serving another list with an
        // IllegalArgumentException; this stub does not check for that.
        layout.recyclerView = this;
        removeAllViewsInLayout();
        requestLayout();
    }

    /** Called on adapter changes: the visible rows are rebound at the next layout. */
    void dataChanged() {
        dataChanged = true;
        requestLayout();
        onItemsChanged();
    }

    /** Hook for subclasses, called when the adapter is set or reports a change. */
    protected void onItemsChanged() {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // This stub returns a holder for any view whose params carry one. The library throws
        // IllegalArgumentException for a view whose parent is another group.
        return lp instanceof LayoutParams ? ((LayoutParams) lp).holder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    /** The topmost visible child under the point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX(), ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x < child.getRight() + tx && y >= child.getTop() + ty && y < child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /** Jumps to the position; there is no animated scroll. */
    public void smoothScrollToPosition(int position) {
        stopScroll();
        if (layout != null) {
            layout.jumpTo(position);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(x, y);
    }

    /** Scrolls the content along the layout's axis; false when an end stopped part of it. */
    private boolean scrollByInternal(int dx, int dy) {
        if (layout == null || adapter == null) {
            return false;
        }
        if (dataChanged) {
            relayout();
        }
        int delta = layout.isVertical() ? dy : dx;
        blockLayoutRequests = true;
        int done = layout.scrollBy(delta);
        blockLayoutRequests = false;
        if (done != 0) {
            invalidate();
            dispatchOnScrolled(layout.isVertical() ? 0 : done, layout.isVertical() ? done : 0);
        }
        return done == delta;
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (int i = scrollListeners.size() - 1; i >= 0; i--) {
            scrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (int i = scrollListeners.size() - 1; i >= 0; i--) {
            scrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    public void stopScroll() {
        removeCallbacks(flinger);
        scroller.abortAnimation();
        setScrollState(SCROLL_STATE_IDLE);
    }

    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) {
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            int x = scroller.getCurrX(), y = scroller.getCurrY();
            boolean whole = scrollByInternal(x - flingLastX, y - flingLastY);
            flingLastX = x;
            flingLastY = y;
            if (whole && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                stopScroll();
            }
        }
    };

    /** Offers the event to the item touch listeners; true when one of them owns the gesture. */
    private boolean dispatchItemTouch(MotionEvent e, boolean intercepting) {
        int action = e.getActionMasked();
        if (activeTouchListener != null) {
            if (action != MotionEvent.ACTION_DOWN) {
                activeTouchListener.onTouchEvent(this, e);
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    activeTouchListener = null;
                }
                return true;
            }
            activeTouchListener = null;
        }
        // A down event not taken by a child comes here twice; the listeners saw it while intercepting.
        if (!intercepting && action == MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (int i = 0; i < touchListeners.size(); i++) {
            OnItemTouchListener listener = touchListeners.get(i);
            if (listener.onInterceptTouchEvent(this, e)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchItemTouch(e, true)) {
            return true;
        }
        return layout != null && trackDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchItemTouch(e, false)) {
            return true;
        }
        if (layout == null) {
            return false;
        }
        trackDrag(e);
        return true;
    }

    /** Follows a drag along the layout's axis and scrolls by it; true while dragging. */
    private boolean trackDrag(MotionEvent e) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (scrollState == SCROLL_STATE_SETTLING) {
                    stopScroll();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float d = layout.isVertical() ? lastY - y : lastX - x;
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(d) > touchSlop) {
                    startDrag();
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    // The first drag step scrolls by the whole distance since the down event, slop
                    // included. The library takes the touch slop off that first step.
                    scrollByInternal((int) (lastX - x), (int) (lastY - y));
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                velocity.computeCurrentVelocity(1000, maxFling);
                float v = -(layout.isVertical() ? velocity.getYVelocity() : velocity.getXVelocity());
                if (scrollState == SCROLL_STATE_DRAGGING && Math.abs(v) > minFling) {
                    fling((int) v);
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                velocity.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                velocity.clear();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    private void startDrag() {
        setScrollState(SCROLL_STATE_DRAGGING);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void fling(int v) {
        flingLastX = 0;
        flingLastY = 0;
        boolean vertical = layout.isVertical();
        scroller.fling(0, 0, vertical ? 0 : v, vertical ? v : 0, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(flinger);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (int i = 0; i < touchListeners.size(); i++) {
            touchListeners.get(i).onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Under an UNSPECIFIED spec this stub measures itself as 0 on that axis. The library asks
        // its layout manager, which can size the list to its rows.
        setMeasuredDimension(sizeOf(widthSpec), sizeOf(heightSpec));
    }

    private static int sizeOf(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(spec);
    }

    @Override
    public void requestLayout() {
        // Rows bound while scrolling or laying out are measured right away; their requests stop here.
        if (!blockLayoutRequests) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        relayout();
    }

    /** Lays the rows out again from the layout's anchor; rows whose data did not change are kept. */
    private void relayout() {
        if (layout == null || adapter == null) {
            removeAllViewsInLayout();
            return;
        }
        int first = getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : NO_POSITION;
        int count = getChildCount();
        blockLayoutRequests = true;
        for (int i = count - 1; i >= 0; i--) {
            if (dataChanged) {
                recycleChildAt(i);
            } else {
                View child = getChildAt(i);
                scrap.put(getChildViewHolder(child).position, child);
            }
        }
        detachAllViewsFromParent();
        dataChanged = false;
        layout.fill();
        for (int i = 0; i < scrap.size(); i++) {
            View child = scrap.valueAt(i);
            removeDetachedView(child, false);
            recycle(getChildViewHolder(child));
        }
        scrap.clear();
        blockLayoutRequests = false;
        int newFirst = getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : NO_POSITION;
        // As in the library, listeners hear of a changed visible range with (0, 0).
        if (newFirst != first || getChildCount() != count) {
            dispatchOnScrolled(0, 0);
        }
    }

    /** Adds the row for the position at the child index: a kept child, a pooled holder or a new one. */
    View addItemView(int position, int index) {
        View kept = scrap.get(position);
        if (kept != null) {
            scrap.remove(position);
            attachViewToParent(kept, index, kept.getLayoutParams());
            return kept;
        }
        int type = adapter.getItemViewType(position);
        ArrayList<ViewHolder> free = pool.get(type);
        ViewHolder holder;
        if (free != null && !free.isEmpty()) {
            holder = free.remove(free.size() - 1);
        } else {
            holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            LayoutParams lp = p == null ? generateDefaultLayoutParams() : p instanceof LayoutParams ? (LayoutParams) p : new LayoutParams(p);
            lp.holder = holder;
            holder.itemView.setLayoutParams(lp);
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        addViewInLayout(holder.itemView, index, holder.itemView.getLayoutParams(), true);
        adapter.onViewAttachedToWindow(holder);
        return holder.itemView;
    }

    void recycleChildAt(int index) {
        View child = getChildAt(index);
        removeViewInLayout(child);
        recycle(getChildViewHolder(child));
    }

    private void recycle(ViewHolder holder) {
        holder.position = NO_POSITION;
        ArrayList<ViewHolder> free = pool.get(holder.itemViewType);
        if (free == null) {
            pool.put(holder.itemViewType, free = new ArrayList<>());
        }
        free.add(holder);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // With no layout set, this stub falls back to vertical row params. The library throws
        // IllegalStateException in that case, and otherwise takes the params from its layout
        // manager.
        boolean vertical = layout == null || layout.isVertical();
        return new LayoutParams(vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onViewAttachedToWindow(VH holder) {
        }

        public void notifyDataSetChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).dataChanged();
            }
        }

        /** Rebinds the visible rows, as notifyDataSetChanged does. */
        public void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The bound position, or NO_POSITION while the row is not in the list. */
        public int getAdapterPosition() {
            return position;
        }

        public int getItemViewType() {
            return itemViewType;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder holder;
        /** Start and end of the row's line along the scroll axis, margins included. */
        int lineStart, lineEnd;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    /** Places the rows; LinearLayoutManager is the one layout. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract boolean isVertical();

        /** Lays the rows out from the current anchor, adding and recycling as needed. */
        abstract void fill();

        /** Moves the rows by delta along the axis within the ends; returns the distance moved. */
        abstract int scrollBy(int delta);

        abstract void jumpTo(int position);

        public int getItemCount() {
            Adapter adapter = recyclerView != null ? recyclerView.adapter : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
