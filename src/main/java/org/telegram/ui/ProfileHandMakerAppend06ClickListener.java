/*
 * On each tap, reads txt_06's current text from the ProfileHandMaker and passes it to ed.append,
 * so every tap adds it again.
 */
package org.telegram.ui;

import android.view.View;

class ProfileHandMakerAppend06ClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerAppend06ClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		final String order = maker.txt_06.getText().toString();
		maker.ed.append(order);		
	}
}
