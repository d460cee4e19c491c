/*
 * Shows a bottom sheet for a novel in the home feed where the user can pick a text size and a
 * speed, share the novel, mark it as not interesting, or report it. The companion's open first
 * fetches share targets on an IO thread and reshapes them into one grid row plus two fixed
 * actions. Only after that does it build the popup, and a failed fetch shows nothing. onCreate
 * binds the layout, restores both saved selections from SPUtils, and wires each label to save its
 * value and post a MessageBus event. Taps in the share grid go through setShareClick, which may
 * start background calls for the dislike and the share record.
 */
package com.jalvilia.page.home.home

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvilia.App
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetNovelShareUrlReq
import com.jalvilia.net.request.LikeNovelsReq
import com.jalvilia.net.request.SaveNovelShareRecordReq
import com.jalvilia.net.response.GetNovelShareUrlResp
import com.jalvilia.net.response.GuessLikeNovelsResp
import com.jalvilia.page.home.home.adapter.NoScrollGridLayoutManager
import com.jalvilia.welnera.databinding.DialogHomeReadMoreBinding
import com.jalvilia.util.AdJustUtil
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.ShareUtils
import com.jalvilia.util.ToastUtils
import com.jalvilia.widget.dialog.CopyDialog
import com.jalvilia.widget.dialog.ReportAllDialog
import com.pointsculture.finovel.R
import com.belsavan.ad.utils.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messagebus.MessageBus
import com.lxj.xpopup.XPopup

/**
 * resp is expected to be already trimmed and extended by open; building the dialog directly skips
 * that shaping.
 */
class HomeReadMoreDialog(
    val context: Activity,
    val novelId: String,
    val resp: GetNovelShareUrlResp,
    val item: GuessLikeNovelsResp
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_read_more
    }

    override fun getMaxWidth(): Int {
        return -1
    }

    override fun getMaxHeight(): Int {
        // A popupInfo maxHeight of 0 is treated as unset, so the sheet falls back to 80% of the
        // screen height, for example 1600 on a 2000 px screen.
        val maxHeight = popupInfo.maxHeight
        return if (maxHeight == 0) {
            (XPopupUtils.getScreenHeight(getContext()) * 0.8f).toInt()//默认是屏幕0.8
        } else {
            maxHeight
        }
    }

    companion object {
        /**
         * Shared by all instances, so a second open call cancels a fetch that is still pending,
         * and only the latest request can show a popup.
         */
        var job: Job? = null

        fun open(context: Activity, novelId: String, item: GuessLikeNovelsResp) {
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                val resp = withContext(Dispatchers.IO) {
                    try {
                        // Any exception becomes null, and a null response ends open without
                        // showing anything.
                        ApiEngine.getApiService().getNovelShareUrl(GetNovelShareUrlReq(novelId)).responseData
                    } catch (e: Exception) {
                        null
                    }
                }
                if (null != resp) {
                    // More than four targets are cut down to the first four, so a list of 6 keeps
                    // items 0 to 3.
                    if (resp.originList.size > 4) {
                        resp.originList = resp.originList.subList(0, 4)
                    }
                    // pad a partly filled row of share targets up to four
                    if (resp.originList.size in 2..3) {
                        // With 3 targets one blank Origin is added, and with 2 targets two are
                        // added. A list of one or zero is left as is, so the fixed actions then
                        // share the first row with it.
                        while (resp.originList.size < 4) {
                            resp.originList.add(GetNovelShareUrlResp.Origin("", "", ""))
                        }
                    }
                    // The two fixed actions always come after the share targets. Their originCode
                    // values are the keys setShareClick switches on, and their empty originId
                    // keeps saveShareRecord from sending them.
                    resp.originList.add(
                        GetNovelShareUrlResp.Origin(
                            "",
                            "share_DisLike",
                            context.resources.getString(R.string.no_interested)
                        )
                    )
                    resp.originList.add(
                        GetNovelShareUrlResp.Origin(
                            "",
                            "articleReport",
                            context.resources.getString(com.belsavan.easyad.R.string.article_complain)
                        )
                    )
                    // show is overridden below, so this does nothing if the activity finished
                    // while the fetch was running.
                    XPopup.Builder(context)
                        .asCustom(HomeReadMoreDialog(context, novelId, resp,item))
                        .show()
                }
            }
        }
    }

    /**
     * Stays null until onCreate binds popupImplView; every access uses ?. so earlier calls do
     * nothing.
     */
    var binding: DialogHomeReadMoreBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Must run after bind, because initState writes the selections into binding.
        initState()

        // Speed labels A to E map to selections 1 to 5 and rates 0.5 to 1.5. Each tap saves the
        // rate under HomeSpeedKey and posts novelId on HOME_SELECT_BOOK.
        binding?.secondGroupLabelA?.setOnClickListener {
            binding?.secondSelection = 1
            SPUtils.putFloat("HomeSpeedKey", 0.5f)
            MessageBus.get("HOME_SELECT_BOOK", String::class.java).post(novelId)
        }
        binding?.secondGroupLabelB?.setOnClickListener {
            binding?.secondSelection = 2
            SPUtils.putFloat("HomeSpeedKey", 0.75f)
            MessageBus.get("HOME_SELECT_BOOK", String::class.java).post(novelId)
        }
        binding?.secondGroupLabelC?.setOnClickListener {
            binding?.secondSelection = 3
            SPUtils.putFloat("HomeSpeedKey", 1f)
            MessageBus.get("HOME_SELECT_BOOK", String::class.java).post(novelId)
        }
        binding?.secondGroupLabelD?.setOnClickListener {
            binding?.secondSelection = 4
            SPUtils.putFloat("HomeSpeedKey", 1.25f)
            MessageBus.get("HOME_SELECT_BOOK", String::class.java).post(novelId)
        }
        binding?.secondGroupLabelE?.setOnClickListener {
            binding?.secondSelection = 5
            SPUtils.putFloat("HomeSpeedKey", 1.5f)
            MessageBus.get("HOME_SELECT_BOOK", String::class.java).post(novelId)
        }

        // Size labels are wired in the order C, B, A, D, E, so C gives selection 1 and size 14,
        // and A gives selection 3 and size 18. Each tap saves HomeReadSizeKey and posts an empty
        // string on Refresh_Font_Size.
        binding?.firstGroupLabelC?.setOnClickListener {
            binding?.firstSelection = 1
            SPUtils.putInt("HomeReadSizeKey", 14)
            MessageBus.get("Refresh_Font_Size", String::class.java).post("")
        }
        binding?.firstGroupLabelB?.setOnClickListener {
            binding?.firstSelection = 2
            SPUtils.putInt("HomeReadSizeKey", 16)
            MessageBus.get("Refresh_Font_Size", String::class.java).post("")
        }
        binding?.firstGroupLabelA?.setOnClickListener {
            binding?.firstSelection = 3
            SPUtils.putInt("HomeReadSizeKey", 18)
            MessageBus.get("Refresh_Font_Size", String::class.java).post("")
        }
        binding?.firstGroupLabelD?.setOnClickListener {
            binding?.firstSelection = 4
            SPUtils.putInt("HomeReadSizeKey", 20)
            MessageBus.get("Refresh_Font_Size", String::class.java).post("")
        }
        binding?.firstGroupLabelE?.setOnClickListener {
            binding?.firstSelection = 5
            SPUtils.putInt("HomeReadSizeKey", 22)
            MessageBus.get("Refresh_Font_Size", String::class.java).post("")
        }
        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }

        // Every Origin row uses item_home_read_share. A tap on ll_type passes that row's model to
        // setShareClick, and blank padding entries are included.
        binding?.recyclerView?.setup {
            addType<GetNovelShareUrlResp.Origin> {
                R.layout.item_home_read_share
            }
            onClick(R.id.ll_type) {
                setShareClick(getModel())
            }
        }
        // Four columns match the four-slot row built in open, so the two fixed actions begin a new
        // row when that row is full.
        binding?.recyclerView?.layoutManager = NoScrollGridLayoutManager(context, 4)
        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.setModels(resp.originList)
    }

    private fun initState() {
        // The defaults 18 and 1.0 both map to selection 3. A stored value outside the five listed
        // leaves its selection unset, and the float when matches exact values only, which are the
        // ones the click handlers write.
        val size = SPUtils.getInt("HomeReadSizeKey", 18)
        val speed = SPUtils.getFloat("HomeSpeedKey", 1.0f)
        when (size) {
            14 -> binding?.firstSelection = 1
            16 -> binding?.firstSelection = 2
            18 -> binding?.firstSelection = 3
            20 -> binding?.firstSelection = 4
            22 -> binding?.firstSelection = 5
        }

        when (speed) {
            0.5f -> binding?.secondSelection = 1
            0.75f -> binding?.secondSelection = 2
            1.0f -> binding?.secondSelection = 3
            1.25f -> binding?.secondSelection = 4
            1.5f -> binding?.secondSelection = 5
        }
    }

    override fun show(): BasePopupView? {
        // open shows the dialog after an async fetch, so the activity may already be closing; in
        // that case this returns null and shows nothing.
        if (context.isDestroyed || context.isFinishing) {
            return null
        }
        return super.show()
    }

    private fun setShareClick(m: GetNovelShareUrlResp.Origin) {
        // Any exception inside is swallowed, which also skips saveShareRecord and the final
        // dismiss.
        try {
            when (m.originCode) {
                "Line", "Whatsapp", "Telegram" -> {
                    // An empty shareContentSelf closes the sheet and calls LoginUtil.isLogin with
                    // its result ignored. The return skips the share record.
                    if (resp.shareContentSelf.isNullOrEmpty()) {
                        dismiss()
                        LoginUtil.isLogin(context)
                        return
                    }
                    // These three codes share shareContentSelf. Copy and the else branch share
                    // shareContent, yet all of them are gated on shareContentSelf.
                    ShareUtils.share(context, m.originCode, resp.shareContentSelf)
                    AdJustUtil.postEvent("ADJUST_SHARE_EVENT_TOKEN", mutableMapOf(
                        "home_share" to novelId,
                        "home_share_type" to m.originCode
                    ))
                }
                "Copy" -> {
                    if (resp.shareContentSelf.isNullOrEmpty()) {
                        dismiss()
                        LoginUtil.isLogin(context)
                        return
                    }
                    // copy may open CopyDialog before sharing starts.
                    copy()
                    ShareUtils.share(context, m.originCode, resp.shareContent)
                    AdJustUtil.postEvent("ADJUST_SHARE_EVENT_TOKEN", mutableMapOf(
                        "home_share" to novelId,
                        "home_share_type" to m.originCode
                    ))
                }
                "articleReport" -> {
                    // A false result leaves the sheet open and returns before saveShareRecord.
                    if (!LoginUtil.isLogin(context)) {
                        return
                    }
                    dismiss()
                    ReportAllDialog.open(
                        context,
                        "home_report_book_or_author",
                        novelId,
                        item.name,
                        item.authorId,
                        item.penName
                    )
                }
                "share_DisLike" -> {
                    // disLike dismisses only when its background call returns non-null. The toast
                    // and the Dislike_Novel event fire at once, and the dismiss after this when
                    // closes the sheet either way.
                    disLike()
                    ToastUtils.show(context, R.string.reduce_such_referrals)
                    MessageBus.get("Dislike_Novel", String::class.java).post(novelId)
                }
                else -> {
                    // Blank padding entries with empty codes also land here.
                    if (resp.shareContentSelf.isNullOrEmpty()) {
                        dismiss()
                        LoginUtil.isLogin(context)
                        return
                    }
                    ShareUtils.share(context, m.originCode, resp.shareContent)
                }
            }
            // Reached after every branch that does not return, including report and dislike;
            // saveShareRecord filters these by originId.
            saveShareRecord(m)
            dismiss()
        } catch (e: Exception) {
        }
    }

    private fun copy() {
        // When App.showCopy is true, no CopyDialog is shown.
        if(App.showCopy){
            return
        }
        XPopup.Builder(context).asCustom(CopyDialog(context)).show()
    }

    private fun disLike() {
        // The scope is not tied to the popup, so the call keeps running after dismiss. Any failure
        // turns into null, and the sheet is then left as it is.
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    ApiEngine.getApiService()
                        .likeNovels(LikeNovelsReq(novelId, "dislike")).responseData
                } catch (e: Exception) {
                    null
                }
            }
            if (null != result) {
                dismiss()
            }
        }
    }

    private fun saveShareRecord(origin: GetNovelShareUrlResp.Origin) {
        // An empty originId, as in padding and the two fixed actions, means no request is sent.
        if (origin.originId.isEmpty()) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The result is never read, and exceptions become null.
            val saveResp = withContext(Dispatchers.IO) {
                try {
                    ApiEngine.getApiService()
                        .saveNovelShareRecord(SaveNovelShareRecordReq(novelId,origin.originCode))
                        .responseData
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

}
