/*
 * Collects a name and ID card number to bind an insurance policy to the user. onCreateView
 * inflates the form, wires its views, then fetches the user's profile; UserInfoResponseListener2
 * stores it in userInfo and may prefill the ID card field. Confirm is enabled only while the
 * protocol checkbox is ticked. It checks the inputs and that the profile has arrived, then POSTs
 * the binding; PremiumResponseListener either opens PremiumSuccessDialog or toasts the server's
 * message. setPolicy must be called before confirm is pressed, since the POST and the success text
 * read its values.
 */
package com.evtadex.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.netWotk.GetDat;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.StringTokenizer;

/**
 * The dialog is itself the listener for the checkbox and for the confirm, cancel and protocol
 * views, so every event is routed back into this class.
 */
public class PremiumDialog extends DialogFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private View rootView;
    private CheckBox protocolCheck;
    /**
     * Package-visible so the response listeners can read the entered name and write a prefilled ID
     * card number.
     */
    EditText idCardInput, nameInput;
    private TextView confirmButton, cancelButton, protocolText;
    /**
     * Set by setPolicy and read by PremiumResponseListener to build the success dialog's policy
     * label.
     */
    String policyId, policyName;
    private String productId;
    /**
     * Stays null until UserInfoResponseListener2 parses the profile; confirm will not submit while
     * it is null.
     */
    UserInfoBean userInfo;

    /**
     * 绑定控件
     */
    private void initViews() {
        protocolCheck = (CheckBox) rootView.findViewById(R.id.procotol_check);
        protocolCheck.setOnCheckedChangeListener(this);
        idCardInput = (EditText) rootView.findViewById(R.id.idcar);
        nameInput = (EditText) rootView.findViewById(R.id.name);

        // The name is prefilled only when the login bean holds a non-empty real name. The cursor
        // is then placed after its last character.
        if (null != App.getInstance().getLoginBean().realname
                && !App.getInstance().getLoginBean().realname.equals("")) {
            nameInput.setText(App.getInstance().getLoginBean().realname);
            nameInput.setSelection(App.getInstance().getLoginBean().realname.length());

        }
        confirmButton = (TextView) rootView.findViewById(R.id.shure);
        confirmButton.setOnClickListener(this);
        cancelButton = (TextView) rootView.findViewById(R.id.cancle);
        cancelButton.setOnClickListener(this);
        protocolText = (TextView) rootView.findViewById(R.id.procotol_text);
        protocolText.setOnClickListener(this);
        // Syncs the underline, the confirm button and the selected state with the checkbox's
        // starting state from the layout, because onCheckedChanged fires only on later changes.
        if (protocolCheck.isChecked()) {
            protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        confirmButton.setEnabled(protocolCheck.isChecked());
        protocolText.setSelected(protocolCheck.isChecked());
    }

    /**
     * POSTs the policy binding on the shared request queue. PremiumResponseListener and
     * PremiumErrorListener receive the outcome.
     */
    private void postRequest(String url) {
        RequestQueue queue = SingleRequestQueue.getRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST, url, new PremiumResponseListener(this), new PremiumErrorListener(this),
                true);
        queue.add(request);
    }

    /**
     * GETs the user's profile. The reply fills userInfo and may prefill the ID card field.
     */
    private void fetchUserInfo(String url) {
        RequestQueue queue = SingleRequestQueue.getRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.GET, url, new UserInfoResponseListener2(this), new UserInfoErrorListener(this),
                true);
        queue.add(request);
    }

    /**
     * Splits a policy id on '-' into a two-slot array: "A-B" gives ["A", "B"] and "A" gives ["A",
     * null]. StringTokenizer skips empty tokens, so "A--B" also gives two parts. The input may
     * hold at most two parts, because a third token would run past the array's end.
     */
    final String[] splitByDash(String policyId) {
        final String[] ret = new String[2];
        final StringTokenizer t = new StringTokenizer(policyId, "-");
        int c = 0;
        while (t.hasMoreTokens()) {
            ret[c] = t.nextToken();
            ++c;
        }
        return ret;
    }

    /**
     * 设置保险单编号
     */
    public void setPolicy(String policyid, String productId, String policyName) {
        // Call this before the user confirms: the POST and the success label both read these three
        // values.
        this.policyId = policyid;
        this.productId = productId;
        this.policyName = policyName;
    }

    /**
     * Ties the confirm button to the protocol checkbox. setFlags replaces the paint's whole flag
     * set, so unticking leaves only anti-aliasing and the underline disappears.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        protocolText.setSelected(isChecked);
        confirmButton.setEnabled(isChecked);
        if (isChecked) {
            protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            protocolText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void onClick(View v) {
        // Each failed check shows a toast and breaks out of the switch. The checks run in order:
        // name entered, ID card entered, then profile loaded.
        switch (v.getId()) {
        case R.id.shure:
            if (nameInput.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_LONG).show();
                break;
            }
            if (idCardInput.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "请输入身份证号码", Toast.LENGTH_LONG).show();
                break;
            }
            if (userInfo == null) {
                Toast.makeText(getActivity(), "正在获取用户信息，请稍后重试", Toast.LENGTH_LONG).show();
                break;
            }
            // When the stored profile has no ID card, the login uid is passed as the last
            // argument; otherwise 0 is passed.
            if (userInfo.idcard.equals("")) {
                postRequest(GetData.setInsurancepolicy(policyId, idCardInput.getText().toString(), nameInput.getText().toString(), productId, App
                        .getInstance().getLoginBean().uid));
            } else {
                postRequest(GetData.setInsurancepolicy(policyId, idCardInput.getText().toString(), nameInput.getText().toString(), productId, 0));
            }

            break;
        case R.id.cancle:
            dismiss();
            break;
        case R.id.procotol_text:
            startActivity(new Intent(getActivity(), UserPremiumActivity.class));
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Android requires window features to be requested before the content is set, so this
        // comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.premium, container, false);
        initViews();
        // The profile fetch starts only after the views exist, because its listener writes into
        // idCardInput.
        fetchUserInfo(GetDat.UserInfo());
        return rootView;
    }

}
