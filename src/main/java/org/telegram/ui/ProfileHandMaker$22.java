package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$22 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$22(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_18 at click time, so later label changes are appended as shown.
		final String order = maker.txt_18.getText().toString();
		maker.ed.append(order);		
	}
}
