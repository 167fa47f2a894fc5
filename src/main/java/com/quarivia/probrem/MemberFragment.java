/*
 * Member tab fragment that loads common_member.aspx into a bridge web view and registers two page
 * handlers: jumpToRemember for login actions and uploadHeadPic, which opens PhotoActivity. Every
 * resume resends the current login state. The page therefore reflects a login, logout or new
 * avatar made in another activity, since the avatar is stored on the login bean that gets sent.
 */
package com.quarivia.probrem;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.quarivia.mywebwiew.BridgeWebView;
import com.star.edriver.R;

public class MemberFragment extends Fragment {
	private View rootView;
	/**
	 * Package-visible and shared with LoginStateHandler, which pushes login state back into this
	 * same page.
	 */
	BridgeWebView webView;
	private TextView titleView;

	private void initViews() {
		webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
		webView.loadUrl(GetData.getServerUrl() + "common_member.aspx");
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.mine));
		registerHandlers();
	}

	private void registerHandlers() {
		webView.registerHandler("jumpToRemember", new LoginStateHandler(this, webView));
		webView.registerHandler("uploadHeadPic", new UploadPhotoHandler(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			// Inflated and initialised only once. Later calls detach the cached view from its old
			// parent and return it, keeping the loaded page.
			rootView = inflater.inflate(R.layout.web_tab, container, false);
			initViews();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
        // The first resume follows onCreateView, so webView is already set when the state is sent.
        LoginStateHandler.sendLoginState(webView);
        super.onResume();
	}
}
