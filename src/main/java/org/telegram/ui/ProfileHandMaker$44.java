package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$44 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$44(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_40 at click time, so later label changes are appended as shown.
		final String order = maker.txt_40.getText().toString();
		maker.ed.append(order);		
	}
}
