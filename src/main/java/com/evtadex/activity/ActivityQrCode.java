/*
 * Runs a QR scanning screen. Once the preview surface exists, it opens the camera through
 * CameraManager, converts the on-screen crop frame into camera pixels and creates the decode
 * handler. surfaceReady records whether the surface exists, so onResume either opens the camera at
 * once or waits for surfaceCreated. onPause stops the handler and closes the camera, so each
 * resume starts over. showResult takes a decoded string, beeps and vibrates, and shows the string
 * in a dialog.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.star.edriver.R;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.ActivityQrCodeHandler;
import com.zbar.lib.decode.InactivityTimer;

import java.io.IOException;

/**
 * 
 * @ClassName: ActivityQrCode  
 * @Description: 二维码扫描界面
 */
public class ActivityQrCode extends Activity implements SurfaceHolder.Callback,View.OnClickListener{		
	/** 处理二维码扫描结果 */
	private ActivityQrCodeHandler handler;		
	/** 判断界面是否有SurfaceView */
	private boolean surfaceReady;		
	/** 扫描成功的提示音播放器 */
	private MediaPlayer beepPlayer;
	/** 播放或暂停识别图片声音 */
	private boolean beepEnabled;
	/** 是否震动 */
	private boolean vibrateEnabled;		
	/** 活动监控 */
	private InactivityTimer inactivityTimer;	
	/** 裁剪矩形区域左边缘 */
	private int cropLeft = 0;
	/** 裁剪矩形区域上边缘 */
	private int cropTop = 0;
	/** 裁剪矩形区域宽度 */
	private int cropWidth = 0;
	/** 裁剪矩形区域高度 */
	private int cropHeight = 0;
	/** 布局容器 */
	private RelativeLayout captureContainer = null;
	/** 布局容器 */
	private RelativeLayout cropLayout = null;
	boolean enabled=true;	
	/**
	 * Vibration length in milliseconds, passed to Vibrator.vibrate.
	 */
	private static final long VIBRATE_DURATION = 200L;
	/**
	 * Scales the crop frame from container view pixels to camera pixels, with the camera
	 * resolution's x and y swapped. Example: a 720x1280 container and a camera point of
	 * (1920,1080) give width 1080 and height 1920. A frame at left 160, top 320 then maps to x =
	 * 160*1080/720 = 240 and y = 320*1920/1280 = 480. Multiplying before dividing keeps integer
	 * truncation to a single step.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
			Point point = CameraManager.get().getCameraResolution();
			int width = point.y;
			int height = point.x;
			int x = cropLayout.getLeft() * width / captureContainer.getWidth();
			int y = cropLayout.getTop() * height / captureContainer.getHeight();
			// These locals shadow the fields of the same name; only the setters below store the
			// results.
			int cropWidth = cropLayout.getWidth() * width / captureContainer.getWidth();
			int cropHeight = cropLayout.getHeight() * height / captureContainer.getHeight();

			setCropLeft(x);
			setCropTop(y);
			setCropWidth(cropWidth);
			setCropHeight(cropHeight);
		} catch (IOException ioe) {
			// On any failure the crop fields keep their previous values and no handler is created,
			// so no decoding starts; the user is told and the screen closes.
			showCameraError();
			return;
		} catch (RuntimeException e) {
			showCameraError();
			return;
		}
		// The handler exists only after the camera opened and the crop was stored. onPause clears
		// it, so each resume builds a fresh one.
		if (handler == null) {
			handler = new ActivityQrCodeHandler(this);
		}
	}
	private void showCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("无法打开相机");
		// Not cancelable, so the dialog closes only through its button.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new FinishOnClickListener(this));
		builder.create().show();
	}
	private void initViews() {
		((TextView)findViewById(R.id.title)).setText("二维码");
		TextView back=(TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		// init runs here, in onCreate, ahead of every CameraManager.get call made later from
		// onResume, surfaceCreated and onPause.
		CameraManager.init(getApplication());
		surfaceReady = false;
		inactivityTimer = new InactivityTimer(this);
		captureContainer = (RelativeLayout) findViewById(R.id.capture_containter);
		cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_layout);
		ImageView lineImageView = (ImageView) findViewById(R.id.capture_scan_line);
		// Moves the scan line from the top of its parent to 90% of the parent's height in 1.5 s. A
		// repeat count of -1 repeats without end, and REVERSE sweeps it back up each time.
		TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f,
				TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
		translateAnimation.setDuration(1500);
		translateAnimation.setRepeatCount(-1);
		translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
		translateAnimation.setInterpolator(new LinearInterpolator());
		lineImageView.setAnimation(translateAnimation);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		initViews();
		
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		// If the surface survived the pause, the camera opens straight away; otherwise
		// surfaceCreated opens it.
		if (surfaceReady) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		beepEnabled = true;

		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Beeping is turned off in silent or vibrate ringer mode; vibration stays on either way.
		if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			beepEnabled = false;
		}
		initBeepSound();
		vibrateEnabled = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!surfaceReady) {
			surfaceReady = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for surfaceCreated rather than using a destroyed
		// surface.
		surfaceReady = false;
	}
	private void initBeepSound() {
		// The player is built once and reused across resumes until onDestroy releases it.
		if (beepEnabled && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor descriptor = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
						descriptor.getLength());			
				descriptor.close();
				beepPlayer.setVolume(0.5f, 0.5f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// A load failure leaves beepPlayer null, so playBeepAndVibrate only vibrates.
				beepPlayer = null;
			}
		}
	}
	/**
	 * Field initializers run at construction, before onCreate, so this listener is set by the time
	 * initBeepSound uses it.
	 */
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new ReplayOnCompletionListener(this);
	/**     
	 * 扫描成功的提示音和震动  
	 */
	private void playBeepAndVibrate() {
		if (beepEnabled && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrateEnabled) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}
	/**
	 * 按下返回的按钮
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
		   finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Crop values are in camera pixels as computed by initCamera, and stay 0 until the camera
	 * first opens.
	 */
	public int getCropLeft() {
		return cropLeft;
	}
	public void setCropLeft(int cropLeft) {
		this.cropLeft = cropLeft;
	}
	public int getCropTop() {
		return cropTop;
	}
	public void setCropTop(int cropTop) {
		this.cropTop = cropTop;
	}
	public int getCropWidth() {
		return cropWidth;
	}
	public void setCropWidth(int cropWidth) {
		this.cropWidth = cropWidth;
	}
	public int getCropHeight() {
		return cropHeight;
	}
	public void setCropHeight(int cropHeight) {
		this.cropHeight = cropHeight;
	}
	/**
	 * Returns null until initCamera succeeds, and again after onPause.
	 */
	public Handler getHandler() {
		return handler;
	}
	/**
	 * The 确定 button passes the scan text to ScanResultOkListener; 取消 uses FinishOnClickListener.
	 */
	public void showResult(String scanResult){
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("扫描结果");
		builder.setMessage(scanResult);
		builder.setNegativeButton("确定", new ScanResultOkListener(this, scanResult));
		builder.setPositiveButton("取消", new FinishOnClickListener(this ));
		builder.create().show();
	}
}
