/*
 * Keeps ChooseLanguageMode.selectedLanguages in step with one language check box, identified by
 * its position in owner.languages. Checking appends that language. Unchecking removes every
 * selected entry whose code equals its code.
 */
package com.evtadex.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.obsatec.bean.LanguageBean;

class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ChooseLanguageMode owner;
	/**
	 * Must remain a valid index into owner.languages whenever the box changes state.
	 */
	private int position;
	private RadioButton button;

	public LanguageCheckListener(ChooseLanguageMode mode, int position) {
		owner=mode;
		this.position = position;
		this.button = button;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			System.out.println(owner.languages.get(position).name);
			owner.selectedLanguages.add(owner.languages.get(position));
			System.out.println(position);
			
		} else {
			System.out.println(owner.languages.get(position).name);
			for (int i = 0; i < owner.selectedLanguages.size(); i++) {
				
				// The i-- after remove re-tests the entry that slid into slot i, so duplicates
				// left by repeated checks are all removed.
				if (owner.selectedLanguages.get(i).code == owner.languages.get(position).code) {
					owner.selectedLanguages.remove(i);
					i--;
				}
			}
		}
	}
}
