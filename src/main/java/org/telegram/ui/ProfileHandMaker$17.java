package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$17 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$17(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_13 at click time, so later label changes are appended as shown.
		final String order = maker.txt_13.getText().toString();
		maker.ed.append(order);		
	}
}
