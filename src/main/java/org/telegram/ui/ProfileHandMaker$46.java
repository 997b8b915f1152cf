package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$46 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$46(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_42 at click time, so later label changes are appended as shown.
		final String order = maker.txt_42.getText().toString();
		maker.ed.append(order);		
	}
}
