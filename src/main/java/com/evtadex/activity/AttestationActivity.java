/*
 * Lets a user view and replace three verification photos for one car: ID card, insurance and
 * driving license. onCreate reads the CarInfoBean "carInfo" from the intent before initViews,
 * which loads each current image by URL with its own placeholder. Tapping an area sets imageType
 * (1 card, 2 insurance, 3 license) and opens a PhotoPickDialog. Results with code 11 (camera) or
 * 22 (gallery) go to the crop screen. The crop result (code 33) is scaled, compressed, saved to
 * the media store and uploaded as a multipart request, whose URL carries imageType, the logged-in
 * uid, the file name and the car id. imageType is the state carried from the tap to the later
 * upload.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.MultipartRequest;
import com.obsatec.bean.CarInfoBean;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;
import com.quarivia.view.PhotoPickDialog;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.io.File;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class AttestationActivity extends Activity implements OnClickListener {

	private CarInfoBean carInfo;
	ImageView idCardImage, drivingLicenseImage, insuranceImage;
	private TextView titleView, backView;
	DisplayImageOptions idCardOptions, drivingLicenseOptions, insuranceOptions;
	ProgressDialog progressDialog;
	/**
	 * Holds the path last resolved by getImagePath; both cropImage and the crop result overwrite
	 * it.
	 */
	private String imagePath;
	/**
	 * Set by onClick before the picker opens and read only when the cropped photo is uploaded; it
	 * starts at 1.
	 */
	int imageType=1;
	private Dialog dialog;
	private Drawable photoDrawable;

	private void initViews() {
		// Each of the three option sets uses its own drawable while loading, for an empty URL and
		// on failure. All three cache in memory and on disk, downsample by powers of two, decode
		// as ALPHA_8 and use a corner radius of 0.
		idCardOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.rz_image_01)
				.showImageForEmptyUri(R.drawable.rz_image_01).showImageOnFail(R.drawable.rz_image_01)
				.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		insuranceOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.rz_image_02)
				.showImageForEmptyUri(R.drawable.rz_image_02).showImageOnFail(R.drawable.rz_image_02)
				.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		drivingLicenseOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.rz_image_03)
				.showImageForEmptyUri(R.drawable.rz_image_03).showImageOnFail(R.drawable.rz_image_03)
				.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("认证资料");
		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		
		idCardImage = (ImageView) findViewById(R.id.add_card_pac);
		drivingLicenseImage = (ImageView) findViewById(R.id.add_lice_pac);
		insuranceImage = (ImageView) findViewById(R.id.add_sall_pac);
	
		// carInfo must be non-null here; reading its URL fields with a missing extra throws a
		// NullPointerException.
		ImageLoader.getInstance()
		.displayImage(carInfo.idcardimgurl, idCardImage, idCardOptions,
				new SimpleImageLoadingListener());
		ImageLoader.getInstance()
		.displayImage(carInfo.insuranceimgurl, insuranceImage,insuranceOptions,
				new SimpleImageLoadingListener());
		ImageLoader.getInstance()
		.displayImage(carInfo.drivinglicenseimgurl, drivingLicenseImage,drivingLicenseOptions,
				new SimpleImageLoadingListener());
		
		// The click targets are the surrounding card_pic, sall_pic and lice_pic views, not the
		// ImageViews themselves.
		findViewById(R.id.card_pic).setOnClickListener(this);
		findViewById(R.id.sall_pic).setOnClickListener(this);
		findViewById(R.id.lice_pic).setOnClickListener(this);
	}

	private void uploadImage(String url, String imagePath) {

		// The progress dialog is opened before the request is queued, and the listeners built with
		// this activity get the only reference back to it.
		progressDialog = ProgressDialog.show(this, null, "正在上传图片");
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

		File file = new File(imagePath);
		// In this MultipartRequest constructor the error listener comes before the response
		// listener, followed by the file and an empty string.
		MultipartRequest multipartRequest = new MultipartRequest(url,
				new AttestationErrorListener(this),
				new AttestationResponseListener(this), file, "");

		requestQueue.add(multipartRequest);
	}

	public String getImagePath(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery hands the cursor's lifecycle to the activity. When it returns null, the
		// method returns whatever imagePath already held.
		Cursor cursor = managedQuery(uri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);
		}
		return imagePath;
	}

	public void cropImage(Uri uri) {

		// Asks the system crop screen for a 5:4 crop scaled to 480x260 pixels. "return-data" makes
		// the cropped bitmap come back in the result extras under "data", which case 33 reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 5);
		intent.putExtra("aspectY", 4);
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 260);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 33);
		// startActivityForResult returns at once, so the source URI's path is resolved and logged
		// while the crop screen is still open.
		imagePath = getImagePath(uri);
		App.getInstance().logger.log("===>" + imagePath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// photo taken with the camera
		case 11:
			if (resultCode == RESULT_OK) {
				// The camera wrote into the static PhotoPickDialog.photoFile, so that file is
				// cropped instead of anything in the result intent.
				cropImage(Uri.fromFile(PhotoPickDialog.photoFile));
			}
			break;
		// photo picked from the gallery
		case 22:
			// Only data is checked here, not resultCode; a cancelled pick normally returns null
			// data and is skipped.
			if (data != null) {
				cropImage(data.getData());
			}
			break;
		// cropped photo
		case 33:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					// All three photo types are scaled to the ID card view's current size, then
					// compressed with a limit of 1024.0f.
					photo = CommonUtils.getInstance()
							.scaleBitmap(photo, idCardImage.getWidth(),
									idCardImage.getHeight(), false);
					photo = CommonUtils.getInstance()
							.compressBitmap(photo, 1024.0f);
					photoDrawable = new BitmapDrawable(photo);
					// insertImage stores the bitmap in the gallery and returns a content URI
					// string. Resolving that URI back to a file path gives a real file for the
					// multipart upload.
					Uri uri = Uri
							.parse(MediaStore.Images.Media.insertImage(
									getContentResolver(), photo, null, null));
					imagePath = getImagePath(uri);
					// The name after the last slash: "/sdcard/Pictures/123.jpg" gives "123.jpg".
					// With no slash, lastIndexOf gives -1 and the whole path is kept.
					String imgID = imagePath.substring(
							imagePath.lastIndexOf("/") + 1,
							imagePath.length());
					// For a card photo this passes 1, the logged-in uid, the file name and
					// carInfo.carinfoid to build the upload URL.
					uploadImage(GetData.setCarInfoImg(imageType,App.getInstance().getLoginBean().uid,imgID,carInfo.carinfoid), imagePath);
				}
			}
			break;
		}

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.card_pic:
			// Each photo case only records the target slot and opens a new picker dialog; the slot
			// is read later when the crop result arrives.
			imageType = 1;
			dialog  = new PhotoPickDialog(this, R.style.pictureDialog);
			dialog.show();
			break;
		case R.id.sall_pic:
			imageType = 2;

			dialog  = new PhotoPickDialog(this, R.style.pictureDialog);
			dialog.show();
			break;
		case R.id.lice_pic:
			imageType=3;
			dialog  = new PhotoPickDialog(this, R.style.pictureDialog);
			dialog.show();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_attestation);
		// Must be read before initViews, which dereferences carInfo to load the three images.
		carInfo = (CarInfoBean) getIntent().getSerializableExtra("carInfo");
		initViews();
	}
}
