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
				mineFragment.displayOptions = new com.nostra13.universalimageloader.core.f()
						.a(R.drawable.info_photo_img)
						.b(R.drawable.info_photo_img)
						.c(R.drawable.info_photo_img).a(true).b(true)
						.a(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.a(Bitmap.Config.ALPHA_8)
						.a(new com.nostra13.universalimageloader.core.b.c(0))
						.a();
				com.nostra13.universalimageloader.core.g.a().a(mineFragment.userInfo.icon, mineFragment.photoView,
						mineFragment.displayOptions, new com.nostra13.universalimageloader.core.assist.f());
				mineFragment.updateMenu();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
