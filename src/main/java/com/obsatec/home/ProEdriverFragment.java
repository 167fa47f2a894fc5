/*
 * Shows a simple page whose title comes from the leaving string resource and whose image registers
 * this fragment as its click listener. Unlike HomeFragment's cached view, the layout is inflated
 * anew on every onCreateView.
 */
package com.obsatec.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.star.edriver.R;

public class ProEdriverFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private ImageView leavingImage;
    private TextView titleView;

    /**
     * initialize the ui objects.
     */
    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(getActivity().getString(R.string.leaving));
        leavingImage = (ImageView) rootView.findViewById(R.id.leaving);
        leavingImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leaving:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pro_edriver, container, false);
        // initViews must run after inflation because it looks up its views inside rootView.
        initViews();
        return rootView;
    }
}
