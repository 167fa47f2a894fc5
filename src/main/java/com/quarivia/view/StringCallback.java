package com.quarivia.view;

public interface StringCallback {
	
	/**
	 * Receives the chosen value as a string.
	 */
	public void onValueSelected(String value);

}
