/*
 * Tab fragment with a bridge web view set to the default handler; this class itself loads no page
 * into it. onCreateView inflates the view once and returns the cached view afterward.
 */
package com.example.shoping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.mywebwiew.DefaultBridgeHandler;
import com.star.edriver.R;

public class OrderWebFragment extends Fragment {

    private View rootView;
    private BridgeWebView webView;

    private void initViews() {
        webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
        webView.setDefaultHandler(new DefaultBridgeHandler());
    }

    public OrderWebFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is reused, after removing it from its previous parent, which avoids the
        // exception thrown when a view that already has a parent is added again.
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
