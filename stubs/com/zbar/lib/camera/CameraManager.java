// Stand-in for ZBar's CameraManager: no camera. The "camera" serves a still picture that code sets with
// CameraManager.get().setStillPicture(bitmap) (after CameraManager.init). While the driver is open,
// getPreviewFrame() gives that picture; the resolution is the picture's, turned as a portrait camera
// reports it (x = picture height, y = picture width).
package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

	private static CameraManager cameraManager;

	private volatile Bitmap stillPicture;
	private volatile boolean open;

	private CameraManager() {
	}

	/** Makes the one CameraManager; later calls keep it (and its picture). */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void setStillPicture(Bitmap picture) {
		stillPicture = picture;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		open = true;
	}

	public void closeDriver() {
		open = false;
	}

	/** (1280, 720) while no picture is set. */
	public Point getCameraResolution() {
		Bitmap picture = stillPicture;
		if (picture == null) {
			return new Point(1280, 720);
		}
		return new Point(picture.getHeight(), picture.getWidth());
	}

	/** The still picture while the driver is open, else null. */
	public Bitmap getPreviewFrame() {
		return open ? stillPicture : null;
	}
}
