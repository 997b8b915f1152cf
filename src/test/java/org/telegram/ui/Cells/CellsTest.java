/*
 * Builds single cells and widgets straight on the application context, without an activity, and
 * checks what they show, whether their check state follows the setters, how tall they measure and
 * what AvatarDrawable draws. Three helpers read the results: texts walks the visible view tree for
 * labels, checked reads the first Checkable child, and measuredHeight measures at a fixed width
 * with an unbounded height.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CellsTest {

    /**
     * Every cell is built on Robolectric's application, so no activity or activity theme is
     * involved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The texts of the visible labels under view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE ends the walk for its whole subtree, so labels under a GONE
        // or INVISIBLE parent are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // CompoundButton is a TextView, so switches and check boxes are excluded to keep their own
        // text out of the list.
        if (view instanceof TextView && !(view instanceof CompoundButton)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first: a parent's own text comes before its children's, and children are
                // read in index order.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Whether the cell's switch or box shows as checked. */
    private static boolean checked(ViewGroup cell) {
        // Only direct children are searched and the first Checkable wins; a check box nested
        // deeper is not found and ends in the AssertionError.
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i) instanceof Checkable) {
                return ((Checkable) cell.getChildAt(i)).isChecked();
            }
        }
        throw new AssertionError("no check box in " + cell);
    }

    private static int measuredHeight(View view, int width) {
        // EXACTLY fixes the width the text wraps at and UNSPECIFIED lets the cell report its
        // natural height, so heights from different calls can be compared.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Test
    public void toggleRowsShowTheirTextAndFollowSetChecked() {
        TextCheckCell check = new TextCheckCell(context);
        check.setTextAndCheck("Sounds", true, true);
        assertEquals(List.of("Sounds"), texts(check));
        assertTrue(checked(check));
        check.setChecked(false);
        assertFalse(checked(check));

        TextDetailCheckCell detail = new TextDetailCheckCell(context);
        detail.setTextAndCheck("Proxy", "Use the proxy", false, true);
        assertEquals(List.of("Proxy", "Use the proxy"), texts(detail));
        detail.setChecked(true);
        assertTrue(checked(detail));

        CheckBoxCell box = new CheckBoxCell(context, 0);
        box.setText(null, "", false, true);
        box.setChecked(true, false);
        assertTrue(checked(box));
        box.setChecked(false, true);
        assertFalse(checked(box));
    }

    @Test
    public void settingsRowShowsValueOnlyWhenGivenAndDividerAddsALine() {
        TextSettingsCell cell = new TextSettingsCell(context);
        cell.setTextAndValue("Text size", "16", false);
        assertEquals(List.of("Text size", "16"), texts(cell));
        // Without a divider the row is exactly dp(48) at width 480; setText with true adds the
        // divider, which the next assertion sees as one extra pixel, dp(48) + 1.
        assertEquals(AndroidUtilities.dp(48), measuredHeight(cell, 480));
        // a recycled row bound with setText must not keep the old value
        cell.setText("Language", true);
        assertEquals(List.of("Language"), texts(cell));
        assertEquals(AndroidUtilities.dp(48) + 1, measuredHeight(cell, 480));
    }

    @Test
    public void multilineDetailGrowsTheRow() {
        TextDetailSettingsCell cell = new TextDetailSettingsCell(context);
        StringBuilder detail = new StringBuilder();
        // 40 repeats of "word " give 200 characters, far more than one line holds at width 300.
        for (int i = 0; i < 40; i++) {
            detail.append("word ");
        }
        cell.setTextAndValue("Voice", detail.toString(), false);
        // A single-line detail keeps the row at dp(64); after setMultilineDetail(true) the detail
        // may wrap and the row must grow past it.
        assertEquals(AndroidUtilities.dp(64), measuredHeight(cell, 300));
        cell.setMultilineDetail(true);
        assertTrue(measuredHeight(cell, 300) > AndroidUtilities.dp(64));
    }

    @Test
    public void emptyViewShowsEitherProgressOrText() {
        EmptyTextProgressView view = new EmptyTextProgressView(context);
        view.setText("No results");
        view.setShowAtCenter(true);
        // Picks the ProgressBar out of the direct children, keeping the last match; with none,
        // progress stays null and the next line throws.
        ProgressBar progress = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof ProgressBar) {
                progress = (ProgressBar) view.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At the start the progress bar shows and the text does not, so texts returns an empty
        // list.
        assertEquals(List.of(), texts(view));
        view.showTextView();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(List.of("No results"), texts(view));
        view.showProgress();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(List.of(), texts(view));
    }

    @Test
    public void numberPickerKeepsValuesInItsRange() {
        NumberPicker picker = new NumberPicker(context);
        // Range 12 to 30: setting 40 reads back 30 and setting 3 reads back 12, so values outside
        // the range are clamped rather than rejected.
        picker.setMinValue(12);
        picker.setMaxValue(30);
        picker.setValue(20);
        assertEquals(20, picker.getValue());
        picker.setValue(40);
        assertEquals(30, picker.getValue());
        picker.setValue(3);
        assertEquals(12, picker.getValue());
    }

    @Test
    public void avatarDrawsInitialsOrAMarkForNoName() {
        // Initials are the first letters of first and last name in upper case ("bob" gives "B"),
        // and an empty first name with a blank last name draws "?".
        assertEquals("AL", drawnText(1, "Ann", "Lee"));
        assertEquals("B", drawnText(2, "bob", null));
        assertEquals("?", drawnText(3, "", "  "));
    }

    /**
     * Draws onto a Canvas subclass that records every drawText string instead of painting it,
     * while other draw calls fall through to the plain Canvas; several drawText calls are joined
     * into one string.
     */
    private static String drawnText(int id, String firstName, String lastName) {
        AvatarDrawable avatar = new AvatarDrawable();
        avatar.setInfo(id, firstName, lastName);
        avatar.setBounds(0, 0, 100, 100);
        StringBuilder drawn = new StringBuilder();
        avatar.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }
}
