package com.obsatec.home;

import com.quarivia.tool.App;

class CacheSizeThread extends Thread {

	final MoreFragment owner;

	CacheSizeThread(MoreFragment owner) {
		this.owner = owner;
	}

	public void run() {
		// Works out the cache size off the main thread and shows it through the handler only when
		// the size is not null.
		owner.cacheSize = App.getInstance().getCacheSize(owner.getActivity());
		if (owner.cacheSize != null) {
			owner.handler.post(new Runnable() {
				public void run() {
					owner.cacheText.setText(owner.cacheSize);
				}
			});
		}

	}
}
