/*
 * Shows a confirmation without a title bar after a policy is bound. Its text is built from the
 * three values given to setPremiumInfo, and tapping the close view dismisses it. setPremiumInfo
 * must run before the dialog is shown, because onCreateView reads those fields through initViews.
 */
package com.evtadex.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.star.edriver.R;

public class PremiumSuccessDialog extends DialogFragment implements View.OnClickListener {
    private View rootView;
    private String message, name, policyLabel;
    private TextView premNoView;

    private void initViews() {
        premNoView = (TextView) rootView.findViewById(R.id.prem_no);
        // The pro_success format string is filled with the name, the server message and the policy
        // label, in that order.
        premNoView.setText(String.format(getString(R.string.pro_success), name, 
                message, policyLabel));
        rootView.findViewById(R.id.close).setOnClickListener(this);
    }

    public void setPremiumInfo(String message, String name, String policyLabel) {
        this.message = message;
        this.name = name;
        this.policyLabel = policyLabel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close:
            dismiss();
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The window feature is requested before inflating, because Android allows it only before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.premium_success, container, false);
        initViews();
        return rootView;
    }
}
