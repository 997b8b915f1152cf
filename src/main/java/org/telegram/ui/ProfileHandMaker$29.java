package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$29 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$29(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_25 at click time, so later label changes are appended as shown.
		final String order = maker.txt_25.getText().toString();
		maker.ed.append(order);		
	}
}
