/*
 * Rebuilds the city list from a server reply. Cities are sorted by abc, the entry that was at
 * index 0 is put back in front, and a map from each letter to its first position is rebuilt for
 * letter jumps. The pull-to-refresh spinner is stopped at the end in every case, including after
 * an exception.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class CityListListener implements Response.Listener<String> {
	
	final ActivityCity activity;

	CityListListener(ActivityCity activityCity) {
		activity = activityCity;
	}

	public void handleCityList(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean result_msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (result_msgBean.verification) {
				List<CityBean> result_city_list = new ArrayList<CityBean>();
				result_city_list = FastJsonUtils.getBeanList(result_msgBean.data, CityBean.class);
				//城市列表按abc顺序排序
				Collections.sort(result_city_list, new CityComparator(activity));
				//添加定位城市
				result_city_list.add(0, (CityBean) activity.cities.get(0));
				
				// Slot 0 of the sorted list was filled from the old cities[0] just before this
				// clear, so the located city survives the refresh. The old list must therefore
				// hold at least one entry.
				activity.cities.clear();
				activity.cities.addAll(result_city_list);
				
				//记录每组第一次出现的位置
				activity.letterIndex = new HashMap<String, Integer>();
				// Each position's letter is compared with the previous position's letter, and a
				// change records the first index. For example, letters A, A, B at positions 1 to 3
				// give A→1 and B→3.
				for(int i=0; i < activity.cities.size(); i++){
			         String l = activity.letterAt(i - 1);
			         String l1 = activity.letterAt(i);
			          
			         if(!l.equals(l1)){
			        	 activity.letterIndex.put(l1, i);
			         }
			     } 
				activity.cityAdapter.setCities(activity.cities);
				// The front entry alone counts as one item, so a size of one or less means the
				// server sent no cities.
				if (activity.cities.size() <= 1) {
					App.getInstance().showToast(R.string.nodata);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.refreshList.onRefreshComplete();
	}

	@Override
	public void onResponse(String arg0) {
		handleCityList(arg0);
	}

}
