/*
 * Writes a bitmap to a fixed PNG file in the external cache off the main thread and gives the path
 * back to the owning ShareDialog. doInBackground calls saveBitmap. onPostExecute stores the path,
 * or null on failure, in the dialog's imagePath and clears its imageTask, while cancellation
 * deletes the file instead.
 */
package com.quarivia.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.star.edriver.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageTask extends AsyncTask<Bitmap, Integer, String> {
	final ShareDialog shareDialog;

	ShareImageTask(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	/**
	 * Falls back to the launcher icon when no bitmap is given or the first one is null; only the
	 * first bitmap is written.
	 */
	protected String saveBitmap(Bitmap... bitmap) {
		if (bitmap.length == 0 || bitmap[0] == null)
			bitmap = new Bitmap[] { BitmapFactory.decodeResource(shareDialog.getContext().getResources(),
					R.drawable.ic_launcher) };
		FileOutputStream out = null;
		boolean saved = false;
		// The file name never changes, so each run deletes and recreates the file and a later task
		// overwrites an earlier image.
		File imageFile = new File(shareDialog.getContext().getExternalCacheDir(), "chelizi.png");
		try {
			imageFile.delete();
			imageFile.createNewFile();
			out = new FileOutputStream(imageFile);
			saved = bitmap[0].compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {

		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch (IOException e) {
				saved = false;
			}
		}
		// Any failure, whether in writing or in closing the stream, removes the partial file and
		// yields null.
		if (!saved) {
			imageFile.delete();
			return null;
		}
		return imageFile.getAbsolutePath();
	}

	/**
	 * Deletes the fixed file whatever path is passed in, so it also works when the result is null.
	 */
	protected void deleteTempFile(String imagePath) {
		new File(shareDialog.getContext().getExternalCacheDir(), "chelizi.png").delete();
	}

	/**
	 * Clearing imageTask marks that the dialog has no task still running.
	 */
	protected void onImageSaved(String imagePath) {
		shareDialog.imagePath = imagePath;
		shareDialog.imageTask = null;
	}

	@Override
	protected String doInBackground(Bitmap... params) {
		return saveBitmap(params);
	}

	@Override
	protected void onCancelled() {
		new File(shareDialog.getContext().getExternalCacheDir(), "chelizi.png").delete();
	}

	@Override
	protected void onCancelled(String result) {
		deleteTempFile(result);
	}

	@Override
	protected void onPostExecute(String result) {
		onImageSaved(result);
	}

};
