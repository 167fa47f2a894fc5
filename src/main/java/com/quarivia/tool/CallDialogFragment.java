/*
 * Shows a dialog with the phone number centred in a text view. The positive button hands off to
 * DialClickListener, which opens the dialer with that number, while the negative button passes a
 * null listener and only dismisses.
 */
package com.quarivia.tool;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("ValidFragment")
public class CallDialogFragment extends DialogFragment {
	 /**
	  * Package-private, so DialClickListener can read it when building the tel: URI.
	  */
	 String  phoneNumber = "400-000-0000";
	 public CallDialogFragment(){}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TextView phoneView = new TextView(getActivity());
        phoneView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        phoneView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
        // The leading newline puts a blank line above the number inside the dialog.
        phoneView.setText("\n"+phoneNumber);
        builder.setView(phoneView)
               .setPositiveButton("呼叫", new DialClickListener(this))
               .setNegativeButton("取消", null);
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
