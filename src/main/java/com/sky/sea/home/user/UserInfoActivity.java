/*
 * Shows the signed-in user's account page and lets the user edit it: avatar, gender, birthday,
 * linked Facebook and Google accounts, logout, nickname, country and account-removal entry points.
 * Profile data comes from the "UserInfo" intent extra or from a GetMyInfoRequest. Either way it is
 * stored in userInfo and drawn by refreshViews, which runs when message 2 is posted to the
 * handler. Each edit is sent through HttpHelper. Its callback parses an ApiResponse, toasts the
 * server text when the message is "1|text", and treats only code 1000 as success before it patches
 * userInfo and the affected views. Avatar capture runs through TakePhoto, so activity results,
 * saved state and permission results must be forwarded to that one instance.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;

import common.lib.core.utils.SharedPrefs;
import common.lib.core.utils.storage.FileUtils;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.gengqiquan.result.Result;
import com.gengqiquan.result.RxActivityResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.jalvilia.widget.CircleImageView;
import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.callback.GetUserCallback;
import com.sky.sea.callback.ISexDialogOnClick;
import com.sky.sea.callback.UserRequest;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.User;
import com.sky.sea.net.request.EditUserPhotoOSSRequest;
import com.sky.sea.net.request.EditUserinfoDetailedRequest;
import com.sky.sea.net.request.FacebookGoogleBindleRequest;
import com.sky.sea.net.request.GetMyInfoRequest;
import com.sky.sea.net.response.GetMyPageMenuItemBean;
import com.sky.sea.usermanager.UserInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.app.core.util.ActionRouter;
import app.common.core.util.ClickFilter;
import app.main.core.util.H5Launcher;
import com.jalvilia.util.BitmapUtil;
import common.app.core.util.ImageLoader;
import com.jalvilia.util.MaskUtil;
import app.main.core.util.PhoneUtils;
import common.app.core.util.RemoteConfig;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.view.PageStateView;
import com.jalvilia.widget.dialog.IsPublicSexDialog;
import app.main.core.util.widget.sheet.ActionSheetDialog;
import app.main.core.util.widget.sheet.ActionSheetItemListener;
import app.picker.view.builder.TimePickerBuilder;
import app.picker.view.listener.OnTimeSelectListener;
import com.lxj.xpopup.XPopup;
import app.widget.dialog.loading.DialogUtils;
import common.widget.view.titlebar.TitleBar;

/**
 * Besides handling clicks, the activity receives TakePhoto results and permission checks (invoke),
 * the Facebook profile fetched after login (onCompleted) and the public/private choice from the
 * gender popup (onDialogViewClickListener).
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener, GetUserCallback.IGetUserResponse, ISexDialogOnClick {

    @ViewInject(R.id.civ_userphoto )
    public CircleImageView civUserPhoto;
    @ViewInject(R.id.iv_nickname)
    public ImageView ivNickname;
    @ViewInject(R.id.tv_nickname)
    public TextView tvNickname;
    @ViewInject(R.id.tv_gender)
    public TextView tvGender;
    @ViewInject(R.id.tv_birthday)
    public TextView tvBirthday;
    @ViewInject(R.id.tv_country)
    public TextView tvCountry;
    @ViewInject(R.id.tv_country_note_userinfo)
    public TextView tvCountryNote;
    @ViewInject(R.id.tv_faceboobk)
    public TextView tvFacebook;
    @ViewInject(R.id.tv_google)
    public TextView tvGoogle;
    @ViewInject(R.id.tv_mobile)
    public TextView tvMobile;
    @ViewInject(R.id.tv_email)
    public TextView tvEmail;
    @ViewInject(R.id.iv_sex)
    public ImageView ivSex;

    /**
     * Each bindable row has a lock icon and an arrow icon. refreshViews and the bind callbacks
     * only ever show the lock and hide the arrow for a bound account; an unbound row keeps
     * whatever the layout sets.
     */
    @ViewInject(R.id.iv_facebook_lock)
    public ImageView ivFacebookLock;
    @ViewInject(R.id.iv_facebook_right)
    public ImageView ivFacebookRight;

    @ViewInject(R.id.iv_google_lock)
    public ImageView ivGoogleLock;
    @ViewInject(R.id.iv_google_right)
    public ImageView ivGoogleRight;
    @ViewInject(R.id.iv_mobile_lock)
    public ImageView ivMobileLock;
    @ViewInject(R.id.iv_mobile_right)
    public ImageView ivMobileRight;
    @ViewInject(R.id.iv_email_lock)
    public ImageView ivEmailLock;
    @ViewInject(R.id.iv_email_right)
    public ImageView ivEmailRight;
    @ViewInject(R.id.fl_content)
    public FrameLayout flContent;
    /**
     * The phone and email rows and their divider lines are hidden by refreshViews when the profile
     * has no value for them.
     */
    @ViewInject(R.id.ll_bingphone)
    public LinearLayout llBindPhone;
    @ViewInject(R.id.v_line_bind_phone)
    public View vLineBindPhone;
    @ViewInject(R.id.ll_bindemail)
    public LinearLayout llBindEmail;
    @ViewInject(R.id.v_line_bind_email)
    public View vLineBindEmail;


    /**
     * The profile currently shown. It is null before the first load and after logout. Edit
     * callbacks and onResume change it in place rather than reloading it.
     */
    public UserInfo userInfo;
    /**
     * The file Uri that the cropped avatar is written to. A new one is created for each camera or
     * gallery pick.
     */
    public Uri photoUri;
    /**
     * Saved only when a permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the pending TakePhoto call once the user responds.
     */
    public InvokeParam invokeParam;
    public TakePhoto takePhoto;
    public CropOptions cropOptions;
    public CompressConfig compressConfig;
    /**
     * Indexes match the positions in the avatar sheet: 0 is the camera and 1 is the gallery. The
     * strings are filled in by initStrings.
     */
    public String[] avatarOptions = new String[2];
    /**
     * Indexes match the positions in the gender sheet: 0 is man, 1 is woman and 2 is not shown.
     */
    public String[] genderOptions = new String[3];
    /**
     * The data-URI header chosen in takeSuccess from the file extension and put in front of the
     * Base64 text in uploadAvatar. It keeps its last value between picks.
     */
    public String base64Prefix = "";
    public PageStateView statusLayout;
    /**
     * Created anew by each loginFacebook call and null before the first one, which is why
     * onActivityResult checks it before forwarding.
     */
    public CallbackManager callbackManager;

    /**
     * Created on the thread that builds the activity, so refreshViews runs there. Only message 2
     * is acted on; any other what value is ignored.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2:
                    refreshViews();
                    break;
            }
        }
    };

    /**
     * Opens the screen with no profile extra, so onCreate fetches the profile from the server.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, UserInfoActivity.class);
    }
    /**
     * Passes the profile as a Serializable extra under the "UserInfo" key, so onCreate can draw it
     * at once and skip the first request.
     */
    public static Intent newIntent(Context context, UserInfo user){
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("UserInfo", user);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_layout);
        // Injection must follow setContentView, because the annotated ids are looked up in the
        // content view that call installs.
        ViewUtils.inject(this);

        // TakePhoto is set up here so the instance exists before any state or activity result is
        // forwarded to it.
        initTitleBar();
        initTakePhoto();

        if(getIntent() != null && getIntent().hasExtra("UserInfo")){
            userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        }
        // The retry action of the page-state view reloads the profile with the loading indicator
        // shown.
        statusLayout = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUserInfo(true);
            }
        });
        statusLayout.showContent();
        // The state view is hosted inside flContent, so loading, error and content states are
        // switched there.
        flContent.addView(statusLayout.getView());

        // With a passed-in profile, drawing is queued through the handler rather than called
        // directly. refreshViews therefore runs after onCreate, including initStrings, has
        // returned.
        if(userInfo != null){
            statusLayout.showContent();
            handler.sendEmptyMessage(2);
        }else{
            loadUserInfo(true);
        }

        initStrings();
    }

    /**
     * Builds the title bar: the back button closes the screen and the title shows the
     * account-information string.
     */
    public final void initTitleBar() {
        TitleBar bar = new TitleBar(this);
        bar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.backButton.setImageResource(R.drawable.back);
        bar.backButton.setVisibility(View.VISIBLE);
        bar.titleText.setText(R.string.account_information);
    }

    /**
     * Crops at a 1:1 ratio without the library's own crop tool. Compression is switched on with a
     * size limit of 20480 and a 200-pixel limit, so takeSuccess may receive a compressed path.
     */
    public final void initTakePhoto() {
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(20480).setMaxPixel(200).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * Must run before showAvatarDialog or showGenderDialog, since both sheets read these arrays.
     * onCreate calls it, and both dialogs only open on a click.
     */
    public final void initStrings() {
        avatarOptions[0] = getString(R.string.take_photo);
        avatarOptions[1] = getString(R.string.choose_from_album);
        genderOptions[0] = getString(R.string.man);
        genderOptions[1] = getString(R.string.woman);
        genderOptions[2] = getString(R.string.not_show);
    }

    /**
     * Pass false to refresh quietly, as after a nickname change, so the current content stays on
     * screen instead of the loading view.
     */
    public void loadUserInfo(boolean isShowLoadView){
        if(isShowLoadView)
            statusLayout.showLoading();

        // With no network the error view is shown, and its retry action calls this method again.
        if(!NetworkUtils.isNetworkAvailable(this)){
            statusLayout.showError();
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            return;
        }

        HttpHelper.send(new GetMyInfoRequest(UserAccount.getToken()), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                statusLayout.showError();
                ToastUtils.showToast(UserInfoActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Content is shown before parsing. An unparsable body or a code other than 1000
                // therefore leaves the old profile, or an empty page, on screen.
                statusLayout.showContent();
                ApiResponse res = ApiResponse.parse(responseInfo.result);
                if(res == null) return;
                // The server message may carry a flag: "1|Saved" splits into two parts and toasts
                // "Saved". A message without "|" gives one part and no toast.
                String[] msg = res.getMessage().split("\\|");
                if(msg.length > 1){
                    if("1".equals(msg[0])){
                        ToastUtils.showToastMessage(UserInfoActivity.this, msg[1]+"");
                    }
                }
                if(res.getCode()== 1000) {
                    UserInfo user = UserInfo.getclazz(res.getData());
                    // A success code without a usable profile closes the screen.
                    if(user == null){
                       finish();
                        return;
                    }
                    userInfo = user;
                    // Replaces the profile and redraws through message 2.
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Picks up a phone number saved under "phone_number". It applies only when the profile has no
     * mobile yet: the row is marked bound, and the number is copied into userInfo so that later
     * resumes return early.
     */
    @Override
    public void onResume() {
        super.onResume();
        String mobile = SharedPrefs.getString("phone_number","");
        if(!TextUtils.isEmpty(mobile)){
            if(userInfo != null && userInfo.getMobile()!=null && userInfo.getMobile().length()>0){
                return;
            }
            // Uses the PhoneUtils formatting of the raw number, unlike refreshViews, which shows
            // userInfo.getMobile() as stored.
            tvMobile.setText(PhoneUtils.formatPhone(mobile));
            ivMobileLock.setVisibility(View.VISIBLE);
            ivMobileRight.setVisibility(View.GONE);
            if(userInfo != null){
                userInfo.setMobile(mobile);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued message 2, so refreshViews cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @OnClick({R.id.ll_bingphone, R.id.ll_connectData, R.id.ll_nickname, R.id.ll_facebook_bind, R.id.ll_google_bind,
            R.id.ll_change_password, R.id.ll_bindemail, R.id.ll_deactivate_account, R.id.ll_modifycountryurl,
            R.id.tv_logout, R.id.ll_gender, R.id.ll_birthday})
    public void onClick(final View v) {
        // ClickFilter drops rapid repeat taps on the same view id, so a double tap cannot open two
        // dialogs or send two requests.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()){

            case R.id.ll_connectData:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_avatars"));

                showAvatarDialog();
                break;
            case R.id.ll_change_password: //修改密码
                analytics.logEvent("Action", MainApplication.createActionBundle("information_password"));
                // Opens HomeMoreActivity hosting ChangePasswordFragment with the mobile region
                // code. An empty string is passed when the profile or its region code is missing.
                startActivity(HomeMoreActivity.createIntentWithType(this,
                        ChangePasswordFragment.class.getName(), userInfo == null || userInfo.getMobileRegionCode() == null ? "":userInfo.getMobileRegionCode()));
                break;
            case R.id.ll_birthday:
                // The picker writes the chosen date into tvBirthday and sends it to the server.
                showBirthdayPicker(UserInfoActivity.this,3,tvBirthday , Calendar.getInstance() );
                break;
            case R.id.ll_gender:
                showGenderDialog();
                break;
            case R.id.ll_bingphone:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_number"));
                break;
            case R.id.ll_facebook_bind:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_facebook"));
                // An already linked Facebook account stops here, so a bound account cannot be
                // re-linked from this screen.
                if (userInfo != null && userInfo.getFacebookopenid() != null && userInfo.getFacebookopenid().length() > 0) {
                    return;
                }
                loginFacebook();
                break;
            case R.id.ll_google_bind:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_google"));
                // Same guard as for Facebook: a non-empty Google id means the account is already
                // linked.
                if (userInfo != null && userInfo.getGoogleopenid() != null && userInfo.getGoogleopenid().length() > 0) {
                    return;
                }
                signInWithGoogle();
                break;
            case R.id.tv_logout:
                analytics.logEvent("Action", MainApplication.createActionBundle("me_logout"));
                // The exit flag is set before logout and navigation, and NovelMainActivity reads
                // it. The event-bus post below lets subscribers react to the changed login state.
                NovelMainActivity.isExiting = true;
                UserAccount.logout(this);
                userInfo = null;
                handler.sendEmptyMessage(2);
                EventBusManager.getInstance().post(MessageType.MESSAGELOGINUPDATE);
                // Returns to the novel home screen, selected by the home fragment tag.
                startActivity(NovelMainActivity.createIntentWithClassName(this, NovelMainActivity.homeFragmentTag));
                break;
            case R.id.ll_nickname: // 更改用户名
                analytics.logEvent("Action", MainApplication.createActionBundle("information_nickname"));
                // The nickname page URL comes from the remote menu item "app_h5_nickStatus".
                // Without a link it falls back to H5Launcher with the same key. Otherwise the page
                // opens for the result REQUEST_NICKNAME, which onActivityResult answers with a
                // quiet reload.
                GetMyPageMenuItemBean bean = RemoteConfig.getMenuItem("app_h5_nickStatus");
                if(bean==null || TextUtils.isEmpty(bean.getLinkurl())){
                    H5Launcher.launch("app_h5_nickStatus", this);
                }else {
                    // Passes the item's link URL to TaskContreActivity.buildIntent.
                    startActivityForResult(TaskContreActivity.buildIntent(this, RemoteConfig.getMenuItem("app_h5_nickStatus").getLinkurl()), ActionRouter.REQUEST_NICKNAME);
                }
                break;
            case R.id.ll_deactivate_account:
                // Needs both a loaded profile and the remote "app_h5_login_out" item. The profile
                // is handed to the web page together with its link.
                if(userInfo != null && RemoteConfig.getMenuItem("app_h5_login_out") != null) {
                    startActivity(TaskContreActivity.buildIntentWithUser(this, RemoteConfig.getMenuItem("app_h5_login_out").getLinkurl(),"app_h5_login_out", userInfo));
                }
                break;
            case R.id.ll_modifycountryurl:
                // The country row does nothing unless the profile carries a non-empty
                // country-change URL.
                if(userInfo != null && userInfo.getModifyCountryUrl()!=null && !userInfo.getModifyCountryUrl().isEmpty()) {
                    startActivity(TaskContreActivity.buildIntent(this, userInfo.getModifyCountryUrl()));
                    analytics.logEvent("Action", MainApplication.createActionBundle("analy_todo"));
                }
                break;
        }
    }

    /**
     * The click listener is attached after show(). Each pick dismisses the sheet first and creates
     * a fresh target Uri, and the cropped result comes back in takeSuccess, takeFail or
     * takeCancel.
     */
    public final void showAvatarDialog() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, avatarOptions, null);
        dialog.setTitle(getString(R.string.select_image));
        dialog.setTitleSize(14.5f);
        dialog.show();
        dialog.setOnItemClickListener(new ActionSheetItemListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        analytics.logEvent("Action", MainApplication.createActionBundle("information_avatars_takephoto"));
                        photoUri = createTempPhotoUri();

                        takePhoto.onPickFromCaptureWithCrop(photoUri, cropOptions);
                        break;
                    case 1:
                        analytics.logEvent("Action", MainApplication.createActionBundle("information_avatars_select"));
                        photoUri = createTempPhotoUri();

                        takePhoto.onPickFromGalleryWithCrop(photoUri, cropOptions);
                        break;
                }
            }
        });
    }

    /**
     * Created lazily and once. The proxy from TakePhotoInvocationHandler makes each call pass
     * through invoke() for a permission check. Reusing the one instance is what lets the saved
     * state and activity results reach the object that started the capture.
     */
    public TakePhoto getTakePhoto(){
        if (takePhoto == null){
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Names the file after the current time in milliseconds inside a "temp" folder on external
     * storage, and creates the folder when it is missing. It returns a file: scheme Uri.
     */
    public final Uri createTempPhotoUri() {
        File photo = new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".jpg");
        if (!photo.getParentFile().exists()) photo.getParentFile().mkdirs();
        return Uri.fromFile(photo);
    }

    /**
     * The picker opens on the stored birthday when it parses, and otherwise on 1995-06-06.
     * Selectable dates run from 1900-01-01 up to now.
     */
    public void showBirthdayPicker(Activity context, int type, final TextView textView, Calendar selectDate) {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        //正常情况下的生日结束日期
        if (userInfo != null) {
            if(!TextUtils.isEmpty(userInfo.getBirthday())){
                String uBirthday = userInfo.getBirthday();
                // The stored value is read as year-month-day. "1990-03-15" becomes set(1990, 2,
                // 15), because Calendar months start at 0. Month "1" and month "0" both end up at
                // 0, and non-numeric parts fall back to the default.
                String[] bath = uBirthday.split("-");
                if(bath != null && bath.length >= 3) {
                    try {
                        selectedDate.set(Integer.valueOf(bath[0]), Integer.valueOf(bath[1]) - 1 > 0 ? Integer.valueOf(bath[1]) - 1 : 0, Integer.valueOf(bath[2]));
                    }catch (Exception e){
                        // Month index 5 is June, so the default date is 6 June 1995.
                        selectedDate.set(1995, 5, 6);
                    }
                }else{
                    selectedDate.set(1995, 5, 6);
                }
            }else{
                selectedDate.set(1995, 5, 6);
            }
        }else{
            selectedDate.set(1995, 5, 6);
        }
        startDate.set(1900, 0, 1);

        // Formats the pick as zero-padded year-month-day. For example, 3 February 2001 gives
        // "2001-02-03". The label is updated before the server answers, and updateUserInfo
        // restores it from userInfo if the save fails.
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                final Calendar c1 = Calendar.getInstance();
                c1.setTime(date);
                final String btime = String.valueOf(c1.get(Calendar.YEAR)) + "-"
                        + ((c1.get(Calendar.MONTH) + 1) < 10 ? ("0" + (c1.get(Calendar.MONTH) + 1)) : (c1
                        .get(Calendar.MONTH) + 1))
                        + "-"
                        + (c1.get(Calendar.DAY_OF_MONTH) < 10 ? ("0" + c1
                        .get(Calendar.DAY_OF_MONTH)) : c1.get(Calendar.DAY_OF_MONTH));

                textView.setText(btime);
                updateUserInfo(null, btime);
            }
        });

        builder.setCancelText(StringUtils2.getString(context, com.tapjoy.android.R.string.cancel));
        builder.setCancelColor(ContextCompat.getColor(this, R.color.color_gray_999999));
        builder.setCancelTextSize(15);

        builder.setSubmitText(StringUtils2.getString(context, R.string.ok_finsh));
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.color_019118));
        builder.setSubmitTextSize(20);

        builder.setTitleText(StringUtils2.getString(context, R.string.select_date));

        // The dialog closes only through its cancel or submit buttons; back and outside taps are
        // disabled.
        builder.setCancelable(false);
        // The wheels wrap around, so scrolling past the last month returns to the first.
        builder.setCyclic(true);
        builder.setDate(selectedDate);
        builder.setRangeDate(startDate, endDate);//起始终止年月日设定
        builder.setOutSideCancelable(false);

        builder.build().show();
    }

    /**
     * Sends one field at a time: the other argument is null, and the nickname slot is always null.
     * Gender codes "1" to "4" come from onDialogViewClickListener and "0" from the gender sheet;
     * birthdays come from the picker.
     */
    public void updateUserInfo(String sex, String birthday){
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            return;
        }
        HttpHelper.send(new EditUserinfoDetailedRequest(null, sex, birthday), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure the screen is redrawn from the unchanged userInfo. This puts back the
                // old birthday text that the picker had already written.
                ToastUtils.showToast(UserInfoActivity.this, R.string.net_request_failure);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.dismissLoading();
                ApiResponse res = ApiResponse.parse(responseInfo.result);
                if(res == null) return;
                // Same "1|text" message flag as in loadUserInfo.
                String[] msg = res.getMessage().split("\\|");
                if(msg != null) {
                    if (msg.length > 1) {
                        if ("1".equals(msg[0])) {
                            ToastUtils.showToastMessage(UserInfoActivity.this, msg[1] + "");
                        }
                    }
                }
                // Only the field that was sent is copied into userInfo and redrawn. When sex is
                // non-null it takes precedence and the birthday branch is skipped. With no profile
                // loaded, a success changes nothing on screen.
                if(res.getCode()== 1000){
                    if(sex != null){
                        if(userInfo != null) {
                            userInfo.setSex(sex);
                            if(!TextUtils.isEmpty(userInfo.getSex())){
                                // Same mapping as refreshViews. "1" and "2" show man or woman with
                                // the public icon, "3" and "4" show them with the private icon,
                                // "0" shows "not shown" with the icon hidden, and any other value
                                // shows "not set".
                                switch (userInfo.getSex()){
                                    case "3":
                                        tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.man));
                                        ivSex.setVisibility(View.VISIBLE);
                                        ivSex.setImageResource(R.mipmap.icon_sex_private);
                                        break;
                                    case "4":
                                        tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.woman));
                                        ivSex.setVisibility(View.VISIBLE);
                                        ivSex.setImageResource(R.mipmap.icon_sex_private);
                                        break;
                                    case "1":
                                        tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.man));
                                        ivSex.setVisibility(View.VISIBLE);
                                        ivSex.setImageResource(R.mipmap.icon_sex_public);
                                        break;
                                    case "2":
                                        tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.woman));
                                        ivSex.setVisibility(View.VISIBLE);
                                        ivSex.setImageResource(R.mipmap.icon_sex_public);
                                        break;
                                    case "0":
                                        tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.not_show));
                                        ivSex.setVisibility(View.GONE);
                                        break;
                                    default:
                                        tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.not_set));
                                        ivSex.setVisibility(View.GONE);
                                        break;
                                }
                            }else{
                                ivSex.setVisibility(View.GONE);
                                tvGender.setText(StringUtils2.getString(UserInfoActivity.this, R.string.not_set));
                            }
                        }
                    }else if(birthday != null){
                        if(userInfo != null) {
                            userInfo.setBirthday(birthday);
                            if(!TextUtils.isEmpty(userInfo.getBirthday())) {
                                tvBirthday.setText(userInfo.getBirthday());
                            }else{
                                tvBirthday.setText(StringUtils2.getString(UserInfoActivity.this, R.string.not_set));
                            }
                        }

                    }

                }else{
                    // A non-1000 code redraws from the unchanged profile, which reverts any
                    // optimistic birthday text.
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Uses the compressed path when compression produced one, and otherwise the original file.
     */
    @Override
    public void takeSuccess(TResult result) {
        String url = "";
        if (result.getImage().isCompressed()){
            url = result.getImage().getCompressPath();
        }else {
            url = result.getImage().getOriginalPath();
        }
        if(url == null || url.isEmpty()) {
            ToastUtils.showToast(this, R.string.photo_is_incorrect);
            return;
        }
        // Only the exact extensions ".jpg" and ".png", as returned by FileUtils with the dot, are
        // accepted; anything else is rejected with a toast.
        if(".jpg".equals(FileUtils.getFileExtension(url)) || ".png".equals(FileUtils.getFileExtension(url))){

        }else {
            ToastUtils.showToast(this, R.string.jpg_or_png);
            return;
        }
        // The prefix follows the extension, so a ".png" file is sent as "data:image/png;base64,"
        // followed by the encoded bytes.
        if(".jpg".equals(FileUtils.getFileExtension(url))){
            base64Prefix = "data:image/jpg;base64,";
        }

        if(".png".equals(FileUtils.getFileExtension(url))){
            base64Prefix = "data:image/png;base64,";
        }

        uploadAvatar(url);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the failure text supplied by TakePhoto.
        ToastUtils.showToastMessage(this, msg);

    }

    @Override
    public void takeCancel() {
        ToastUtils.showToast(this, com.tapjoy.android.R.string.cancel);

    }

    /**
     * Called by the TakePhoto proxy before each capture. WAIT means a permission request is now
     * pending, so the call's parameters are kept for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }

        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the stored TakePhoto call according to the user's answer.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its in-flight capture state before the activity state is saved, so a
        // capture can finish after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to TakePhoto first. The nickname page's result then triggers a
        // quiet profile reload, and any other result goes to the Facebook callback manager when
        // one exists.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ActionRouter.REQUEST_NICKNAME){
            loadUserInfo(false);
            //更改了用户名
        }else {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The loading dialog opens first, and each exit path, including both request callbacks,
     * dismisses it.
     */
    public final void uploadAvatar(final String url){
        DialogUtils.showLoading(this, com.tapjoy.android.R.string.loading);
        if(!NetworkUtils.isNetworkConnected(this)){
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            return;
        }
        // A null result from the Base64 conversion means the file could not be read, which is
        // reported as an incorrect photo.
        String str = BitmapUtil.fileToBase64(url);
        if(str == null){
            ToastUtils.showToast(this, R.string.photo_is_incorrect);
            DialogUtils.dismissLoading();
            return;
        }

         HttpHelper.send(new EditUserPhotoOSSRequest(UserAccount.getToken(), base64Prefix + str), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                DialogUtils.dismissLoading();
                ToastUtils.showToast(UserInfoActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.dismissLoading();
                ApiResponse res = ApiResponse.parse(responseInfo.result);
                if(res == null) return;
                String[] msg = res.getMessage().split("\\|");
                if(msg.length > 1){
                    if("1".equals(msg[0])){
                        ToastUtils.showToastMessage(UserInfoActivity.this, msg[1]+"");
                    }
                }
                // On success the avatar is loaded from the local file just uploaded; userInfo's
                // photo field is not changed here.
                if(res.getCode() == 1000){
                    ImageLoader.setPlaceholders(R.drawable.default_photo,R.drawable.default_photo, R.drawable.default_photo);
                    ImageLoader.loadImage(UserInfoActivity.this, url, civUserPhoto);
                }
            }
        });
    }

    /**
     * Positions 0 and 1 open a public/private popup for man (1) or woman (2), and the user's
     * choice comes back through onDialogViewClickListener. Position 2 saves "0" straight away.
     */
    public final void showGenderDialog() {

        final ActionSheetDialog dialog = new ActionSheetDialog(this, genderOptions, null);
        dialog.setTitle(getString(R.string.modify_gender));
        dialog.setTitleSize(14.5f);
        dialog.show();
        dialog.setOnItemClickListener(new ActionSheetItemListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0: {
                        XPopup.Builder popupManager = new XPopup.Builder(UserInfoActivity.this);
                        IsPublicSexDialog popup = new IsPublicSexDialog(UserInfoActivity.this, UserInfoActivity.this, 1);
                        popupManager.asCustom(popup);
                        popup.show();
                        break;
                    }
                    case 1: {
                        XPopup.Builder popupManager = new XPopup.Builder(UserInfoActivity.this);
                        IsPublicSexDialog popup = new IsPublicSexDialog(UserInfoActivity.this, UserInfoActivity.this, 2);
                        popupManager.asCustom(popup);
                        popup.show();
                        break;
                    }
                    case 2:
                        updateUserInfo("0", null);
                        break;
                }
            }
        });
    }

    /**
     * Redraws every row from userInfo and does nothing when it is null. Fields that are null are
     * mostly left with their current text rather than cleared.
     */
    public final void refreshViews(){
        if(userInfo != null){
            if(!TextUtils.isEmpty(userInfo.getNewNicknameStatus())){
                // Nickname review status: "1" shows the pending icon, "2" the approved icon and
                // "3" the failed icon. Any other value, or none, shows the plain arrow.
                switch (userInfo.getNewNicknameStatus()){
                    case "1":
                        ivNickname.setImageResource(R.mipmap.icon_pending);
                        break;
                    case "2":
                        ivNickname.setImageResource(R.mipmap.icon_successful_review);
                        break;
                    case "3":
                        ivNickname.setImageResource(R.mipmap.icon_audit_failure);
                        break;
                    default:
                        ivNickname.setImageResource(R.drawable.home_right_arrow);
                        break;
                }
            }else{
                ivNickname.setImageResource(R.drawable.home_right_arrow);
            }
            if(userInfo.getNickname() != null) {
                tvNickname.setText(userInfo.getNickname());
            }

            if(!TextUtils.isEmpty(userInfo.getBirthday())) {
                tvBirthday.setText(userInfo.getBirthday());
            }else {
                tvBirthday.setText(StringUtils2.getString(this, R.string.not_set));
            }

            if(!TextUtils.isEmpty(userInfo.getSex())){
                switch (userInfo.getSex()){
                    case "3":
                        tvGender.setText(StringUtils2.getString(this, R.string.man));
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_private);
                        break;
                    case "4":
                        tvGender.setText(StringUtils2.getString(this, R.string.woman));
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_private);
                        break;
                    case "1":
                        tvGender.setText(StringUtils2.getString(this, R.string.man));
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_public);
                        break;
                    case "2":
                        tvGender.setText(StringUtils2.getString(this, R.string.woman));
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_public);
                        break;
                    case "0":
                        tvGender.setText(StringUtils2.getString(this, R.string.not_show));
                        ivSex.setVisibility(View.GONE);
                        break;
                    default:
                        tvGender.setText(StringUtils2.getString(this, R.string.not_set));
                        ivSex.setVisibility(View.GONE);
                        break;
                }
            }else{
                ivSex.setVisibility(View.GONE);
                tvGender.setText(StringUtils2.getString(this, R.string.not_set));
            }

            if(userInfo.getCountry() != null) {
                tvCountry.setText(userInfo.getCountry());
                // The country note appears only for the exact country name "Singapore"; any other
                // non-null country hides it.
                if(userInfo.getCountry().equals("Singapore")) {
                    tvCountryNote.setVisibility(View.VISIBLE);
                    tvCountryNote.setText(getString(R.string.singapore_country_setting));
                }
                else {
                    tvCountryNote.setVisibility(View.GONE);
                }
            }



            if(userInfo.getPhoto() == null || TextUtils.isEmpty(userInfo.getPhoto())) {
                civUserPhoto.setImageResource(R.drawable.default_photo);
            }else {
                // If the image loader throws, the default photo is shown instead.
                try {
                    ImageLoader.setPlaceholders(R.drawable.default_photo,R.drawable.default_photo, R.drawable.default_photo);
                    ImageLoader.loadImage(this, userInfo.getPhoto(), civUserPhoto);
                }catch (Exception e){
                    civUserPhoto.setImageResource(R.drawable.default_photo);
                }
            }

            // Only a non-empty Google id changes the row: it is marked bound and labelled with the
            // Google name, or with an empty label when the name is missing.
            if (userInfo.getGoogleopenid() != null && userInfo.getGoogleopenid().length() > 0) {
                ivGoogleLock.setVisibility(View.VISIBLE);
                ivGoogleRight.setVisibility(View.GONE);
                if (userInfo.getGooglename() != null && userInfo.getGooglename().length() > 0) {
                    tvGoogle.setText(userInfo.getGooglename());
                } else {
                    tvGoogle.setText("");
                }
            }


            if (userInfo.getMobile() != null && userInfo.getMobile().length() > 0) {
                ivMobileLock.setVisibility(View.VISIBLE);
                ivMobileRight.setVisibility(View.GONE);
                llBindPhone.setVisibility(View.VISIBLE);
                vLineBindPhone.setVisibility(View.VISIBLE);
                tvMobile.setText(userInfo.getMobile());
            }else {
                llBindPhone.setVisibility(View.GONE);
                vLineBindPhone.setVisibility(View.GONE);
            }

            if (userInfo.getEmail() != null && userInfo.getEmail().length() > 0) {
                llBindEmail.setVisibility(View.VISIBLE);
                vLineBindEmail.setVisibility(View.VISIBLE);
                ivEmailLock.setVisibility(View.VISIBLE);
                ivEmailRight.setVisibility(View.GONE);
                // Addresses longer than 15 characters are passed to MaskUtil.mask with 4 and 10.
                // Addresses of 15 characters or fewer are shown unchanged.
                if(userInfo.getEmail().length()>15){
                    tvEmail.setText(MaskUtil.mask(userInfo.getEmail(),4,10));
                }else{
                    tvEmail.setText(userInfo.getEmail());
                }

            }else {
                llBindEmail.setVisibility(View.GONE);
                vLineBindEmail.setVisibility(View.GONE);
            }


            if (userInfo.getFacebookopenid() != null && userInfo.getFacebookopenid().length() > 0) {
                ivFacebookLock.setVisibility(View.VISIBLE);
                ivFacebookRight.setVisibility(View.GONE);
                if (userInfo.getFacebookname() != null && userInfo.getFacebookname().length() > 0) {
                    tvFacebook.setText(userInfo.getFacebookname());
                } else {
                    tvFacebook.setText("");
                }
            }
        }
    }

    /**
     * Called from onCompleted with the Facebook profile. It sends the id, the picture text (empty
     * when there is none) and the name with the source "facebook".
     */
    public void bindFacebook(User user) {
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            return;
        }
        final String openId = user.getId();

        String openImage = "";
        if (user.getPicture()==null){
            openImage = "";
        }else {
            openImage = user.getPicture().toString();
        }
        final String openName = user.getName();

        HttpHelper.send(new FacebookGoogleBindleRequest(UserAccount.getToken(),
                openId, openImage, openName, "facebook"), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                DialogUtils.dismissLoading();
                ToastUtils.showToast(UserInfoActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.dismissLoading();

                ApiResponse res = ApiResponse.parse(responseInfo.result);
                if(res == null) return;
                String[] msg = res.getMessage().split("\\|");
                if(msg.length > 1){
                    if("1".equals(msg[0])){
                        ToastUtils.showToastMessage(UserInfoActivity.this, msg[1]+"");
                    }
                }

                // On success the row is marked bound and the id and name are stored in userInfo,
                // so a later tap on the row returns early.
                if(res.getCode() == 1000){
                    ivFacebookLock.setVisibility(View.VISIBLE);
                    ivFacebookRight.setVisibility(View.GONE);
                    tvFacebook.setText(openName);
                    if (userInfo!=null){
                        userInfo.setFacebookopenid(openId);
                        userInfo.setFacebookname(openName);
                    }
                }
            }
        });
    }

    @Override
    public void onCompleted(User user) {
        bindFacebook(user);
    }

    /**
     * Each call registers a new callback manager and stores it in the field that onActivityResult
     * forwards to. On login success the user's profile is requested with a GetUserCallback bound
     * to this activity, and it arrives in onCompleted. Errors and cancels are silent.
     */
    public final void loginFacebook() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loginResult.getAccessToken();
                UserRequest.makeUserRequest(new GetUserCallback(UserInfoActivity.this).getCallback());
            }

            @Override
            public void onError(FacebookException e) {
            }

            @Override
            public void onCancel() {
            }
        });
        // Asks only for the public_profile read permission.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    /**
     * Requests an ID token for the configured server client id together with the email address.
     * Signing out first clears the cached account, so the account chooser is shown again. The
     * result is delivered through RxActivityResult to handleGoogleSignInResult, not through
     * onActivityResult.
     */
    public final void signInWithGoogle() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.server_client_id));
        builder.requestEmail();
        final GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, builder.build());
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        RxActivityResult.with(this)
                .startActivityWithResult(signInIntent)
                .subscribe(result -> {
                    handleGoogleSignInResult(result);
                });
    }

    /**
     * Sends a bind request for any source, but a success always updates the Google row and the
     * Google fields of userInfo. Its only caller here passes "google".
     */
    public final void bindThirdParty(final String openId, final String openImage, final String openName, final String openFrom, final Activity activity) {
        if(!NetworkUtils.isNetworkAvailable(activity)){
            ToastUtils.showToast(activity, R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            return;
        }

        HttpHelper.send(new FacebookGoogleBindleRequest(UserAccount.getToken(),
                openId, openImage, openName, openFrom), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                DialogUtils.dismissLoading();
                ToastUtils.showToast(activity, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.dismissLoading();
                ApiResponse res = ApiResponse.parse(responseInfo.result);
                if(res == null) return;
                String[] msg = res.getMessage().split("\\|");
                // Toasts through the given activity rather than this one, using the same "1|text"
                // message flag.
                if(msg.length > 1){
                    if("1".equals(msg[0])){
                        ToastUtils.showToastMessage(activity, msg[1]+"");
                    }
                }
                if(res.getCode() == 1000){
                    ivGoogleLock.setVisibility(View.VISIBLE);
                    ivGoogleRight.setVisibility(View.GONE);
                    tvGoogle.setText(openName);
                    if (userInfo!=null){
                        userInfo.setGoogleopenid(openId);
                        userInfo.setGooglename(openName);
                    }
                }
            }
        });


    }

    /**
     * A result without data toasts a failure. A result that has data but is not OK is ignored
     * without a toast.
     */
    private void handleGoogleSignInResult(Result result) throws Exception {
        Intent data = result.data;
        if (data != null) {
            if(result.isOK()){

                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

                try {
                    // getResult throws ApiException when sign-in failed, and the catch below turns
                    // that into the failure toast.
                    GoogleSignInAccount account = task.getResult(ApiException.class);

                    if (account != null) {
                        String openId = account.getId();
                        account.getEmail();
                        Uri photo = null;
                        if(account.getPhotoUrl()!=null) {
                            photo = account.getPhotoUrl();
                        }
                        String openImage = "";
                        if(photo != null && photo.toString() != null){
                            openImage = photo.toString();
                        } else {
                            openImage = "";
                        }
                        String openName = "";
                        // Given and family names are joined with no separator, so "Ann" and "Lee"
                        // give "AnnLee". If either name is missing the name sent is empty.
                        if(account.getGivenName()!=null && account.getFamilyName() != null) {
                            openName = ""+account.getGivenName()+account.getFamilyName();
                        }else{
                            openName = "";
                        }

                        // The account id is required for binding; without it the failure toast is
                        // shown.
                        if (openId != null) {
                            //发送请求
                            bindThirdParty(openId, openImage, openName, "google", this);
                        } else {
                            ToastUtils.showToast(this, R.string.failed_login_information);
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.failed_login_information);
                    }
                } catch (ApiException e) {
                    ToastUtils.showToast(this, R.string.failed_login_information);
                }
            }
        } else {
            ToastUtils.showToast(this, R.string.failed_login_information);
        }
    }

    /**
     * The popup's position is the gender picked in showGenderDialog: 1 is man and 2 is woman. A
     * public tap saves "1" or "2" and a private tap saves "3" or "4", which matches how
     * refreshViews shows them.
     */
    @Override
    public void onDialogViewClickListener(View v, int position) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_public:
                if (position == 1) {
                   updateUserInfo("1", null);
                } else if (position == 2) {
                    updateUserInfo("2", null);
                }
                break;

            case R.id.tv_private:
                if (position == 1) {
                    updateUserInfo("3", null);
                } else if (position == 2) {
                    updateUserInfo("4", null);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
