/*
 * A bottom popup that splits a short video's episodes into ranges of 30 and shows them as tabs
 * above a ViewPager2, one page per range. onCreate gives the tab adapter and the pager adapter the
 * same two lists, which start empty. It forwards pager scroll events to the indicator, then fills
 * the lists in a coroutine and opens the page holding the last-read episode. When the pager
 * adapter's callback fires, the popup closes and the Int it was given is posted on the
 * "play_short" bus channel.
 */
package com.jalvilia.page.video.dialog

import EventTracker.EventBus
import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvilia.net.response.ShortVideoPlay
import com.jalvilia.page.video.adapter.ShortAdapter
import com.jalvilia.page.video.adapter.ShortSortAdapter
import com.jalvilia.welnera.databinding.DialogShortListBinding
import com.pointsculture.finovel.R
import indicator.ShortGroupNavigatorAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.math.min

class ShortListDialog(
    val activity: Activity,
    val bean: ShortVideoPlay
): BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_short_list
    }

    override fun getMaxHeight(): Int {
        // A zero maxHeight means none was set, so the height is capped at 80% of the app height.
        // For example, an app height of 2000 px gives 1600 px.
        return if (popupInfo.maxHeight == 0) {
            (XPopupUtils.getAppHeight(context) * 0.8f).toInt()
        } else popupInfo.maxHeight
    }
    /**
     * Bound in onCreate, so no member may touch it before the popup's content view is created.
     */
    private lateinit var binding: DialogShortListBinding

    override fun onCreate() {
        super.onCreate()


        binding = DialogShortListBinding.bind(popupContentView)
        val groupList = ArrayList<String>()
        val episodeInfoList = ArrayList<MutableList<Int>>()
        var indexPositionDes = 0

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = ShortGroupNavigatorAdapter(activity, groupList, binding.vpVideo)
        binding.magicIndicator?.navigator = commonNavigator
        binding.vpVideo.adapter = ShortSortAdapter(
            episodeInfoList,
            bean,
            object : ShortAdapter.CallBack {
                // Dismisses before posting, so whoever handles "play_short" runs with the popup
                // already closing.
                override fun dis(integer: Int) {
                    dismiss()
                    EventBus.get("play_short", Int::class.javaObjectType).post(integer)
                }

            })
        // Each pager callback is passed to the indicator so the tab strip follows swipes and page
        // changes.
        binding.vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {

                binding.magicIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                binding.magicIndicator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels

                )
            }

            override fun onPageSelected(position: Int) {

                binding.magicIndicator?.onPageSelected(position)
            }

        })
        // Both adapters hold these same lists, which start empty. The groups are worked out off the
        // main thread and put into them back on Main, just before the adapters are notified.
        GlobalScope.launch(Dispatchers.Main) {
            val groups = ArrayList<String>()
            val episodes = ArrayList<MutableList<Int>>()
            withContext(Dispatchers.IO) {
                Thread.sleep(50);
                val total = bean.total
                // Splits the episodes into groups of 30 and finds the group holding the last read one
                for (i in 1..total step 30) {
                    // The last range is clipped to total, so a total of 75 gives "61-75". A total
                    // of 0 or less skips the loop and leaves both lists empty.
                    val end = min(i + 30 - 1, total)
                    groups.add("$i-$end")
                    val lastReadIndex = bean.lastReadIndex
                    if (i <= lastReadIndex && lastReadIndex <= end) {
                        // For a total of 75 and a lastReadIndex of 65, the match is the range
                        // 61-75. Since 75 % 30 is 15, the page is 75 / 30 = 2. For 45, the range
                        // is 31-60, and 60 % 30 == 0 gives page 60 / 30 - 1 = 1. An index outside
                        // 1..total leaves page 0.
                        indexPositionDes = if (end % 30 == 0) {
                            Math.max((end / 30 - 1), 0)
                        } else {
                            end / 30
                        }
                    }

                    val curList = ArrayList<Int>()
                    curList.addAll(i..end)
                    episodes.add(curList)
                }
            }
            groupList.addAll(groups)
            episodeInfoList.addAll(episodes)
            binding.magicIndicator?.navigator?.notifyDataSetChanged()
            binding.vpVideo.adapter?.notifyDataSetChanged()
            // Set only after the notify calls, so the target page already exists in the adapter.
            binding.vpVideo.currentItem = indexPositionDes
            binding.vLine.visibility = View.VISIBLE
        }
        // The close icon dismisses the popup without posting anything.
        binding.ivDown.setOnClickListener {
            dismiss()
        }

    }

    override fun dismiss() {
        super.dismiss()

    }


}
