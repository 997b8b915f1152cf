package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$27 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$27(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_23 at click time, so later label changes are appended as shown.
		final String order = maker.txt_23.getText().toString();
		maker.ed.append(order);		
	}
}
