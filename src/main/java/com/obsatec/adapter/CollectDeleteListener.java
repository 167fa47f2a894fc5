/*
 * Handles the server's reply to one delete request from CollectAdapter, and removes the matching
 * row from both parallel lists when the reply reports success.
 */
package com.obsatec.adapter;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;

class CollectDeleteListener implements Response.Listener<String>{
	
    final CollectAdapter adapter;
	/**
	 * The row object captured when the request was made. Finding it again by indexOf gives its
	 * current position even if other replies removed rows in between.
	 */
	private final Object item;

	CollectDeleteListener(CollectAdapter collectAdapter, int i) {
		this.adapter = collectAdapter;
		this.item=collectAdapter.items.get(i);
	}

	@Override
	public void onResponse(String response) {
		System.out.println(response);
		try {
			MsgBean m = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			// Only a verified reply with a positive total removes the row, and only if the row is
			// still in the list.
			if(m.verification){
				
				System.out.println(adapter.items.size());
				if(m.total>0 && adapter.items.indexOf(item)>=0){
				  //删除成功从列表数据中移除；在列表数据更新通知之前删除
				  int position = adapter.items.indexOf(item);
				  adapter.items.remove(position);
				  // Removing the same position from checked keeps it aligned with items, for
				  // example deleting position 2 of 5 moves both lists' entries 3 and 4 down to 2
				  // and 3.
				  adapter.checked.remove(position);				  
				}
				// Every verified reply triggers a redraw, even when nothing was removed.
				adapter.notifyDataSetChanged();
			}
		}catch (Exception e) {
            e.printStackTrace();
	    }
		
	}

}
