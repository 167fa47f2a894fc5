package com.obsatec.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches an order row's views in its tag.
 */
class OrderViewHolder {
	TextView coachText;
	TextView stateText;
	TextView dataText;
	TextView confirmButton;
	TextView orderNumText;
	TextView evaluateButton;
	TextView lessOnText;
	TextView priceText;
	TextView nameText;
	TextView refundButton;
	TextView premButton;
	View divider;
	View stateLayout;
	final OrderAdapter adapter;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}
}
