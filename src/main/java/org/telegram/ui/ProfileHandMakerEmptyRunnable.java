/*
 * Runnable whose run does nothing; it only stores the given maker.
 */
package org.telegram.ui;

class ProfileHandMakerEmptyRunnable implements Runnable {
	final ProfileHandMaker maker;
		    
	ProfileHandMakerEmptyRunnable(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
		    
	public void run() {    }
}
