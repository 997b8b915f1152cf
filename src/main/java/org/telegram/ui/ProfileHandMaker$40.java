package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$40 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$40(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_36 at click time, so later label changes are appended as shown.
		final String order = maker.txt_36.getText().toString();
		maker.ed.append(order);		
	}
}
