package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$23 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$23(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_19 at click time, so later label changes are appended as shown.
		final String order = maker.txt_19.getText().toString();
		maker.ed.append(order);		
	}
}
