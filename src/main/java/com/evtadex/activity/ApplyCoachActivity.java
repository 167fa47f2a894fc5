/*
 * Dialog fragment that asks for a coach id and a course id and posts an application for the
 * logged-in user. The view is inflated without a title bar. Pressing commit validates both fields
 * and sends a POST whose URL is built by GetData.setTrainerApply; the outcome goes to
 * ApplyCoachResponseListener or ApplyCoachErrorListener.
 */
package com.evtadex.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quarivia.tool.App;
import com.star.edriver.R;

public class ApplyCoachActivity extends DialogFragment implements
		View.OnClickListener {

	private View rootView;
	private EditText courseIdEdit;
	private EditText coachIdEdit;
	private TextView commitButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = inflater.inflate(R.layout.apply_coach, container, false);
		initViews();
		return rootView;
	}

	private void initViews() {
		commitButton = (TextView) rootView.findViewById(R.id.commit);
		commitButton.setOnClickListener(this);
		courseIdEdit = (EditText) rootView.findViewById(R.id.course_id);
		coachIdEdit = (EditText) rootView.findViewById(R.id.coach_id);
	}

	private void submitApply(final String url) {
		// The body is null, so the uid and both entered values travel only in the URL built by the
		// caller.
		JsonObjectRequest reqs = new JsonObjectRequest(Request.Method.POST,
				url, null, new ApplyCoachResponseListener(this),
				new ApplyCoachErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(getActivity()).add(reqs);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.commit:
			// The coach field is checked first, so with both empty only the coach message shows.
			// Only exactly empty text is rejected, so text made of spaces passes.
			if (coachIdEdit.getText().toString().equals("")) {
				App.getInstance().showToastText("教练证号不能为空");
			} else if (courseIdEdit.getText().toString().equals("")) {
				App.getInstance().showToastText("学牌号不能为空");
			} else {
				// Needs a login bean from App, because its uid is read here.
				submitApply(GetData.setTrainerApply(App.getInstance()
						.getLoginBean().uid, coachIdEdit.getText().toString(),
						courseIdEdit.getText().toString()));
			}
			break;

		default:
			break;
		}
	}
}
