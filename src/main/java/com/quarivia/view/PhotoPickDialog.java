/*
 * Full-width dialog that offers to take a photo with the camera app, pick one from the gallery, or
 * cancel. The camera and gallery choices start activities for result on the hosting activity with
 * request codes 11 and 22, then close the dialog. Before launching the camera, the target file is
 * stored in static photoFile so the result handler can read it afterwards. Cancel and the back key
 * also finish PhotoActivity when an instance exists. The context passed in must be an Activity, or
 * the constructor's cast fails.
 */
package com.quarivia.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quarivia.probrem.PhotoActivity;
import com.star.edriver.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoPickDialog extends Dialog implements View.OnClickListener {
	private Activity activity;
	/**
	 * Static, so it is shared across dialogs and keeps the last camera target. Only the camera
	 * button sets it, so it can hold a stale file after a gallery pick.
	 */
	public static File photoFile;

	public PhotoPickDialog(Context context, int theme) {
		super(context, theme);

		activity = (Activity) context;

	}

	/**
	 * 动态生成文件名
	 * 
	 * @return
	 */
	public static String generateImageName() {
		// The quoted part of the pattern is literal text, followed by an eight-digit date, an
		// underscore, a six-digit time and ".jpg". Names have one-second precision, so two
		// captures in the same second get the same name.
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		SimpleDateFormat formatter = new SimpleDateFormat(
				"'esunlitImg'_yyyyMMdd_HHmmss", Locale.getDefault());
		String name = formatter.format(curDate) + ".jpg";
		return name;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.camera:// 拍照
			Intent intent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			photoFile = new File("mnt/sdcard/DCIM/Camera/",
					generateImageName());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			// The camera app writes the image to photoFile; the activity's result code 11 must
			// match this value.
			activity.startActivityForResult(intent, 11);

			cancel();
			break;
		case R.id.photo: 

			// The picked image's URI comes back in the result intent under request code 22.
			Intent cropIntent = new Intent(Intent.ACTION_PICK, null);
			cropIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							"image/*");
			activity.startActivityForResult(cropIntent, 22);
			cancel();

			break;
		case R.id.cancle:
			if (PhotoActivity.getInstance()==null) {
				
			} else {
				PhotoActivity.getInstance().finish();
			}
			cancel();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_dialog);
		 // Tapping outside the dialog dismisses it.
		 setCanceledOnTouchOutside(true);
		Window w = getWindow();
		DisplayMetrics metrics = new DisplayMetrics();
		w.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams lp = w.getAttributes();
		// Fraction of the screen width; 1 means full width. For example, 0.8 on a 1080-pixel
		// screen would give 864 pixels.
		double d2 = 1; // 屏幕宽度
		lp.width = (int) (metrics.widthPixels * d2);
		w.setAttributes(lp);

		findViewById(R.id.camera).setOnClickListener(this);
		findViewById(R.id.photo).setOnClickListener(this);
		findViewById(R.id.cancle).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Finishes PhotoActivity if an instance exists, then still passes the key to Dialog's
			// own handling, so the dialog closes as usual.
			if (PhotoActivity.getInstance()==null) {
				
			} else {
				PhotoActivity.getInstance().finish();
			}

			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
