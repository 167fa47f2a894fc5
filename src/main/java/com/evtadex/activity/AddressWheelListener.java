/*
 * Receives wheel position changes for ActivityAddAddress and keeps a reference to that screen; its
 * change callback has an empty body.
 */
package com.evtadex.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 地址拖轮事件监听器
 */
class AddressWheelListener implements OnWheelChangedListener {
    final ActivityAddAddress activity;
    
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
    
    AddressWheelListener(ActivityAddAddress activity) {
        this.activity = activity;
    }
}
