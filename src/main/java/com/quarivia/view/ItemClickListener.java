/*
 * Callback for an item click, giving the view, position, id and a string value.
 */
package com.quarivia.view;

import android.view.View;

public interface ItemClickListener {

	public void onItemClick(View view, int position, long id, String value);

}
