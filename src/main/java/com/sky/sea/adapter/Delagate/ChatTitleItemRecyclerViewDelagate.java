/*
 * Renders the header row of a comment list: every GetChatRoomListResponse item in the list is
 * claimed by this delegate, and its message content goes into the title view.
 */
package com.sky.sea.adapter.Delagate;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetChatRoomListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** The title row at the top of an article's comments: the article's title. */
public class ChatTitleItemRecyclerViewDelagate implements ItemViewDelegate<Object> {
    public Context context;
    public Lifecycle lifecycle;

    public ChatTitleItemRecyclerViewDelagate(Context context, Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sky_comment_head;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Matching on type alone means any GetChatRoomListResponse anywhere in the list is drawn
        // as a header row.
        return item instanceof GetChatRoomListResponse;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // The cast holds because isForViewType accepts only this type.
        holder.setText(R.id.tv_title, ((GetChatRoomListResponse) item).getMessageContent());
    }
}
