/*
 * Shows a centered popup that lists the user's tasks from a GetUserFirstTaskInfoResp. Each row
 * carries an action label that depends on the task's state, and taps on that label lead to other
 * screens. onCreate finds the views and sets up the RecyclerView adapter with its bind and click
 * handlers. onShow then fills the list, scrolls toward the first task in state "3" and writes the
 * gold summary line. Rows in state "4" run a TaskTimeCount countdown stored in the row's itemView
 * tag; when it ends while the popup is showing, the row and its model switch to state "3", the
 * only state the click handler acts on.
 */
package com.jalvilia.widget.dialog

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.utils.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvilia.net.response.GetUserFirstTaskInfoResp
import com.jalvilia.net.response.TaskInfo
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.me.UserInfoActivity
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.TaskTimeCount
import com.pointsculture.finovel.R
import com.belsavan.easyad.R as AdR
import eventbus.EventHub

/**
 * context must be an Activity: show checks it for finishing or destroyed, and the click handlers
 * start activities from it. The only part of response this class changes is the taskState of items
 * whose countdown ends.
 */
class TaskInfoListDialog constructor(private val context:Activity, val response:GetUserFirstTaskInfoResp):CenterPopupView(context) {

    /**
     * All three views are assigned in onCreate from the popup layout and are null before that, so
     * every later use goes through a safe call.
     */
    var srv_task_list: RecyclerView? = null

    var iv_close_task_dialog: ImageView? = null

    var tv_task_gold :TextView?= null

    /**
     * Reference point for every countdown row. Each bind subtracts the time passed since this
     * moment from the task's remainSecond, so a row bound late, or bound again after scrolling,
     * still counts down from the right value.
     */
    private val responseReadTimeMillis = System.currentTimeMillis()
    /**
     * Scrolls only when the target row lies past the last visible row. If the list's final row is
     * within about two screens of it, the list scrolls to that final row, which also brings the
     * target into view; otherwise it scrolls to the target. Example: with rows 0 to 4 visible, a
     * target of 6 and a final row of 7, 7 < 8 holds, so the list scrolls to 7.
     */
    private fun moveToPosition(view:RecyclerView,firstItem:Int,lastItem:Int) {
        val mLinearLayoutManager = view.layoutManager as LinearLayoutManager
        mLinearLayoutManager.findFirstVisibleItemPosition()
        val mLastItem = mLinearLayoutManager.findLastVisibleItemPosition()
        if (firstItem > mLastItem) { //跳转位置在最后可见项之后
            if (lastItem < mLastItem * 2) { //末项在两屏以内则滚动到末项
                view.scrollToPosition(lastItem)
            } else { //否则滚动到目标项
                view.scrollToPosition(firstItem)
            }
        }
    }

    /**
     * Turns milliseconds into "HH:MM:SS". Example: 3725000 ms gives 3725 s, h = 1 and a remainder
     * of 125, so d = 2 and s = 5, giving "01:02:05". Under an hour, for example 125000 ms, h stays
     * 0 and the result is "00:02:05". Leftover milliseconds are dropped by the integer division.
     */
    fun change(time:Long):String? {
        var _time:Int =  (time /1000).toInt()
        var h = 0
        var d = 0
        var s = 0
        val temp = _time % 3600
        if (_time >= 3600) {
            h = _time / 3600
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60
                    if (temp % 60 != 0) {
                        s = temp % 60
                    }
                } else {
                    s = temp
                }
            }
        } else {
            d = _time / 60
            if (_time % 60 != 0) {
                s = _time % 60
            }
        }
        // Each part is zero-padded to two digits, but hours of 100 or more print in full; for
        // example, 360000000 ms gives "100:00:00".
        return (if (h < 10) "0$h" else h.toString()) + ":" +
                (if (d < 10) "0$d" else d.toString()) + ":" +
                (if (s < 10) "0$s" else s.toString()) + ""


    }

    override fun getMaxWidth(): Int {
        val maxWidth = popupInfo.maxWidth

        // A stored max width of 0 counts as unset, so the width falls back to 90% of
        // XPopupUtils.getScreenWidth for this context.
        return if (maxWidth == 0) {
            (XPopupUtils.getScreenWidth(getContext()) * 0.9f).toInt()
        } else maxWidth
    }

    /**
     * Always returns -1, so any max height stored in popupInfo is not used here.
     */
    override fun getMaxHeight(): Int {
        return -1
    }

    override fun onShow() {
        super.onShow();
        // With no tasks, onShow sets no models, does no scrolling and leaves the gold line
        // untouched.
        if (response?.taskInfo != null && !response?.taskInfo.isNullOrEmpty()) {
            srv_task_list?.setModels(response?.taskInfo)

            // Only the first task in state "3" is used as the scroll target; the loop breaks after
            // it, and if no task is in that state the list stays where it is.
            for (index in 0 until response.taskInfo.size) {
                if ("3" == response.taskInfo.get(index).taskState) {
                    srv_task_list?.let {
                            moveToPosition(it,index,response.taskInfo.size-1)
                    }
                    break
                }

            }
            // The summary is written only when all three fields are non-empty. For example,
            // rewardTotalGold "500", totalAmount "0.5" and amountUnit "USD" produce "500", then
            // the point string, then "=0.5USD".
            if (!TextUtils.isEmpty(response.amountUnit) && !TextUtils.isEmpty(response.rewardTotalGold) && !TextUtils.isEmpty(response.totalAmount)) {
                var taskGoldStr = response.rewardTotalGold + AppUtils.getString(context,AdR.string.point) + "=" + response.totalAmount + response.amountUnit
                tv_task_gold?.let {
                    it.setText( taskGoldStr )
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        srv_task_list = findViewById(R.id.srv_task_list)
        iv_close_task_dialog = findViewById(R.id.iv_close_task_dialog)

        tv_task_gold = findViewById(R.id.tv_task_gold)
        srv_task_list?.linear()?.setup {
            addType<TaskInfo> { R.layout.item_task_info_layout }
            onBind {

                // Rows are recycled, so a countdown started for an earlier item may still sit in
                // the tag. It is cancelled and removed so that it cannot keep writing into this
                // row.
                var timeTag = this.itemView.tag

                if (timeTag != null && timeTag is TaskTimeCount) {
                    timeTag.cancel()
                    this.itemView.tag = null
                }

                var readCurrentTimeMillis = responseReadTimeMillis
                var taskInfo = getModel<TaskInfo>()
                var taskTitle = taskInfo?.taskTitle
                if (taskTitle.isNullOrEmpty()) {
                    findView<TextView>(R.id.tv_task_info_title).text = ""
                } else {
                    findView<TextView>(R.id.tv_task_info_title).text = taskInfo?.taskTitle
                }

                // The intro is hidden and cleared on every bind. Only the state "3" branch shows
                // it again, so a recycled row never keeps an intro from another task.
                findView<View>(R.id.tv_task_info_intro).visibility = View.GONE
                findView<TextView>(R.id.tv_task_info_intro).text = ""
                var tvTaskInfoRight =   findView<TextView>(R.id.tv_task_info_right)
                // An empty taskState becomes null and, like any value other than "1" to "5",
                // matches no branch.
                when(taskInfo.taskState?.let { if (it.length >0) it else null }){
                    "1"->{//失效
                        tvTaskInfoRight.background = ContextCompat.getDrawable(context, AdR.drawable.bg_task_info_gray)
                        tvTaskInfoRight.setTextColor(ContextCompat.getColor(context,AdR.color.color_white))
                        tvTaskInfoRight.setText(AdR.string.expired)
                    }
                    "2"->{//已完成
                        tvTaskInfoRight.background = ContextCompat.getDrawable(context, AdR.drawable.bg_task_info_green)
                        tvTaskInfoRight.setTextColor(ContextCompat.getColor(context,AdR.color.color_white))
                        tvTaskInfoRight.setText(AdR.string.done)
                    }
                    "3"->{//去完成
                        tvTaskInfoRight.background = ContextCompat.getDrawable(context, AdR.drawable.bg_task_info_red)
                        tvTaskInfoRight.setTextColor(ContextCompat.getColor(context,AdR.color.color_white))
                        tvTaskInfoRight.setText(AdR.string.start)


                        if (taskInfo?.taskIntro != null) {
                            findView<View>(R.id.tv_task_info_intro).visibility = View.GONE
                            findView<TextView>(R.id.tv_task_info_intro).text = ""
                        }

                        // An intro is shown only when it is non-empty, and it is rendered as HTML.
                        var taskIntro =  (taskInfo?.taskIntro) ?.let { if (it.length >0) taskInfo.taskIntro else null }
                        taskIntro?.let {
                            findView<View>(R.id.tv_task_info_intro).visibility = View.VISIBLE
                            findView<TextView>(R.id.tv_task_info_intro).text = Html.fromHtml(taskIntro)
                        }

                    }
                    "4"->{//倒计时
                        tvTaskInfoRight.background = ContextCompat.getDrawable(context, AdR.drawable.bg_task_info_orange)
                        tvTaskInfoRight.setTextColor(ContextCompat.getColor(context,AdR.color.color_white))
                        // remainSecond is in seconds, so it is scaled to milliseconds.
                        // readCurrentTimeMillis was taken when the popup was created, so the
                        // subtraction removes the time elapsed since then.
                        var  remainSecondOrigin =  taskInfo.remainSecond*1000 - (System.currentTimeMillis() - readCurrentTimeMillis)
                        // The tag was cleared above if it held a TaskTimeCount, so a new timer
                        // starts unless the tag holds some other object.
                        if (this.itemView.tag == null) {
                            // Example: remainSecond 90 and a bind 10 s after construction give
                            // 90000 - 10000 = 80000 ms for the timer.
                            val remainSecond = remainSecondOrigin
                            val timer = TaskTimeCount(remainSecond, 1000, object : TaskTimeCount.Listener {
                                override fun everySecond(milis: Long, timeCount: TaskTimeCount?) {
                                    // Once the popup is dismissed, the next tick cancels the timer
                                    // instead of updating a row that is no longer shown.
                                    if (isDismiss && timeCount != null) {
                                        timeCount.cancel()
                                        return
                                    }
                                    tvTaskInfoRight.setText(change(milis))
                                    // 显示到界面
                                }

                                override fun finish() {
                                    // If the popup is no longer showing when time runs out,
                                    // neither the row nor the model changes.
                                    if (isShow()) {
                                        tvTaskInfoRight.background = ContextCompat.getDrawable(context, AdR.drawable.bg_task_info_red)
                                        tvTaskInfoRight.setTextColor(ContextCompat.getColor(context,AdR.color.color_white))
                                        tvTaskInfoRight.setText(AdR.string.start)
                                        // Changing the model lets a later bind draw the row as "3"
                                        // and lets the click handler, which acts only on "3", open
                                        // the task.
                                        taskInfo?.taskState = "3"
                                    }
                                }
                            })
                            timer.start()
                            // The tag holds the timer so that the next bind of this view can find
                            // it and cancel it.
                            this.itemView.tag = timer
                        }
                    }
                    "5"->{//领取
                        tvTaskInfoRight.background = ContextCompat.getDrawable(context, AdR.drawable.bg_task_info_gold_with_line)
                        tvTaskInfoRight.setTextColor(ContextCompat.getColor(context,AdR.color.color_task_info_red))
                        // State "5" shows the reward as "+" followed by rewardGold, in red on the
                        // gold outlined background.
                        tvTaskInfoRight.setText("+" + taskInfo.rewardGold)
                    }
                }

            }
            onClick(R.id.tv_task_info_right) {
                // Taps act only for a task in state "3" with a non-empty jumpType; every other tap
                // is ignored and the popup stays open.
                val taskInfo = getModel<TaskInfo>() ?:return@onClick
                if (taskInfo != null) {//去完成前往相应的路由地址

                    if( taskInfo.taskState.let { if (it.length >0) it else null } != null && taskInfo?.taskState == "3"){
                        if (taskInfo.jumpType.let { if (it.length >0) it else null } != null) {

                            // A user who is not logged in returns here before the dismiss below,
                            // so the popup stays open.
                            if (!LoginUtil.isLogin(context)) {
                                return@onClick
                            }
                            when(taskInfo.jumpType.let { if (it.length >0) it else null }){
//                                首页跳转到我的页
                                "1"->{
                                    if (LoginUtil.isLogin(context)) {
                                        context.startActivity(UserInfoActivity.getIntent(context))
                                    }

                                }
//                                2首页跳转到精选页
                                "2"->{
                                    context.startActivity(HomeActivity.getIntent(context,"Tab_Book_City"))
                                }
//                                3首页跳转到抽奖页签
                                "3"->{
                                    // jumpType "3" and "5" both post their own jumpType on the
                                    // same "JumpToLuckyDraw" event, so the receiver tells them
                                    // apart by that value.
                                    EventHub.get("JumpToLuckyDraw",String::class.java).post(taskInfo.jumpType)
                                }
//                                4首页跳转到邀请页签(需要登录)
                                "4"->{
                                    var getsharemoneyLink = MyPageMenuUtil.getWapPageMenuLinkUrl("app_h5_getsharemoney")
                                    H5Activity.open(context,getsharemoneyLink, "invite_friend_menu")
                                }
//                                5首页跳转到转盘页签(需要登录)
                                "5"->{
                                    EventHub.get("JumpToLuckyDraw",String::class.java).post(taskInfo.jumpType)
                                }

                                "6","7","8","9","10","11","12","13"->{
                                    if (LoginUtil.isLogin(context))
                                    {
                                        var offerwallMiddleLink: String = MyPageMenuUtil.getWapPageMenuLinkUrl("offerwall_middle_page")
                                        var adtypeStr = ""
                                        // jumpType values "6" to "12" map to offerWallAdType "2"
                                        // to "8", and "13" maps to "1". For example, "9" gives
                                        // "5".
                                        when(taskInfo.jumpType){
                                            "6"->{
                                                adtypeStr = "2"
                                            }
                                            "7"->{
                                                adtypeStr = "3"
                                            }
                                            "8"->{
                                                adtypeStr = "4"
                                            }
                                            "9"->{
                                                adtypeStr = "5"
                                            }
                                            "10"->{
                                                adtypeStr = "6"
                                            }
                                            "11"->{
                                                adtypeStr = "7"
                                            }
                                            "12"->{
                                                adtypeStr = "8"
                                            }
                                            "13"->{
                                                adtypeStr = "1"
                                            }
                                        }
                                        if (!TextUtils.isEmpty(offerwallMiddleLink)) {
                                            // The parameter is appended directly to the link from
                                            // MyPageMenuUtil, so the link serves as the prefix of
                                            // the query. If the link is empty, nothing opens, but
                                            // the popup is still dismissed.
                                            context.startActivity(H5Activity.getIntent(context,offerwallMiddleLink+"offerWallAdType=${adtypeStr}&"))
                                        }
                                    }
                                }
                            }
                            // Reached for any non-empty jumpType from a logged-in user, including
                            // values that match no branch above.
                            dismiss()
                        }
                    }

                }
            }
        }
        // The close icon only dismisses; any running countdowns then cancel themselves on their
        // next tick.
        iv_close_task_dialog?.setOnClickListener {
            dismiss()
        }

    }

    override fun show(): BasePopupView? {
        // Returns null and shows nothing when the host Activity is finishing or destroyed, so
        // callers must allow for a null result.
        if (context.isDestroyed || context.isFinishing) {
            return null
        }
        return super.show()
    }

    /**
     * The ids looked up in onCreate and the adapter's item layout belong to this layout.
     */
    override fun getImplLayoutId():Int{
        return R.layout.dialog_guide_task_info_list_layout
    }
}
