/*
 * Account-information screen that shows the signed-in user's profile and lets them edit the
 * avatar, gender, birthday and nickname, bind Google or Facebook, open country and
 * account-cancellation web pages, and log out. Profile data enters either from an Intent extra or
 * from a fetch started in initData, and always reaches the screen through the view model's
 * vmUserInfo LiveData, which observe renders row by row. Each render caches the profile in
 * mUserInfo, and the click handlers read that cache to decide whether a binding is already
 * present, which URL to open and which birthday to preselect. Edits are handed to view-model calls
 * (editUserInfo, editUserPhotoOSS, googleBindle, facebookBindle), and results coming back from
 * other activities arrive through onActivityResult, either to refresh the profile or to feed the
 * Facebook login flow.
 */
package com.jalvilia.page.me

import com.luck.picture.lib.config.SelectMimeType as MediaTypes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.example.mvvm.base.BaseViewModelActivity
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.mmkv.MMKVUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.luck.picture.lib.entity.LocalMedia
import com.jalvilia.App
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.dialog.RequestPolicyDialog
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.login.facebook.FacebookLoginHelper
import com.jalvilia.welnera.databinding.ActivityUserInfoLayoutBinding
import com.jalvilia.util.BitmapUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.DeepLinkRouter
import com.jalvilia.util.GlideImageLoader
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MaskUtil
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.PathUtil
import com.jalvilia.util.ToastUtils
import com.jalvilia.widget.dialog.IsPublicSexDialog
import com.jalvilia.widget.dialog.SelectPhotoDialog
import com.jalvilia.widget.dialog.SexSelectDialog
import com.pointsculture.finovel.R

import java.util.Calendar

import eventbus.EventHub
import facebooklogin.FacebookAccount
import facebooklogin.LoginCallbackHelper
import com.luck.picture.lib.interfaces.OnResultCallbackListener as OnPhotoResultListener

import engine.ImageCompressEngine
import engine.ImageCropEngine

import com.lxj.xpopup.XPopup
import com.luck.picture.lib.basic.PictureSelector as PhotoSelector
import app.picker.view.builder.TimePickerBuilder

/**
 * Implements FacebookLoginHelper.CompletionListener so that, once a Facebook login has been turned
 * into a FacebookAccount, onCompleted can pass it to the view model for binding.
 */
class UserInfoActivity : BaseViewModelActivity<UserInfoVM, ActivityUserInfoLayoutBinding>(),
    FacebookLoginHelper.CompletionListener {

    /**
     * Stays null until the Facebook row is first clicked, and each later click replaces it;
     * onActivityResult forwards results only while it is non-null.
     */
    private var mCallbackManager: CallbackManager? = null
    /**
     * Cached copy of the last profile, set from the Intent extra in initData and on every
     * vmUserInfo update; it stays null until one of those happens, so the click guards that read
     * it must handle null.
     */
    var mUserInfo: UserInfo? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_info_layout
    }

    override fun getViewModelClass(): Class<UserInfoVM> {
        return UserInfoVM::class.java
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, UserInfoActivity::class.java)
        }

        fun open(context: Context) {
            context.startActivity(getIntent(context))
        }

        /**
         * Stores the profile under the key "UserInfo", which is the same key initData reads back
         * with getSerializableExtra.
         */
        fun open(context: Context, userInfo: UserInfo) {
            val intent = getIntent(context)
            intent.putExtra("UserInfo", userInfo)
            context.startActivity(intent)
        }
    }

    /**
     * A LiveData observer that registers later still receives the latest value, so setting
     * vmUserInfo here is not lost even if observe runs afterwards.
     */
    override fun initData() {
        try {
            val userInfo = intent.getSerializableExtra("UserInfo") as UserInfo?
            mUserInfo = userInfo
            if (userInfo != null) {
                mViewModel.vmUserInfo.setValue(mUserInfo)
            } else {
                mViewModel.getUserInfo()
            }
        } catch (e: Exception) {
            // Any failure while reading the extra, such as a failed cast, falls back to fetching
            // the profile the same way a missing extra does.
            mViewModel.getUserInfo()
        }
    }

    override fun initView() {
        binding.toolbar.backIcon.setImageResource(R.drawable.back)
        binding.toolbar.backIcon.setVisibility(View.VISIBLE)
        binding.toolbar.backIcon.setOnClickListener { view: View? ->
            finish()
        }
        binding.toolbar.titleText.setText(com.belsavan.easyad.R.string.account_information)
        // Every row handler first asks ClickThrottleUtils, keyed by the clicked view's id, and
        // returns at once when it reports a fast repeat click.
        binding.nicknameRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }
            // The nickname page opens only when the menu entry exists and has a non-empty linkurl;
            // otherwise the click does nothing.
            val data = MyPageMenuUtil.findMenuItem("app_h5_nickStatus")
            if (data != null && !TextUtils.isEmpty(data.linkurl)) {
                // Uses DeepLinkRouter.REQUEST_CODE so that onActivityResult can tell this page's
                // return apart and refetch the profile, which picks up any nickname change.
                startActivityForResult(
                    H5Activity.getIntent(
                        this@UserInfoActivity,
                        data.linkurl
                    ), DeepLinkRouter.REQUEST_CODE
                )
            }
        }
        binding.connectDataRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }

            // While the "agree_collect_photo" flag reads true (also when it was never stored), the
            // policy dialog is shown first and the photo action sheet opens only from its
            // callback; when the flag is false the sheet opens directly.
            if (MMKVUtils.getBoolean("agree_collect_photo", true)) {
                XPopup.Builder(this).
                    dismissOnTouchOutside(false).
                    isDestroyOnDismiss(true).
                    asCustom(RequestPolicyDialog(this) {
                    showActionSheetDialog()
                }).show()
            } else {
                showActionSheetDialog()
            }
        }
        binding.genderRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }
            // A selection of 1 or 2 goes through a second dialog that asks about visibility; any
            // other value is saved straight away as sex "0".
            XPopup.Builder(this).asCustom(SexSelectDialog(this) { view, sex ->
                when (sex) {
                    1 -> {
                        showIsPublicDialog(sex)
                    }
                    2 -> {
                        showIsPublicDialog(sex)
                    }
                    else -> {
                        editUserSex("0")
                    }
                }
            }).show()
        }
        binding.birthdayRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }
            showDatePickerDialog(this, binding.birthdayText)
        }
        binding.modifyCountryRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }
            // Opens nothing while no profile is cached or modifyCountryUrl is null or empty.
            if (mUserInfo != null && !mUserInfo!!.modifyCountryUrl.isNullOrEmpty()) {
                startActivity(H5Activity.getIntent(this, mUserInfo!!.modifyCountryUrl!!))
            }
        }
        binding.googleRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }
            // An existing googleopenid means the account is already bound, so the click is
            // ignored; with no cached profile the bind is attempted.
            if (mUserInfo != null && !mUserInfo!!.googleopenid.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mViewModel.googleBindle(this)
        }
        binding.facebookRow.setOnClickListener { v: View ->
            if (ClickThrottleUtils.isFastClick(v.id)) {
                return@setOnClickListener
            }
            // Same guard as for Google, using facebookopenid.
            if (mUserInfo != null && !mUserInfo!!.facebookopenid.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The callback manager must exist before the login starts, because the login result
            // comes back through onActivityResult, which forwards it to this manager and so to the
            // callback registered below.
            mCallbackManager = CallbackManager.Factory.create()
            val loginManager: LoginManager = LoginManager.getInstance()
            loginManager.registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // On success a request is built from a FacebookLoginHelper holding this
                    // activity and run through LoginCallbackHelper; cancel and error are ignored
                    // without any message.
                    LoginCallbackHelper.execute(
                        FacebookLoginHelper(this@UserInfoActivity).createRequest()
                    )
                }

                override fun onCancel() {}
                override fun onError(error: FacebookException) {}
            })
            // Asks only for the public_profile read permission.
            loginManager.logInWithReadPermissions(this, mutableListOf("public_profile"))
        }
        // The encoded nickname is appended straight after the menu link with no separator, so the
        // link itself must supply any '?' or '&'; for a null nickname the parameter is
        // "nickName=&".
        binding.cancelAccountRow.setOnClickListener { v: View ->
            startActivity(
                H5Activity.getIntent(
                    this,
                    "${
                        MyPageMenuUtil.getMenuLink("account_cancellation")
                    }nickName=${Uri.encode(mUserInfo?.nickname.orEmpty())}&"
                )
            )
        }
        binding.logoutText.setOnClickListener { v: View ->
            LoginUtil.logout(this)
            finish()
        }
    }

    /**
     * Sends the sex value with null as the second argument; showDatePickerDialog uses that second
     * slot for the birthday text while passing null for sex.
     */
    private fun editUserSex(sex: String?) {
        mViewModel.editUserInfo(sex, null)
    }

    /**
     * Option 1 of the sheet takes a new photo with the camera; any other option opens the gallery
     * limited to one image. Both paths compress and crop, then call upLoadPhoto on success or show
     * a cancel toast.
     */
    private fun showActionSheetDialog() {
        XPopup.Builder(this).
            asCustom(
            SelectPhotoDialog(this) { dialog, which ->
                if (which == 1) {
                    // Set before leaving for the camera or gallery, on both paths.
                    App.setTempIgnoreSplashAD(true)
                    PhotoSelector.create(this).openCamera(MediaTypes.ofImage())
                        .setCompressEngine(ImageCompressEngine()).setCropEngine(ImageCropEngine())
                        .forResult(object : OnPhotoResultListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                upLoadPhoto(result)
                            }

                            override fun onCancel() {
                                ToastUtils.show(this@UserInfoActivity,
                                    com.belsavan.easyad.R.string.cancel
                                )
                            }
                        })
                } else {
                    App.setTempIgnoreSplashAD(true)
                    PhotoSelector.create(this).openGallery(MediaTypes.ofImage())
                        .setMaxSelectNum(1).setImageEngine(GlideImageLoader.instance)
                        .setCompressEngine(ImageCompressEngine()).setCropEngine(ImageCropEngine())
                        .forResult(object : OnPhotoResultListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                upLoadPhoto(result)
                            }

                            override fun onCancel() {
                                ToastUtils.show(this@UserInfoActivity,
                                    com.belsavan.easyad.R.string.cancel
                                )
                            }
                        })
                }
            }).show()
    }

    /**
     * Maps the chosen sex and the visibility button to the stored code: public gives "1" or "2",
     * private gives "3" or "4" for sex 1 or 2 respectively. A type other than 1 or 2, or a click
     * on any other view, saves nothing.
     */
    private fun showIsPublicDialog(sex: Int) {
        XPopup.Builder(this)
            .asCustom(IsPublicSexDialog(this, { view, type ->
                if (ClickThrottleUtils.isFastClick(view.id)) {
                    return@IsPublicSexDialog
                }
                when (view.id) {
                    R.id.tv_public -> {
                        when (type) {
                            1 -> {
                                editUserSex("1")
                            }
                            2 -> {
                                editUserSex("2")
                            }
                        }
                    }
                    R.id.tv_private -> {
                        when (type) {
                            1 -> {
                                editUserSex("3")
                            }
                            2 -> {
                                editUserSex("4")
                            }
                        }
                    }
                }
            }, sex)).show()
    }

    /**
     * 获取上传文件
     */
    fun upLoadPhoto(mList: ArrayList<LocalMedia>?) {
        // An empty or null list does nothing; only the first item is used even if more are
        // present.
        if (mList != null && mList.size > 0) {
            var dataSign: String? = null
            val media = mList[0]
            val realPath = media?.realPath
            if (realPath.isNullOrEmpty()) {
                ToastUtils.show(this, com.belsavan.easyad.R.string.photo_is_incorrect)
                return
            }

            // The extension must compare exactly to ".jpg" or ".png", so other extensions such as
            // ".jpeg" are rejected with a toast.
            if (PathUtil.getFileExtension(realPath) != ".jpg" && PathUtil.getFileExtension(realPath) != ".png") {
                ToastUtils.show(this, com.belsavan.easyad.R.string.jpg_or_png)
                return
            }
            // Picks the data-URI prefix matching the extension, e.g. "/dir/a.png" gives
            // "data:image/png;base64,". Because of the check above, dataSign is never left null
            // past this point.
            if (PathUtil.getFileExtension(realPath) == ".jpg") {
                dataSign = "data:image/jpg;base64,"
            }
            if (PathUtil.getFileExtension(realPath) == ".png") {
                dataSign = "data:image/png;base64,"
            }

            if (realPath.isNullOrEmpty()) {
                ToastUtils.show(this, com.belsavan.easyad.R.string.photo_is_incorrect)
                return
            }

            // A null or empty encoding is treated as an unreadable photo and nothing is uploaded.
            val base64 = BitmapUtil.fileToBase64(realPath)
            if (base64.isNullOrEmpty()) {
                ToastUtils.show(this, com.belsavan.easyad.R.string.photo_is_incorrect)
                return
            }

            // The upload body is a complete data URI: the prefix followed by the file's Base64
            // content.
            mViewModel.editUserPhotoOSS(dataSign + base64)
        }
    }

    /**
     * Each vmUserInfo emission re-renders every row from that profile. Some fields only update
     * when a value is present (nickname, country, Google and Facebook bindings), so a later
     * profile missing them leaves the earlier display as it was.
     */
    override fun observe() {
        mViewModel.vmUserInfo.observe(this, Observer { userInfo: UserInfo? ->
            if (userInfo != null) {
                mUserInfo = userInfo
                if (mUserInfo == null) {
                    return@Observer
                }
                // Nickname review icon: "1" shows icon_pending, "2" icon_successful_review, "3"
                // icon_audit_failure; any other value, including empty, shows the plain arrow.
                if (!TextUtils.isEmpty(mUserInfo!!.newNicknameStatus)) {
                    when (mUserInfo!!.newNicknameStatus) {
                        "1" -> {
                            binding.nicknameIcon
                                .setImageResource(R.drawable.icon_pending)
                        }
                        "2" -> {
                            binding.nicknameIcon
                                .setImageResource(R.drawable.icon_successful_review)
                        }
                        "3" -> {
                            binding.nicknameIcon
                                .setImageResource(R.drawable.icon_audit_failure)
                        }
                        else -> {
                            binding.nicknameIcon
                                .setImageResource(R.drawable.home_right_arrow)
                        }
                    }
                } else {
                    binding.nicknameIcon
                        .setImageResource(R.drawable.home_right_arrow)
                }
                // An empty nickname keeps whatever text the view already showed, whereas an empty
                // birthday is replaced with the not-set label.
                if (!userInfo.nickname.isNullOrEmpty()) {
                    binding.nicknameText.text = userInfo.nickname
                }
                if (!userInfo.birthday.isNullOrEmpty()) {
                    binding.birthdayText.text = userInfo.birthday
                } else {
                    binding.birthdayText.setText(com.belsavan.easyad.R.string.not_set)
                }

                // Codes "1" and "3" show man, "2" and "4" show woman; "1" and "2" use the public
                // icon, "3" and "4" the private icon. "0" shows Other and hides the icon, and any
                // other value or empty shows not-set.
                if (!TextUtils.isEmpty(mUserInfo!!.sex)) {
                    when (mUserInfo!!.sex) {
                        "1" -> {
                            binding.genderText
                                .setText(com.belsavan.easyad.R.string.man)
                            binding.sexIcon.visibility = View.VISIBLE
                            binding.sexIcon
                                .setImageResource(R.drawable.icon_sex_public)
                        }
                        "2" -> {
                            binding.genderText
                                .setText(com.belsavan.easyad.R.string.woman)
                            binding.sexIcon.visibility = View.VISIBLE
                            binding.sexIcon
                                .setImageResource(R.drawable.icon_sex_public)
                        }
                        "3" -> {
                            binding.genderText
                                .setText(com.belsavan.easyad.R.string.man)
                            binding.sexIcon.visibility = View.VISIBLE
                            binding.sexIcon
                                .setImageResource(R.drawable.icon_sex_private)
                        }
                        "4" -> {
                            binding.genderText
                                .setText(com.belsavan.easyad.R.string.woman)
                            binding.sexIcon.visibility = View.VISIBLE
                            binding.sexIcon
                                .setImageResource(R.drawable.icon_sex_private)
                        }
                        "0" -> {
                            binding.genderText
                                .setText(R.string.Other)
                            binding.sexIcon.visibility = View.GONE
                        }
                        else -> {
                            binding.genderText
                                .setText(com.belsavan.easyad.R.string.not_set)
                            binding.sexIcon.visibility = View.GONE
                        }
                    }
                } else {
                    binding.sexIcon.visibility = View.GONE
                    binding.genderText
                        .setText(com.belsavan.easyad.R.string.not_set)
                }
                // The note is shown only when country equals "Singapore" exactly; a null
                // countryName leaves both the country text and the note as they were.
                if (userInfo.countryName != null) {
                    binding.countryText.text = userInfo.countryName

                    if (userInfo.country.equals("Singapore")) {
                        binding.countryNoteText.visibility = View.VISIBLE
                        binding.countryNoteText
                            .setText(com.belsavan.easyad.R.string.singapore_country_setting)
                    } else {
                        binding.countryNoteText.visibility = View.GONE
                    }
                }
                // Glide shows default_photo as both placeholder and error image; the catch covers
                // only exceptions thrown while the load request is being set up.
                if (!userInfo.photo.isNullOrEmpty()) {
                    try {
                        Glide.with(this)
                            .load(userInfo.photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .into(binding.userPhotoView)
                    } catch (e: java.lang.Exception) {
                        binding.userPhotoView
                            .setImageResource(com.belsavan.easyad.R.drawable.default_photo)
                    }
                } else {
                    binding.userPhotoView
                        .setImageResource(com.belsavan.easyad.R.drawable.default_photo)
                }
                // A bound Google account swaps the arrow for a lock icon and shows the account
                // name or an empty string; when unbound nothing here is reset.
                if (!userInfo.googleopenid.isNullOrEmpty()) {
                    binding.googleLockIcon.visibility = View.VISIBLE
                    binding.googleArrowIcon.visibility = View.GONE
                    if (!userInfo.googlename.isNullOrEmpty()) {
                        binding.googleText.text = userInfo.googlename
                    } else {
                        binding.googleText.text = ""
                    }
                }

                // Phone and email rows exist only when a value is present; otherwise the row and
                // its divider are hidden.
                if (!userInfo.mobile.isNullOrEmpty()) {
                    binding.phoneLockIcon.visibility = View.VISIBLE
                    binding.phoneArrowIcon.visibility = View.GONE
                    binding.phoneRow.visibility = View.VISIBLE
                    binding.phoneDivider.visibility = View.VISIBLE

                    binding.phoneText.text = userInfo.mobile
                } else {
                    binding.phoneRow.visibility = View.GONE
                    binding.phoneDivider.visibility = View.GONE
                }

                if (!userInfo.email.isNullOrEmpty()) {
                    binding.emailRow.visibility = View.VISIBLE
                    binding.emailDivider.visibility = View.VISIBLE
                    binding.emailLockIcon.visibility = View.VISIBLE
                    binding.emailArrowIcon.visibility = View.GONE
                    // Emails longer than 15 characters pass through MaskUtil.mask with 4 and 10;
                    // shorter ones are shown in full.
                    if (userInfo.email!!.length > 15) {
                        binding.emailText.text =
                            MaskUtil.mask(userInfo.email, 4, 10)
                    } else {
                        binding.emailText.text = userInfo.email
                    }
                } else {
                    binding.emailRow.visibility = View.GONE
                    binding.emailDivider.visibility = View.GONE
                }
                // Same treatment as the Google binding, using facebookopenid and facebookname.
                if (!userInfo.facebookopenid.isNullOrEmpty()) {
                    binding.facebookLockIcon.visibility = View.VISIBLE
                    binding.facebookArrowIcon.visibility = View.GONE

                    if (!userInfo.facebookname.isNullOrEmpty()) {
                        binding.facebookText.text = userInfo.facebookname
                    } else {
                        binding.facebookText.text = ""
                    }
                }
            }
        })
    }

    /**
     * The picker is preset from the cached birthday in yyyy-MM-dd form, or else June 6, 1995
     * (month index 5). Allowed dates run from January 1, 1900 to the current moment, and
     * confirming writes the text to the view and saves it.
     */
    private fun showDatePickerDialog(activity: Activity, view: TextView) {
        // 注意：月份下标从0开始
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // For example, "1990-03-15" gives year 1990, month index 2 and day 15. Fewer than three
        // parts, a number that fails to parse, or no cached birthday all fall back to the default
        // date.
        if (mUserInfo != null && !mUserInfo!!.birthday.isNullOrEmpty()) {
            val birthdays = mUserInfo!!.birthday?.split("-")
            if (birthdays != null && birthdays.size >= 3) {
                try {
                    val year = birthdays[0].toInt()
                    // Clamps the month index at zero, so "01" and also "00" both become 0.
                    val month =
                        if (birthdays[1].toInt() - 1 > 0) birthdays[1].toInt() - 1 else 0
                    val day = birthdays[2].toInt()
                    selectedDate[year, month] = day
                } catch (e: Exception) {
                    selectedDate[1995, 5] = 6
                }
            } else {
                selectedDate[1995, 5] = 6
            }

        } else {
            selectedDate[1995, 5] = 6
        }
        // endDate is left at the current time, so future dates cannot be picked.
        startDate[1900, 0] = 1

        // 时间选择器
        TimePickerBuilder(
            activity
        ) { date, v ->

            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            // Month and day are zero-padded to two digits, e.g. a Calendar month of 2 and day 5 in
            // 2001 give "2001-03-05".
            val text = "${calendar[Calendar.YEAR]}-${
                if (calendar[Calendar.MONTH] + 1 < 10) "0" + (calendar[Calendar.MONTH] + 1) else calendar[Calendar.MONTH] + 1
            }-${if (calendar[Calendar.DAY_OF_MONTH] < 10) "0" + calendar[Calendar.DAY_OF_MONTH] else calendar[Calendar.DAY_OF_MONTH]}"
            // The view is updated right away, before the view model's save, so it shows the new
            // date even if saving fails; the next profile emission rewrites it.
            view.setText(text)
            mViewModel.editUserInfo(null, text)
        }
            .setCancelText(getString(
                com.belsavan.easyad.R.string.cancel
            ))
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    com.belsavan.easyad.R.color.color_gray_999999
                )
            )
            .setButtonTextSize(15)
            .setSubmitText(getString(
                com.belsavan.easyad.R.string.ok_finsh
            ))
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    com.belsavan.easyad.R.color.color_019118
                )
            )
            .setTitleSize(20)
            .setTitleText(getString(
                com.belsavan.easyad.R.string.select_date
            ))
            .setLabelCentered(false)
            .setCyclic(true)
            .setDate(selectedDate)
            .setRangeDate(startDate, endDate)
            .setDialogMode(false)
            .build()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early so this request code is never passed to the Facebook callback manager; the
        // profile is refetched whatever resultCode says.
        if (requestCode == DeepLinkRouter.REQUEST_CODE) {
            mViewModel.getUserInfo()
            return
        }
        // All other results go to the Facebook callback manager, but only once the Facebook row
        // has created one.
        if (mCallbackManager != null) {
            mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null account is ignored, so no binding request is sent.
     */
    override fun onCompleted(token: FacebookAccount?) {
        if (token != null) {
            mViewModel.facebookBindle(token)
        }
    }


    override fun onDestroy() {
        // Every destroy posts on "Refresh_Pay" a PayEvent of no purchase (state 0), before the base
        // class tears down.
        EventHub.get("Refresh_Pay", PayEvent::class.java).post(PayEvent(0, false, "", 0.0))
        super.onDestroy()
    }
}
