package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$10 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$10(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_06 at click time, so later label changes are appended as shown.
		final String order = maker.txt_06.getText().toString();
		maker.ed.append(order);		
	}
}
