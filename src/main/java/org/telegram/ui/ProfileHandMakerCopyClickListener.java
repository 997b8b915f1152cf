/*
 * Copies maker.ed's text to the clipboard on click, then toasts a string resource saying whether
 * it was copied or there was nothing.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileHandMakerCopyClickListener implements View.OnClickListener {
	final ProfileHandMaker maker;
	final Context context;
		    
	ProfileHandMakerCopyClickListener(ProfileHandMaker maker, Context context) {
		this.maker = maker;
		this.context = context;
	}
		    
	public void onClick(View view)
	{
		// string resource id of the toast text
		int msg;
		// Only non-empty text is copied; for empty text the clipboard keeps whatever it held
		// before.
		if ( !maker.ed.getText().toString().equals("") )
		{
			// The android.text ClipboardManager used here is deprecated, hence the suppression;
			// its setText stores the text as plain text.
			@SuppressWarnings("deprecation")
			ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(maker.ed.getText().toString());
			msg = R.string.TextCopied;
		}
		else {
			msg = R.string.NothingToCopy;
		}
			
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
