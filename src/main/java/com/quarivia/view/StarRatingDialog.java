/*
 * Lets the user pick a one-to-five star rating for a given TextView. showPicker remembers that
 * target and shows an AlertDialog, built once around an inflated layout. Tapping a star writes its
 * label into the target, stores its number as the view's tag and dismisses the dialog. The same
 * content view and dialog are reused on every call.
 */
package com.quarivia.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.star.edriver.R;

public class StarRatingDialog implements View.OnClickListener{
	
	private AlertDialog.Builder builder;
	private AlertDialog dialog;
	private TextView ratingView;
	@SuppressLint("InflateParams")
	private View contentView;
	private Context context;
	/**
	 * Parallel to starIds: the label at index i goes on view starIds[i], and its rating is i + 1.
	 */
	private String []starLabels={"一星","二星","三星","四星","五星"};
	private int[] starIds={R.id.tv_star_one,R.id.tv_star_two,R.id.tv_star_three,R.id.tv_star_four,
			R.id.tv_star_five};
	
	public StarRatingDialog(Context activity) {
		context=activity;
		initView();
	};
	
	@SuppressLint("InflateParams")
	private void initView(){
		contentView=LayoutInflater.from(context).inflate(R.layout.dialog_star, null);
		for(int i=0;i<starIds.length;i++){
			TextView tv=(TextView) contentView.findViewById(starIds[i]);
			tv.setOnClickListener(this);
			tv.setText(starLabels[i]);
		}
	}
	
	/**
	 * A null target is ignored. Otherwise the target is replaced on every call, so only the latest
	 * one receives the choice.
	 */
	public void showPicker(TextView tv){
		if(tv!=null){
			ratingView=tv;
			// Built only once, so contentView stays attached to a single dialog.
			if(dialog==null){
				builder=new AlertDialog.Builder(context);
				builder.setView(contentView);
				dialog=builder.create();
			}
			dialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_star_one:
			ratingView.setText(starLabels[0]);
			// The tag holds the numeric rating, so callers can read the number without parsing the
			// label.
			ratingView.setTag(1);
			dialog.dismiss();
			break;
		case R.id.tv_star_two:
			ratingView.setText(starLabels[1]);
			ratingView.setTag(2);
			dialog.dismiss();
			break;
		case R.id.tv_star_three:
			ratingView.setText(starLabels[2]);
			ratingView.setTag(3);
			dialog.dismiss();
			break;
		case R.id.tv_star_four:
			ratingView.setText(starLabels[3]);
			ratingView.setTag(4);
			dialog.dismiss();
			break;
		case R.id.tv_star_five:
			ratingView.setText(starLabels[4]);
			ratingView.setTag(5);
			dialog.dismiss();
			break;
		default:
			break;
		}
	}

}
