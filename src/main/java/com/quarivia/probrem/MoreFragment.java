/*
 * Shows the server page common_more.aspx in a bridge web view under the page_more title. The view
 * is inflated once and reused on later view creations.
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

public class MoreFragment extends Fragment{
	private TextView titleView;
	private View rootView;
	private BridgeWebView webView;
	
	private void initViews() {
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText(getString(R.string.page_more));
		webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
        webView.loadUrl(GetData.getServerUrl() + "common_more.aspx");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reusing the view keeps the loaded page. It must be detached from its previous parent
		// before being returned again.
		if (rootView == null) {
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

}
