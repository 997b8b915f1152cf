package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$15 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$15(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_11 at click time, so later label changes are appended as shown.
		final String order = maker.txt_11.getText().toString();
		maker.ed.append(order);		
	}
}
