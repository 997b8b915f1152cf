package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$32 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$32(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_28 at click time, so later label changes are appended as shown.
		final String order = maker.txt_28.getText().toString();
		maker.ed.append(order);		
	}
}
