package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$36 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$36(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_32 at click time, so later label changes are appended as shown.
		final String order = maker.txt_32.getText().toString();
		maker.ed.append(order);		
	}
}
