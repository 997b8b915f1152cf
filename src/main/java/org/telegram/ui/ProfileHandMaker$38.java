package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$38 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$38(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_34 at click time, so later label changes are appended as shown.
		final String order = maker.txt_34.getText().toString();
		maker.ed.append(order);		
	}
}
