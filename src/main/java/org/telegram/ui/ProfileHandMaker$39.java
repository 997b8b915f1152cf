package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$39 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$39(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_35 at click time, so later label changes are appended as shown.
		final String order = maker.txt_35.getText().toString();
		maker.ed.append(order);		
	}
}
