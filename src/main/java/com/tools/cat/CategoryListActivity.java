/*
 * Shows the saved categories in a full-screen list under an action bar that has an add button and
 * a hidden second item. createView builds the bar and the ListView, then loadCategories reads
 * every row from a fresh CategoryStore and binds them through a CategoryAdapter. Taps on the bar
 * go to CategoryActionListener and taps on rows go to ItemOptionsListener; both receive this
 * fragment and the context. getThemeDescriptions lists the colour keys the theme engine applies to
 * the bar, the list and its cells.
 */
package com.tools.cat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.LoadingCell;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;

public class CategoryListActivity extends BaseFragment {


    /**
     * These are the action bar item ids passed to addItemWithWidth and looked up again with
     * getItem. The two must differ, since getItem(hideItemId) is used to hide only that item.
     */
    private final int addItemId = 2;
	private CategoryListAdapter listAdapter;
    final private int hideItemId = 1;

    /**
     * Package-private and null until createView assigns it.
     */
    ListView listView;
    /**
     * loadCategories replaces this list wholesale on each call with the store's rows, newest id
     * first. The empty initial list is what any reader sees before createView runs.
     */
    List<category> categories = new ArrayList<>();

    /**
     * Opens a new store on every call, closed once read, and replaces the list adapter. listView
     * must already exist, so this runs only after it is created in createView.
     */
    final void loadCategories(Context context) {
        CategoryStore cathelper = new CategoryStore(context);
        cathelper.open();
        categories = cathelper.getAllCategories();
        cathelper.close();
        // connect adapter
        CategoryAdapter adapt = new CategoryAdapter(context, R.layout.tab_item, categories);
        listView.setAdapter(adapt);
    }

    
    @Override
	public View createView(Context context) {
		actionBar.setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
		actionBar.setItemsBackgroundColor(0x40ffffff, false);
		actionBar.setBackButtonImage(R.drawable.ic_ab_back);
		actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("CategoryManagement",
				R.string.CategoryManagement));

		// Menu taps for addItemId and hideItemId are dispatched to this listener, which receives
		// this fragment and the context.
		actionBar.setActionBarMenuOnItemClick(new CategoryActionListener(this,context));
        ActionBarMenu menu = actionBar.createMenu();
        menu.addItemWithWidth(addItemId, R.drawable.ic_add_white_24dp, AndroidUtilities.dp(56));
        menu.addItemWithWidth(hideItemId, R.drawable.ic_more_vert_black_24dp, AndroidUtilities.dp(56));
        // The second item is created and then hidden at once, so only the add button shows until
        // something makes it visible again.
        menu.getItem(hideItemId).setVisibility(View.GONE);
		fragmentView = new FrameLayout(context);
		fragmentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		FrameLayout frameLayout = (FrameLayout) fragmentView;

		listAdapter = new CategoryListAdapter(context);
		listView = new ListView(context);

		// The list background comes from the "theme" preferences. When prefBGColor was never
		// saved, it falls back to 0xffffffff, opaque white.
		SharedPreferences sharedPref = ApplicationLoader.applicationContext.getSharedPreferences("theme", Activity.MODE_PRIVATE);
		int prefBGColor = sharedPref.getInt("prefBGColor", 0xffffffff);

		listView.setBackgroundColor(prefBGColor);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		frameLayout.addView(listView);
		// addView without params gives the child FrameLayout.LayoutParams, which is why this cast
		// holds. The list is then stretched to fill the frame and pinned to the top.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
		layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layoutParams.gravity = Gravity.TOP;
		listView.setLayoutParams(layoutParams);

		// The categories are read once each time the view is built; nothing else in this class
		// reloads them.
		loadCategories(context);
		listView.setOnItemClickListener(new ItemOptionsListener(this,context));
		return fragmentView;
	}
    
    @Override
	public ThemeDescription[] getThemeDescriptions() {
		// The seven avatar background keys below carry no view of their own. They carry only this
		// delegate, built around this fragment, which the theme engine uses for them.
		SearchCellRefreshDelegate refreshDelegate = new SearchCellRefreshDelegate(this);

		return new ThemeDescription[]{
				new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, Theme.key_actionBarDefault),
				new ThemeDescription(listView, ThemeDescription.FLAG_LISTGLOWCOLOR, null, null, null, null, Theme.key_actionBarDefault),
				new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_ITEMSCOLOR, null, null, null, null, Theme.key_actionBarDefaultIcon),
				new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, Theme.key_actionBarDefaultTitle),
				new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SELECTORCOLOR, null, null, null, null, Theme.key_actionBarDefaultSelector),
				new ThemeDescription(listView, ThemeDescription.FLAG_SELECTOR, null, null, null, null, Theme.key_listSelector),
				
				new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.dividerPaint, null, null, Theme.key_divider),
				
				new ThemeDescription(listView, 0, new Class[]{LoadingCell.class}, new String[]{"progressBar"}, null, null, null, Theme.key_progressCircle),
				
				new ThemeDescription(listView, ThemeDescription.FLAG_BACKGROUNDFILTER, new Class[]{TextInfoPrivacyCell.class}, null, null, null, Theme.key_windowBackgroundGrayShadow),
				new ThemeDescription(listView, 0, new Class[]{TextInfoPrivacyCell.class}, new String[]{"textView"}, null, null, null, Theme.key_windowBackgroundWhiteGrayText4),
				
				new ThemeDescription(listView, 0, new Class[]{ProfileSearchCell.class}, null, new Drawable[]{Theme.dialogs_verifiedCheckDrawable}, null, Theme.key_chats_verifiedCheck),
				new ThemeDescription(listView, 0, new Class[]{ProfileSearchCell.class}, null, new Drawable[]{Theme.dialogs_verifiedDrawable}, null, Theme.key_chats_verifiedBackground),
				new ThemeDescription(listView, 0, new Class[]{ProfileSearchCell.class}, Theme.dialogs_offlinePaint, null, null, Theme.key_windowBackgroundWhiteGrayText3),
				new ThemeDescription(listView, 0, new Class[]{ProfileSearchCell.class}, Theme.dialogs_onlinePaint, null, null, Theme.key_windowBackgroundWhiteBlueText3),
				new ThemeDescription(listView, 0, new Class[]{ProfileSearchCell.class}, Theme.dialogs_namePaint, null, null, Theme.key_chats_name),
				
				new ThemeDescription(listView, 0, new Class[]{ProfileSearchCell.class}, null, new Drawable[]{Theme.avatar_photoDrawable, Theme.avatar_broadcastDrawable}, null, Theme.key_avatar_text),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundRed),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundOrange),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundViolet),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundGreen),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundCyan),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundBlue),
				new ThemeDescription(null, 0, null, null, null, refreshDelegate, Theme.key_avatar_backgroundPink),
		};
	}

    @Override
	public boolean onFragmentCreate() {
		// Returning true lets the fragment proceed; no data is loaded here, since loading happens
		// in createView.
		super.onFragmentCreate();
		return true;
	}

    @Override
	public void onFragmentDestroy() {
		super.onFragmentDestroy();

	}
}
