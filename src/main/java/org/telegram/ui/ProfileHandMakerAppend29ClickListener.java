/*
 * On every click, reads the text txt_29 shows at that moment and appends it to the end of
 * maker.ed.
 */
package org.telegram.ui;

import android.view.View;

class ProfileHandMakerAppend29ClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerAppend29ClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		final String order = maker.txt_29.getText().toString();
		maker.ed.append(order);		
	}
}
