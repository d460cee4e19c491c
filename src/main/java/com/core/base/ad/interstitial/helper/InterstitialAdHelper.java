/*
 * A delegate for a multi-type RecyclerView adapter that binds each item, a list of menu entries,
 * into a nested four-column grid. Every row uses the same group layout, since isForViewType
 * accepts any item and position. The nested adapter is created the first time a row view is bound.
 * After that it only gets the current user and the row's entries.
 */
package com.core.base.ad.interstitial.helper;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.sky.sea.adapter.HomemenuListAdapter;
import com.sky.sea.callback.InterstitialAdOnClick;
import com.sky.sea.net.response.GetMyPageMenuItemBean;
import com.sky.sea.usermanager.UserInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One group of the Me tab's menu: its entries in a four-column grid ({@link HomemenuListAdapter}). The entry that
 * enters an invitation code goes to the tab's ad click (key "my_enterinvitecode"), which shows its interstitial
 * before the page opens.
 */
public class InterstitialAdHelper implements ItemViewDelegate<List<GetMyPageMenuItemBean>> {
    public Activity activity;
    public InterstitialAdOnClick adOnClick;
    public UserInfo userInfo;

    public InterstitialAdHelper(Activity activity, InterstitialAdOnClick adOnClick) {
        this.activity = activity;
        this.adOnClick = adOnClick;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_menu_group;
    }

    @Override
    public boolean isForViewType(List<GetMyPageMenuItemBean> item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, List<GetMyPageMenuItemBean> group, int position) {
        RecyclerView grid = holder.getView(R.id.rv_menu_group);
        // A recycled row still holds its adapter from an earlier bind. Reusing it means the layout
        // manager and click listener are set only once per row view.
        HomemenuListAdapter adapter = (HomemenuListAdapter) grid.getAdapter();
        if (adapter == null) {
            grid.setLayoutManager(new GridLayoutManager(activity, 4));
            adapter = new HomemenuListAdapter(activity, new HomemenuListAdapter.MenuItemClickListener() {
                @Override
                public void onMenuItemSelected(GetMyPageMenuItemBean bean) {
                    // Every entry reports the same key, and the bean tells the click handler which
                    // entry was chosen.
                    adOnClick.onAdClick("my_enterinvitecode", bean);
                }
            });
            grid.setAdapter(adapter);
        }
        // Set on each bind, so a row bound after setUserInfo gets the newest user.
        adapter.userInfo = userInfo;
        adapter.setMenuItems(group);
    }
}
