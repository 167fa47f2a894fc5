/*
 * Shows a city list grouped under section letters, with position 0 set aside for the located city.
 * getView compares each row's section letter with the previous row's and shows a header only where
 * the letter changes. The first entry of LetterView.letters marks the located-city section and is
 * displayed as the locate_city string instead.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatec.bean.CityBean;
import com.quarivia.view.LetterView;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {

	private Context context;
	private ArrayList cities;

	/**
	 * Copies the given cities, so later changes to the caller's list are not seen until setCities
	 * is called.
	 */
	public CityAdapter(Activity context, List cities) {
		this.context = context;
		this.cities = new ArrayList();
		this.cities.addAll(cities);
	}

	/**
	 * Position -1 yields "-1", so row 0 is compared with that string instead of reading index -1.
	 * Position 0 always maps to the first entry of LetterView.letters, and every other row maps
	 * its abc field through LetterView.toSectionLetter.
	 */
	private String getSectionLetter(int position) {
		if (position < 0) {
			return "-1";
		} else {
			return position == 0 ? LetterView.letters[0] : LetterView.toSectionLetter(((CityBean)cities.get(position)).abc);
		}
	}

	public void setCities(List cities) {
		this.cities.clear();
		this.cities.addAll(cities);	
		notifyDataSetChanged();
	}	

	@Override
	public int getCount() {
		return cities.size();
	}
	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.city_item, null);
			holder = new CityViewHolder(this);
			holder.loadingLayout = (LinearLayout)convertView.findViewById(R.id.loading);
			holder.sectionView = (TextView)convertView.findViewById(R.id.section);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder)convertView.getTag();
		}
		// Example: if rows 1 to 3 map to B, B and C, and neither is the first letter, rows 1 and 3
		// show headers and row 2's header is hidden.
		String lastSection = getSectionLetter(position - 1);
		String currSection = getSectionLetter(position);
		// Only the current letter is swapped for the located-city label; getSectionLetter still
		// returns the raw letter for this position when the next row compares against it.
		if (currSection.equals(LetterView.letters[0])) {
			currSection = context.getString(R.string.locate_city);
		}
		if (!lastSection.equals(currSection)) {
			holder.sectionView.setVisibility(View.VISIBLE);
			holder.sectionView.setText(currSection);
		} else {
			holder.sectionView.setVisibility(View.GONE);
		}

		CityBean cityInfo = (CityBean)cities.get(position);

		// Row 0 takes the located-city branch. A null entry hides the name but keeps its space,
		// since INVISIBLE still takes part in layout, and any other entry shows its name. The
		// loading layout is hidden in every case.
		if (position != 0) {
			// 普通城市列表
			holder.nameView.setText(cityInfo.name);
			holder.loadingLayout.setVisibility(View.GONE);
			holder.nameView.setVisibility(View.VISIBLE);
		} else {
			// 定位城市列表
			if (cityInfo == null) {
				holder.nameView.setVisibility(View.INVISIBLE);
				holder.loadingLayout.setVisibility(View.GONE);
			} else if (cityInfo != null) {
				holder.nameView.setText(cityInfo.name);
				holder.nameView.setVisibility(View.VISIBLE);
				holder.loadingLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
