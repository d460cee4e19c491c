/*
 * Shows a bottom sheet where the user picks reading languages. On creation it fetches the language
 * list on an IO thread and binds it to a tag list that wraps into rows, and it closes itself if
 * that request fails. Tapping a tag flips its checked flag between 1 and 0 and redraws only that
 * item. Save joins the checked codes into a comma list and sends it to the server, then posts a
 * refresh event and dismisses. The companion open builds and shows the popup, and show declines to
 * run on a finishing or destroyed activity.
 */
package com.jalvilia.page.languageSelect

import EventTracker.EventBus
import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetLanguageListReq
import com.jalvilia.net.request.SaveUserNovelLanguageReq
import com.jalvilia.net.response.GetLanguageListResp
import com.jalvilia.net.response.LanguageBean
import com.jalvilia.util.ClickThrottleUtils
import com.pointsculture.finovel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup

class SelectReadLanguageDialog(val context: Activity) : BottomPopupView(context) {

    private lateinit var iv_close: ImageView
    private lateinit var rv: RecyclerView
    private lateinit var tv_save: TextView

    companion object {
        fun open(context: Activity) {
            XPopup.Builder(context).asCustom(SelectReadLanguageDialog(context)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_read_language
    }

    private fun getLanguageList() {
        CoroutineScope(Dispatchers.Main).launch {
            // Any exception from the request or the cast becomes null, which the block below
            // treats as a failed load.
            val resp = withContext(Dispatchers.IO) {
                try {
                    (ApiEngine.apiService.getLanguageList(GetLanguageListReq()).responseData as GetLanguageListResp)
                } catch (e: Exception) {
                    null
                }
            }

            resp?.let {
                rv.models = it.languageList
            } ?: run {
                // A failed load closes the sheet rather than leaving it empty.
                dismiss()
            }

        }
    }

    // Comma-separated codes of all checked languages
    private fun getSelectedLanguageStr(): String {
        var result = ""
        rv.models?.run {
            (this as List<LanguageBean>).forEach {
                if (it.checked == 1)
                    result += "${it.code},"
            }
        } ?: run {
            // With no models bound, the empty string is returned at once.
            return result
        }

        // Example: checked codes en and fr build "en,fr," and the trailing comma is cut to give
        // "en,fr"; with nothing checked the result stays empty.
        if (result.isEmpty())
            return result
        return result.substring(0, result.length - 1)
    }

    private fun uploadLanguageList(item: String) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                try {
                    (ApiEngine.apiService.saveNovelLanguage(SaveUserNovelLanguageReq(item)).responseData as String)
                } catch (e: Exception) {
                    null
                }
            }
            // The save result is not inspected, so the event is posted and the sheet closes once
            // the IO call returns or throws.
            EventBus.get("Refresh_Book_City_Tab", String::class.java).post("")
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // When popupInfo.maxHeight is 0, the height is capped at 0.8 of the screen height. Otherwise maxHeight is
        // used as given.
        return if (popupInfo.maxHeight == 0) (XPopupUtils.getScreenHeight(context) * .8f).toInt() else popupInfo.maxHeight
    }

    override fun getMaxWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate() {
        super.onCreate()
        iv_close = findViewById<ImageView>(R.id.iv_close)!!
        rv = findViewById<RecyclerView>(R.id.rv)!!
        tv_save = findViewById<TextView>(R.id.tv_save)!!

        iv_close.setOnClickListener { dismiss() }
        rv.setup {
            addType<LanguageBean> {
                R.layout.item_read_language_tag
            }
            onClick(R.id.root) {
                val model = getModel<LanguageBean>()
                // The flag lives on the bound model itself, so getSelectedLanguageStr later reads
                // these toggled values.
                model.checked = if (model.checked == 1) 0 else 1
                adapter.notifyItemChanged(modelPosition)
            }
        }

        rv.layoutManager = FlexboxLayoutManager(context)

        tv_save.setOnClickListener {
            // An empty selection sends nothing and leaves the sheet open.
            if (getSelectedLanguageStr().isEmpty())
                return@setOnClickListener

            if (ClickThrottleUtils.isFastClick(it.id))
                return@setOnClickListener

            uploadLanguageList(getSelectedLanguageStr())
        }
        // Loading starts only after rv has its adapter and layout manager, so the fetched models
        // bind to the configured list.
        getLanguageList()
    }

    override fun show(): BasePopupView? {
        if (context.isDestroyed || context.isFinishing)
            return null
        return super.show()
    }
}
