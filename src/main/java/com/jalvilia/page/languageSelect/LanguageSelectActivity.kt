/*
 * Loads the language list into a wrapping tag grid and lets each tag toggle its checked flag in
 * place. On save, it sends the checked codes as one comma-separated string. Only a reply with data
 * goes on to the flag, the event and finish; anything else leaves the screen open.
 */
package com.jalvilia.page.languageSelect

import EventTracker.EventBus
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseActivity
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.MainConstant
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetLanguageListReq
import com.jalvilia.net.request.SaveUserNovelLanguageReq
import com.jalvilia.net.response.LanguageBean
import com.jalvilia.welnera.databinding.ActivityLanguageSelectBinding
import com.pointsculture.finovel.R
import kotlinx.coroutines.launch

/**
 * The reading languages from the server, ticked as the user reads them. Confirm saves the ticked ones
 * (saveNovelLanguage), marks the first-start choice made and refreshes book city. Opened by the privacy dialog on the
 * first start and by the language entry of the Me menu and the settings.
 */
class LanguageSelectActivity : BaseActivity<ActivityLanguageSelectBinding>() {

    override fun getLayoutRes() = R.layout.activity_language_select

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // Flexbox lets the tags wrap onto as many rows as their widths need.
        binding.rv.layoutManager = FlexboxLayoutManager(this)
        binding.rv.setup {
            addType<LanguageBean>(R.layout.item_read_language_tag)
            onBind {
                // The listener is set on each bind and reads the model at click time, so a
                // recycled row toggles the language it now shows.
                itemView.setOnClickListener {
                    val language = getModel<LanguageBean>()
                    // checked is a 0/1 flag, and only 1 counts as chosen when saving.
                    language.checked = if (language.checked == 1) 0 else 1
                    adapter.notifyItemChanged(modelPosition)
                }
            }
        }
        binding.tvSave.setOnClickListener { save() }
    }

    override fun initData() {
        lifecycleScope.launch {
            val list = try {
                ApiEngine.apiService.getLanguageList(GetLanguageListReq()).responseData?.languageList
            } catch (e: Exception) {
                null
            }
            // A failed call or missing data shows an empty list, and save then sends nothing.
            binding.rv.models = list ?: emptyList<LanguageBean>()
        }
    }

    private fun save() {
        @Suppress("UNCHECKED_CAST")
        val codes = (binding.rv.models as List<LanguageBean>?).orEmpty().filter { it.checked == 1 }.joinToString(",") { it.code }
        // With nothing ticked, no request is sent and the screen stays.
        if (codes.isEmpty()) return
        lifecycleScope.launch {
            val saved = try {
                ApiEngine.apiService.saveNovelLanguage(SaveUserNovelLanguageReq(codes)).responseData
            } catch (e: Exception) {
                null
            } ?: return@launch
            MMKVUtils.putBoolean(MainConstant.First_Select_Language_Activity, false)
            EventBus.get("Refresh_Book_City_Tab", String::class.java).post("")
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context?): Intent = Intent(context!!, LanguageSelectActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context?): Intent = getIntent(context)
    }
}
