/*
 * Callback interface whose single method receives a selected index.
 */
package com.quarivia.view;

public interface IndexListener {
	public void onIndexSelected(int index);
}
