package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$45 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$45(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_41 at click time, so later label changes are appended as shown.
		final String order = maker.txt_41.getText().toString();
		maker.ed.append(order);		
	}
}
