/*
 * Turns a server-sent jump type, a URL and JSON extras into an Intent, and separately performs
 * actions by code directly on an Activity. resolveIntent is a string switch that returns an Intent
 * without starting it. Some targets need a non-empty user open id, and most missing, failing or
 * unknown cases return home on the book-city tab. Several cases have paths with no return and fall
 * through into the next label, so the result for one type can come from a later case. navigate
 * starts activities itself, some for a result under REQUEST_CODE, and its code "4" uses
 * copyWechatId.
 */
package com.jalvilia.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.example.mvvm.mmkv.MMKVUtils;
import com.example.mvvm.utils.AppUtils;
import com.example.mvvm.utils.UserSessionUtils;
import com.jalvilia.net.response.MessageExtra;
import com.jalvilia.page.author.AuthorActivity;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.h5.H5ActivityOrientationUser;
import com.jalvilia.page.home.HomeActivity;
import com.jalvilia.page.me.UserInfoActivity;
import com.jalvilia.page.message.MessageAndNoticeActivity;
import com.jalvilia.page.novelDetail.NovelCommentActivity;
import com.jalvilia.page.novelDetail.NovelDetailActivity;
import com.jalvilia.page.task.ui.TaskActivity;
import com.jalvilia.page.wordCollectTask.WordCollectTaskActivity;
import com.jalvilia.page.wordCollectTask.record.CardRecordActivity;
import com.belsavan.easyad.R;

import eventbus.EventChannel;
import json.JsonSerializer;

/**
 * 路由工具：根据类型构建跳转 Intent。
 */
public class DeepLinkRouter {
    /**
     * Shared request code (1555) for every startActivityForResult in navigate. A caller's
     * onActivityResult must compare against it, and because it is a public mutable static,
     * changing it affects every later launch.
     */
    public static int REQUEST_CODE = 1555;

    /**
     * 构造跳转小说详情的 Intent
     */
    public static Intent buildNovelDetailIntent(Context context, String novelId) {
        // The target page has to read the id back under the extra key "novelId".
        Intent intent = new Intent(context, NovelDetailActivity.class);
        intent.putExtra("novelId", novelId);
        return intent;
    }

    /**
     * 构造 VIEW Intent（通用外部跳转）
     */
    public static Intent buildViewIntent(String url) {
        // Implicit ACTION_VIEW with no component set, so the system picks a handler from the URI.
        // Starting it throws ActivityNotFoundException when no app handles the URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * 根据类型与参数解析目标 Intent。
     * - type: 跳转类型
     * - urlParam: 外链/通用参数
     * - extraJson: 附加数据的 JSON
     */
    public static Intent resolveIntent(Context context, String type, String urlParam, String extraJson) {
        // One parser per call, used only by the cases that decode extraJson into MessageExtra.
        JsonSerializer gson = new JsonSerializer();
        // A switch on a null String throws NullPointerException, so type must be non-null. Types
        // not listed fall to default and return home.
        switch (type) {
            // 外链
            case "1":
                // A null or empty urlParam skips the external view and returns home instead.
                if (urlParam != null && !urlParam.isEmpty()) {
                    try {
                        return buildViewIntent(urlParam);
                    } catch (Exception e) {
                        return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                    }
                }
                return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
            // Types "2" and "40" both open urlParam in H5 with the tag "Internal_jump".
            case "2":
            case "40":
                return H5Activity.Companion.getIntent(context, urlParam, "Internal_jump");

            // 我要兑换
            case "5":
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("app_h5_woyaoduihuan"),
                        "app_h5_woyaoduihuan"
                );
            case "7":
                return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
            // 收入明细：chooseType=1&
            case "10":
                // The suffix is concatenated as is. A menu link ending in "?" becomes
                // "...?chooseType=1&".
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("app_h5_shourumingxi") + "chooseType=1&",
                        "app_h5_shourumingxi"
                );
            // 收入明细
            case "11":
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("app_h5_shourumingxi"),
                        "app_h5_shourumingxi"
                );

            // 邀请好友 H5
            case "12":
                // Unlike "13" and "14", this uses the two-argument getIntent with no source tag.
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("app_h5_invitefriend")
                );
            case "13":
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("app_h5_getsharemoney"),
                        "invite_friend_menu"
                );
            case "14":
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("app_h5_lucky_wheel"),
                        "app_h5_lucky_wheel"
                );
            case "15":
                return MessageAndNoticeActivity.Companion.getIntent(context, 0);

            // 任务主页
            case "16":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    return TaskActivity.createIntent(context);
                }else{
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
            // Logged in with a non-empty offer-wall link, this opens it with offerWallAdType=1.
            // Logged in without the link there is no return, so control falls into "19" and tries
            // extraJson as an article. Not logged in returns home.
            case "17":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if (!TextUtils.isEmpty(offerWallUrl)) {
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=1&");
                    }
                }else{
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
                // 无中间页时按小说详情处理
            // 小说详情（带参数）：使用 MessageExtra.articleid
            case "19":
                // A null result, an empty article id and a parse exception all lead to the home
                // intent.
                try {
                    MessageExtra msg = gson.fromJson(extraJson, MessageExtra.class);
                    if (msg != null && !TextUtils.isEmpty(msg.getArticleid())) {
                        return buildNovelDetailIntent(context, msg.getArticleid());
                    }
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                } catch (Exception e) {
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
            // 通知列表
            case "20":
                return MessageAndNoticeActivity.Companion.getIntent(context, 1);
            case "22":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    return UserInfoActivity.Companion.getIntent(context);
                }else{
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
            // Logged in without an offer-wall link, control falls into "25". Finding the link
            // empty again, "25" sends Move_To_Tab_0 and returns Tab_Flow.
            case "24":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if(!TextUtils.isEmpty(offerWallUrl)){
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=2&");
                    }
                }else{
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
                // 无中间页时继续向下处理
            case "25": {
                if (UserSessionUtils.getUserOpenId().isEmpty()) {
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
                String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                if(!TextUtils.isEmpty(offerWallUrl)){
                    return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=3&");
                }
                // The event is sent while resolving, so it fires even if the caller never starts
                // the returned Intent.
                EventChannel.event("Move_To_Tab_0").send("");
                return HomeActivity.Companion.getIntent(context, "Tab_Flow");
            }
            // Types "26" and "30" send the same event as "25" and return Tab_Flow.
            case "26":
            case "30":
                EventChannel.event("Move_To_Tab_0").send("");
                return HomeActivity.Companion.getIntent(context, "Tab_Flow");

            // Cash out Record
            case "28":
                return H5Activity.Companion.getIntent(context, MyPageMenuUtil.getMenuLink("cash_out_record"));

            // 小说评论（带参数）：使用 MessageExtra.novelId
            case "29": {
                // A parse failure becomes null, so one check covers both bad JSON and a missing
                // novelId.
                MessageExtra msg0;
                try {
                    msg0 = gson.fromJson(extraJson, MessageExtra.class);
                } catch (Exception e) {
                    msg0 = null;
                }
                if (msg0 != null && !TextUtils.isEmpty(msg0.getNovelId())) {
                    return NovelCommentActivity.Companion.getIntent(context, msg0.getNovelId());
                }
                return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
            }

            // 作者（带参数）：使用 MessageExtra.authorId
            case "31": {
                MessageExtra msg2;
                try {
                    msg2 = gson.fromJson(extraJson, MessageExtra.class);
                } catch (Exception e) {
                    msg2 = null;
                }
                if (msg2 != null && !TextUtils.isEmpty(msg2.getAuthorId())) {
                    return AuthorActivity.Companion.getIntent(context, msg2.getAuthorId());
                }
                return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
            }
            // Logged in without an offer-wall link, control falls into "33" and opens the
            // word-collect task page.
            case "32":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if (!TextUtils.isEmpty(offerWallUrl)) {
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=4&");
                    }
                }else{
                    return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
                }
                // 以下各类型未命中时依次向下处理
            case "33":
                // Each case from "33" to "37" is gated on login. A signed-out "33" therefore
                // passes through "34", "35", "36" and "37", and ends at the shiwan_top_list H5
                // intent.
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    return WordCollectTaskActivity.Companion.getIntent(context);
                }
            // 卡片记录（带参数）：使用 MessageExtra.articleid
            case "34":
                // Logged in without an article id, control falls into "35" and tries
                // offerWallAdType 5, then 6, then 7. If none returns, it gets shiwan_top_list.
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    MessageExtra msg3;
                    try {
                        msg3 = gson.fromJson(extraJson, MessageExtra.class);
                    } catch (Exception e) {
                        msg3 = null;
                    }
                    if (msg3 != null && !TextUtils.isEmpty(msg3.getArticleid())) {
                        return CardRecordActivity.createIntent(context, msg3.getArticleid());
                    }
                }
            case "35":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if(!TextUtils.isEmpty(offerWallUrl)){
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=5&");
                    }
                }
            case "36":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if(!TextUtils.isEmpty(offerWallUrl)){
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=6&");
                    }
                }
            case "37":
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if(!TextUtils.isEmpty(offerWallUrl)){
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=7&");
                    }
                }
                // Reached by "37" directly and by every path that falls through from "33" to "36".
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("shiwan_top_list")
                );
            case "38":
                return H5Activity.Companion.getIntent(
                        context,
                        MyPageMenuUtil.getMenuLink("shiwan_top_list")
                );
            case "39":
                // When not logged in, or when the link is empty, control falls into default and
                // returns home.
                if (!UserSessionUtils.getUserOpenId().isEmpty()) {
                    String offerWallUrl = MyPageMenuUtil.getMenuLink("offerwall_middle_page");
                    if (!TextUtils.isEmpty(offerWallUrl)) {
                        return H5Activity.Companion.getIntent(context, offerWallUrl + "offerWallAdType=8&");
                    }
                }
            default:
                return HomeActivity.Companion.getIntent(context, "Tab_Book_City");
        }
    }

    /** Other names callers use for resolveIntent. */
    public static Intent getIntent(Context context, String type, String urlParam, String extraJson) {
        // All five names below forward their arguments to resolveIntent unchanged.
        return resolveIntent(context, type, urlParam, extraJson);
    }

    public static Intent createIntent(Context context, String type, String urlParam, String extraJson) {
        return resolveIntent(context, type, urlParam, extraJson);
    }

    public static Intent buildIntent(Context context, String type, String urlParam, String extraJson) {
        return resolveIntent(context, type, urlParam, extraJson);
    }

    public static Intent buildPopupIntent(Context context, String type, String urlParam, String extraJson) {
        return resolveIntent(context, type, urlParam, extraJson);
    }

    public static Intent route(Context context, String type, String urlParam, String extraJson) {
        return resolveIntent(context, type, urlParam, extraJson);
    }

    /** Other names callers use for navigate. */
    public static void route(Activity activity, String code, String url) {
        // This route overload takes an Activity and two strings, so it runs navigate rather than
        // resolveIntent.
        navigate(activity, code, url);
    }

    public static void open(Activity activity, String code, String url) {
        navigate(activity, code, url);
    }

    public static void openLink(Activity activity, String code, String url) {
        navigate(activity, code, url);
    }

    /**
     * Codes here are numbered separately from resolveIntent types: "2" here starts H5 for a
     * result, while type "2" there only returns an Intent. A null code returns at once, and
     * unlisted codes do nothing.
     */
    public static void navigate(Activity activity, String code, String url) {
        if(code==null){
            return;
        }
        switch (code) {
            case "1":
                // Failures such as no app handling the URL are swallowed, so nothing happens.
                try {
                    activity.startActivity(buildViewIntent(url));
                } catch (Exception e) {
                }
                break;
            case "2":
                // Codes "2", "6", "7" and "8" all start for a result under REQUEST_CODE. "6" and
                // "8" pass "Dont_Add_Param", and "7" and "8" use the H5ActivityOrientationUser
                // page.
                activity.startActivityForResult(H5Activity.Companion.getIntent(activity, url), REQUEST_CODE);
                break;
            case "3":
                activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Book_City"));
                break;
            case "4":
                // Reads the stored id under "wechatBusiness" with "" as the default. copyWechatId
                // copies an empty string when nothing is stored.
                copyWechatId(MMKVUtils.INSTANCE.getString("wechatBusiness",""), activity);
                break;
            case "5":
                // If the app is installed, this builds a send URI with blank text and the stored
                // phone id; an id of "123" gives "...send?text= &phone=123". Otherwise it only
                // shows a toast.
                String whatsappId = MMKVUtils.INSTANCE.getString("whatsAppBusiness", "");
                if (PackageUtil.isPackageInstalled(activity, "com.whatsapp")) {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    String url1 = "whatsapp://send?text= " + "&phone=" + whatsappId;
                    sendIntent.setData(Uri.parse(url1));
                    activity.startActivity(sendIntent);
                } else {
                    ToastUtils.showLong(activity, R.string.not_installed_whatsapp);
                }
                break;
            case "6":
                activity.startActivityForResult(H5Activity.Companion.getIntent(activity, url, "Dont_Add_Param"), REQUEST_CODE);
                break;
            case "7":
                activity.startActivityForResult(H5ActivityOrientationUser.Companion.getIntent(activity, url), REQUEST_CODE);
                break;
            case "8":
                activity.startActivityForResult(H5ActivityOrientationUser.Companion.getIntent(activity, url, "Dont_Add_Param"), REQUEST_CODE);
                break;
            case "10":
                // Nothing happens here when isLogin returns false.
                if(LoginUtil.INSTANCE.isLogin(activity)){
                    WordCollectTaskActivity.Companion.open(activity);
                }
                break;
            case "11":
                try {
                    // The url argument is passed as the novel argument to open, and any exception
                    // is swallowed.
                    NovelDetailActivity.Companion.open(activity, url);
                } catch (Exception e) {
                }
                break;
        }
    }

    public static void copyWechatId(String wechatId, Context context) {
        // A null or empty id becomes "", and the trimmed text is copied. The success toast shows
        // before the install check, so it appears in both branches.
        String copyText = TextUtils.isEmpty(wechatId) ? "" : wechatId;

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(copyText.trim());
        ToastUtils.showLong(context, R.string.wechat_id_copied_successfully);


        // The explicit component targets the launcher activity of the package checked here.
        if (AppUtils.INSTANCE.isAvailable(context, "com.tencent.mm")) {
            // 打开微信
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context without FLAG_ACTIVITY_NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } else {
            ToastUtils.showLong(context, R.string.not_installed_wechat);
        }
    }
}
