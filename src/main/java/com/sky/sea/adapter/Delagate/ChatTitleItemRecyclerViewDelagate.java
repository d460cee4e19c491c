package com.sky.sea.adapter.Delagate;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetChatRoomListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** The title row at the top of an article's comment list (GetChatRoomListResponse): the article's title. */
public class ChatTitleItemRecyclerViewDelagate<T> implements ItemViewDelegate<T> {
    public Activity activity;
    public Lifecycle lifecycle;

    public ChatTitleItemRecyclerViewDelagate(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_comment_text;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof GetChatRoomListResponse;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        String title = ((GetChatRoomListResponse) t).getMessageContent();
        holder.setText(R.id.tv_content, title == null ? "" : title);
    }
}
