/*
 * Routes a tap on a favorites row. In edit mode it toggles that row's selection; otherwise it
 * opens the coach detail screen with the tapped coach and closes the favorites screen.
 */
package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

class MFavoritesItemClickListener implements OnItemClickListener {
	MFavoritesActivity mFavoritesActivity;

	MFavoritesItemClickListener(MFavoritesActivity mFavoritesActivity) {
		this.mFavoritesActivity = mFavoritesActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// positions are shifted by one because of the list header
		if(mFavoritesActivity.adapter.isEditMode()){
			// Position 1 maps to adapter index 0.
			mFavoritesActivity.adapter.toggleSelect(position-1);
		}else {
			// The coach is passed as a Serializable extra under the key bean.
			mFavoritesActivity.startActivity(new Intent(mFavoritesActivity,
					CoachDetail.class).putExtra("bean",
							(Serializable) mFavoritesActivity.adapter.getCoach(position - 1)));

			mFavoritesActivity.finish();
		}
	}

}
