/*
 * Callback for an action on a dialog, given the fragment, the dialog id and a flag.
 */
package com.tools.cat;

public interface DialogActionCallback {

	void onDialogAction(CategoryFragment instance, long selectedDialog, boolean param);

}
