/*
 * Finds out whether an app is installed and either launches it or offers it for download, and
 * checks a server for an update to this app. doStartApplicationWithPackageName goes to
 * getOnlineUpgrade only when the package lookup fails, while getEdriverUpdate is called on its
 * own. Both requests go through the queue from SingleRequestQueue. Each success listener parses
 * the body into a MsgBean whose data field holds a list of VersionBean, and shows an UpdateDialog
 * built from the first entry. The bool flag set at construction only decides whether
 * getEdriverUpdate shows a "no update" toast.
 */
package com.solvefen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.VersionBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import org.json.JSONObject;

import java.util.List;

public class GetUpdate {
	/**
	 * Used for the package lookups, for starting activities, for getting the request queue and as
	 * the owner of every UpdateDialog shown here.
	 */
	Activity context;
	/**
	 * When true, getEdriverUpdate shows a toast when the server version is not newer; nothing else
	 * reads it.
	 */
	boolean bool;
	public GetUpdate(Activity context,boolean bool) {
		super();
		this.context = context;
		this.bool=bool;
	}
    
    /**
     * 根据包名判断软件是否存在并且可用么，如果存在就打开，不存在就去下载
     * @param packagename 包名
     */
	public void doStartApplicationWithPackageName(String packagename) {

	  	// 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
	  	PackageInfo packageinfo = null;
		PackageManager	 packagemanager=   context.getPackageManager(); 
	  	try {
	   		packageinfo = packagemanager.getPackageInfo(packagename, 0);
	  	} catch (PackageManager.NameNotFoundException e) {
	   		// A missing package lands here and leaves packageinfo null, which sends control to the
	   		// download branch below.
	   		e.printStackTrace();
	  	}

	  	if(packageinfo ==null){
	  		// GetDat.OnlineUpgrade(0) supplies the URL, and its reply is shown as a download
	  		// dialog rather than launching anything.
	  		getOnlineUpgrade(GetDat.OnlineUpgrade(0));
	  		
	  	}else{
			// 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
		  	Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		  	// Limiting the launcher query to this one package means queryIntentActivities returns
		  	// only that app's entry activities.
		  	resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		  	resolveIntent.setPackage(packageinfo.packageName);

		  	// 通过getPackageManager()的queryIntentActivities方法遍历
		  	List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0) ;

		  	// Only the first match is used. When the installed package has no launcher activity
		  	// the list is empty, nothing starts and no download is offered.
		  	ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
		  	if (resolveinfo != null) {
		   		// packagename = 参数packname
		   		String packageName = resolveinfo.activityInfo.packageName;
		   		// 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
		   		String className = resolveinfo.activityInfo.name;
		   		// LAUNCHER Intent
		   		Intent intent = new Intent(Intent.ACTION_MAIN);
		   		intent.addCategory(Intent.CATEGORY_LAUNCHER);	
		   		// 设置ComponentName参数1:packagename参数2:MainActivity路径
		   		ComponentName cn = new ComponentName(packageName, className);
		   		// The explicit component starts that exact activity, so no chooser can appear.
		   		intent.setComponent(cn);
		   		 context.startActivity(intent);
		   	}
		}
		
	}
	/**
	 * Sends a GET to url and, for a verified reply with at least one entry, shows an UpdateDialog
	 * for the first entry. Unlike getEdriverUpdate, it does no version comparison.
	 */
	private void getOnlineUpgrade(String url) {
		final RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
		StringRequest myreStringRequest = new StringRequest(Request.Method.GET,url, new Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("chreey", response);
				System.out.println("e陪驾版本更新返回的数据："+response);
				try {
					// A malformed body or a null bean throws inside this try, and the catch below
					// only prints it, so the user sees nothing.
					MsgBean bean=(MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
					if(bean.verification){
						List<VersionBean> version=FastJsonUtils.getBeanList(bean.data, VersionBean.class);
						if(version!=null&&version.size()>0){
							// Passing false means the cancel button only closes the dialog. The
							// entry's filepath fills the dialog's version argument, which
							// UpdateDialog cuts up to build its title.
							UpdateDialog dialog = new UpdateDialog((Activity) context,false,"下载车厘子v"+version.get(0).version,version.get(0).url,version.get(0).filepath);
							// The window type is set before show() so that it applies when the
							// window is added.
							dialog.getWindow().setType(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
							dialog.show();	
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Errors map to toasts in this order: timeout, then server or auth, then no
				// network. Anything else is only logged.
				if (error instanceof TimeoutError) {
					App.getInstance().showToast(R.string.linkTimeOut);
				} else if (App.getInstance().isServerOrAuthError(error)) {
					App.getInstance().showToast(R.string.linkServerDown);
				} else if (App.getInstance().isNetworkError(error)) {
					App.getInstance().showToast(R.string.linkNoNetWork);
				} else if (App.getInstance().isServerOrAuthError(error)) {
					App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
				} else {
					App.getInstance().logger.log(error);

				}
			}
		}, true);

		// Nothing is sent until the request joins the queue; Volley then calls one of the two
		// listeners on the main thread.
		mQueue.add(myreStringRequest);
	}
	/**
	 * POSTs with no body to url and offers an update only if the first entry's versionname is
	 * above the running app's version code. For example, server 12 against installed 11 shows the
	 * dialog, while 11 or lower falls through to the optional toast.
	 */
	public void getEdriverUpdate(String url){
		final RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.POST, url, null,
				new Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				App.getInstance().logger.log(response.toString());
				System.out.println(response.toString()+"first");
				try {
					MsgBean bean=(MsgBean) FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
					if(bean.verification){
						List<VersionBean> version=FastJsonUtils.getBeanList(bean.data, VersionBean.class);
						if(version.size()>0){
							VersionBean p=version.get(0);
							System.out.println(App.getInstance().getVersionCode()+"<><><><><>");
							if(p.versionname>App.getInstance().getVersionCode()){
								// Boolean.parseBoolean makes the update forced only when isupdate
								// reads "true" in any letter case. A forced dialog's cancel
								// finishes FirstActivity, and remark becomes the dialog's HTML
								// body.
								UpdateDialog dialog = new UpdateDialog(context, Boolean.parseBoolean(p.isupdate), p.remark, p.url, p.filepath);
								dialog.getWindow().setType(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
								dialog.show();
							}else {
								// The toast appears only for callers that asked for feedback, for
								// example a manual check.
								if(bool) {
									App.getInstance().showToastText("暂无更新");
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The same error-to-toast mapping as in getOnlineUpgrade.
				if (error instanceof TimeoutError) {
					App.getInstance().showToast(R.string.linkTimeOut);
				} else if (App.getInstance().isServerOrAuthError(error)) {
					App.getInstance().showToast(R.string.linkServerDown);
				} else if (App.getInstance().isNetworkError(error)) {
					App.getInstance().showToast(R.string.linkNoNetWork);
				} else if (App.getInstance().isServerOrAuthError(error)) {
					App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
				} else {
					App.getInstance().logger.log(error);
				}
			}
		}, true);
		mQueue.add(jsonObjectRequest);
	}
}
