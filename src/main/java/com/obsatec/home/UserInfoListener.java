package com.obsatec.home;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;
import com.quarivia.view.CircularImage;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import org.json.JSONArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

final class UserInfoListener implements Response.Listener<String> {
	final MineFragment mineFragment;

	UserInfoListener( MineFragment mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean result = FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			App.getInstance().logger.log(result.data);
			if (result.verification) {
				mineFragment.userInfo = FastJsonUtils.getSingleBean(
						new JSONArray(result.data).getString(0).toString(),
						UserInfoBean.class);
				((TextView) mineFragment.rootView.findViewById(R.id.realname))
						.setText(mineFragment.userInfo.username);
				((TextView) mineFragment.rootView.findViewById(R.id.integral))
						.setText(String.format(mineFragment.getString(R.string.integral),
								mineFragment.integerFormat.format(mineFragment.userInfo.integral)));
				((TextView) mineFragment.rootView.findViewById(R.id.funds))
				.setText(String.format(mineFragment.getString(R.string.funds),
						mineFragment.moneyFormat.format(mineFragment.userInfo.funds)));
				mineFragment.photoView = (CircularImage) mineFragment.rootView.findViewById(R.id.photo);
				mineFragment.displayOptions = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.info_photo_img)
						.showImageForEmptyUri(R.drawable.info_photo_img)
						.showImageOnFail(R.drawable.info_photo_img).cacheInMemory(true).cacheOnDisc(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.ALPHA_8)
						.displayer(new RoundedBitmapDisplayer(0))
						.build();
				ImageLoader.getInstance().displayImage(mineFragment.userInfo.icon, mineFragment.photoView,
						mineFragment.displayOptions, new SimpleImageLoadingListener());
				mineFragment.updateMenu();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
