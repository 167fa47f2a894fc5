/*
 * Clears the app cache off the main thread, bracketing the work with DialogTaskRunnable steps 0
 * and 1 posted to the fragment's handler.
 */
package com.obsatec.home;

import com.quarivia.tool.App;

class CacheClearThread extends Thread {

	final MoreFragment owner;

	CacheClearThread(MoreFragment owner) {
		this.owner = owner;
	}

	public void run() {
		owner.handler.post(new DialogTaskRunnable(owner, 0));
		App.getInstance().clearCache(owner.getActivity());
		owner.handler.post(new DialogTaskRunnable(owner, 1));
	}
}
