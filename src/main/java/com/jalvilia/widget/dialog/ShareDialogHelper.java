/*
 * Static helpers that fetch a novel's share link and then show ShareNewDialog. Both entry points
 * return early while sharing is true or when the user is not logged in, otherwise show a loading
 * dialog and request the share URL. The response handlers hide the loading dialog and show the
 * share popup only for a GetNovelShareUrlResp. shareNovel passes isActivity on and attaches
 * ReadActivity.SharePopupCallback, while shareNovelForRead passes "read" and attaches no callback.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;

import com.example.mvvm.utils.AppUtils;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.GetNovelShareUrlResp;
import com.jalvilia.page.read.ReadActivity;
import com.jalvilia.util.LoginUtil;
import com.belsavan.ad.views.LoadingDailog;
import com.belsavan.easyad.R;

import com.lxj.xpopup.XPopup;

public class ShareDialogHelper {

    public static void shareNovel(Activity activity,String novelId,boolean isActivity) {
        if(sharing){
            return;
        }
        // Not logged in: no loading dialog and no request.
        if (LoginUtil.INSTANCE.isLogin(activity)) {
            LoadingDailog.show(activity, AppUtils.INSTANCE.getString(activity, R.string.loading));
            JavaToKotlinNet.INSTANCE.getNovelShareUrlReq(novelId,(resp)->{
                onShareUrlLoaded(activity,novelId,isActivity,resp);
            });
        }
    }

    /**
     * Checked by both entry points before anything else; while true, they return at once. Being
     * static, it is shared by every call in the process.
     */
    public static boolean sharing=false;

    public static void onShareUrlLoaded(Activity activity,String novelId,boolean isActivity,Object resp){
        // Hidden first so a null or unexpected response does not leave the loading dialog on
        // screen.
        LoadingDailog.dismiss();
        if (resp == null) {
            LoadingDailog.dismiss();
            return;
        }
        // Any other response type is ignored once the loading dialog is gone.
        if (resp instanceof GetNovelShareUrlResp) {
            GetNovelShareUrlResp share = (GetNovelShareUrlResp) resp;
            ShareNewDialog shareNewDialog = new ShareNewDialog(activity, novelId, share.getShareContent(), share.shareContentSelf, share.originList, isActivity);
            new XPopup.Builder(activity).setPopupCallback(new ReadActivity.SharePopupCallback()).asCustom(shareNewDialog).show();
        }
    }

    /**
     * Reader variant: passes "read" to ShareNewDialog in place of the isActivity flag and shows
     * the popup with no callback.
     */
    public static void showReadShareDialog(Activity activity,String novelId,Object resp){
        LoadingDailog.dismiss();
        if (resp == null) {
            return;
        }
        if (resp instanceof GetNovelShareUrlResp) {
            GetNovelShareUrlResp share = (GetNovelShareUrlResp) resp;
            ShareNewDialog shareNewDialog = new ShareNewDialog(activity, novelId, share.getShareContent(), share.shareContentSelf, share.originList, "read");
            new XPopup.Builder(activity).asCustom(shareNewDialog).show();
        }
    }

    public static void shareNovelForRead(Activity activity, String novelId,boolean isActivity){
        if(sharing){
            return;
        }
        // As in shareNovel, a user who is not logged in gets no request and no loading dialog.
        if (LoginUtil.INSTANCE.isLogin(activity)) {
            LoadingDailog.show(activity, AppUtils.INSTANCE.getString(activity, R.string.loading));
            JavaToKotlinNet.INSTANCE.getNovelShareUrlReq(novelId,(resp)->{
                showReadShareDialog(activity,novelId,resp);
            });
        }
    }

}
