/*
 * Shows share targets and article actions in a RecyclerView, one cell per GetShareInfoResponse
 * item. Binding maps each item's code to an icon and attaches a click handler. The handler first
 * logs an analytics event, then does one of three things: it hands the code to ShareHelper.share,
 * opens a report page built from remote config, or posts a collect/recommend message on the event
 * bus and notifies the optional listener. The shareType string is used as the share context, as
 * the analytics prefix selector and as the report page's aid parameter. Every position uses view
 * type 1 and ViewHolder1, and isFullSpan is fixed to false.
 */
package com.sky.sea.adapter;

import events.bus.core.EventBusManager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.ArrayList;
import java.util.List;

import core.ui.dialog.listener.TitleBarView;
import common.app.core.MessageType;
import com.jalvilia.util.ShareHelper;
import common.app.core.util.RemoteConfig;
import appcore.shared.core.utils.locale.LanguageUtils;
import core.common.data.utils.NullGuard;

public class ShareDialogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Refreshed from the parent in onCreateViewHolder and from the item view in onBindViewHolder.
     */
    public Context context;
    /**
     * The constructor replaces this empty default with the caller's list itself. List order is
     * display order, and every position in this adapter indexes into it.
     */
    public List<GetShareInfoResponse> shareInfos = new ArrayList<>();
    /**
     * Passed unchanged to ShareHelper.share. It is parsed as an integer to pick the analytics
     * prefix, and appended as the aid query parameter of the report URL.
     */
    public String shareType;
    public Activity activity;
    /**
     * Fetched once from the application singleton at construction.
     */
    public FirebaseAnalytics analytics;
    /**
     * Optional, and may stay null. Only the report, collect and recommend items call onItemClick,
     * after their own action has run.
     */
    public TitleBarView listener;

    public void setListener(TitleBarView listener) {
        this.listener = listener;
    }

    public ShareDialogListAdapter(Activity activity, List<GetShareInfoResponse> shareInfos, String shareType) {
        this.activity = activity;
        this.shareInfos = shareInfos;
        this.shareType = shareType;
        analytics = MainApplication.getInstance().getFirebaseAnalytics();
    }


    /**
     * Never produced by onCreateViewHolder; binding casts every holder to ViewHolder1 instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder() {
            super(null);
        }
    }

    @Override
    public int getItemCount() {
        return shareInfos.size();
    }

    /**
     * The constructor ignores both arguments. getSpanSize yields 1 whichever branch of the
     * conditional is taken, so each item occupies one span.
     */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public GridSpanSizeLookup(GridLayoutManager gridLayoutManager, RecyclerView.Adapter adapter) {

        }

        @Override
        public int getSpanSize(int position) {
            return isFullSpan() && (position == 0 || position == getItemCount() - 1) ? 1 : 1;
        }
    }


    /**
     * Only a GridLayoutManager gets the span lookup; other layout managers are left as they are.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(gridLayoutManager, this));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemViewType returns 1 for every position, so the cast below matches the holder type
        // created in onCreateViewHolder.
        final int itemViewType = getItemViewType(position);
        context = holder.itemView.getContext();
        if (itemViewType == 1) {
            final ViewHolder1 holder1 = (ViewHolder1) holder;
            holder1.title.setText(shareInfos.get(position).getName());
            // Codes not listed here leave the ImageView as the layout or a previous binding set
            // it. "Zalo" has an icon here but no case of its own in the click switch, so it
            // reaches ShareHelper through the default branch.
            switch (shareInfos.get(position).getCode()) {
                case "Wechat":
                    holder1.icon.setImageResource(R.drawable.wechat_share);
                    break;
                case "WechatMoments":
                    holder1.icon.setImageResource(R.drawable.icon_wechatmoments);
                    break;
                case "Facebook":
                    holder1.icon.setImageResource(R.drawable.facebook_share);
                    break;
                case "Twitter":
                    holder1.icon.setImageResource(R.drawable.twitter_share);
                    break;
                case "Messenger":
                    holder1.icon.setImageResource(R.drawable.messenger_share);
                    break;
                case "Whatsapp":
                    holder1.icon.setImageResource(R.drawable.whatsapp_share);
                    break;
                case "Line":
                    holder1.icon.setImageResource(R.drawable.line_share);
                    break;
                case "Telegram":
                    holder1.icon.setImageResource(R.drawable.telegram_share);
                    break;
                case "Zalo":
                    holder1.icon.setImageResource(R.drawable.zalo_share);
                    break;
                case "Email":
                    holder1.icon.setImageResource(R.drawable.email_share);
                    break;
                case "Copy":
                    holder1.icon.setImageResource(R.drawable.copy_share);
                    break;
                case "System":
                    holder1.icon.setImageResource(R.drawable.system_share);
                    break;
                case "articleReport":
                    holder1.icon.setImageResource(R.drawable.icon_article_report);
                    break;
                case "articleCollectno":
                    holder1.icon.setImageResource(R.drawable.icon_article_collect_no);
                    break;
                case "articleCollectyes":
                    holder1.icon.setImageResource(R.drawable.icon_article_collect_yes);
                    break;
                case "articlereisrecommendyes":
                    holder1.icon.setImageResource(R.drawable.icon_info_recommend_yes);
                    break;
                case "articlereisrecommendno":
                    holder1.icon.setImageResource(R.drawable.icon_info_recommend_no);
                    break;
                default:
                    break;
            }
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareType "-1" logs "invite_share_Facebook" for a Facebook item, while "123"
                    // logs "article_share_Facebook". A null or non-numeric shareType makes
                    // Integer.valueOf throw. The catch then skips the event, but the action switch
                    // below still runs.
                    try {
                        if (Integer.valueOf(shareType) < 0) {
                            analytics.logEvent("Action", MainApplication.createActionBundle("invite_share_" + shareInfos.get(position).getCode()));
                        } else {
                            analytics.logEvent("Action", MainApplication.createActionBundle("article_share_" + shareInfos.get(position).getCode()));
                        }
                    } catch (Exception ignored) {

                    }
                    // Each named share code, and any unknown code, goes to ShareHelper.share with
                    // the same code string and false. The article codes run in-app actions
                    // instead.
                    switch (shareInfos.get(position).getCode()) {
                        case "Wechat":
                            ShareHelper.share(shareType, "Wechat", activity, false);
                            break;
                        case "WechatMoments":
                            ShareHelper.share(shareType, "WechatMoments", activity, false);
                            break;
                        case "Facebook":
                            ShareHelper.share(shareType, "Facebook", activity, false);
                            break;
                        case "Twitter":
                            ShareHelper.share(shareType, "Twitter", activity, false);
                            break;
                        case "Messenger":
                            ShareHelper.share(shareType, "Messenger", activity, false);
                            break;
                        case "Whatsapp":
                            ShareHelper.share(shareType, "Whatsapp", activity, false);
                            break;
                        case "Line":
                            ShareHelper.share(shareType, "Line", activity, false);
                            break;
                        case "Telegram":
                            ShareHelper.share(shareType, "Telegram", activity, false);
                            break;
                        case "Email":
                            ShareHelper.share(shareType, "Email", activity, false);
                            break;
                        case "Copy":
                            ShareHelper.share(shareType, "Copy", activity, false);
                            break;
                        case "System":
                            ShareHelper.share(shareType, "System", activity, false);
                            break;
                        case "articleReport":
                            // The configured link is joined directly to "lancode=", with no
                            // separator added. For shareType "42" the result ends
                            // "lancode=<language code>&aid=42&type=1&module=inside_article&".
                            String url = RemoteConfig.getConfig("app_h5_article_report_page").getLinkurl();
                            if (url == null) {
                                NullGuard.onNull();
                            }
                            url = url + "lancode=" + LanguageUtils.getLanguageCode()
                                    + "&aid=" + shareType
                                    + "&type=1&module=inside_article&";
                            // Opens the report page in TaskContreActivity, then tells the listener
                            // the item was handled.
                            activity.startActivity(TaskContreActivity.buildIntent(activity, url));
                            if (listener != null) {
                                listener.onItemClick();
                            }
                            break;
                        case "articleCollectno":
                            // Collect and recommend items only post the matching MessageType on
                            // the event bus. Whatever subscribes to it performs the actual change;
                            // this adapter just notifies its listener afterwards.
                            EventBusManager.getInstance().post(MessageType.MESSAGECOLLECTNO);
                            if (listener != null) {
                                listener.onItemClick();
                            }
                            break;
                        case "articleCollectyes":
                            EventBusManager.getInstance().post(MessageType.MESSAGECOLLECTYES);
                            if (listener != null) {
                                listener.onItemClick();
                            }
                            break;
                        case "articlereisrecommendyes":
                            EventBusManager.getInstance().post(MessageType.MESSAGERECOMMENDYES);
                            if (listener != null) {
                                listener.onItemClick();
                            }
                            break;
                        case "articlereisrecommendno":
                            EventBusManager.getInstance().post(MessageType.MESSAGERECOMMENDTNO);
                            if (listener != null) {
                                listener.onItemClick();
                            }
                            break;
                        default:
                            // Any other code, such as "Zalo", is passed as-is to
                            // ShareHelper.share.
                            ShareHelper.share(shareType, shareInfos.get(position).getCode(), activity, false);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fixed to false. It gates the span lookup condition and the staggered full-span handling in
     * onViewAttachedToWindow.
     */
    public boolean isFullSpan() {
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_dialog_item, parent, false);
        return new ViewHolder1(view);

    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Takes effect only when isFullSpan is true and the layout is staggered. The first and last
     * positions then span the full width, for example positions 0 and 4 of five items.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isFullSpan()) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == getItemCount() - 1);
            }
        }
    }

    /**
     * Looks up the icon, title and clickable container once per holder. The container receives the
     * click listener at bind time.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_share_dialog_item);
            title = (TextView) itemView.findViewById(R.id.tv_share_dialog_item);
            container = (LinearLayout) itemView.findViewById(R.id.ll_shareitem);
        }
    }
}
