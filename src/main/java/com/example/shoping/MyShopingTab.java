/*
 * Configures a BaseFragmentTab with the five shopping fragments, tags from a string array and a
 * single set of title strings.
 */
package com.example.shoping;

import android.os.Bundle;

import com.example.abstracts.BaseFragmentTab;
import com.star.edriver.R;

public class MyShopingTab extends BaseFragmentTab {

    @SuppressWarnings("rawtypes")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabTags = this.getResources().getStringArray(R.array.shoping_tab);
        int titleRes[] = new int[] { R.string.shop_home, R.string.shop_order, R.string.shop_business, R.string.shop_member, R.string.shop_more };
        Class tabCls[] = new Class[] { 
                ShopHomeFragment.class,
                OrderWebFragment.class,
                MineWebFragment.class,
                MemberWebFragment.class,
                MoreWebFragment.class };
        titleIds = titleRes;
        // The same array serves as both the normal and the selected titles, so each tab shows the
        // same text in either state.
        selectedTitleIds = titleRes;
        tabClasses = tabCls;
    }
}
