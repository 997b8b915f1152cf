package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$52 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$52(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_48 at click time, so later label changes are appended as shown.
		final String order = maker.txt_48.getText().toString();
		maker.ed.append(order);		
	}
}
