package com.obsatec.home;

import android.os.Looper;

import com.quarivia.tool.App;

class CacheSizeThread extends Thread {

	final MoreFragment owner;

	CacheSizeThread(MoreFragment owner) {
		this.owner = owner;
	}

	public void run() {
		// Works out the cache size off the main thread. It sends the handler message 2 only when
		// the size is not null.
		Looper.prepare();

		owner.cacheSize = App.getInstance().getCacheSize(owner.getActivity());
		if (owner.cacheSize != null) {
			owner.handler.sendMessage(owner.handler.obtainMessage(2,
					owner.cacheSize));
		}

		Looper.loop();

	}
}
