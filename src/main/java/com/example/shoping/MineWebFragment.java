/*
 * Loads the server's member page into a bridge web view, sets the title and registers a page
 * handler, all once, when the view is first inflated. The view is cached in rootView and handed
 * back on later onCreateView calls. On every resume the current login state is pushed to the page.
 */
package com.example.shoping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.mywebwiew.DefaultBridgeHandler;
import com.quarivia.probrem.LoginStateHandler;
import com.star.edriver.R;

/**
 * Web tab with the bridge showing the member page. Page calls to "jumpToRemember" go to
 * RememberJsHandler.
 */
public class MineWebFragment extends Fragment {

    private View rootView;
    /**
     * Package-private so RememberJsHandler can pass it to its superclass. initViews assigns it
     * before registerHandlers builds that handler, so the handler receives the live view rather
     * than null.
     */
    BridgeWebView webView;
    private TextView titleView;

    private void initViews() {
        webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.loadUrl(GetData.getServerUrl() + "common_member.aspx");
        titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(getResources().getString(R.string.mine));
        registerHandlers();
    }

    private void registerHandlers() {
        webView.registerHandler("jumpToRemember", new RememberJsHandler(this));
    }

    public MineWebFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    @Override
    public void onResume() {
        // Runs on every resume, including the first one after creation. webView is already set
        // then, because onCreateView precedes onResume.
        LoginStateHandler.sendLoginState(webView);
        super.onResume();
    }

}
