/*
 * Lets the user show, hide and reorder the chat list's tabs, storing both choices as
 * comma-separated tab numbers. Each edit is committed at once and announced with a refreshTabs
 * notification on the current account. The rows are then rebuilt from the stored lists, so the
 * screen never keeps its own copy between edits. getOrder fills in tab numbers missing from the
 * stored order, and getVisibleTabs is that order minus the hidden list.
 */
package com.tools.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tools.settings2.TabConfig;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * Which of the chat list's tabs show, and in which order: a row per tab with its icon, a box that
 * shows or hides it (one tab always stays) and a button that moves it up. Kept in "SitoTg_sh" as
 * "tabsOrder" and "hiddenTabs", lists of TabConfig's tab numbers.
 */
public class TabsSettingsActivity extends BaseFragment {

    /**
     * The container the rows are rebuilt into on every change; it is set in createView, which must
     * run before showRows.
     */
    private LinearLayout rows;

    private static SharedPreferences preferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
    }

    /**
     * An unset or empty value splits into one empty entry, which is skipped, giving an empty list;
     * a non-numeric entry makes parseInt throw NumberFormatException.
     */
    private static ArrayList<Integer> readList(String key, String defaultValue) {
        ArrayList<Integer> list = new ArrayList<>();
        for (String entry : preferences().getString(key, defaultValue).split(",")) {
            if (!entry.isEmpty()) {
                list.add(Integer.parseInt(entry));
            }
        }
        return list;
    }

    /**
     * Keeps the stored order first, then appends in ascending order each tab number from 0 up to
     * the model count that is not yet listed; for example, stored "2,0" with three models gives
     * [2, 0, 1].
     */
    private static ArrayList<Integer> getOrder() {
        ArrayList<Integer> order = readList("tabsOrder", "");
        for (int type = 0; type < TabConfig.getTabModels().size(); type++) {
            if (!order.contains(type)) {
                order.add(type);
            }
        }
        return order;
    }

    /**
     * The tabs the list shows, in their order.
     */
    public static ArrayList<Integer> getVisibleTabs() {
        ArrayList<Integer> tabs = getOrder();
        // removeAll drops every occurrence of each hidden number; for example, order [2, 0, 1]
        // with hidden "0" gives [2, 1].
        tabs.removeAll(readList("hiddenTabs", ""));
        return tabs;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("TabSettings", R.string.TabSettings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                finishFragment();
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        fragmentView = scrollView;
        showRows();
        return fragmentView;
    }

    private void showRows() {
        rows.removeAllViews();
        ArrayList<Integer> order = getOrder();
        ArrayList<Integer> hidden = readList("hiddenTabs", "");
        // One row per tab in display order, so the position here is the tab's place in the list,
        // not its tab number.
        for (int position = 0; position < order.size(); position++) {
            int type = order.get(position);
            Context context = rows.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
            ImageView icon = new ImageView(context);
            // The tab number indexes TabConfig's models directly, so it has to be below their
            // count.
            icon.setImageResource(TabConfig.getTabModels().get(type).getDarkIconRes());
            row.addView(icon, LayoutHelper.createLinear(48, 48));
            CheckBox shown = new CheckBox(context);
            shown.setChecked(!hidden.contains(type));
            // The listener reads the box after the click has toggled it, so an unchecked box means
            // hide.
            shown.setOnClickListener(v -> setHidden(type, !shown.isChecked()));
            row.addView(shown, LayoutHelper.createLinear(0, 48, 1f));
            TextView up = new TextView(context);
            up.setText(LocaleController.getString("MoveUp", R.string.MoveUp));
            up.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText3));
            up.setGravity(Gravity.CENTER);
            // The first row has nothing above it, so its button is disabled.
            up.setEnabled(position > 0);
            final int from = position;
            up.setOnClickListener(v -> {
                // Swaps the tab with the one above it in this build's order list; for example, [2,
                // 0, 1] with from 2 becomes [2, 1, 0]. save then rebuilds every row, so later
                // clicks act on a freshly read list.
                order.add(from - 1, order.remove(from));
                save("tabsOrder", order);
            });
            row.addView(up, LayoutHelper.createLinear(72, 48));
            rows.addView(row, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 56));
        }
    }

    /**
     * The last tab that shows stays.
     */
    private void setHidden(int type, boolean hide) {
        ArrayList<Integer> hidden = readList("hiddenTabs", "");
        if (!hide) {
            hidden.remove(Integer.valueOf(type));
        } else if (getVisibleTabs().size() > 1) {
            hidden.add(type);
        }
        save("hiddenTabs", hidden);
    }

    private void save(String key, ArrayList<Integer> list) {
        // commit writes synchronously, so listeners of refreshTabs read the new value; showRows
        // then redraws this screen from it.
        preferences().edit().putString(key, TextUtils.join(",", list)).commit();
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.refreshTabs);
        showRows();
    }
}
