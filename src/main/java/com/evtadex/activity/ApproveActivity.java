/*
 * Shows a car record passed in the "carInfo" extra and lets the user replace its picture. The
 * image comes from the camera (request 11) or the gallery (22) and then goes to the system crop
 * screen (33). The cropped bitmap is scaled, compressed, saved to the media store, resolved back
 * to a file path and uploaded as a multipart request. Other taps open the description editor or
 * the attestation screen with the same car record.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.MultipartRequest;
import com.obsatec.bean.CarInfoBean;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;
import com.quarivia.view.PhotoPickDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.io.File;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class ApproveActivity extends Activity implements View.OnClickListener {
	/**
	 * Must be present in the intent: initViews reads brand and carimgurl from it right away.
	 */
	private CarInfoBean carInfo;

	ProgressDialog uploadDialog;
	private String imagePath;
	private Drawable carDrawable;
	private ProgressBar progressBar;
	private TextView backButton;
	private TextView titleText;
	ImageView carImage;
	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_car_ime);
		carInfo = (CarInfoBean) getIntent().getSerializableExtra("carInfo");
		initViews();
	}

	private void initViews() {
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.image_02)
				.showImageForEmptyUri(R.drawable.image_02)
				.showImageOnFail(R.drawable.image_02).cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText(carInfo.brand);
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.schedule_pro);
		progressBar.setMax(100);
		// The bar is set to a fixed 38 out of 100; nothing in this class changes it.
		progressBar.setProgress(38);
		carImage = (ImageView) findViewById(R.id.add_img);
		carImage.setOnClickListener(this);
		// Loads the current car picture from carimgurl; image_02 is shown while loading, for an
		// empty URL and on failure.
		ImageLoader
				.getInstance()
				.displayImage(carInfo.carimgurl, carImage, imageOptions,
						new SimpleImageLoadingListener());
		findViewById(R.id.add_car_desc).setOnClickListener(this);
		findViewById(R.id.update_carInfo).setOnClickListener(this);
	}

	private void uploadImage(String path, String filePath) {
		System.out.println(path);
		uploadDialog = ProgressDialog.show(this, null, "正在上传图片");
		RequestQueue mRequestQueue = SingleRequestQueue.getRequestQueue(this);
		File file = new File(filePath);
		// Arguments are the upload URL, the error listener, the response listener, the file and an
		// empty string; the queue is the shared one for this context.
		MultipartRequest multiPartRequest = new MultipartRequest(path, new ApproveErrorListener(this), new ApproveResponseListener(this), file, "");
		mRequestQueue.add(multiPartRequest);
	}

	/**
	 * Queries the media store for the DATA column of the given URI and returns the first row's
	 * value. With a null cursor it returns whatever imagePath already held; managedQuery ties the
	 * cursor to this activity's lifecycle.
	 */
	public String resolveImagePath(Uri uri) {

		Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA },
				null, null, null);

		int column_index = 0;
		if (cursor != null) {
			column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);

		}
		return imagePath;
	}

	// 调用裁剪功能
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// The crop asks for a 3:2 frame scaled to 480 by 260 with return-data true, so the result
		// arrives as a Bitmap in the "data" extra under request 33.
		intent.putExtra("crop", "true");// 可裁剪
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 2);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 260);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 33);
		// The source path is resolved after the crop is launched; case 33 later replaces it with
		// the path of the saved crop.
		imagePath = resolveImagePath(uri);
		App.getInstance().logger.log("===>" + imagePath);
	}

	/** 保存裁剪之后的图片数据 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Only this branch checks resultCode; the camera photo was written to
		// PhotoPickDialog.photoFile, which is wrapped as a file URI for cropping.
		case 11:// 拍照 获取图片

			if (resultCode == RESULT_OK) {
				Uri imageUri = Uri.fromFile(PhotoPickDialog.photoFile);
				cropImage(imageUri);
			}

			break;
		case 22:

			// 获取图片
			if (data != null) {
				Uri uri = data.getData();
				cropImage(uri);
			}
			break;
		case 33: {
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap bit = (Bitmap) extras.getParcelable("data");
					// Scales to the current pixel size of carImage, then passes 1024.0F to
					// compressBitmap.
					bit = CommonUtils.getInstance().scaleBitmap(bit, carImage.getWidth(), carImage.getHeight(), false);
					bit = CommonUtils.getInstance().compressBitmap(bit, 1024.0F);
					carDrawable = new BitmapDrawable(bit);
					// insertImage saves the bitmap and returns its content URI string, which
					// resolveImagePath turns into a file path for the multipart upload.
					Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
							bit, null, null));
					imagePath = resolveImagePath(uri);
					// Keeps the part after the last slash, so "/sdcard/Pictures/123.jpg" gives
					// "123.jpg"; that name goes into the upload URL with type 4, the user's uid
					// and carinfoid.
					String str = imagePath.substring(
							imagePath.lastIndexOf("/") + 1, imagePath.length());
					uploadImage(GetData.setCarInfoImg(4, App.getInstance()
							.getLoginBean().uid, str, carInfo.carinfoid),
							imagePath);
				}

			}
			break;
		}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back: {
			finish();
			break;
		}
		case R.id.add_img: {

			new PhotoPickDialog(this, R.style.pictureDialog).show();
			break;
		}
		case R.id.add_car_desc: {
			// Both screens receive the same CarInfoBean, under the keys "carinfo" and "carInfo"
			// respectively.
			Intent intent = new Intent(this, AddCarDescActivity.class);
			intent.putExtra("carinfo", carInfo);
			startActivity(intent);
			break;
		}
		case R.id.update_carInfo:

			startActivity(new Intent(this, AttestationActivity.class).putExtra(
					"carInfo", carInfo));

			break;
		}
	}
}
