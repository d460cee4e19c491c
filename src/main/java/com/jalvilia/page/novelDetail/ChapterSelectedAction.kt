/*
 * Handles a chapter pick on the novel detail screen. It caches the loaded chapter list, records
 * the chosen chapter as reading history on the view model's novel info, saves that info, opens the
 * reader with it, then closes the detail screen.
 */
package com.jalvilia.page.novelDetail

import cache.NovelInfoCache
import android.text.TextUtils
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.util.AppCache

internal class ChapterSelectedAction(
    private val viewModel: NovelDetailViewModel,
    private val detailActivity: NovelDetailActivity
) : (ChapterBean?) -> Unit {
    override fun invoke(chapter: ChapterBean?) {
        // A null chapter does nothing.
        chapter ?: return
        // If the detail response is missing or has no chapters, the whole action is skipped and
        // the reader never opens.
        viewModel.vmNovelDetailInfoResp?.value?.chapterList
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                AppCache.getInstance().putObject("chapterBeans", it)
                val novelBean = NovelInfoCache.getInstance().getNovelBean(chapter.novelId)

                // Keeps the locally stored read position only when the cache has an entry for this
                // novel id; otherwise the response's value stays.
                if (novelBean != null) {
                    viewModel.vmNovelDetailInfoResp.value!!.novelInfo.lastReadPosition = novelBean.lastReadPosition
                }
                viewModel.vmNovelDetailInfoResp.value!!.novelInfo.histtoryChapterNum = chapter.chapterNo
                viewModel.vmNovelDetailInfoResp.value!!.novelInfo.historyChapterId = chapter.novelChapterId
                // Saved after the history fields are set, so the cache holds the chosen chapter.
                NovelInfoCache.getInstance().setNovelBean(viewModel.vmNovelDetailInfoResp.value!!.novelInfo)
                val fromWhere = detailActivity.intent.getStringExtra("fromWhere")
                val source = detailActivity.intent.getStringExtra("source")
                // Null or empty extras are passed on as empty strings.
                ReadActivity.launch(
                    detailActivity, viewModel.vmNovelDetailInfoResp.value!!.novelInfo,
                    if (TextUtils.isEmpty(fromWhere)) "" else fromWhere!!,
                    if (TextUtils.isEmpty(source)) "" else source!!
                )
                // Runs after launching the reader, so going back does not return to the detail
                // screen.
                detailActivity.finish()
            }
    }
}
