/*
 * Switches ActivityMyOrder between three filter panels. Each of group01, group02 and group03 makes
 * its own radio group visible and the other two INVISIBLE, so the hidden ones keep their layout
 * space. The filter area as a whole is shown or removed afterward.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.star.edriver.R;

class OrderTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityMyOrder activity;
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.group01:
            	activity.stateGroup.setVisibility(View.VISIBLE);
            	activity.returnGroup.setVisibility(View.INVISIBLE);
            	activity.checkGroup.setVisibility(View.INVISIBLE);
                break;
            case R.id.group02:
            	activity.stateGroup.setVisibility(View.INVISIBLE);
            	activity.returnGroup.setVisibility(View.VISIBLE);
            	activity.checkGroup.setVisibility(View.INVISIBLE);
                break;
            case R.id.group03:
            	activity.stateGroup.setVisibility(View.INVISIBLE);
            	activity.returnGroup.setVisibility(View.INVISIBLE);
            	activity.checkGroup.setVisibility(View.VISIBLE);
                break;
        }
        
        // checkedId -1 means the type group was cleared, so the whole filter area is removed with
        // GONE. Any other id, even one that matches no case, shows it.
        activity.filterLayout.setVisibility(checkedId == -1 ? View.GONE : View.VISIBLE);
        
    }
    
    OrderTypeCheckedListener(ActivityMyOrder activity) {
        this.activity = activity;
    }
}
