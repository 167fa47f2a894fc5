/*
 * Sets the register activity's coach flag from the role spinner, where position 0 means coach and
 * any other position means not coach, and then refreshes the agreement.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.AdapterView;

class RoleSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ActivityRegister activity;

    RoleSpinnerListener(ActivityRegister act) 
    {
        activity = act;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v,
            int position, long id) {
        activity.isCoach = position == 0 ? true : false;
        activity.updateAgreement();
        
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

}
