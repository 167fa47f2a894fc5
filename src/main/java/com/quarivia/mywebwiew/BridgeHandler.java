package com.quarivia.mywebwiew;

/**
 * A named handler the page calls through the bridge. data is the text the page sent; function
 * carries an answer back to the page (the page may not wait for one).
 */
public interface BridgeHandler {

	void handle(String data, BridgeCallback function);
}
