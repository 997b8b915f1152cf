package org.telegram.ui;

class ProfileHandMaker$1 implements Runnable {
	final ProfileHandMaker maker;
		    
	ProfileHandMaker$1(ProfileHandMaker maker) {
		this.maker = maker;
	}
		    
		    
	public void run() {    }
}
