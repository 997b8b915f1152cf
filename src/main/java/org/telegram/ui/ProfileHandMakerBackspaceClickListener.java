/*
 * Each click deletes the final UTF-16 char of maker.ed's text; the length check skips empty text,
 * where delete(-1, 0) would fail.
 */
package org.telegram.ui;

import android.text.Editable;
import android.view.View;

class ProfileHandMakerBackspaceClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerBackspaceClickListener(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
	public void onClick(View view)
	{
		Editable el = maker.ed.getText();
		int length = el.length();
		if ( length > 0 ) {
			maker.ed.getText().delete(length-1, length);
		}
	}
}
