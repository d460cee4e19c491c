/*
 * Lists a book's chapters from getDownloadChapterList. On download, it requests each listed
 * chapter in turn, merges the full ones back into the list by chapter id and stores the merged
 * list under the book's id. The chapters field links both steps: initData fills it, download
 * rebuilds it, and the list view is reset from it after each step. The row icon is shown only when
 * the cache holds that chapter, so it follows the last stored list.
 */
package com.jalvilia.page.download

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cache.ChapterCache
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseActivity
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.ChapterDownloadListReq
import com.jalvilia.net.request.ChapterDownloadReq
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.util.ToastUtils
import com.jalvilia.welnera.databinding.ActivityDownloadBinding
import com.pointsculture.finovel.R
import kotlinx.coroutines.launch

/** A book's chapters for reading offline: "download" fetches each readable chapter's text into the chapter cache. */
class DownloadActivity : BaseActivity<ActivityDownloadBinding>() {
    private var novelId = 0L
    private var chapters: MutableList<ChapterBean> = mutableListOf()

    companion object {
        fun open(context: Context, novelId: Long) {
            context.startActivity(Intent(context, DownloadActivity::class.java).putExtra("novelId", novelId))
        }
    }

    override fun getLayoutRes() = R.layout.activity_download

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.linear().setup {
            addType<ChapterBean>(R.layout.item_download_chapter)
            onBind {
                val chapter = getModel<ChapterBean>()
                findView<TextView>(R.id.tv_chaptername).text = chapter.chapterTitle
                findView<View>(R.id.iv_lock).visibility =
                    if (ChapterCache.getInstance().getChapter(chapter.novelChapterId) != null) View.VISIBLE else View.GONE
            }
        }
        binding.tvDownload.setOnClickListener { download() }
    }

    override fun initData() {
        // A missing extra leaves 0, which is still sent to the server as "0".
        novelId = intent.getLongExtra("novelId", 0L)
        lifecycleScope.launch {
            // A failed call and a reply without data both end in an empty list rather than an
            // error.
            chapters = runCatching {
                ApiEngine.apiService.getDownloadChapterList(ChapterDownloadListReq(novelId.toString())).responseData?.chapterList
            }.getOrNull() ?: mutableListOf()
            binding.recyclerView.models = chapters
        }
    }

    private fun download() {
        lifecycleScope.launch {
            // Chapters are fetched one after another in list order. A failed request drops that
            // chapter, and so does a reply whose fullContent is anything but "true".
            val done = chapters.mapNotNull { chapter ->
                runCatching {
                    ApiEngine.apiService.downloadChapter(ChapterDownloadReq(novelId.toString(), chapter.novelChapterId.toString())).responseData
                }.getOrNull()?.takeIf { it.fullContent == "true" }
            }
            // With nothing downloaded, the list, cache and view stay as they were and no toast
            // shows. The same happens when the list has not loaded yet.
            if (done.isEmpty()) return@launch
            // Each listed chapter is replaced by its downloaded version, matched on
            // novelChapterId, and the rest stay as listed. Example: of chapters 1, 2, 3 with 1 and
            // 3 full, the result holds new 1, old 2, new 3.
            chapters = chapters.map { c -> done.find { it.novelChapterId == c.novelChapterId } ?: c }.toMutableList()
            // The whole merged list is stored, not only the downloaded chapters.
            ChapterCache.getInstance().put(novelId, chapters)
            binding.recyclerView.models = chapters
            ToastUtils.showToast(this@DownloadActivity, R.string.downloaded_successfully)
        }
    }
}
