/*
 * Fragment listing categories read from CategoryStore and shown through CategoryAdapter. The
 * action bar's add item opens CategoryListActivity. Row taps act only in ADD_FOR mode and only
 * when prevFragment is a PoshActivitySel. createView builds the list, and onResume fills it, so
 * the list must exist before onResume runs.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tools.cat.CategoryAdapter;
import com.tools.cat.CategoryListActivity;
import com.tools.cat.CategoryStore;
import com.tools.cat.category;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * The categories with their chat counts; in ADD_FOR mode a tap puts the chat of the argument
 * "dialogId" in the tapped category (PoshActivitySelAddToCategoryClickListener) and closes. The
 * "+" item manages the categories.
 */
public class PoshCategories extends BaseFragment {

    public static final int ADD_FOR = 1;

    /**
     * Must be set by the caller before a row is tapped. If it is null or not a PoshActivitySel,
     * taps do nothing.
     */
    public BaseFragment prevFragment;
    private final int mode;
    private ListView listView;
    /**
     * Filled in onResume. The tap handler hands over this same list, so positions match the
     * adapter's rows.
     */
    private List<category> categories;

    /**
     * The third argument is accepted for the callers' form.
     */
    public PoshCategories(Bundle args, int mode, int unused) {
        // The mode decides whether taps act; ADD_FOR (1) is the only value the tap handler checks.
        super(args);
        this.mode = mode;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("addToCategory", R.string.addToCategory));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id 1 is the add item created below. Every other id, including the back button,
                // finishes the fragment.
                if (id == 1) {
                    presentFragment(new CategoryListActivity());
                } else {
                    finishFragment();
                }
            }
        });
        actionBar.createMenu().addItemWithWidth(1, R.drawable.ic_add_white_24dp, AndroidUtilities.dp(56));
        listView = new ListView(context);
        listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mode == ADD_FOR && prevFragment instanceof PoshActivitySel) {
                // onClick is called directly with a null DialogInterface, the row position as the
                // index argument, and the categories list. Example: a tap on the third row passes
                // 2.
                new PoshActivitySelAddToCategoryClickListener((PoshActivitySel) prevFragment, context, arguments.getLong("dialogId"), categories).onClick(null, position);
                // The fragment closes right after the tap has been handed on.
                finishFragment();
            }
        });
        fragmentView = listView;
        return fragmentView;
    }

    /**
     * The categories are read again each time, as after managing them.
     */
    @Override
    public void onResume() {
        // The store is opened and closed around one read. listView comes from createView, so this
        // relies on createView having run first.
        CategoryStore store = new CategoryStore(getParentActivity());
        store.open();
        categories = store.getAllCategories();
        store.close();
        // A new CategoryAdapter using the tab_item layout replaces the previous one on each
        // resume.
        listView.setAdapter(new CategoryAdapter(getParentActivity(), R.layout.tab_item, categories));
    }
}
