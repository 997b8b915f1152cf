package org.telegram.ui;

import android.view.View;

class ProfileHandMaker$103 implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$103(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		// Reads txt_99 at click time, so later label changes are appended as shown.
		final String order = maker.txt_99.getText().toString();
		maker.ed.append(order);		
	}
}
