/*
 * Runs on the main thread through MoreFragment's handler. Step 0 shows a loading dialog, step 1
 * dismisses it and refreshes the cache text, and step 2 dismisses it and shows a failure toast.
 */
package com.obsatec.home;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.star.edriver.R;

class DialogTaskRunnable implements Runnable {

	final MoreFragment owner;
	private int step;

	DialogTaskRunnable(MoreFragment owner, int step) {
		this.owner = owner;
		this.step = step;
	}

	@Override
	public void run() {
		switch (step) {
		case 0:
			owner.loadingDialog = ProgressDialog.show(
					owner.getActivity(), null,
					owner.getResources().getString(R.string.loading));
			break;
		case 1:
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.cancel();
			}
			// Shows the old cacheSize at once; CacheSizeThread then recomputes it and updates the
			// text again.
			owner.cacheText.setText(String.valueOf(owner.cacheSize));
			new CacheSizeThread(owner).start();;
			break;
		case 2:
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.cancel();
			}
			Toast.makeText(owner.getActivity(),
					"检查更新失败", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
