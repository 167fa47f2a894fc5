/*
 * Shows five star ratings, 1 to 5, as radio buttons that are built at runtime in a RadioGroup, and
 * returns the checked rating to the caller. initViews wires the title, back and confirm views,
 * then fills starList and adds one button per entry. Each button's id is its index in starList, so
 * onCheckedChanged can map the checked id back to a rating. Confirm returns that rating as the
 * "star" extra, and back closes the screen without setting a result.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarivia.tool.DensityUtil;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseStarMode extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup group;
    private int selectedStar;
    private List starList;

    /**
     * Creates one rating button whose id is its list index and appends it to the group. starList
     * must already be filled, because the divider test reads its size.
     */
    private RadioButton addStarButton(int star, int id) {

        RadioButton button = new RadioButton(this);
        button.setId(id);
        int padding = DensityUtil.dpToPx(this, 10);
        // Keeps the existing left padding so the button drawable's offset is unchanged, and sets
        // 10dp, converted to pixels, on the other three sides.
        button.setPadding(button.getPaddingLeft(), padding, padding, padding);
        button.setButtonDrawable(R.drawable.store_s);

        button.setText(star + "星");
        button.setTextColor(Color.BLACK);
        button.setTextSize(DensityUtil.scaleTextSize(this, 14));
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        group.addView(button, params);
        // 除最后一项外，每项下方加一条分隔线
        if (id < starList.size() - 1) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.nearby_map_line);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            group.addView(imageView);
        }

        return button;
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(getString(R.string.car_type));
        TextView textView = (TextView) findViewById(R.id.title_mode);
        textView.setText(getString(R.string.car_type_hint));
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);
        group = (RadioGroup) findViewById(R.id.group);
        group.setOnCheckedChangeListener(this);
        findViewById(R.id.shure).setVisibility(View.VISIBLE);
        findViewById(R.id.shure).setOnClickListener(this);
        findViewById(R.id.shure).setBackgroundResource(R.drawable.top_btn3_bianji_h);
        // This must run before the loop below, since the loop and addStarButton both read
        // starList.
        initStarList();
        for (int i = 0; i < starList.size(); i++) {
            addStarButton((Integer) starList.get(i), i);
        }

    }

    private void initStarList() {

        starList = new ArrayList<Integer>();
        for (int i = 0; i < 5; i++) {
            starList.add(i + 1);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 按钮的 id 即其在列表中的下标
        selectedStar = (Integer) starList.get(checkedId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shure:
                System.out.println(">>>>");
                // If nothing was checked, selectedStar still holds the int default of 0 and that
                // value is returned.
                setResult(RESULT_OK, new Intent().putExtra("star", selectedStar));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_mode);
        initViews();
    }
}
