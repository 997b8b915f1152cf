package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$101 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$101(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_97 at click time, so later label changes are appended as shown.
		final String order = maker.txt_97.getText().toString();
		maker.ed.append(order);		
	}
}
