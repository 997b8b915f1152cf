/*
 * On each tap, reads txt_09's current text from the ProfileHandMaker and passes it to ed.append,
 * so every tap adds it again.
 */
package org.telegram.ui;

import android.view.View;

class ProfileHandMakerAppend09ClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerAppend09ClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		final String order = maker.txt_09.getText().toString();
		maker.ed.append(order);		
	}
}
