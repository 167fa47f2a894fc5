/*
 * Single-choice picker screen with a title bar, back and confirm buttons, and a RadioGroup that
 * subclasses fill by calling createRadioButton once per entry of items. initViews reads title and
 * modeText, so those must be set before onPostCreate. Each radio ID doubles as an index into
 * items, which lets onCheckedChanged store items.get(checkId) in selectedItem. Back finishes the
 * screen, while the base onClick does nothing for the confirm button.
 */
package com.example.abstracts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarivia.tool.DensityUtil;
import com.star.edriver.R;

import java.util.List;

public class ChooseBase extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	public List items;
	private RadioGroup rgChannel;

	public String title, modeText,itemLabel;
	public Object selectedItem;

	public ProgressDialog progressDialog;
	private TextView tvTitle, tvTitleMode;

	/**
	 * Call only after onPostCreate, since rgChannel must exist. The text comes from the itemLabel
	 * field, so set it before each call. id must be the item's index in items (0 to size-1),
	 * because the check listener uses it to look up selectedItem.
	 */
	public RadioButton createRadioButton(Object view, int id) {
		RadioButton button = new RadioButton(this);
		button.setId(id);

		// Top, right and bottom padding are 10dp converted to pixels, while the left padding is
		// kept as-is.
		int right = (int) DensityUtil.dpToPx(this,
				10);
		int top = (int) DensityUtil.dpToPx(this,
				10);
		int bottom = (int) DensityUtil.dpToPx(this,
				10);

		button.setPadding(button.getPaddingLeft(), top, right, bottom);

		button.setButtonDrawable(R.drawable.store_s);

		button.setText(itemLabel);
		button.setTextColor(Color.BLACK);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.spToPx(
				this, 14));

		RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		rgChannel.addView(button, rprms);
		// The check listener is already attached, so checking button 0 here sets selectedItem to
		// items.get(0) as the default.
		if (id == 0)
			button.setChecked(true);
		// Adds a divider after every button except the last. For example, with three items,
		// dividers follow ids 0 and 1 only.
		if (id < items.size() - 1) {
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundResource(R.drawable.nearby_map_line);

			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(lp);
			rgChannel.addView(imageView);
		}
		return button;
	}

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.title);
		tvTitleMode = (TextView) findViewById(R.id.title_mode);
		tvTitle.setText(title);
		tvTitleMode.setText(modeText);
		TextView back = (TextView) findViewById(R.id.back);

		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		rgChannel = (RadioGroup) findViewById(R.id.group);
		rgChannel.setOnCheckedChangeListener(this);
		findViewById(R.id.shure).setVisibility(View.VISIBLE);
		findViewById(R.id.shure).setOnClickListener(this);
		findViewById(R.id.shure).setBackgroundResource(
				R.drawable.top_btn3_bianji_h);
	}

	public void onCheckedChanged(RadioGroup group, int checkId) {
		// With items null the selection is ignored and selectedItem stays unchanged.
		if (items != null)
			selectedItem = items.get(checkId);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();

			break;

		default:
			break;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		setContentView(R.layout.activity_car_mode);
		initViews();
	}
}
