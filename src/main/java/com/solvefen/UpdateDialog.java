/*
 * Shows an update or download prompt and, when the user confirms, downloads the APK at apkUrl on a
 * background thread into one fixed file on external storage, then opens it with the package
 * installer. The worker thread writes the shared progress field and posts message codes to
 * mHandler, which moves the progress bar, shows a failure or dismisses the dialog and installs.
 * Cancelling sets interceptFlag, which the download loop checks after each chunk, and in a forced
 * update it also finishes FirstActivity.
 */
package com.solvefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.edriver.FirstActivity;
import com.star.edriver.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateDialog extends Dialog implements android.view.View.OnClickListener {
	ProgressBar mProgress;
	/**
	 * Set by the cancel button. The download loop leaves at its next check once this is true.
	 */
	boolean interceptFlag = false;
	String apkUrl;
	/**
	 * Percent done, from 0 to 100, written by the download thread and read by mHandler on
	 * DOWN_UPDATE.
	 */
	int progress;
	/**
	 * Every download overwrites the same file under this folder, and installApk opens that file.
	 */
	static String savePath = Environment.getExternalStorageDirectory()+"/Cherry/update/";
	static final String saveFileName = savePath + "UpdateDemoRelease.apk";
	private Thread downLoadThread;
	
	/**
	 * Codes the download thread posts to mHandler: a progress tick, completion, and failure.
	 */
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;	
	private static final int DOWN_ERROR = 3;
	/**
	 * Width in dp. onCreate multiplies it by the screen density, so density 2.0 gives 560 px.
	 */
	private static int DEFAULT_WIDTH = 280;
	private Context mContext;
	private String str;
	private boolean isUpdate;
	private Button cancel;
	private TextView content;
	private Button btn;
	private TextView title;
	private String version;
	
	
	/**
	 * str is HTML for the body and url is the APK source. A null version switches the title and
	 * button to download wording.
	 */
	public UpdateDialog(Context context,boolean isUpdate,String str,String url,String version) {
		super(context, R.style.Dialog);
		mContext = context;
		this.isUpdate = isUpdate;
		this.str = str;
		apkUrl = url;
		this.version = version;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_notice);
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (getDensity(mContext)*DEFAULT_WIDTH); // 宽度
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		
		btn = (Button) findViewById(R.id.btn);
		title = (TextView) findViewById(R.id.title);
		String substring;
		if(version!=null){
			// The title takes the text after the first "r" and up to two characters before the
			// last "a". For "update/ver12.apk" that gives "12", and the second cut then keeps "12"
			// because no "r" is left. A value with no "a" after its first "r" makes substring
			// throw here.
			substring = version.substring(version.indexOf("r")+1, version.lastIndexOf("a")-1);
			String substring2 = substring.substring(substring.indexOf("r")+1);
			btn.setText("立即更新");
			title.setText("版本更新V"+substring2);
		}else{
			title.setText("下载车厘子");
			btn.setText("立即下载");
		}
		
		content = (TextView) findViewById(R.id.content);
		// The body is rendered as HTML, and LinkMovementMethod makes its links clickable.
		Spanned html = Html.fromHtml(str);
		content.setText(html);
		content.setMovementMethod(LinkMovementMethod.getInstance());
		
		mProgress = (ProgressBar) findViewById(R.id.progress);
		// The progress bar stays hidden until the user starts a download.
		mProgress.setVisibility(View.GONE);
		btn.setOnClickListener(this);
		
		cancel = (Button) findViewById(R.id.cancel);
		cancel.setText("以后");
		cancel.setOnClickListener(this);
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			cancel();
			// Setting the flag after cancel() still stops a download that is running, because its
			// thread keeps checking interceptFlag.
			interceptFlag = true;
			if(this.isUpdate){
				// A forced update offers no way to carry on, so declining closes FirstActivity
				// through its static instance.
				FirstActivity.getInstance().finish();
			}
			break;
		case R.id.btn:
			// The progress bar replaces the body text while the download runs.
			mProgress.setVisibility(View.VISIBLE);
			content.setVisibility(View.GONE);
			downloadApk();
			break;
		}
		
	}

	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(apkUrl);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				// HttpURLConnection gives -1 when the server sends no length, so progress is only
				// meaningful when a length is present.
				int length = conn.getContentLength();
				is = conn.getInputStream();

				File file = new File(savePath);
				if (!file.exists()) {
					// mkdirs also creates any missing parent folders under external storage.
					file.mkdirs();
				}
				String apkFile = saveFileName;
				File ApkFile = new File(apkFile);
				fos = new FileOutputStream(ApkFile);

				int count = 0;
				byte buf[] = new byte[1024];

				// Reads in chunks of up to 1024 bytes and posts a progress tick per chunk. A read
				// of zero or less ends the loop with DOWN_OVER.
				do {
					int numread = is.read(buf);
					count += numread;
					// For a 2048-byte file, after the first full chunk count is 1024, so progress
					// is 50.
					progress = (int) (((float) count / length) * 100);
					// 更新进度
					mHandler.sendEmptyMessage(DOWN_UPDATE);
					if (numread <= 0) {
						// 下载完成通知安装
						mHandler.sendEmptyMessage(DOWN_OVER);
						break;
					}
					fos.write(buf, 0, numread);
				} while (!interceptFlag);// 点击取消就停止下载.

				// When the user cancels, the loop ends without DOWN_OVER, so the partial file
				// stays and nothing is installed.
				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				// Any URL or I/O failure, including a failed connect, turns into DOWN_ERROR for
				// the UI.
				mHandler.sendEmptyMessage(DOWN_ERROR);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_ERROR);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}

		}
	};

	/**
	 * A Handler made with no arguments binds to the Looper of the thread that creates the dialog,
	 * so these cases run there and not on the download thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_UPDATE:
				mProgress.setProgress(progress);
				break;
			case DOWN_OVER:
				// The dialog is dismissed before the installer opens, so it does not stay behind
				// it.
				cancel();
				installApk();
				break;
			case DOWN_ERROR:
				// The body returns with a retry message and the button is still in place, so the
				// user can start again.
				mProgress.setVisibility(View.GONE);
				content.setText("下载失败，请重试");
				content.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Each call starts a new thread that runs mdownApkRunnable.
	 */
	private void downloadApk() {
		downLoadThread = new Thread(mdownApkRunnable);
		downLoadThread.start();
	}
	
	private float getDensity(Context con) {
		return con.getResources().getDisplayMetrics().density;
	}
	/**
	 * 安装apk
	 */
	final void installApk() {
		// Returns silently when no downloaded file exists.
		File apkfile = new File(saveFileName);
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		// NEW_TASK lets mContext start the installer even when it is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}
}
