/*
 * On every click, reads the text txt_30 shows at that moment and appends it to the end of
 * maker.ed.
 */
package org.telegram.ui;

import android.view.View;

class ProfileHandMakerAppend30ClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerAppend30ClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		final String order = maker.txt_30.getText().toString();
		maker.ed.append(order);		
	}
}
