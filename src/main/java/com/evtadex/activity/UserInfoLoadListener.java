/*
 * Fills the user profile screen when the user record arrives, then chains the coach detail
 * request. The reply is parsed into a MsgBean, and the first element of its data array becomes the
 * activity's userInfo. Avatar, name, sex buttons, ID card, mobile, birth date, QQ, address and
 * industry are filled in that order. The progress dialog is cancelled whatever happens.
 */
package com.evtadex.activity;

import android.graphics.Bitmap;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;
import com.quarivia.view.CircularImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.star.edriver.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

class UserInfoLoadListener implements Listener<String> {
	final ActivityUserMsg activity;
	
	UserInfoLoadListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	@Override
	public void onResponse(String response) {
    	App.getInstance().logger.log(response);
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				// bean.data must hold a JSON array. Only its first element is read, so an empty
				// array throws and every step below is skipped.
				JSONArray jsonArray = new JSONArray(bean.data);
				activity.userInfo = FastJsonUtils.getSingleBean(jsonArray.getString(0)
						.toString(), UserInfoBean.class);
				CircularImage photo = (CircularImage) activity
						.findViewById(R.id.photo);
				//use universalimageloader load image
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.info_photo_img)
						.showImageForEmptyUri(R.drawable.info_photo_img)
						.showImageOnFail(R.drawable.info_photo_img)
						.cacheInMemory(true)
						.cacheOnDisc(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.ALPHA_8)
						.displayer(new RoundedBitmapDisplayer(0))
						.build();
				// The placeholder drawable is shown while loading, for an empty URL and on
				// failure. The image is cached in memory and on disk and decoded with power-of-two
				// downsampling.
				ImageLoader.getInstance().displayImage(activity.userInfo.icon, photo, options, new SimpleImageLoadingListener());
				activity.realNameEdit.setText(activity.userInfo.realname);
				// Any sex value other than 1, including 0, checks the female button. The two
				// buttons are always set to opposite states.
				if (activity.userInfo.sex == 1) {
					activity.maleButton.setChecked(true);
					activity.femaleButton.setChecked(false);
				} else {
					activity.femaleButton.setChecked(true);
					activity.maleButton.setChecked(false);
				}
				activity.idCardEdit.setText(activity.userInfo.idcard);
				activity.mobileEdit.setText(activity.userInfo.mobile);
				SimpleDateFormat tagFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				// birthtime must match yyyy/MM/dd HH:mm:ss, and only its yyyy/MM/dd part is shown.
				// A value in another form throws ParseException, so the QQ, address and industry
				// fields stay unfilled and the coach request is not sent.
				Date date = tagFormat.parse(activity.userInfo.birthtime);
				SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
				String string = format.format(date);
				activity.birthTimeView.setText(string);
				activity.qqEdit.setText(activity.userInfo.qq);
				activity.linkAddressEdit.setText(activity.userInfo.linkaddress);
				activity.industryEdit.setText(activity.userInfo.industry);
				// The coach detail request is sent only after every profile field above was filled
				// without an exception. It uses the logged-in user's uid.
				activity.sendJsonRequest(GetData.getCoachDeail(App.getInstance().getLoginBean().uid));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// This sits outside the try, so the dialog closes on success and failure alike.
    	if (activity.progressDialog.isShowing()
				&& activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
    	
	}

}
