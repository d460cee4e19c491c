/*
 * Lists share targets and article actions from GetShareInfoResponse items as share_dialog_item
 * rows, each showing a name and an icon chosen by its code. A tap first logs an analytics event
 * whose name depends on whether articleId parses to a negative number. It then hands the code to
 * ShareHelper.share, or, for "articleReport", opens a report page in H5Activity for a logged-in
 * user. That page link comes from a stored menu, which is fetched and cached on first need. The
 * context field is overwritten by both the create and bind callbacks. The grid span lookup and the
 * staggered full-span hook are both set so that each item takes a single cell.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.mvvm.mmkv.MMKVUtils;
import com.example.mvvm.utils.LanCodeUtil;
import com.jalvilia.App;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.GetWapPageMenu;
import com.jalvilia.net.response.GetShareInfoResponse;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.ShareHelper;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;

import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

public class ShareDialogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list, which must not be null because getItemCount and every
     * bind read its size and elements.
     */
    public List<GetShareInfoResponse> items = new ArrayList<>();
    public Context context;
    public Activity activity;
    /**
     * Expected to hold a decimal integer; a negative value marks an invite share for analytics,
     * and the raw string is also passed to ShareHelper and the report URL.
     */
    public String articleId;
    public ShareDialogListAdapter(Activity activity, List<GetShareInfoResponse> items, String articleId) {
        this.activity = activity;
        this.items = items;
        this.articleId = articleId;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 如果想要生成全面或者指定位置，就直接返回true就行
     * 或者根据position判断，设置指定位置铺满
     */
    public boolean isFullSpanEnabled() {
        return false;
    }


    /**
     * Optional; only onReportOpened is called, and only after the report page has been started.
     */
    public ShareListener listener;

    public static ShareListener getListener(ShareDialogListAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewHolder() {
            super(null);
        }
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        //图标、标题和可点击的条目布局
        public ImageView iconView;
        public TextView titleView;
        public LinearLayout itemLayout;

        /**
         * The three ids must exist in share_dialog_item, or the matching fields stay null and
         * binding fails when it uses them.
         */
        public ViewHolder1(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_share_dialog_item);
            titleView = (TextView) view.findViewById(R.id.tv_share_dialog_item);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_shareitem);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(gridLayoutManager,this));
        }

    }

    /**
     * 用于控制每个item占的space大小
     */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public GridLayoutManager manager;
        public RecyclerView.Adapter adapter;

        public GridSpanSizeLookup(GridLayoutManager manager, RecyclerView.Adapter adapter) {
            this.manager = manager;
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);

        // Refreshes the shared context field on each bind, from the view that is being bound.
        context = holder.itemView.getContext();
        switch (viewType) {
            case 1:
                //这里拿到的holder，是我们的自定义的ViewHolder1，可以直接操作里面的控件
                ViewHolder1 holder1 = (ViewHolder1) holder;
                holder1.titleView.setText(items.get(position).getName());

                // Same code-to-drawable table as the icons elsewhere, but always the first
                // variant, with no day or night choice.
                switch (items.get(position).getCode()) {
                    case "Line":
                        holder1.iconView.setImageResource(R.drawable.line_share);
                        break;
                    case "Copy":
                        holder1.iconView.setImageResource(R.drawable.copy_share);
                        break;
                    case "Messenger":
                        holder1.iconView.setImageResource(R.drawable.messenger_share);
                        break;
                    case "Facebook":
                        holder1.iconView.setImageResource(R.drawable.facebook_share);
                        break;
                    case "Wechat":
                        holder1.iconView.setImageResource(R.drawable.wechat_share);
                        break;
                    case "WechatMoments":
                        holder1.iconView.setImageResource(R.drawable.icon_wechatmoments);
                        break;
                    case "System":
                        holder1.iconView.setImageResource(R.drawable.system_share);
                        break;
                    case "articleCollectyes":
                        holder1.iconView.setImageResource(R.drawable.icon_article_collect_yes);
                        break;
                    case "articlereisrecommendno":
                        holder1.iconView.setImageResource(R.drawable.icon_info_recommend_no);
                        break;
                    case "articleReport":
                        holder1.iconView.setImageResource(R.drawable.icon_article_report);
                        break;
                    case "articleCollectno":
                        holder1.iconView.setImageResource(R.drawable.icon_article_collect_no);
                        break;
                    case "articlereisrecommendyes":
                        holder1.iconView.setImageResource(R.drawable.icon_info_recommend_yes);
                        break;
                    case "Twitter":
                        holder1.iconView.setImageResource(R.drawable.twitter_share);
                        break;
                    case "Telegram":
                        holder1.iconView.setImageResource(R.drawable.telegram_share);
                        break;
                    case "Zalo":
                        holder1.iconView.setImageResource(R.drawable.zalo_share);
                        break;
                    case "Whatsapp":
                        holder1.iconView.setImageResource(R.drawable.whatsapp_share);
                        break;
                    case "Email":
                        holder1.iconView.setImageResource(R.drawable.email_share);
                        break;
                }
                // The listener captures the position from bind time, and it re-reads items at that
                // index when tapped.
                holder1.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: "-5" logs invite_share_Line and "42" logs
                            // article_share_Line. A non-numeric or null articleId throws, the
                            // empty catch drops the event, and the share below still runs.
                            if (Integer.valueOf(articleId) < 0) {
                                App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("invite_share_" + items.get(position).getCode()));
                            } else {
                                App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("article_share_" + items.get(position).getCode()));
                            }

                        } catch (Exception e) {
                        }


                        // Each named case passes its own code unchanged, just as the default
                        // branch would, so codes such as "articleCollectyes" also reach
                        // ShareHelper.share with that code.
                        switch (items.get(position).getCode()) {
                            case "Line":
                                ShareHelper.share(articleId, "Line", activity, false);
                                break;
                            case "Copy":
                                ShareHelper.share(articleId, "Copy", activity, false);
                                break;
                            case "Messenger":
                                ShareHelper.share(articleId, "Messenger", activity, false);
                                break;
                            case "Facebook":
                                ShareHelper.share(articleId, "Facebook", activity, false);
                                break;
                            case "Wechat":
                                ShareHelper.share(articleId, "Wechat", activity, false);
                                break;
                            case "WechatMoments":
                                ShareHelper.share(articleId, "WechatMoments", activity, false);
                                break;
                            case "System":
                                ShareHelper.share(articleId, "System", activity, false);
                                break;
                            case "articleReport":
                                // A user who is not logged in stops here: no page opens and the
                                // listener is not told.
                                if (LoginUtil.INSTANCE.isLogin(activity)) {
                                } else {
                                    return;
                                }

                                String h5Url = MyPageMenuUtil.getMenuLink("app_h5_article_report_page");
                                if (h5Url == null || h5Url.isEmpty()) {

                                    // If the link is not stored yet, the menu is requested with
                                    // GetWapPageMenu("2") so saveWapPageMenu can store it for
                                    // later taps. This tap stops here and opens no page.
                                    JavaToKotlinNet.INSTANCE.getWapPageMenu(new GetWapPageMenu("2"), list -> saveWapPageMenu(list));
                                    return;
                                }

                                // The stored link is used as a prefix, so it must already end
                                // where a query parameter can start. With articleId 42, the
                                // appended tail is lancode=<language
                                // code>&aid=42&type=1&module=inside_article&.
                                h5Url = h5Url + "lancode=" + LanCodeUtil.getLanguageCode() + "&aid=" + articleId + "&type=1&module=inside_article&";

                                activity.startActivity(H5Activity.Companion.getIntent(activity, h5Url));
                                // The callback runs only on the path that actually started
                                // H5Activity, never when the link was missing or the user was not
                                // logged in.
                                if (listener != null) {
                                    listener.onReportOpened();
                                }

                                break;
                            case "Twitter":
                                ShareHelper.share(articleId, "Twitter", activity, false);
                                break;
                            case "Telegram":
                                ShareHelper.share(articleId, "Telegram", activity, false);
                                break;
                            case "Whatsapp":
                                ShareHelper.share(articleId, "Whatsapp", activity, false);
                                break;
                            case "Email":
                                ShareHelper.share(articleId, "Email", activity, false);
                                break;
                            default:
                                ShareHelper.share(articleId, items.get(position).getCode(), activity, false);
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * A null or empty list is ignored, which keeps any earlier value. Otherwise, the whole list is
     * serialized to JSON and stored under the key "GetWapPageMenuRequest", replacing what was
     * there.
     */
    public static void saveWapPageMenu(List getWapPageMenuListBeans) {
        if (getWapPageMenuListBeans != null && !getWapPageMenuListBeans.isEmpty()) {
            MMKVUtils.INSTANCE.putString("GetWapPageMenuRequest", new JsonSerializer().toJson(getWapPageMenuListBeans));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Also updates the shared context; the row is inflated without being attached, and the
        // RecyclerView adds it itself.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_dialog_item,
                parent, false);
        return new ViewHolder1(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //处理瀑布流，如果是全屏的就设置一下
        if (isFullSpanEnabled()) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == getItemCount() - 1);
            }
        }
    }

}
