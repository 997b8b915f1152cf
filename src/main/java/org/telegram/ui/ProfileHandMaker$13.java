package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$13 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$13(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_09 at click time, so later label changes are appended as shown.
		final String order = maker.txt_09.getText().toString();
		maker.ed.append(order);		
	}
}
