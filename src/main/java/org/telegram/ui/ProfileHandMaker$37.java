package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$37 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$37(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_33 at click time, so later label changes are appended as shown.
		final String order = maker.txt_33.getText().toString();
		maker.ed.append(order);		
	}
}
