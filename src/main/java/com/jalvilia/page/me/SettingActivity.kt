/*
 * Shows a settings screen as a list of menu rows that the view model supplies. Each row's layout
 * is chosen from its menustyle string, and its click behaviour comes from its menucode. initData
 * asks the view model for a version check and for the menu items. observe puts the menu list into
 * the RecyclerView, stores the version result and rebinds every row, so the version row can switch
 * between the installed version name and a new-version label with a dot. On style "5" rows the
 * right icon flips subscribeState, redraws that row and passes the new state to the view model.
 */
package com.jalvilia.page.me

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelActivity
import com.example.mvvm.utils.AppUtils
import com.jalvilia.net.response.CheckVersionRes
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.h5.H5ActivityOrientationUser
import com.jalvilia.page.history.ViewHistoryActivity
import com.jalvilia.page.readPreferences.ReadPreferenceInfoActivity
import com.jalvilia.welnera.databinding.ActivitySettingLayoutBinding
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.ToastUtils
import com.jalvilia.util.clearCache
import com.jalvilia.util.getCacheSize
import com.pointsculture.finovel.R

/**
 * Supplies the layout, the view model class, the RecyclerView and the PageRefreshLayout from the
 * binding to BaseRecyclerViewModelActivity, and builds the list itself in initView and observe.
 */
class SettingActivity : BaseRecyclerViewModelActivity<SettingVM, ActivitySettingLayoutBinding>() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun getLayoutRes() = R.layout.activity_setting_layout
    override fun getViewModelClass() = SettingVM::class.java
    override fun getRecycleView(): RecyclerView? {
        return binding.recycler
    }

    override fun getPageRefreshLayout(): PageRefreshLayout {
        return binding.prlRoot
    }

    /**
     * Stays null until the version check delivers a result. The version row reads this when it is
     * bound; a result rebinds the list.
     */
    private var mCheckVersionResponse: CheckVersionRes? = null

    /**
     * Both requests are made one after the other, and their results arrive only through the
     * LiveData observed in observe. If the version result comes first, it is stored and the rebind
     * it triggers has no menu rows yet.
     */
    override fun initData() {
        mViewModel.checkVersion()
        mViewModel.getMenuBeans()
    }

    override fun initView() {
        binding.titleBar.backButton.setImageResource(R.drawable.back)
        binding.titleBar.backButton.visibility = View.VISIBLE
        binding.titleBar.backButton.setOnClickListener {
            finish()
        }
        binding.titleBar.titleText.setText(com.belsavan.easyad.R.string.notification_open_setting_me)
        // The layout resource that addType returns for a model becomes that row's itemViewType,
        // which is why onBind switches on layout ids rather than on menustyle.
        binding.recycler.linear().setup {
            addType<GetMyPageMenuItemBean> {
                // For example, menustyle "1" or "5" gives the supertextview row, "2" the about row
                // and "4" the tip row. Anything else, "3" included, gives the split layout, and
                // onBind has no branch for that layout, so nothing is bound on it.
                when (menustyle) {
                    "1", "5" -> {
                        R.layout.item_setting_my_supertextview_layout
                    }

                    "2" -> {
                        R.layout.item_setting_my_about_layout
                    }

                    "4" -> {
                        R.layout.item_setting_my_tip_layout
                    }

                    else -> {
                        R.layout.item_setting_my_split_layout
                    }
                }
            }
            onBind {
                val menuItemBean = getModel<GetMyPageMenuItemBean>()
                when (itemViewType) {
                    R.layout.item_setting_my_about_layout -> {


                        findView<TextView>(R.id.tv_about_this_app).text = menuItemBean.menuname
                    }

                    R.layout.item_setting_my_supertextview_layout -> {
                        // The divider under this row shows only when a next row exists and that
                        // row's menustyle is neither "2" nor "3". With styles [1, 1, 3], row 0
                        // gets a divider, while row 1 (followed by a "3") and the last row do not.
                        if (models!!.size > modelPosition + 1) {
                            if (getModel<GetMyPageMenuItemBean>(modelPosition + 1).menustyle != "2" && getModel<GetMyPageMenuItemBean>(
                                    modelPosition + 1
                                ).menustyle != "3"
                            ) {
                                findView<View>(R.id.view_home_line).visibility = View.VISIBLE
                            } else {
                                findView<View>(R.id.view_home_line).visibility = View.GONE
                            }
                        } else {
                            findView<View>(R.id.view_home_line).visibility = View.GONE
                        }
                        findView<TextView>(R.id.tv_mune_name).text = menuItemBean.menuname
                        findView<TextView>(R.id.tv_mune_right).text = menuItemBean.menuintro
                        // fontstyle is prefixed with "#" and passed to Color.parseColor. If the
                        // string is not a colour, the exception is swallowed and the text keeps
                        // whatever colour the view already had.
                        if (menuItemBean.fontstyle.isNotEmpty()) {
                            try {
                                findView<TextView>(R.id.tv_mune_right).setTextColor(Color.parseColor("#${menuItemBean.fontstyle}"))
                            } catch (_: Exception) {
                            }
                        }
                        // Shows the default menu icon while the menuicon URL loads and also when
                        // the load fails.
                        Glide
                            .with(context)
                            .load(menuItemBean.menuicon)
                            .fitCenter()
                            .error(R.drawable.icon_default_menu)
                            .placeholder(R.drawable.icon_default_menu)
                            .into(findView(R.id.iv_left_menu))
                        if (models!!.isNotEmpty() && modelPosition == models!!.size - 1) {
                            findView<View>(R.id.view_home_line).visibility = View.GONE
                        }
                        // The arrow and dot are reset on every bind because views are reused, so a
                        // dot left from the version row would otherwise show up on another row.
                        findView<ImageView>(R.id.iv_mune_right).setImageResource(R.drawable.home_right_arrow)
                        findView<ImageView>(R.id.iv_mune_dot).visibility = View.GONE
                        // menucode decides what the right-hand text shows. The cache row shows the
                        // current cache size, the version row depends on the stored version
                        // result, and every other row keeps its menuintro.
                        when (getModel<GetMyPageMenuItemBean>().menucode) {
                            "app_clearcache" -> {
                                findView<TextView>(R.id.tv_mune_right).text =
                                    getCacheSize(context)
                            }

                            "app_appversion" -> {
                                // Unless the server's version is newer than the installed one, the
                                // row shows the installed version name and no dot.
                                if (!isNewVersion(mCheckVersionResponse)) {
                                    findView<TextView>(R.id.tv_mune_right).text =
                                        "${AppUtils.appVersionName(context)}"
                                    findView<ImageView>(R.id.iv_mune_dot).visibility = View.GONE
                                } else {
                                    findView<TextView>(R.id.tv_mune_right).setText(com.belsavan.easyad.R.string.new_version)
                                    findView<ImageView>(R.id.iv_mune_dot).visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                findView<ImageView>(R.id.iv_mune_right).setImageResource(R.drawable.home_right_arrow)
                                findView<ImageView>(R.id.iv_mune_dot).visibility = View.GONE
                                val view = findView<ImageView>(R.id.iv_mune_right)
                                // Style "5" rows show their subscription state on the right icon:
                                // ic_open when subscribeState is 1, ic_open_day for any other
                                // value.
                                if (menuItemBean.menustyle == "5") {
                                    if (menuItemBean.subscribeState == 1) {
                                        view.setImageResource(R.drawable.ic_open)
                                    } else {
                                        view.setImageResource(R.drawable.ic_open_day)
                                    }
                                } else {
                                    view.setImageResource(R.drawable.home_right_arrow)
                                }
                            }
                        }
                        // The listener is set again on each bind, so it always captures the model
                        // currently bound to this row.
                        var rowView = findView<View>(R.id.rl_mune)
                        rowView.setOnClickListener { view ->
                            when (menuItemBean.menucode) {
                                "app_savedhistory" -> {
                                    // Viewing history needs a user id. Without one the tap only
                                    // shows a login toast.
                                    if (AppUtils.userId.isEmpty()) {
                                        ToastUtils.showToast(
                                            context,
                                            com.belsavan.easyad.R.string.please_login
                                        )
                                        return@setOnClickListener
                                    }
                                    ViewHistoryActivity.open(context)
                                }

                                "app_appversion" -> {
                                    // Tapping does nothing until a version result has arrived.
                                    // After that, its url is passed to
                                    // AppUtils.startBrowserGooglePlay.
                                    if (mCheckVersionResponse != null) {
                                        AppUtils.startBrowserGooglePlay(
                                            mCheckVersionResponse!!.url,
                                            context
                                        )
                                    }
                                }

                                "app_facebookpage", "app_out_page" -> {
                                    AppUtils.startBrowser(menuItemBean.linkurl, context)
                                }

                                "app_language" -> {
                                    startActivity(ChangeLanguageActivity.getIntent(this@SettingActivity))
                                }

                                "app_in_page_logout", "app_common_problems" -> H5Activity.open(
                                    context, menuItemBean.linkurl
                                )

                                "app_reading_preference" -> {
                                    ReadPreferenceInfoActivity.open(context)
                                }

                                "app_clearcache" -> {
                                    // After clearing, the size is read again and written straight
                                    // into this row's text, without a rebind.
                                    clearCache(context)
                                    findView<TextView>(R.id.tv_mune_right).text =
                                        getCacheSize(context)
                                }


                                "app_game_parameter" -> {
                                    context.startActivity(
                                        H5ActivityOrientationUser.getIntent(
                                            context, menuItemBean.linkurl
                                        )
                                    )
                                }

                                "app_game_disparameter" -> {
                                    // Opens the same kind of page as app_game_parameter, but also
                                    // passes the string "Dont_Add_Param" to getIntent.
                                    context.startActivity(
                                        H5ActivityOrientationUser.getIntent(
                                            context, menuItemBean.linkurl, "Dont_Add_Param"
                                        )
                                    )
                                }

                                "app_in_page_login" -> {
                                    // Without a user id this calls LoginUtil.isLogin instead of
                                    // opening the page. With one, it opens linkurl.
                                    if (AppUtils.userId.isEmpty()) LoginUtil.isLogin(context) else H5Activity.open(
                                        context, menuItemBean.linkurl
                                    )
                                }

                                "app_aboutsharemoney" -> {
                                    H5Activity.open(
                                        context, menuItemBean.linkurl, "app_aboutsharemoney"
                                    )
                                }

                                "app_contactus" -> {
                                    if (AppUtils.userId.isEmpty()) {
                                        ToastUtils.showToast(
                                            context, com.belsavan.easyad.R.string.please_login
                                        )
                                        return@setOnClickListener
                                    }
                                    H5Activity.open(
                                        context,
                                        menuItemBean.linkurl,
                                        menuItemBean.menucode
                                    )
                                }

                                else -> {
                                    // Menucodes with no matching case fall through to here. Style
                                    // "5" rows ignore taps on the row, because their action is on
                                    // the right icon. Any other row needs a user id and then opens
                                    // linkurl with its menucode.
                                    if (menuItemBean.menustyle == "5") {
                                        return@setOnClickListener
                                    } else {
                                        if (AppUtils.userId.isEmpty()) {
                                            ToastUtils.showToast(
                                                context, com.belsavan.easyad.R.string.please_login
                                            )
                                            return@setOnClickListener
                                        }
                                        H5Activity.open(
                                            context,
                                            menuItemBean.linkurl,
                                            menuItemBean.menucode
                                        )
                                    }
                                }

                            }
                        }
                        // Style "5" rows act as a subscription switch on the right icon
                        var view = findView<View>(R.id.iv_mune_right)
                        // Set on every supertextview row, but it acts only for style "5".
                        // subscribeState 1 becomes 0, and any other value becomes 1. The model is
                        // changed in place before notifyItemChanged, so the rebind draws the new
                        // icon, and only then is the new state sent.
                        view.setOnClickListener {
                            if (menuItemBean.menustyle == "5") {
                                if (menuItemBean.subscribeState == 1) {
                                    (getModel() as GetMyPageMenuItemBean).subscribeState = 0
                                } else {
                                    (getModel() as GetMyPageMenuItemBean).subscribeState = 1
                                }
                                notifyItemChanged(modelPosition)
                                OpenOrCloseSub((getModel() as GetMyPageMenuItemBean).subscribeState)
                            }
                        }
                    }

                    // Tip row: the icon falls back to delete_remind while loading or on failure,
                    // the name goes on the left, and menuintro labels tv_open, which opens linkurl
                    // with the row's menucode.
                    R.layout.item_setting_my_tip_layout -> {
                        Glide
                            .with(context)
                            .load(menuItemBean.menuicon)
                            .error(R.drawable.delete_remind)
                            .placeholder(R.drawable.delete_remind)
                            .into(findView(R.id.iv_left_tip))
                        findView<TextView>(R.id.tv_item_tip).text = menuItemBean.menuname
                        findView<TextView>(R.id.tv_open).text = menuItemBean.menuintro
                        findView<TextView>(R.id.tv_open).setOnClickListener {
                            H5Activity.open(context, menuItemBean.linkurl, menuItemBean.menucode)
                        }
                    }
                }
            }
        }
        // Sets a new vertical LinearLayoutManager after setup, replacing the one that linear()
        // installed. The adapter created by setup is kept.
        binding.recycler.layoutManager = LinearLayoutManager(this)

    }

    override fun observe() {
        super.observe()
        // Each emission replaces the whole list of models.
        mViewModel.vmMenuBeans.observe(this) {
            binding.recycler.setModels(it)
        }
        // The whole adapter is rebound because the version row's text and dot read
        // mCheckVersionResponse at bind time, and the version row's position is not tracked.
        mViewModel.vmVersionInfo.observe(this) {
            mCheckVersionResponse = it
            binding.recycler.adapter?.notifyDataSetChanged()
        }
    }

    /** As MeFragment compares: the server's version code against the installed version name, both as numbers. */
    private fun isNewVersion(version: CheckVersionRes?): Boolean = try {
        // The server's code and the installed version name are both parsed as floats. Code "1.3"
        // against name "1.2" gives true. A null result gives false. A name such as "1.2.3" cannot
        // be parsed, so the exception is caught and the result is false.
        version != null && version.code.toFloat() > AppUtils.appVersionName(this).toFloat()
    } catch (e: Exception) {
        false
    }

    /**
     * Called from the right-icon listener after the model and row are already updated. It passes 0
     * or 1 to the view model's OpenOrCloseSub.
     */
    fun OpenOrCloseSub(status: Int) {
        mViewModel.OpenOrCloseSub(status)
    }
}
