/*
 * On each tap, reads txt_01's current text from the ProfileHandMaker and passes it to ed.append,
 * so every tap adds it again.
 */
package org.telegram.ui;

import android.view.View;

class ProfileHandMakerAppend01ClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerAppend01ClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		final String order = maker.txt_01.getText().toString();
		maker.ed.append(order);		
	}
}
