package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$18 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$18(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_14 at click time, so later label changes are appended as shown.
		final String order = maker.txt_14.getText().toString();
		maker.ed.append(order);		
	}
}
