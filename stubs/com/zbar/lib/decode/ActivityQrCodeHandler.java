// Stand-in for ZBar's decode handler of ActivityQrCode: on a decode thread it takes the camera's frame
// (CameraManager's still picture), crops it to the activity's crop rectangle (camera pixels; the whole
// frame when that is empty) and decodes it with zxing's MultiFormatReader, retrying every 300 ms until a
// code is found. The text then goes, on the main looper, to activity.showResult once.
// quitSynchronously() stops the decoding.
package com.zbar.lib.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evtadex.activity.ActivityQrCode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.zbar.lib.camera.CameraManager;

public final class ActivityQrCodeHandler extends Handler {

	private static final int DECODE_SUCCEEDED = 1;
	private static final long RETRY_DELAY_MS = 300L;

	private final ActivityQrCode activity;
	private final Thread decodeThread;
	private volatile boolean running = true;

	public ActivityQrCodeHandler(ActivityQrCode activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
		decodeThread = new Thread(new Runnable() {
			@Override
			public void run() {
				decodeFrames();
			}
		}, "decode");
		decodeThread.start();
	}

	private void decodeFrames() {
		while (running) {
			CameraManager cameraManager = CameraManager.get();
			Bitmap frame = cameraManager == null ? null : cameraManager.getPreviewFrame();
			String text = frame == null ? null : decode(frame);
			if (text != null) {
				obtainMessage(DECODE_SUCCEEDED, text).sendToTarget();
				return;
			}
			try {
				Thread.sleep(RETRY_DELAY_MS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private String decode(Bitmap frame) {
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
		int left = Math.max(0, activity.getCropLeft());
		int top = Math.max(0, activity.getCropTop());
		int cropWidth = Math.min(activity.getCropWidth(), width - left);
		int cropHeight = Math.min(activity.getCropHeight(), height - top);
		if (cropWidth > 0 && cropHeight > 0) {
			source = source.crop(left, top, cropWidth, cropHeight);
		}
		try {
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == DECODE_SUCCEEDED && running) {
			running = false;
			activity.showResult((String) message.obj);
		}
	}

	public void quitSynchronously() {
		running = false;
		decodeThread.interrupt();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeMessages(DECODE_SUCCEEDED);
	}
}
