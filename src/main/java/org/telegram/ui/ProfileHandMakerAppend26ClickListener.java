/*
 * On every click, reads the text txt_26 shows at that moment and appends it to the end of
 * maker.ed.
 */
package org.telegram.ui;

import android.view.View;

class ProfileHandMakerAppend26ClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerAppend26ClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		final String order = maker.txt_26.getText().toString();
		maker.ed.append(order);		
	}
}
