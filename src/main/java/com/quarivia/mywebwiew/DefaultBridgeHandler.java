package com.quarivia.mywebwiew;

/**
 * Takes page calls whose handler name is not registered. It answers with an empty text, so a page
 * waiting on the call is not left hanging.
 */
public class DefaultBridgeHandler implements BridgeHandler {

	@Override
	public void handle(String data, BridgeCallback function) {
		if (function != null) {
			function.onCallBack("");
		}
	}
}
