/*
 * Callback that receives a list of chosen dialog ids from its caller.
 */
package org.telegram.ui;

import java.util.List;

public interface DialogSelectActivityDelegate {
	void didSelectDialogs(List<Long> dialogs);
}
