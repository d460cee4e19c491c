/*
 * Shows a bottom sheet grid, four per row, of the share targets in originList. A tapped target is
 * passed to ShareUtils.share with the chosen text, and the sheet closes. Which text is chosen
 * depends on isActivity, and only the boolean constructor sets that.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.net.response.GetNovelShareUrlResp;
import com.jalvilia.util.ShareUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of the places a book can be shared to; a tapped one gets the share text (the user's own, with
 * isActivity, else the book's) and the sheet closes.
 */
public class ShareNewDialog extends BottomPopupView {
    public Activity activity;
    public String novelId;
    public String shareContent;
    public String shareContentSelf;
    public List<GetNovelShareUrlResp.Origin> originList = new ArrayList<>();
    public boolean isActivity;
    public String source;

    public ShareNewDialog(@NonNull Activity activity, String novelId, String shareContent, String shareContentSelf,
            List<GetNovelShareUrlResp.Origin> originList, boolean isActivity) {
        // Chains with an empty source, then sets isActivity. The other constructor leaves it
        // false.
        this(activity, novelId, shareContent, shareContentSelf, originList, "");
        this.isActivity = isActivity;
    }

    public ShareNewDialog(@NonNull Activity activity, String novelId, String shareContent, String shareContentSelf,
            List<GetNovelShareUrlResp.Origin> originList, String source) {
        super(activity);
        this.activity = activity;
        this.novelId = novelId;
        this.shareContent = shareContent;
        this.shareContentSelf = shareContentSelf;
        // The targets are copied into the dialog's own list. A null list leaves that list empty,
        // so the sheet shows no targets.
        if (originList != null) {
            this.originList.addAll(originList);
        }
        this.source = source;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_new;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView list = findViewById(R.id.rv_share_type);
        ShareAdapter adapter = new ShareAdapter(originList, source, activity);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes originList, the same list the adapter was given, so the two
            // must keep the same order. With isActivity true, shareContentSelf is shared;
            // otherwise shareContent.
            ShareUtils.share(activity, originList.get(position).originCode, isActivity ? shareContentSelf : shareContent);
            dismiss();
        });
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
