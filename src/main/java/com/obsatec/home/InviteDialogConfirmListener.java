package com.obsatec.home;

import android.content.DialogInterface;
import android.widget.EditText;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;

final class InviteDialogConfirmListener implements DialogInterface.OnClickListener {
	final MineFragment mineFragment;
	private final EditText inputField;

	InviteDialogConfirmListener( MineFragment mineFragment, EditText inputField) {
		this.mineFragment = mineFragment;
		this.inputField = inputField;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (inputField.getText().toString().equals("")) {
			App.getInstance().showToastText("请输入邀请码");
		} else {
			mineFragment.submitInviteCode(GetData
					.inputInvite(inputField.getText().toString()));
			dialog.cancel();
		}
	}
}
