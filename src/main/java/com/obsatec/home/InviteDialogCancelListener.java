package com.obsatec.home;

import android.content.DialogInterface;

final class InviteDialogCancelListener implements DialogInterface.OnClickListener {
	final MineFragment mineFragment;

	InviteDialogCancelListener( MineFragment mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
