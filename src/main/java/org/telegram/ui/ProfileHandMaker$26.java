package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$26 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$26(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_22 at click time, so later label changes are appended as shown.
		final String order = maker.txt_22.getText().toString();
		maker.ed.append(order);		
	}
}
