/*
 * Shows the server's "more" page in a bridge web view with the default handler, loading it once
 * when the view is first created. Later onCreateView calls return the same view, so the loaded
 * page stays across tab switches.
 */
package com.example.shoping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.netWotk.GetData;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.mywebwiew.DefaultBridgeHandler;
import com.star.edriver.R;

public class MoreWebFragment extends Fragment {

    private View rootView;
    private BridgeWebView webView;

    private void initViews() {
        webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
        webView.loadUrl(GetData.getServerUrl() + "common_more.aspx");
        webView.setDefaultHandler(new DefaultBridgeHandler());
    }

    public MoreWebFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call loads the URL. A reused view is detached from its former parent
        // before it is returned.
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
