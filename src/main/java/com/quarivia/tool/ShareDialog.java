/*
 * Dialog that previews a share for one channel, picked by a view id, and sends it when the user
 * taps the button. onCreate loads an icon, from imagePath or the launcher drawable, and fills the
 * title and preview text. The button sends the preview text plus the user's trimmed message to the
 * matching ShareSDK platform, or to an SMS intent, and then cancels the dialog. Platform results
 * reach shareListener, which posts a ShareResultRunnable through handler. A success in mode 1
 * posts a participation request through postRequest. Image-load callbacks start a ShareImageTask
 * and keep it in imageTask.
 */
package com.quarivia.tool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class ShareDialog extends Dialog implements View.OnClickListener{

	/**
	 * Holds a view id such as R.id.sina, which both switches match. Any other value leaves the
	 * preview empty, and the button then does nothing.
	 */
	private int shareChannel;//分享渠道
	private String title;//对话框title
	private String url;//链接地址
	private String text;//默认text
	private String subText;//分享子文本
	/**
	 * Package-visible. It is the icon source in onCreate and the image path sent to most
	 * platforms; when empty, the launcher icon is shown instead.
	 */
	String imagePath;//分享图片地址
	private EditText messageEdit;
	private TextView titleView;
	private TextView shareTextView;
	private ImageView iconView;
	private Context context;

	@SuppressWarnings("deprecation")
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Replaced on every image-load callback; ShareImageLoadingListener cancels the previous task
	 * first.
	 */
	ShareImageTask imageTask;
	/**
	 * Only mode 1 makes a successful share post a participation request in ShareResultRunnable.
	 */
	int shareMode; //1 活动分享
	
	 /**
	  * Created with no looper argument, so it is bound to the looper of the thread that builds the
	  * dialog; result toasts run there.
	  */
	 Handler handler = new Handler();
	 
     /**
      * The launcher icon stands in while loading, for an empty URI and on failure. Images are
      * cached in memory and on disk, decoded as ALPHA_8, and shown by a rounded displayer with
      * radius 0.
      */
     @SuppressWarnings("deprecation")
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ALPHA_8)
			.displayer(new RoundedBitmapDisplayer(0)).build();

     /**
      * Only stores the arguments; the views are looked up later in onCreate.
      */
     @SuppressWarnings("deprecation")
	public ShareDialog(Context context, int shareChannel,int mode, String URL, String imagePath, String shareTitle,
			String defaultShareText, String subText) {
		super(context, R.style.popupDialog);
		this.context = context;
		this.shareChannel = shareChannel;
		this.shareMode = mode;
		this.url = URL;
		this.imagePath = imagePath;
		this.title = shareTitle;
		this.text = defaultShareText;
		this.subText = subText;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_dialog);
		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.btn).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		iconView = (ImageView) findViewById(R.id.icon);
		shareTextView = (TextView) findViewById(R.id.share_text);
		messageEdit = (EditText) findViewById(R.id.message);
		
	    Uri uri;
		 if(TextUtils.isEmpty(imagePath)){
			 uri = Uri.parse( "android.resource://"+getContext().getResources().getResourcePackageName(R.drawable.ic_launcher)+"/"
			    		+getContext().getResources().getResourceTypeName(R.drawable.ic_launcher)+"/"
			    		+getContext().getResources().getResourceEntryName(R.drawable.ic_launcher));

		 }else{
			 uri = Uri.parse(imagePath);
		 }
		// Whether loading completes, fails or is cancelled, the listener starts a ShareImageTask.
		imageLoader.displayImage(uri.toString(), iconView, displayOptions,
				new ShareImageLoadingListener(this));

		// Every listed channel sets the same title and preview: text, newline, subText, newline,
		// then url when it is non-null. For example, "A", "B" and "u" give "A\nB\nu". A null text
		// or subText shows as "null" through string concatenation.
		switch (shareChannel) {

		case R.id.sina:
			titleView.setText(title);
			if (url == null) {
				shareTextView.setText(text + "\n" + subText + "\n");
			} else {
				shareTextView.setText(text + "\n" + subText + "\n" + (url == null ? "": url));
			}
			break;
		case R.id.qq:
			titleView.setText(title);
			if (url == null) {
				shareTextView.setText(text + "\n" + subText + "\n");
			} else {
				shareTextView.setText(text + "\n" + subText + "\n" + (url == null ? "": url));
			}
			break;
		case R.id.tengxun:
			titleView.setText(title);
			if (url == null) {
				shareTextView.setText(text + "\n" + subText + "\n");
			} else {
				shareTextView.setText(text + "\n" + subText + "\n" + (url == null ? "": url));
			}
			break;
		case R.id.wechat:
			titleView.setText(title);
			if (url == null) {
				shareTextView.setText(text + "\n" + subText + "\n");
			} else {
				shareTextView.setText(text + "\n" + subText + "\n" + (url == null ? "": url));
			}
			break;
	    case R.id.friend:
			titleView.setText(title);
			if (url == null) {
				shareTextView.setText(text + "\n" + subText + "\n");
			} else {
				shareTextView.setText(text + "\n" + subText + "\n" + (url == null ? "": url));
			}
	    	break;
		case R.id.ems:
			titleView.setText(title);
			if (url == null) {
				shareTextView.setText(text + "\n" + subText + "\n");
			} else {
				shareTextView.setText(text + "\n" + subText + "\n" + (url == null ? "": url));
			}
			break;

		}
	}
     
	/**
	 * Every branch builds its message as preview text followed directly by the trimmed user
	 * message, with no separator. Each branch cancels the dialog right after share(), so the
	 * result toast comes later through shareListener.
	 */
	private void shareToChannel() {
		switch (shareChannel) {
		case R.id.sina://新浪微博
			SinaWeibo.ShareParams sinaparams = new SinaWeibo.ShareParams();
			sinaparams.setText(shareTextView.getText().toString()+messageEdit.getText().toString().trim());
			sinaparams.setImagePath(imagePath);
			if(url != null) {
				sinaparams.setUrl(url);
			}
			Platform sina = ShareSDK.getPlatform(getContext(), SinaWeibo.NAME);
			sina.setPlatformActionListener(shareListener);
			sina.share(sinaparams);
			cancel();
			break;

		case R.id.tengxun:
			TencentWeibo.ShareParams txparams = new TencentWeibo.ShareParams();
			txparams.setText(shareTextView.getText().toString()+messageEdit.getText().toString().trim());
			txparams.setImagePath(imagePath);
            if(url != null) {
            	txparams.setUrl(url);
			}
			Platform tx = ShareSDK.getPlatform(getContext(), TencentWeibo.NAME);
			tx.setPlatformActionListener(shareListener);
			tx.share(txparams);
			cancel();
			break;
			
		case R.id.friend://微信朋友圈
			WechatMoments.ShareParams wx2params = new WechatMoments.ShareParams();
		    wx2params.setShareType(4);
			wx2params.setTitle(titleView.getText().toString());
			wx2params.setText(shareTextView.getText().toString()+messageEdit.getText().toString().trim());
			wx2params.setImagePath(imagePath);
			if(url != null) {
				wx2params.setUrl(url);
			}
			Platform wechatmoments = ShareSDK.getPlatform(getContext(), WechatMoments.NAME);
			wechatmoments.setPlatformActionListener(shareListener);
			wechatmoments.share(wx2params);
			cancel();
			break;
		case R.id.wechat://微信好友
			Wechat.ShareParams params = new Wechat.ShareParams();
			 params.setShareType(4);
				params.setTitle(titleView.getText().toString());
				params.setText(shareTextView.getText().toString()+messageEdit.getText().toString().trim());
				if(url != null) {
					params.setUrl(url);
				}
			Platform friend = ShareSDK.getPlatform(getContext(), Wechat.NAME);
			friend.setPlatformActionListener(shareListener);
			friend.share(params);
			cancel();
			break;

		case R.id.qq:
			QZone.ShareParams qparams = new QZone.ShareParams();
			qparams.setShareType(4);
			qparams.setTitle(titleView.getText().toString());
			qparams.setText(shareTextView.getText().toString()+messageEdit.getText().toString().trim());
			qparams.setImagePath(imagePath);
			qparams.setUrl(url);
			Platform qq = ShareSDK.getPlatform(getContext(), QZone.NAME);
			qq.setPlatformActionListener(shareListener);
			qq.share(qparams);
			cancel();
			break;

		case R.id.ems:
			// Opens the SMS app with no recipient and the message in sms_body. This branch shows
			// its own success toast before the SMS app opens, without going through shareListener,
			// and starts the activity from the context passed to the constructor.
			Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"));
			intent.putExtra("sms_body", shareTextView.getText().toString()+messageEdit.getText().toString().trim());
			Toast.makeText(getContext(), "分享成功", 0).show();
			context.startActivity(intent);
			cancel();
			break;

		}

	}

	/**
	 * Sends a POST StringRequest to the given URL through the shared queue from
	 * SingleRequestQueue. ShareResponseListener logs the reply and ShareErrorListener reports
	 * failures.
	 */
	final void postRequest(String url) {
		Request<String> request = new StringRequest(Request.Method.POST, url, new ShareResponseListener(this), new ShareErrorListener(this),true);
        SingleRequestQueue.getRequestQueue(context).add(request);
	}

	/**
	 * One listener instance is shared by every platform branch in shareToChannel.
	 */
	private PlatformActionListener shareListener = new ShareResultListener(this);

	/**
	 * The close view only cancels the dialog, and the button runs shareToChannel.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.close:
			cancel();
			break;
		case R.id.btn:
			shareToChannel();
			break;
		}
	}

}
