/*
 * Builds the rows of a "my page" menu from a list of menu beans, choosing one of four row layouts
 * from each bean's numeric style and giving any other style an empty hidden row. Standard rows
 * (style 1) get a name, intro, icon, divider and badge. Their click handler logs an analytics
 * event and then routes by the bean's menu code to an activity, a browser, the update service, the
 * cache cleaner or the host's listener; many routes first require a non-empty account token.
 * Binding also reads three pieces of shared state: the user info that drives the comment badge,
 * the version-check response, and the last formatted cache size. Measuring and clearing the cache
 * run on an IO thread and report back on the main thread, and a view tag serves as a token so a
 * stale size result cannot overwrite a row that has since been rebound.
 */
package com.sky.sea.adapter;

import common.lib.core.utils.storage.FileUtils;
import common.lib.core.utils.storage.StoragePaths;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.luckchoudog.badgeview.Badge;
import com.luckchoudog.badgeview.DisplayUtil;
import com.luckchoudog.badgeview.QBadgeView;
import com.luckchoudog.supertextview.SuperTextView;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.SettingFeedbackFragment;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.home.TaskContreHorizontalVerticalActivity;
import com.sky.sea.home.comment.MyCommentActivity;
import com.sky.sea.home.history.SaveHistoryActivity;
import com.sky.sea.home.setting.InterestLabelActivity;
import com.sky.sea.home.setting.SettingActivity;
import com.sky.sea.home.topic.TopicListActivity;
import com.sky.sea.home.work.LanguageChooseActivity;
import com.sky.sea.home.work.MyTopicActivity;
import com.sky.sea.net.response.CheckVersionResponse;
import com.sky.sea.net.response.GetMyPageMenuItemBean;
import com.sky.sea.service.UpdateService;
import com.sky.sea.usermanager.UserInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.core.net.account.UserAccount;
import common.app.core.util.StringUtils2;
import common.app.core.util.dialog.LoginDialog;
import com.jalvilia.util.ToastUtils;
import base.common.app.utils.FileSizeUtils;
import common.app.core.util.ImageLoader;

/**
 * The type Homemenu list adapter.
 */
public class HomemenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fetched once from the application in the constructor; every click on a style-1 row logs a
     * "Me" event through it.
     */
    public FirebaseAnalytics analytics;
    /**
     * Backing list, replaced as a whole by setMenuItems and read by position on every bind and
     * click, so a position captured in a click listener indexes whatever list is current when the
     * click happens.
     */
    public List<GetMyPageMenuItemBean> menuItems = new ArrayList<>();
    /**
     * Set from outside. When non-null, its two red-hot flags ("1") switch on the comment row's
     * badge, and clicks on the comment and topic rows clear or reset it.
     */
    public UserInfo userInfo;
    /**
     * Formatted size from the most recently finished showCacheSize call, empty until the first one
     * finishes; clearCache appends it to its toast before re-measuring, so that toast shows the
     * size measured before clearing.
     */
    public String cacheSize = "";
    /**
     * Host activity, used as the context for inflating hidden rows, loading images, starting
     * activities and services, and the cache work.
     */
    public Activity activity;
    /**
     * Latest version-check result. While it is null the version row shows the installed version
     * name with no badge, and clicking that row does nothing.
     */
    public CheckVersionResponse versionResponse;
    /**
     * Called for the "app_h5_interinvitationcode" row and no other code.
     */
    public MenuItemClickListener menuItemClickListener;

    /**
     * Instantiates a new HomemenuListAdapter.
     *
     * @param activity              宿主activity
     * @param menuItemClickListener 菜单项被点击的监听器
     */
    public HomemenuListAdapter(Activity activity, MenuItemClickListener menuItemClickListener) {
        this.activity = activity;
        // The analytics instance is looked up once here rather than on each click.
        this.analytics = MainApplication.getInstance2().getFirebaseAnalytics();
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * Sets menu items.
     *
     * @param menuItemsResponses the menu items
     */
    public void setMenuItems(List<GetMyPageMenuItemBean> menuItemsResponses) {
        // Clearing and then adding copies the caller's elements into the adapter's own list, so
        // later changes to the caller's list stay hidden until the next call; a null argument
        // makes addAll throw after the list has already been cleared.
        menuItems.clear();
        menuItems.addAll(menuItemsResponses);
        // A full refresh is used because both the row count and the view types can change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts one row per bean, including split rows and hidden rows.
        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The style string is the view type itself: "1" to "4" each pick a layout in
        // onCreateViewHolder, any other integer gives a hidden empty row, and a null or
        // non-numeric style makes parseInt throw.
        return Integer.parseInt(menuItems.get(position).getMenustyle());
    }

    /**
     * 设置更新版本的对象
     */
    public void setVersionResponse(CheckVersionResponse response) {
        // Binding reads this field only on the "app_appversion" row, whose position isn't tracked,
        // so the whole list is refreshed below.
        versionResponse = response;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; linear and staggered managers are left
        // unchanged.
        if (manager != null && manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridSpanSizeLookup(gridManager, this));
        }
    }

    /**
     * Span lookup that reports a span of 4 for every position, whatever the item.
     */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public GridSpanSizeLookup(GridLayoutManager gridManager, RecyclerView.Adapter adapter) {
        }

        @Override
        public int getSpanSize(int pos) {
            return 4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Style 1 is the standard row with icon and badge, 2 the about-app text, 3 a split row
        // with nothing bound, and 4 a tip row with an open action.
        if (viewType == 1) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_my_supertextview, parent, false);
            return new ViewHolder1(convertView, activity);
        } else if (viewType == 2) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_my_aboutapp, parent, false);
            return new ViewHolder2(convertView);
        } else if (viewType == 3) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_my_split, parent, false);
            return new ViewHolder3(convertView);
        } else if (viewType == 4) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_my_tip, parent, false);
            return new ViewHolder4(convertView);
        }
        // Any other type gets an empty view set to GONE, so an unknown style takes no visible
        // space.
        View convertView = new View(activity);
        convertView.setVisibility(View.GONE);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only types 1, 2 and 4 are bound here; split rows and hidden rows have no data to set.
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // The divider under a standard row shows only when a next row exists and its style is
            // neither "2" nor "3", so no line sits above an about row or a split row. For example,
            // styles [1, 1, 3] give a line under the first row and none under the second.
            if (menuItems.size() > position + 1) {
                if (!menuItems.get(position + 1).getMenustyle().equals("2") && !menuItems.get(position + 1).getMenustyle().equals("3")) {
                    ((ViewHolder1) holder).lineView.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder1) holder).lineView.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder1) holder).lineView.setVisibility(View.GONE);
            }
            // When isnewmenu is "1", a red dot drawable sits to the right of the name. Otherwise a
            // white drawable fills the same slot, which also clears a dot left on a recycled row.
            if ("1".equals(menuItems.get(position).getIsnewmenu())) {
                ((ViewHolder1) holder).menuItemView.setLeftTvDrawableRight(activity.getResources().getDrawable(R.drawable.red_point));       //红点
            } else {
                ((ViewHolder1) holder).menuItemView.setLeftTvDrawableRight(activity.getResources().getDrawable(R.drawable.white_bg));//白点
            }
            ((ViewHolder1) holder).menuItemView.getLeftTextView().setText(menuItems.get(position).getMenuname() + "  ");
            ((ViewHolder1) holder).menuItemView.getRightTextView().setText(menuItems.get(position).getMenuintro() + "");
            // fontstyle is read as a hex color without the leading "#", so "FF0000" becomes
            // "#FF0000". A value that parseColor rejects is ignored, and the right text keeps the
            // color it already had.
            if (menuItems.get(position).getFontstyle() != null) {
                try {
                    ((ViewHolder1) holder).menuItemView.setRightTextColor(Color.parseColor("#" + menuItems.get(position).getFontstyle()));
                } catch (Exception e) {

                }
            }


            // Glide is tried first, with the default menu icon as both placeholder and error
            // image. If building or starting the request throws, the ImageLoader helper loads the
            // same URL instead.
            try {
                RequestBuilder<Drawable> builder = Glide.with(activity).load(menuItems.get(position).getMenuicon());
                builder.dontAnimate();
                builder.placeholder(R.drawable.icon_default_menu);
                builder.error(R.drawable.icon_default_menu);
                builder.into(((ViewHolder1) holder).menuItemView.getLeftIconIV());
            } catch (Exception e) {
                // The defaults are set just before the load so that this fallback also shows the
                // default menu icon.
                ImageLoader.setDefaultImages(R.drawable.icon_default_menu, R.drawable.icon_default_menu, R.drawable.icon_default_menu);
                ImageLoader.load(activity, menuItems.get(position).getMenuicon(), ((ViewHolder1) holder).menuItemView.getLeftIconIV());
            }

            if (menuItems.size() >= 1 && position == menuItems.size() - 1) {
                ((ViewHolder1) holder).lineView.setVisibility(View.GONE);
            }

            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            // Clearing the tag cancels the effect of any pending showCacheSize result for this
            // recycled view, so a size measured for an earlier binding can't overwrite this row.
            // The cache row then sets a fresh token through showCacheSize.
            viewHolder1.menuItemView.setTag(R.id.stv_wdyqm, null);

            // Each branch sets the badge explicitly, -1 to show it and 0 to clear it, because
            // holders are recycled between codes.
            switch (menuItems.get(position).getMenucode()) {
                case "app_comment": //评论我的
                    // The badge shows only when user info is present and either its comment flag
                    // or its reply flag is "1".
                    if (userInfo != null && ("1".equals(userInfo.getIsShowRedHotCommcnd()) || "1".equals(userInfo.getIsShowRedHotReplyCommcnd())))
                        viewHolder1.badge.setBadgeNumber(-1);
                    else
                        viewHolder1.badge.setBadgeNumber(0);
                    break;
                case "app_appversion": // 版本升级
                    // With no version result, the right text shows the installed version name.
                    // With a result, it shows the new-version string followed by "V" and the
                    // response code, so a code of "2.1" ends in "V2.1".
                    if (versionResponse == null) {
                        ((ViewHolder1) holder).menuItemView.getRightTextView().setText("" + StringUtils2.getVersionName(activity));
                        viewHolder1.badge.setBadgeNumber(0);
                    } else {
                        ((ViewHolder1) holder).menuItemView.getRightTextView().setText(activity.getResources().getString(R.string.new_version) + "V" + versionResponse.code);
                        viewHolder1.badge.setBadgeNumber(-1);
                    }
                    break;
                case "app_clearcache": // 清除缓存
                    // Starts an asynchronous size measurement; the right text is filled in later
                    // on the main thread once the sum arrives.
                    showCacheSize(((ViewHolder1) holder).menuItemView);
                    viewHolder1.badge.setBadgeNumber(0);
                    break;
                default:
                    ((ViewHolder1) holder).menuItemView.setRightIcon(R.drawable.home_right_arrow);
                    viewHolder1.badge.setBadgeNumber(0);
                    break;
            }

            // A new listener is set on every bind and captures the bound position; the bean is
            // looked up in menuItems only when the click happens.
            viewHolder1.menuItemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The event value is "me_" followed by the menu code, for example
                    // "me_app_setting". It is logged before routing, so it is recorded even when
                    // the click then stops at a login prompt.
                    analytics.logEvent("Me", MainApplication.createActionBundle("me_" + menuItems.get(position).getMenucode()));
                    switch (menuItems.get(position).getMenucode()) {
                        case "app_setting": //设置
                            activity.startActivity(SettingActivity.createIntent(activity));
                            break;
                        case "app_in_page_login": //登录
                            // With no token this row opens the login dialog; with a token it opens
                            // the bean's linkurl as a page.
                            if (TextUtils.isEmpty(UserAccount.getToken())) {
                                new LoginDialog().show(activity);
                            } else {
                                activity.startActivity(TaskContreActivity.buildIntent(activity, menuItems.get(position).getLinkurl()));
                            }
                            break;
                        // Both codes open linkurl directly, without checking the token.
                        case "app_in_page_logout":
                        case "app_common_problems":
                            activity.startActivity(TaskContreActivity.buildIntent(activity, menuItems.get(position).getLinkurl()));
                            break;
                        // These codes leave the app and open linkurl in a browser.
                        case "app_out_page":
                        case "app_facebookpage": //FACE BOOK
                            StringUtils2.openBrowser(menuItems.get(position).getLinkurl(), activity);
                            break;
                        case "app_aboutsharemoney":
                            activity.startActivity(TaskContreActivity.buildIntentWithType(activity, menuItems.get(position).getLinkurl(), "app_aboutsharemoney"));
                            break;
                        case "app_contactus": //CONTACT US
                            // For contact-us, menutype "0" opens the in-app feedback fragment with
                            // type "contact_us" and returns. Any other menutype opens linkurl
                            // typed with the menu code. Both paths need a token.
                            if (menuItems.get(position).getMenutype().equals("0")) {
                                if (UserAccount.getToken().isEmpty()) {
                                    ToastUtils.show(activity, R.string.please_login);
                                } else {
                                    activity.startActivity(HomeMoreActivity.createIntentWithType(activity
                                            , SettingFeedbackFragment.class.getName(),
                                            "contact_us"));
                                }
                                return;
                            }
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                activity.startActivity(TaskContreActivity.buildIntentWithType(activity, menuItems.get(position).getLinkurl(), menuItems.get(position).getMenucode()));
                            }
                            break;
                        case "app_h5_interinvitationcode":
                            // Hands the whole bean to the host's listener; the adapter does
                            // nothing else for this code.
                            menuItemClickListener.onMenuItemSelected(menuItems.get(position));
                            break;

                        //my follow list
                        case "app_myfollowing":
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                activity.startActivity(TopicListActivity.starter(activity));
                            }
                            break;

                        //check version
                        case "app_appversion":
                            // Nothing happens without a version result. An updatetype of "2"
                            // starts the update service to fetch apkurl, while any other
                            // updatetype, or a null one, opens url as a download page.
                            if (versionResponse != null) {
                                if (versionResponse.updatetype != null) {
                                    if ("2".equals(versionResponse.updatetype)) {
                                        activity.startService(UpdateService.createIntent(activity, versionResponse.apkurl));
                                    } else {
                                        StringUtils2.openDownloadPage(versionResponse.url, activity);
                                    }
                                } else {
                                    StringUtils2.openDownloadPage(versionResponse.url, activity);
                                }
                            }
                            break;


                        case "app_language":
                            activity.startActivity(LanguageChooseActivity.createIntent(activity));
                            break;

                        case "app_savedhistory":
                            // A second, "save_history" action event is logged alongside the
                            // generic one, even when the user turns out not to be logged in.
                            analytics.logEvent("Action", MainApplication.createActionBundle("save_history"));
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                activity.startActivity(SaveHistoryActivity.newIntent(activity));
                            }
                            break;
                        case "app_reportabug":
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                                // Returning here has the same effect as breaking, because nothing
                                // follows the switch.
                                return;
                            }
                            activity.startActivity(HomeMoreActivity.createIntentWithType(activity
                                    , SettingFeedbackFragment.class.getName(), "report_a_bug"));
                            break;

                        case "app_comment":

                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                // Without user info, the comment screen receives "0" for both
                                // flags. Otherwise it receives the two flags, with a null flag
                                // sent as "0".
                                if (userInfo == null) {
                                    activity.startActivity(MyCommentActivity.buildIntent(activity, "0", "0"));
                                } else {
                                    activity.startActivity(MyCommentActivity.buildIntent(
                                            activity, userInfo.getIsShowRedHotCommcnd() == null ? "0" : userInfo.getIsShowRedHotCommcnd()
                                            , userInfo.getIsShowRedHotReplyCommcnd() != null ? userInfo.getIsShowRedHotReplyCommcnd() : "0"));

                                    // Dropping the user info turns the comment badge off at the
                                    // rebind below, and it stays off until the host sets new user
                                    // info.
                                    userInfo = null;
                                    notifyItemChanged(position);
                                }
                            }
                            break;
                        case "app_game_parameter":
                            // Opens linkurl in the orientation-switching page through the plain
                            // intent, while the next code passes the "Dont_Add_Param" type.
                            activity.startActivity(TaskContreHorizontalVerticalActivity.newIntent(activity, menuItems.get(position).getLinkurl()));
                            break;

                        case "app_game_disparameter":
                            //横竖屏切换（不添加本地参数）
                            activity.startActivity(TaskContreHorizontalVerticalActivity.newIntentWithType(activity, menuItems.get(position).getLinkurl(), "Dont_Add_Param"));
                            break;
                        case "app_clearcache": // 清除缓存
                            // The holder's own view is passed, so the size measured after clearing
                            // is written back to this row.
                            clearCache(((ViewHolder1) holder).menuItemView);
                            break;
                        case "app_my_topic":
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                // Both flags are reset to "0", so the comment badge turns off the
                                // next time that row is bound.
                                if (userInfo != null) {
                                    userInfo.setIsShowRedHotCommcnd("0");
                                    userInfo.setIsShowRedHotReplyCommcnd("0");
                                    notifyItemChanged(position);
                                }
                                activity.startActivity(MyTopicActivity.createIntent(activity));
                            }
                            break;
                        case "app_interest_label":
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                activity.startActivity(InterestLabelActivity.createIntent(activity, 1));
                            }
                            break;
                        default:
                            // Any code not listed above opens linkurl typed with the menu code,
                            // and only for a logged-in user.
                            if (UserAccount.getToken().isEmpty()) {
                                ToastUtils.show(activity, R.string.please_login);
                            } else {
                                activity.startActivity(TaskContreActivity.buildIntentWithType(activity, menuItems.get(position).getLinkurl(), menuItems.get(position).getMenucode()));
                            }
                            break;
                    }
                }
            });
        } else if (viewType == 2) {
            ((ViewHolder2) holder).aboutText.setText(menuItems.get(position).getMenuname());
        } else if (viewType == 4) {
            // The tip icon falls back to the delete_remind drawable for its placeholder, error and
            // default images.
            ImageLoader.setDefaultImages(R.drawable.delete_remind, R.drawable.delete_remind, R.drawable.delete_remind);
            ImageLoader.load(activity, menuItems.get(position).getMenuicon(), ((ViewHolder4) holder).leftIcon);
            ((ViewHolder4) holder).tipText.setText(menuItems.get(position).getMenuname());
            // The open label is replaced only by a non-empty intro; otherwise the text already in
            // the view stays.
            if (menuItems.get(position).getMenuintro() != null && !menuItems.get(position).getMenuintro().isEmpty()) {
                ((ViewHolder4) holder).openText.setText(menuItems.get(position).getMenuintro());
            }
            ((ViewHolder4) holder).openText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping open goes to linkurl typed with the menu code, without a token
                    // check.
                    activity.startActivity(TaskContreActivity.buildIntentWithType(activity, menuItems.get(position).getLinkurl(), menuItems.get(position).getMenucode()));
                }
            });

        }

    }

    /**
     * 清空缓存
     */
    public void clearCache(final SuperTextView view) {
        // Cookie and file removal runs on an IO thread, and 0 is emitted whether or not a step
        // throws, so the toast and the re-measurement always follow on the main thread.
        Observable
                .create(new ObservableOnSubscribe<Long>() {

                    @Override
                    public void subscribe(ObservableEmitter<Long> e) {
                        try {
                            Thread.currentThread().getName();
                            // CookieSyncManager.getInstance throws unless createInstance has been
                            // called first, which is why createInstance comes before the sync.
                            CookieSyncManager.createInstance(activity);  //Create a singleton CookieSyncManager within a context
                            CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance

                            cookieManager.removeAllCookie(); // Removes all cookies.

                            CookieSyncManager.getInstance().sync(); // forces sync

                            // The WebView database files are removed by name from the app's
                            // database directory.
                            activity.deleteDatabase("webview.db");
                            activity.deleteDatabase("webviewCache.db");


                            // These are the same four locations that showCacheSize adds up, so the
                            // size measured after clearing reflects these deletions.
                            String cacheDir = activity.getApplicationContext().getCacheDir().getAbsolutePath();
                            String webviewDbPath = StoragePaths.rootPath + StoragePaths.webviewDbDir;
                            String webviewCachePath = StoragePaths.rootPath + StoragePaths.webviewCacheDir;
                            String otherPath = StoragePaths.rootPath + StoragePaths.otherCacheDir;

                            // Deletions run in this order, and an exception in any step skips the
                            // remaining ones but still emits 0 below.
                            FileUtils.delete(cacheDir);
                            FileUtils.delete(webviewDbPath);
                            FileUtils.delete(webviewCachePath);
                            FileUtils.delete(otherPath);
                            // The emitted value only signals completion; the subscriber does not
                            // read it.
                            e.onNext(0L);
                            e.onComplete();
                        } catch (Exception e1) {
                            e.onNext(0L);
                            e.onComplete();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // cacheSize still holds the last measurement, taken before the clear, so
                        // the toast shows how much was cleared. showCacheSize then measures again
                        // and updates the row.
                        ToastUtils.showMessage(activity, activity.getString(R.string.clear_cache) + cacheSize);
                        showCacheSize(view);
                    }
                });
    }

    /**
     * 清除缓存显示的大小
     */
    public void showCacheSize(final SuperTextView superTextView) {
        // The paths are built on the calling thread and then read on the IO thread.
        String cacheDir = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        String webviewDbPath = StoragePaths.rootPath + StoragePaths.webviewDbDir;
        String webviewCachePath = StoragePaths.rootPath + StoragePaths.webviewCacheDir;
        String otherPath = StoragePaths.rootPath + StoragePaths.otherCacheDir;
        // A fresh identity token goes into the view tag, and only the subscription holding that
        // same object may write the text. If two measurements start for one view, the second token
        // replaces the first, so the first result is skipped when it arrives; clearing the tag in
        // bind has the same effect.
        final Object token = new Object();
        superTextView.setTag(R.id.stv_wdyqm, token);

        Observable
                .create(new ObservableOnSubscribe<Long>() {

                    @Override
                    public void subscribe(ObservableEmitter<Long> e) {
                        try {
                            long size = 0;
                            // Adds the sizes of the four folders. Any exception from the helpers
                            // emits 0, so the row shows a formatted zero rather than failing.
                            size = FileSizeUtils.getFolderSize(cacheDir) + FileSizeUtils.getFolderSize(webviewDbPath)
                                    + FileSizeUtils.getFolderSize(webviewCachePath) + FileSizeUtils.getFolderSize(otherPath);
                            e.onNext(size);
                            e.onComplete();
                        } catch (Exception e1) {
                            e.onNext(0L);
                            e.onComplete();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // cacheSize is updated even when the token check fails, so the toast value
                        // always follows the most recently finished measurement.
                        cacheSize = FileSizeUtils.formatSize(aLong);
                        if (superTextView.getTag(R.id.stv_wdyqm) == token) {
                            superTextView.getRightTextView().setText("" + cacheSize);
                        }
                    }
                });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only when the flag is on and the params belong to a staggered grid do the first and last
        // rows span the full width; other rows keep the params they have.
        if (isFullSpanEnabled()) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(
                        holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == getItemCount() - 1);
            }
        }
    }


    /**
     * 是否允许瀑布流布局
     */
    public boolean isFullSpanEnabled() {
        // Returns false here, so staggered full-span handling stays off unless a subclass
        // overrides this method.
        return false;
    }

    /**
     * 外部暴露的一个接口主要作用是用来点击菜单来处理点击事件用的。
     */
    public interface MenuItemClickListener {
        /**
         * The click handler calls this with the clicked bean, for the invitation-code row only.
         */
        void onMenuItemSelected(GetMyPageMenuItemBean bean);
    }


    /**
     * Holder for the standard row. Its badge is attached to the left text view, centred vertically
     * at the end.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public SuperTextView menuItemView;
        public View lineView;
        public Badge badge;

        public ViewHolder1(View itemView, Context context) {
            super(itemView);
            menuItemView = itemView.findViewById(R.id.stv_wdyqm);
            // The name gets 10dp of right padding, converted to pixels for the given context.
            menuItemView.getLeftTextView().setPadding(0, 0, DisplayUtil.dp2px(context, 10), 0);
            lineView = itemView.findViewById(R.id.view_home_line);
            // The badge is bound once per holder and reused, and each bind sets its number again.
            badge = new QBadgeView(context).bindTarget(menuItemView.getLeftTextView());
            badge.setBadgeNumber(0);
            badge.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        }
    }

    /**
     * Holder for the about-app row, whose single text view shows the bean's menu name.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        public TextView aboutText;

        public ViewHolder2(View itemView) {
            super(itemView);
            aboutText = itemView.findViewById(R.id.tv_about_this_app);

        }
    }

    /**
     * Holder for the split row, which has no views to bind.
     */
    public static class ViewHolder3 extends RecyclerView.ViewHolder {
        public ViewHolder3(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the tip row: icon, tip text, and the open label that carries the click.
     */
    public static class ViewHolder4 extends RecyclerView.ViewHolder {
        public ImageView leftIcon;
        public TextView tipText;
        public TextView openText;

        public ViewHolder4(View itemView) {
            super(itemView);
            leftIcon = itemView.findViewById(R.id.iv_left_tip);
            tipText = itemView.findViewById(R.id.tv_item_tip);
            openText = itemView.findViewById(R.id.tv_open);
        }
    }

    /**
     * Holder for the empty GONE view used for styles outside 1 to 4.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
