/*
 * Keeps the three TextViews of one integral row so IntegralAdapter can refill a recycled row
 * without looking them up again.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class IntegralViewHolder {
    final IntegralAdapter adapter;

    TextView addTime;
    TextView source, score;

    IntegralViewHolder(IntegralAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
