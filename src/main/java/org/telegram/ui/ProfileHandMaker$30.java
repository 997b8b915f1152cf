package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$30 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$30(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_26 at click time, so later label changes are appended as shown.
		final String order = maker.txt_26.getText().toString();
		maker.ed.append(order);		
	}
}
