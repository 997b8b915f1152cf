/*
 * Every action bar menu click, whatever its id, calls maker.finishFragment(); the id passed in is
 * never read.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBar;

class ProfileHandMakerBackMenuListener extends ActionBar.ActionBarMenuOnItemClick {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerBackMenuListener(ProfileHandMaker maker) {
		this.maker = maker;
	}

		    
	public void onItemClick(int id)
	{
		maker.finishFragment();
	}
}
