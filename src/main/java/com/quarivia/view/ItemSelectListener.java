/*
 * Callback for an item selection, giving the view, selection, position and a string value.
 */
package com.quarivia.view;

import android.view.View;

public interface ItemSelectListener {
	
	public void onItemSelect(View adapterView, int itemSelect, long position, String value);

}
