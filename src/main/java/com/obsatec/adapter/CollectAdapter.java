/*
 * Backs a list of collected coaches that can switch into an edit mode for deleting several at
 * once. Two parallel lists are kept: items holds the CoachBean rows, and checked holds one Boolean
 * per row at the same index. setItems rebuilds checked to match items, and the select methods
 * change checked and then redraw. deleteSelected sends one delete request per checked row, and
 * CollectDeleteListener takes the row out of both lists only after the server confirms, while
 * CollectErrorListener reports failures.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CoachBean;
import com.quarivia.view.CircularImage;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class CollectAdapter extends BaseAdapter {
	private Context context;
    /**
     * When true, getView shows each row's checkbox panel; when false the panel is hidden.
     */
    private boolean editMode;
	List items;	
	/**
	 * Must stay the same length as items, because getView and the select methods index it by row
	 * position.
	 */
	ArrayList checked;
	/**
	 * Built once per adapter. It shows the same placeholder drawable while loading, for an empty
	 * address and on failure, and caches in memory and on disk.
	 */
	private DisplayImageOptions displayOptions;
	String placeholder=""; 
	
	public CollectAdapter(Activity activity) {
		this.context = activity;
		this.editMode=false;
		items = new ArrayList();
		checked=new ArrayList();
		
		// display options for the coach photo
		this.displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.info_photo_img)
		.showImageForEmptyUri(R.drawable.info_photo_img)
		.showImageOnFail(R.drawable.info_photo_img)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.ALPHA_8)
		.displayer(new RoundedBitmapDisplayer(0))
		.build(); 
	}
	
	public CoachBean getCoach(int index) {
		return (CoachBean) items.get(index);
	}
	
	// flag 1 replaces the current items, any other value appends
	public void setItems(List itemnew,int flag) {
		// Only the value 1 clears; 0 or any other value appends.
		if(flag==1)
		  this.items.clear();
		this.items.addAll(itemnew);
		   
		// Every call resets all selections, including rows that were already in the list, and
		// refills checked with one false per item so both lists match in size.
		this.checked.clear();   
		for(int i=0;i<items.size();i++){
		  checked.add(false);  	
		}
		
		super.notifyDataSetChanged();
	}
	
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering edit mode clears all ticks so a new selection starts empty; leaving it keeps
        // the flags but hides them.
        if (editMode) {
            for(int i=0;i<items.size();i++){
            	checked.set(i, false);  
            	
            }
            
        }
        notifyDataSetChanged();
    }
    
    public boolean isEditMode(){
    	return this.editMode;
    	
    }
	
	/*****多选功能*******/
    
   //全选
 	public void selectAll(){
 		// Loops over items.size(), which equals checked.size() while setItems and the delete
 		// listener keep the two lists aligned.
 		for(int i=0;i<items.size();i++){
 		checked.set(i, true);	
 		}
 		notifyDataSetChanged();
 	}
 	
 	//点击单个Item时选中或者取反,点击反转选择逻辑。
 	public void toggleSelect(int position){
 		//点击前记录每个item 的选中状态，
 		Boolean oldCheck=(Boolean)checked.get(position);
 		
 		//点击后取反
 		checked.set(position, !oldCheck);
 		// toggleSelect needs a position below checked.size(), or the earlier get throws
 		// IndexOutOfBoundsException.
 		notifyDataSetChanged();
 	}
 	
 	//撤销选择
 	public void deselectAll(){
 		for(int i=0;i<items.size();i++){
 			checked.set(i, false);	
 			}
 			notifyDataSetChanged();
 	}
 	
 	
 	//删除数据、发送请求
 	public void deleteSelected(){
 		//执行删除任务,同时更新列表,反向循环，防止索引被多次删除
 		for(int i=checked.size()-1;i>-1;i--){
 			//得到选中项，删除
 			if((Boolean)checked.get(i)){
 				//发送删除任务到服务器				
 				sendDelete(GetData.delCollect(((CoachBean)items.get(i)).mycollectionid),i);
 				
 			}
 			
 		}
 		
 	}
 	
 	/**
 	 * Requests run asynchronously, so selected rows stay in items until each reply arrives. The
 	 * index is passed so the listener can capture the CoachBean at that index now, before any
 	 * other reply shortens the list.
 	 */
 	private void sendDelete(String url,int index){
 		     // All requests share the queue handed out by SingleRequestQueue instead of creating
 		     // one per delete.
 		     RequestQueue queue = SingleRequestQueue.getRequestQueue(context);
		     StringRequest StringRequest=new StringRequest(Method.GET, url, new CollectDeleteListener(this,index),new CollectErrorListener(this),true);		
		     queue.add(StringRequest);
 		 
 	 }
 	
	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int index) {
		return getCoach(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup arg2) {
		final CollectViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).
					inflate(R.layout.collect_item, null);
			holder = new CollectViewHolder(this);
			
			holder.photo = (CircularImage)convertView.findViewById(R.id.photo);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.tel = (TextView)convertView.findViewById(R.id.tel);
			holder.address = (TextView)convertView.findViewById(R.id.address);
			holder.selectBox=(CheckBox)convertView.findViewById(R.id.select);
			holder.rootLayout=(LinearLayout)convertView.findViewById(R.id.layout);
			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder)convertView.getTag();
		}
		
		// The visibility is set on both branches because a reused row may still carry the state
		// from its last use.
		if (editMode) {
            holder.rootLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rootLayout.setVisibility(View.GONE);
        }
		
		// The checkbox is set from checked on every bind, so a reused view never keeps the tick of
		// the row it showed before.
		Boolean check=(Boolean)checked.get(index);
		holder.selectBox.setChecked(check);
		
		holder.tel.setText(((CoachBean)items.get(index)).mobile);
		holder.name.setText(((CoachBean)items.get(index)).realname);
		
		// Uses this adapter's own display options, not the app-wide ones used by the coach list.
		ImageLoader.getInstance().displayImage(((CoachBean)items.get(index)).trainerpicture,holder.photo,displayOptions, new SimpleImageLoadingListener());
		return convertView;
	}
}
