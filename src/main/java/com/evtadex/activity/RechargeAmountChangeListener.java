/*
 * Keeps the recharge amount label in step with the chosen radio button by formatting the yuan
 * string resource with that button's preset amount.
 */
package com.evtadex.activity;

import android.widget.RadioGroup;

import com.star.edriver.R;

class RechargeAmountChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityRecharge activity;
    RechargeAmountChangeListener(ActivityRecharge act)
    {
        activity = act;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four buttons map to 10, 30, 100 and 200; for example, radio2 formats the amount with
        // 100. Any other id leaves the label unchanged.
        switch (checkedId) {
        case R.id.radio0:
            activity.rechargeAmount.setText(String.format(activity.getString(R.string.yuan),10));
            break;
        case R.id.radio1:
            activity.rechargeAmount.setText(String.format(activity.getString(R.string.yuan),30));
            break;
        case R.id.radio2:
            activity.rechargeAmount.setText(String.format(activity.getString(R.string.yuan),100));
            break;
        case R.id.radio3:
            activity.rechargeAmount.setText(String.format(activity.getString(R.string.yuan),200));
            break;
        }

    }

}
