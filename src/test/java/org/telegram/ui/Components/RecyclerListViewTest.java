/*
 * Robolectric tests of RecyclerListView in a plain Activity, placed in a 400x500px slot of a
 * FrameLayout. The Rows adapter gives fixed 50px text rows, counts the holders it creates, records
 * every bound position and can disable one position. list() adds the view and runs the looper so
 * layout is done before the assertions. The tests check which positions are laid out and bound
 * while scrolling, how taps, long presses and the extended long-press callbacks map touch points
 * to rows, the empty view swap, and span placement with GridLayoutManager. Touches are synthetic
 * MotionEvents that share one down time per gesture.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.telegram.messenger.support.widget.GridLayoutManager;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerListViewTest {

    /** Rows of 50px, measured by the TextView itself; one position may be disabled. */
    static class Rows extends RecyclerListView.SelectionAdapter {
        /**
         * Mutable, so a test can change the item count and then notify the adapter.
         */
        int count;
        /**
         * -1 matches no adapter position, so by default every row is enabled.
         */
        int disabled = -1;
        /**
         * Counts created holders, to show that rows are reused as the list scrolls.
         */
        int created;
        /**
         * Every bind in order; tests clear it to watch a single layout pass.
         */
        final List<Integer> bound = new ArrayList<>();

        Rows(int count) {
            this.count = count;
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            created++;
            TextView view = new TextView(parent.getContext());
            // setHeight fixes the TextView at exactly 50px; no layout params are set here, so the
            // layout manager supplies them.
            view.setHeight(50);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // A tap on the row at the disabled adapter position reaches no click listener.
            return holder.getAdapterPosition() != disabled;
        }
    }

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // A fully set-up Activity, so views attached to root get real layout passes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private RecyclerListView list(RecyclerView.LayoutManager layoutManager, Rows rows) {
        RecyclerListView list = new RecyclerListView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(rows);
        // 400x500px gives ten 50px rows when there is no padding; idle runs the first layout.
        root.addView(list, new FrameLayout.LayoutParams(400, 500));
        idle();
        return list;
    }

    private static void idle() {
        // Advancing the paused main looper by 50ms runs posted layout and touch work; without it,
        // views just added or changed are not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<Integer> positions(RecyclerView list) {
        // Adapter positions of the attached children, in child order from the top.
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            result.add(list.getChildAdapterPosition(list.getChildAt(i)));
        }
        return result;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> result = new ArrayList<>();
        // Includes both ends: range(0, 9) holds ten positions.
        for (int i = from; i <= to; i++) {
            result.add(i);
        }
        return result;
    }

    private static void touch(View view, long downTime, long time, int action, float x, float y) {
        // The event is recycled after dispatch; callers pass the same downTime for each event of
        // one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void onlyTheVisibleWindowIsBoundAndScrollingMovesIt() {
        Rows rows = new Rows(100);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerListView list = new RecyclerListView(activity);
        // 10px padding at top and bottom leaves 480px for rows.
        list.setPadding(0, 10, 0, 10);
        list.setLayoutManager(layoutManager);
        list.setAdapter(rows);
        final int[] scrolled = new int[1];
        final List<Integer> states = new ArrayList<>();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                states.add(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled[0] += dy;
            }
        });
        root.addView(list, new FrameLayout.LayoutParams(400, 500));
        idle();

        // 480px between the paddings hold rows 0 to 9; rows without params fill the width.
        assertEquals(range(0, 9), positions(list));
        // Rows 0 to 8 fill 450px and row 9 starts at 460px, partly in view; nothing beyond it is
        // bound.
        assertEquals(range(0, 9), rows.bound);
        assertEquals(10, list.getChildAt(0).getTop());
        assertEquals(50, list.getChildAt(0).getHeight());
        assertEquals(400, list.getChildAt(0).getWidth());
        assertEquals(9, layoutManager.findLastVisibleItemPosition());

        // A finger drag of 200px up, held still before lifting so that no fling follows.
        long down = SystemClock.uptimeMillis();
        // The finger goes from y=400 to y=200, then stays still for 450ms before lifting, so the
        // velocity at release is zero.
        touch(list, down, down, MotionEvent.ACTION_DOWN, 200, 400);
        touch(list, down, down + 50, MotionEvent.ACTION_MOVE, 200, 300);
        touch(list, down, down + 100, MotionEvent.ACTION_MOVE, 200, 200);
        touch(list, down, down + 550, MotionEvent.ACTION_MOVE, 200, 200);
        touch(list, down, down + 600, MotionEvent.ACTION_UP, 200, 200);
        idle();
        // 200px is four rows: row 4 now sits at the top padding, and rows 10 to 13 were bound as
        // they came in.
        assertEquals(200, scrolled[0]);
        // No settling state appears because no fling started.
        assertEquals(Arrays.asList(RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE), states);
        assertEquals(range(4, 13), positions(list));
        assertEquals(4, layoutManager.findFirstVisibleItemPosition());
        assertEquals(10, list.getChildAt(0).getTop());
        assertTrue(rows.bound.containsAll(range(10, 13)));

        // Both ends stop the scroll at the padding, and the rows are reused all the way.
        list.scrollBy(0, 100000);
        assertEquals(99, layoutManager.findLastVisibleItemPosition());
        assertEquals(490, list.getChildAt(list.getChildCount() - 1).getBottom());
        assertEquals(100 * 50 - 480, scrolled[0]);
        list.scrollBy(0, -100000);
        assertEquals(0, layoutManager.findFirstVisibleItemPosition());
        assertEquals(10, list.getChildAt(0).getTop());
        // About ten rows show at once, so no more than 12 holders for 100 positions means they
        // were reused.
        assertTrue("created " + rows.created, rows.created <= 12);

        // A change rebinds just the visible rows at the next layout.
        rows.bound.clear();
        rows.notifyItemChanged(3);
        idle();
        assertEquals(range(0, 9), rows.bound);
    }

    @Test
    public void tapsAndLongPressesReachTheListeners() {
        Rows rows = new Rows(20);
        // Row 3, which spans y 150 to 200, is disabled.
        rows.disabled = 3;
        RecyclerListView list = list(new LinearLayoutManager(activity), rows);
        final List<Integer> clicks = new ArrayList<>();
        final List<String> presses = new ArrayList<>();
        list.setOnItemClickListener((view, position) -> clicks.add(position));

        long t = SystemClock.uptimeMillis();
        // y=75 falls in row 1 (50 to 100) and clicks; y=175 falls in disabled row 3, so clicks
        // stays [1].
        touch(list, t, t, MotionEvent.ACTION_DOWN, 30, 75);
        touch(list, t, t + 50, MotionEvent.ACTION_UP, 30, 75);
        touch(list, t + 100, t + 100, MotionEvent.ACTION_DOWN, 30, 175);
        touch(list, t + 100, t + 150, MotionEvent.ACTION_UP, 30, 175);
        assertEquals(Arrays.asList(1), clicks);

        // The extended listener gets the press position relative to the row, later finger moves as
        // offsets, and the lift.
        list.setOnItemLongClickListener(new RecyclerListView.OnItemLongClickListenerExtended() {
            @Override
            public boolean onItemClick(View view, int position, float x, float y) {
                presses.add("press " + position + " at " + x + "," + y);
                return true;
            }

            @Override
            public void onMove(float dx, float dy) {
                presses.add("move " + dx + "," + dy);
            }

            @Override
            public void onLongClickRelease() {
                presses.add("release");
            }
        });
        idle();
        t = SystemClock.uptimeMillis();
        // Down at y=120 is in row 2, which starts at 100, so the press is reported at 30,20; after
        // the long-press timeout, the move to y=135 reports 0,15 and the lift reports a release.
        touch(list, t, t, MotionEvent.ACTION_DOWN, 30, 120);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        long later = SystemClock.uptimeMillis();
        touch(list, t, later, MotionEvent.ACTION_MOVE, 30, 135);
        touch(list, t, later + 10, MotionEvent.ACTION_UP, 30, 135);
        assertEquals(Arrays.asList("press 2 at 30.0,20.0", "move 0.0,15.0", "release"), presses);
        // A long press delivers no click.
        assertEquals(Arrays.asList(1), clicks);

        final List<Integer> longClicks = new ArrayList<>();
        // The plain long-click listener replaces the extended one; holding at y=225, in row 4 (200
        // to 250), past the timeout reports position 4 only.
        list.setOnItemLongClickListener((view, position) -> longClicks.add(position));
        t = SystemClock.uptimeMillis();
        touch(list, t, t, MotionEvent.ACTION_DOWN, 30, 225);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        touch(list, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 30, 225);
        assertEquals(Arrays.asList(4), longClicks);
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void emptyViewStandsInWhileTheAdapterHasNoItems() {
        Rows rows = new Rows(0);
        TextView empty = new TextView(activity);
        root.addView(empty);
        RecyclerListView list = list(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false), rows);
        // With zero items the empty view shows and the list is set INVISIBLE.
        list.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());

        rows.count = 3;
        rows.notifyDataSetChanged();
        idle();
        // Once items arrive, the empty view goes GONE and the list is visible again.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(range(0, 2), positions(list));
    }

    @Test
    public void gridPlacesSpansSideBySide() {
        // Two spans over 400px make each cell 200px wide: positions 0 and 1 share a line at x 0
        // and 200, and position 2 starts the next line at the first cell's bottom.
        RecyclerListView list = list(new GridLayoutManager(activity, 2), new Rows(30));
        View first = list.getChildAt(0), second = list.getChildAt(1), third = list.getChildAt(2);
        assertEquals(Arrays.asList(0, 1, 2), positions(list).subList(0, 3));
        assertEquals(first.getTop(), second.getTop());
        assertEquals(0, first.getLeft());
        assertEquals(200, second.getLeft());
        assertEquals(200, first.getWidth());
        assertEquals(first.getBottom(), third.getTop());
        assertEquals(0, third.getLeft());
        // Ten lines of 50px fill the 500px list.
        assertEquals(20, list.getChildCount());
    }
}
