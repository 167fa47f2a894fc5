/*
 * Dialog button handler that opens ActivityCity from the given HomeFragment. HomeFragment uses it
 * as the Yes button of its city prompt, so the user can pick another city.
 */
package com.quarivia.probrem;

import android.content.DialogInterface;
import android.content.Intent;

import com.evtadex.activity.ActivityCity;

class CityDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment home;

    CityDialogListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        home.startActivity(new Intent(home.getActivity(), ActivityCity.class));
    }
}
