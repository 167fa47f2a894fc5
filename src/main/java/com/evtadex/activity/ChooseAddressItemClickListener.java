/*
 * Returns the tapped service address to the screen that started ChooseAddress, then closes the
 * screen.
 */
package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsatec.bean.ServiceAddressBean;

class ChooseAddressItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseAddress activity;

    ChooseAddressItemClickListener(ChooseAddress chooseaddress) {
        this.activity = chooseaddress;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        // The item is read through the adapter view, so the position maps to the adapter's own
        // row.
        ServiceAddressBean serviceaddressbean = (ServiceAddressBean) adapterview.getItemAtPosition(position);
        Intent intent = new Intent();
        // toAddressBean converts the service address into the bean that the calling screen
        // receives under the "bean" key.
        intent.putExtra("bean", this.activity.toAddressBean(serviceaddressbean));
        // -1 is Activity.RESULT_OK, so the caller's onActivityResult treats the result as a
        // success.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
