/*
 * Handles the string reply for ApproveActivity, parsed into a MsgBean. When verification passes,
 * the bean's error field carries either an image address or a message shown as toast text. The
 * image address is loaded into carImage by Universal Image Loader with the activity's
 * imageOptions. A parse exception is logged, and a fixed text toast is shown.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ApproveResponseListener implements Response.Listener {
	final ApproveActivity activity;

    ApproveResponseListener(ApproveActivity approveActivity) {
    	this.activity = approveActivity;
    }
    
	public void handleApproveResult(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				// total acts as a selector: exactly 1 means image, and any other value, such as 0
				// or 2, means text.
				if (bean.total == 1) {
					ImageLoader.getInstance().displayImage(bean.error,activity.carImage,activity.imageOptions, new SimpleImageLoadingListener());
				}else {
				  App.getInstance().showToastText(bean.error);
				}
			}
		} catch (Exception e) {
			App.getInstance().logger.log(e.toString());
			App.getInstance().showToastText("上传失败");
		}
        // This runs whatever the parse result, so a showing upload dialog is closed even when
        // parsing failed.
        if(activity.uploadDialog.isShowing()&&activity.uploadDialog!=null) {
	    	activity.uploadDialog.cancel();
	    }
	}
	
	@Override
	public void onResponse(Object response) {
		handleApproveResult((String) response);
	}
}
