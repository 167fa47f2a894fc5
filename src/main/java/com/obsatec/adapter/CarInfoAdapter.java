/*
 * Lists a user's cars. setCars replaces the adapter's own copy of the list, and getView fills each
 * inflated row with brand, gearbox, plate number, mileage, registration time, review state and a
 * photo. Photos are loaded through the Universal Image Loader singleton, using display options
 * built once in the constructor. That singleton has to be initialised before any row is drawn.
 */
package com.obsatec.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatec.bean.CarInfoBean;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class CarInfoAdapter extends BaseAdapter {

	private List cars;
	private Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	
	public CarInfoAdapter(Context context) {
		this.context = context;
		cars = new ArrayList();
		inflater = LayoutInflater.from(context);
		// One placeholder drawable is shown while loading, for an empty URI and on failure. Images
		// are cached in memory and on disk, decoded at a power-of-two subsample into ALPHA_8
		// bitmaps, and shown through a rounded displayer with radius 0.
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_01)
		.showImageForEmptyUri(R.drawable.image_01).showImageOnFail(R.drawable.image_01).cacheInMemory(true)
		.cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.ALPHA_8).displayer(new RoundedBitmapDisplayer(0)).build();
	}

	public CarInfoBean getCarInfo(int position) {
		return (CarInfoBean)cars.get(position);
	}

	/**
	 * Copies the elements into the adapter's own list, so the caller may change its list
	 * afterwards without affecting the rows; an empty list empties the view.
	 */
	public void setCars(List cars) {
		this.cars.clear();
		this.cars.addAll(cars);
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		return getCarInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on each call, but a recycled row replaces it with the holder
		// stored in the row's tag.
		CarInfoViewHolder holder = new CarInfoViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_pro_items, null);
			holder.brandView = (TextView) convertView.findViewById(R.id.car_name);
			holder.gearboxView = (TextView) convertView.findViewById(R.id.car_gears);
			holder.mileageView = (TextView) convertView.findViewById(R.id.car_jou);
			holder.checkedView = (TextView) convertView.findViewById(R.id.car_state);
			holder.regTimeView = (TextView) convertView.findViewById(R.id.car_time);
			holder.plateView = (TextView) convertView.findViewById(R.id.license);
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
			convertView.setTag(holder);
		} else {
			holder = (CarInfoViewHolder)convertView.getTag();
		}		
		holder.brandView.setText(((CarInfoBean)cars.get(position)).brand);
		holder.gearboxView.setText(((CarInfoBean)cars.get(position)).gearbox);
		holder.plateView.setText(((CarInfoBean)cars.get(position)).platenumber);
		// The literal suffix is the kilometre unit: a mileage of 12000 shows as 12000公里.
		holder.mileageView.setText(((CarInfoBean)cars.get(position)).mileage + "公里");
		holder.regTimeView.setText(((CarInfoBean)cars.get(position)).regtime);
		// Only the exact string "False" reads as still under review (审核中); any other value,
		// including "false", shows as reviewed (已审核).
		holder.checkedView.setText(((CarInfoBean)cars.get(position)).checked.equals("False") ? "审核中" : "已审核");
		System.out.println(((CarInfoBean)cars.get(position)).insuranceimgurl + "fasfsdafa");
		// The car image URL goes to the shared loader with this adapter's options; the
		// SimpleImageLoadingListener passed here adds no handling of its own.
		ImageLoader.getInstance().displayImage(((CarInfoBean)cars.get(position)).carimgurl, holder.photoView, imageOptions, new SimpleImageLoadingListener());
		return convertView;
	}	
}
