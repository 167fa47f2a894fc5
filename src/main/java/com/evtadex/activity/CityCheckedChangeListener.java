/*
 * Keeps ChooseAraeMode.selectedCities in step with one city checkbox. Each listener holds the
 * index of its city in mode.cities. Checking the box appends that city, and unchecking it removes
 * every selected entry with the same cityid.
 */
package com.evtadex.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.obsatec.bean.CityBean;

class CityCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChooseAraeMode mode;
    private RadioButton button;
    /**
     * The index into mode.cities, fixed when the listener is created. It must stay valid for as
     * long as cities is not replaced.
     */
    private int position;

    public CityCheckedChangeListener(ChooseAraeMode chooseaareamode, int pos) {
        this.mode = chooseaareamode;
        this.position = pos;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
        if (ischecked) {
            System.out.println(((CityBean) this.mode.cities.get(this.position)).name);
            // Checking the box appends the city without testing for duplicates. The removal loop
            // below therefore clears every copy.
            this.mode.selectedCities.add((CityBean) this.mode.cities.get(this.position));
            System.out.println(this.position);
        } else {
            System.out.println(((CityBean) this.mode.cities.get(this.position)).name);
            // The loop compares cityid rather than object identity, so equal ids from different
            // CityBean instances also match.
            for (int i = 0; i < this.mode.selectedCities.size(); i++) {
                if (((CityBean) this.mode.selectedCities.get(i)).cityid == ((CityBean) this.mode.cities.get(this.position)).cityid) {
                    this.mode.selectedCities.remove(i);
                    // Stepping back after a removal rechecks the element that shifted into slot i.
                    // For example, with selected ids [7,3,7] and city 7: index 0 is removed,
                    // giving [3,7]; i returns to 0 and checks 3; then i=1 removes the second 7.
                    i--;
                }
            }

        }
    }
}
