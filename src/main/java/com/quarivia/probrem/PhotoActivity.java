/*
 * Avatar activity that runs a pick, crop, save and upload chain through activity results. On
 * create it shows PhotoPickDialog. A result for request 11 (the file in PhotoPickDialog.photoFile)
 * or 22 (the returned URI) is sent to the system crop action as request 33, which returns a 150 by
 * 150 bitmap. That bitmap is compressed, saved to the media store to get a file path, and uploaded
 * as multipart to the URL from GetDat.UserPhoto. A cancelled or empty step finishes the activity.
 */
package com.quarivia.probrem;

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
import android.provider.MediaStore.MediaColumns;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.MultipartRequest;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;
import com.quarivia.view.PhotoPickDialog;
import com.star.edriver.R;

import java.io.File;

public class PhotoActivity extends Activity {
	private String imagePath;
	private Drawable photoDrawable;
	/**
	 * Package-visible so both upload listeners can close it when the request ends.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this activity, so
	 * destroying an older instance never clears a newer one's reference.
	 */
	private static PhotoActivity instance;
	public static PhotoActivity getInstance(){
		return instance;
	}
	
	private void uploadPhoto(String url,String path){
		// The dialog is created before the request is queued, so it exists when either listener
		// runs.
		progressDialog = ProgressDialog.show(this, null, "正在上传图片");
		RequestQueue queue = SingleRequestQueue.getRequestQueue(this);
		MultipartRequest mr = new MultipartRequest(url, new UploadErrorListener(this), new UploadResponseListener(this), new File(path),"");
		queue.add(mr);
	}

	/**
	 * Requests a square 150x150 crop returned inline as data under request code 33. imagePath is
	 * also resolved here from the source URI, but case 33 later replaces it with the path of the
	 * saved crop.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 33);
		imagePath=getPathFromUri(uri);
		App.getInstance().logger.log("===>"+imagePath);
	}

	/**
	 * Reads the DATA column of the first row and stores it in imagePath as well as returning it.
	 * If the query yields no cursor, the previous imagePath is returned unchanged.
	 */
	public String getPathFromUri(Uri uri) {
		Cursor cursor = managedQuery(uri, new String[] { MediaColumns.DATA },null, null, null);
		if(cursor!=null){
	        int cindex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
	        cursor.moveToFirst();
	        imagePath=cursor.getString(cindex);
		}
		return imagePath;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("requestCode="+requestCode);
		switch (requestCode) {
		case 100:
			finish();
			break;
		case 11:
			if (resultCode == RESULT_OK) {
				cropImage(Uri.fromFile(PhotoPickDialog.photoFile));
			} else
				finish();
			break;
		case 22:
			if (data != null) {
				cropImage(data.getData());
			} else
				finish();
			break;
		case 33:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					if (photo != null) {
						Bitmap bm = CommonUtils.getInstance().compressBitmap(
								photo, 100.0f);
						photoDrawable = new BitmapDrawable(bm);
						// insertImage returns the new content URI as a string, or null when saving
						// fails. On null the activity ends without uploading.
						String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
						if (inserted == null) {
							finish();
							break;
						}
						imagePath = getPathFromUri(Uri.parse(inserted));
						// The server URL carries only the file name, the text after the last
						// slash; e.g. /sdcard/Pictures/123.jpg gives 123.jpg. The full path is
						// used for the file body.
						uploadPhoto(GetDat.UserPhoto(imagePath.substring(imagePath.lastIndexOf("/")+1, imagePath.length())), imagePath);
					} else
						finish();
				} else
					finish();
			} else
				finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoactivity);
		instance=this;
		PhotoPickDialog photoDialog = new PhotoPickDialog(this, R.style.pictureDialog);
		photoDialog.show();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
