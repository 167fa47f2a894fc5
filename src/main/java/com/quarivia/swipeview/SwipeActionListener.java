package com.quarivia.swipeview;

/**
 * Callbacks of a SwipeListView. Positions are adapter positions. Subclasses override what they
 * need; the base methods do nothing.
 */
public class SwipeActionListener {

	/**
	 * A row was tapped while no row was open.
	 */
	public void onItemClick(int position) {
	}

	/**
	 * Rows were dismissed; the listener removes them (or asks the server to).
	 */
	public void onItemsDelete(int[] positions) {
	}
}
