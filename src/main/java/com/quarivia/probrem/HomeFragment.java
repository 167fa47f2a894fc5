/*
 * Home tab fragment that loads home.aspx into a bridge web view and wires the header buttons to
 * the city picker and a call dialog. It lets the page open other modules through the moduleJump
 * handler. Each resume pushes the current city name into the header and the page, preferring the
 * saved city over the located one. It also re-arms jumpEnabled, which ModuleJumpHandler clears
 * after one jump, so the page opens at most one module per resume.
 */
package com.quarivia.probrem;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtadex.activity.ActivityCity;
import com.android.netWotk.GetData;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.tool.App;
import com.quarivia.tool.CallDialogFragment;
import com.quarivia.tool.ClickThrottle;
import com.star.edriver.R;

public class HomeFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private BridgeWebView webView;
	private TextView cityView;
	private TextView titleView;
	private TextView backView;
	private TextView telView;

	/**
	 * Shared with ModuleJumpHandler: when true, the next moduleJump call may open an activity. The
	 * handler sets it to false and onResume sets it back.
	 */
	boolean jumpEnabled = true;

	private void initViews() {
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText(getString(R.string.app_title));
		cityView = (TextView) rootView.findViewById(R.id.home_title);
		cityView.setOnClickListener(this);
		backView = (TextView) rootView.findViewById(R.id.home_back);
		backView.setOnClickListener(this);
		backView.setText(getString(R.string.location_fill_icon));
		// The label is an icon string, drawn with the app's icon typeface.
		backView.setTypeface(App.getInstance().iconTypeface);
		telView = (TextView) rootView.findViewById(R.id.tel);
		telView.setVisibility(View.VISIBLE);
		telView.setTextSize(22);
		telView.setOnClickListener(this);
		telView.setText(getString(R.string.tel_icon));
		telView.setTypeface(App.getInstance().iconTypeface);
		webView = (BridgeWebView) rootView.findViewById(R.id.web_view);
		webView.loadUrl(GetData.getServerUrl() + "home.aspx");
		registerModuleJump();
        checkCityMismatch();
	}

    /**
     * Prompts only when both a saved city and a located position exist and their names differ
     * exactly, e.g. saved "A" against located "B". If either one is null, nothing is shown. The
     * dialog cannot be cancelled, so the user must answer Yes to open ActivityCity or No to close
     * it.
     */
    private void checkCityMismatch(){
        if(App.getInstance().getSavedCity()==null||App.getInstance().location==null)return;
        if(!App.getInstance().getSavedCity().name.equals(App.getInstance().location.getCity())){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("不在当前城市，是否去切换")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new CityDialogListener(this))
                    .setNegativeButton("No",new CancelDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

	private void registerModuleJump(){
		webView.registerHandler("moduleJump",new ModuleJumpHandler(this));
	}

	@Override
	public void onClick(View v) {
		// A tap acts only when ClickThrottle.isRapidRepeat() returns false. The back icon and the
		// city title both open the city picker, and tel opens the call dialog.
		switch (v.getId()) {
		case R.id.home_back:
			if(!ClickThrottle.isRapidRepeat())
				startActivity(new Intent(getActivity(), ActivityCity.class));
			break;
		case R.id.home_title:
			if(!ClickThrottle.isRapidRepeat())
				startActivity(new Intent(getActivity(), ActivityCity.class));
			break;
		case R.id.tel:
			if(!ClickThrottle.isRapidRepeat())
				new CallDialogFragment().show(getFragmentManager(), "tel");
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated and the page loaded only once. A reused view is detached from its
		// old parent first, because a view cannot have two parents.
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
		webView.onResume();
		// Re-arms module jumps, so after returning from a module the page can open one again.
		jumpEnabled=true;
		// The saved city wins over the located one. If neither is known, the header keeps its text
		// and nothing is sent to the page.
		if(App.getInstance().getSavedCity()!=null){
			cityView.setText(App.getInstance().getSavedCity().name);
			webView.callHandler(App.getInstance().getSavedCity().name);
		}
		else if(App.getInstance().location!=null){
			cityView.setText(App.getInstance().location.getCity());
			webView.callHandler(App.getInstance().location.getCity());
		}
		super.onResume();
	}
}
