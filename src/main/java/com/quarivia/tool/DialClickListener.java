/*
 * Opens the system dialer prefilled with the fragment's phoneNumber when the dialog's positive
 * button is pressed; ACTION_DIAL leaves it to the user to place the call.
 */
package com.quarivia.tool;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialClickListener implements DialogInterface.OnClickListener {
	final CallDialogFragment callDialog;
	DialClickListener(CallDialogFragment callDialog){
		this.callDialog = callDialog;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+callDialog.phoneNumber)); 
		callDialog.startActivity(intent); 
	}
	
};
