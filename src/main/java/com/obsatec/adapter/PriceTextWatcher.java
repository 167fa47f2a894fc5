package com.obsatec.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.obsatec.bean.SchedulingBean;

/**
 * Writes one edited price back into the bound row.
 */
class PriceTextWatcher implements TextWatcher {
	private int position;
	// 1 = appointment price, 2 = instant price
	private int priceType; 
	final SchedulingAdapter adapter;
	public PriceTextWatcher(SchedulingAdapter adapter, int position, int priceType) {
		this.adapter = adapter;
		this.position = position;
		this.priceType = priceType;
	}

	@Override
	public void afterTextChanged(Editable text) {
		double price = 0; 
		// Blank or whitespace-only text counts as 0. Any other text that does not parse as a
		// double (such as a lone "." or "-") is left unapplied until it does.
		if(text.toString().trim().equals("")){
			price = 0;
		} else {
			try {
				price = Double.parseDouble(text.toString().trim());
			} catch (NumberFormatException e) {
				return;
			}
		}
		System.out.println(price + "sdfsadfasf" + priceType);
		switch(priceType) {
		case 1:
			// Only a changed value queues the row. Rebinding "50.0" over a dateprice of 50.0
			// parses equal and queues nothing.
			if (price != ((SchedulingBean)adapter.items.get(position)).dateprice) {
				((SchedulingBean)adapter.items.get(position)).dateprice = price;
				adapter.updateScheduling(((SchedulingBean)adapter.items.get(position)));
			}
			break;
		case 2:
			if (price != ((SchedulingBean)adapter.items.get(position)).instantprice) {
				((SchedulingBean)adapter.items.get(position)).instantprice = price;
				adapter.updateScheduling(((SchedulingBean)adapter.items.get(position)));
			}
			break;
		// Any other priceType is ignored.
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
