/*
 * Shopping home tab: loads the server index page into a bridge web view under a header with a
 * title and a home button drawn with the app's icon typeface. Pressing the button opens MyFristTab
 * and finishes the hosting activity. The views are built once, and the cached view is returned on
 * later onCreateView calls.
 */
package com.example.shoping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.mywebwiew.DefaultBridgeHandler;
import com.quarivia.tool.App;
import com.quarivia.tool.ClickThrottle;
import com.example.edriver.MyFristTab;
import com.star.edriver.R;

public class ShopHomeFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private BridgeWebView webView;
    private TextView titleView, homeButton;
    private boolean firstLoad = true;

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(getString(R.string.shoping_name));
        homeButton = (TextView) rootView.findViewById(R.id.home_back);
        homeButton.setOnClickListener(this);
        homeButton.setText(getString(R.string.shop_home));
        homeButton.setTypeface(App.getInstance().iconTypeface);
        webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
        webView.loadUrl(GetData.getServerUrl() + "index.aspx");
        webView.setDefaultHandler(new DefaultBridgeHandler());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_back: {
                // The throttle gates only startActivity. finish runs on every click, so a rapid
                // repeat click still closes the activity without starting MyFristTab.
                if (!ClickThrottle.isRapidRepeat()) {
                    startActivity(new Intent(getActivity(), MyFristTab.class));
                }
                getActivity().finish();
            }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the header and loads the page. Later calls detach the kept view
        // from its old parent and return it.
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
        super.onResume();
    }

}
