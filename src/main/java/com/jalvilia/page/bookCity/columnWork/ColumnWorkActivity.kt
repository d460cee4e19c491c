/*
 * Shows two pickers: a wrapping list of catalog columns and a three-per-row grid of languages,
 * both filled from the view model's lists. Tapping a column closes the screen and posts that
 * column's position on the "Switch_Novel_Column" bus channel. Tapping a language flips its checked
 * flag, and updateSaveState turns the save button on only while at least one language is checked.
 * Saving joins the checked codes with commas, turns the button off and calls saveLanguageList.
 * saveState then either posts "Refresh_Book_City_Tab" and closes the screen, or turns the button
 * back on.
 */
package com.jalvilia.page.bookCity.columnWork

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseViewModelActivity
import com.example.mvvm.bus.Bus
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalvilia.net.response.GetNovelCatalogListResp
import com.jalvilia.net.response.LanguageBean
import com.jalvilia.welnera.databinding.HomeMyColumnLayoutBinding
import com.pointsculture.finovel.R

class ColumnWorkActivity :
    BaseViewModelActivity<ColumnWorkViewModel, HomeMyColumnLayoutBinding>() {

    /**
     * Position of the column drawn as highlighted. It defaults to 0, so the first column is
     * highlighted when the extra is absent.
     */
    private var homeColumnPosition : Int = 0

    override fun getLayoutRes(): Int {
        return R.layout.home_my_column_layout
    }

    override fun getViewModelClass(): Class<ColumnWorkViewModel> {
        return ColumnWorkViewModel::class.java
    }

    companion object {

        /**
         * The extra key "homeMyPosition" must match the key read in initData, or the highlight
         * falls back to position 0.
         */
        fun getIntent(context: Context, homeMyPosition: Int): Intent {
            val intent = Intent(context, ColumnWorkActivity::class.java)
            intent.putExtra("homeMyPosition", homeMyPosition)
            return intent
        }
    }

    //更新保存状态
    private fun updateSaveState() {

        // With an empty language list the button keeps whatever style and clickability it already
        // has.
        if (binding.rvLanguageSet?.models?.isEmpty() == true) {
            return
        }
        val models = binding.rvLanguageSet.models as List<LanguageBean>

        // The loop stops at the first checked item; for checked flags [0, 1, 0] it breaks at index
        // 1 with result true.
        var result = false
        for (i in models.indices) {
            val languageBean = models.get(i)
            if (languageBean.checked == 1) {
                result = true
                break
            }
        }


        // Clickability is set together with the colours, so a greyed button cannot start a save.
        if (result) {
            binding.saveText.setTextColor(resources.getColor(com.belsavan.easyad.R.color.white))
            binding.saveText.background = resources.getDrawable(R.drawable.bg_save_btn)
            binding.saveText.isClickable = true
        } else {
            binding.saveText.isClickable = false
            binding.saveText.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color999999))
            binding.saveText.background = resources.getDrawable(R.drawable.bg_unsave_btn)
        }
    }

    override fun initData() {
        // This is read before the lists are requested, so it is already set when the catalog rows
        // are bound and compared against it.
        homeColumnPosition = intent.getIntExtra("homeMyPosition", 0)

        mViewModel.getCatalogList()
        mViewModel.getLanguageList()
    }

    override fun initView() {

        binding.topTitleView.titleIvLeftImage.setOnClickListener { finish() }
        binding.topTitleView.titleIvLeftImage.setImageResource(R.drawable.back)
        binding.topTitleView.titleIvLeftImage.visibility = View.VISIBLE
        binding.topTitleView.titleTv.setText(com.belsavan.easyad.R.string.my_booktype)
        binding.topTitleView.titleTv.setTextColor(resources.getColor(com.belsavan.easyad.R.color.black_222222))
        binding.topTitleView.titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        binding.homeMyColumnRecycler.linear().setup {
            addType<GetNovelCatalogListResp>(R.layout.home_my_column_item_layout)

            onBind {
                val get =
                    getModel<GetNovelCatalogListResp>()
                if (get != null) {
                    // The name is written only when catalogname is neither null nor empty.
                    get.catalogname?.takeIf { it.isNotEmpty() }?.also {
                        findView<TextView>(R.id.text_name).text = it
                    }
                }
                //高亮当前栏目
                if (modelPosition == homeColumnPosition) {
                    // Both branches set colour and background because row views are recycled; a
                    // reused view would otherwise keep the red highlight of another position.
                    findView<TextView>(R.id.text_name).setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.belsavan.easyad.R.color.white_fe
                        )
                    )
                    findView<TextView>(R.id.text_name).setBackgroundResource(com.belsavan.easyad.R.drawable.article_list__item_bg_red)

                } else {
                    findView<TextView>(R.id.text_name).setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.belsavan.easyad.R.color.gray_777777
                        )
                    )
                    findView<TextView>(R.id.text_name).setBackgroundResource(com.belsavan.easyad.R.drawable.article_list__item_bg_gr)
                }
            }
            // The screen is finished first and then the tapped position is posted, so whoever
            // listens on the channel switches columns after this screen closes.
            R.id.ll_root.onClick {
                finish()
                Bus.with<Int>("Switch_Novel_Column").post(modelPosition)
            }
        }

        // This replaces the linear manager installed at setup, so columns flow left to right and
        // wrap onto new rows, starting at the left edge.
        var layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.homeMyColumnRecycler.layoutManager= layoutManager

        binding.rvLanguageSet.linear().setup {
            addType<LanguageBean>(R.layout.item_language_select)
            onBind {
                val model = getModel<LanguageBean>()
                findView<TextView>(R.id.tv_language_name).text = model.intro
                if (model.checked == 1) {
                    findView<TextView>(R.id.tv_language_name).background =
                        resources.getDrawable(R.drawable.bg_language_item)
                    findView<TextView>(R.id.tv_language_name).setTextColor(resources.getColor(com.belsavan.easyad.R.color.color_019118))
                    findView<TextView>(R.id.tv_language_name).typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    findView<TextView>(R.id.tv_language_name).background =
                        resources.getDrawable(R.drawable.bg_language_un_item)
                    findView<TextView>(R.id.tv_language_name).setTextColor(resources.getColor(com.belsavan.easyad.R.color.color656774))
                    findView<TextView>(R.id.tv_language_name).typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
            onClick(R.id.ll_root) {
                val model = this@setup.models?.get(modelPosition) as LanguageBean
                // The flag toggles between 1 and 0. Only this cell is redrawn, and then the save
                // button is recomputed from all flags.
                model.checked = if (model.checked == 1) 0 else 1
                binding.rvLanguageSet.bindingAdapter.notifyItemChanged(modelPosition)
                updateSaveState()
            }
        }

        // This overrides the linear manager from setup and places three languages on each row.
        binding.rvLanguageSet.layoutManager = GridLayoutManager(this, 3)
        binding.saveText.setOnClickListener {
            binding.rvLanguageSet?.bindingAdapter?.models?.let {
                val realModels = it as List<LanguageBean>
                var realIds = ""
                // For checked codes "en" and "fr" this builds "en,fr,"; the trailing comma is cut
                // off below to give "en,fr".
                for (i in realModels.indices) {
                    val languageBean = realModels[i]
                    if (languageBean.checked == 1) {
                        realIds += languageBean.code + ","
                    }
                }
                // If nothing is checked, no request is sent and the button is left as it is.
                if (realIds.isEmpty()) {
                    return@setOnClickListener
                }
                val substring = realIds.substring(0, realIds.length - 1)
                // Turned off until saveState answers, so repeated taps cannot send duplicate
                // saves.
                binding.saveText?.isClickable = false
                mViewModel.saveLanguageList(substring)
            }
        }
        //默认文字颜色
        binding.saveText?.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color999999))
        // The button starts off until a language list with a checked item arrives.
        binding.saveText?.isClickable = false
        binding.saveText?.background = resources.getDrawable(R.drawable.bg_unsave_btn)
    }

    override fun observe() {
        mViewModel.apply {
            languageBeans.observe(this@ColumnWorkActivity) {
                // Null or empty lists are ignored, so the tip stays hidden and any earlier list
                // stays shown.
                if (it.isNullOrEmpty()) {
                    return@observe
                }
                // The checked flags come in with the list, so the save button is recomputed right
                // after binding.
                binding.rvLanguageSet.models = it
                //显示提示文字
                binding.tvSelectTip.visibility = View.VISIBLE
                //更新保存状态
                updateSaveState()
            }
            vmCatalogList.observe(this@ColumnWorkActivity) {
                if (it.isNullOrEmpty()) {
                    return@observe
                }
                // Rows are bound here and use homeColumnPosition, which initData has already set.
                binding.homeMyColumnRecycler.models = it
            }
            saveState.observe(this@ColumnWorkActivity) {
                // On success, an empty string is posted to "Refresh_Book_City_Tab" before closing.
                // On failure, the button is made clickable again so the user can retry.
                if (it) {
                    Bus.with<String>("Refresh_Book_City_Tab").post("")
                    finish()
                } else {
                    //保存失败
                    binding.saveText.isClickable = true
                }
            }
        }
    }
}
