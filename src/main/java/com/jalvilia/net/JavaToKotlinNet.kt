/*
 * Lets code outside coroutines fire an ApiService request and receive one callback. Each public
 * method gives call a suspend block that sends the request and unwraps responseData. call launches
 * that block on a shared main-thread scope, turns any thrown Exception into null, and then invokes
 * the callback on the main thread. A null therefore means either a failed call or a reply without
 * payload. The scope is not tied to any screen, so callbacks that touch views should check that
 * the view still exists. A few methods reshape the result first, into a fixed failure text, a
 * boolean or a string.
 */
package com.jalvilia.net

import com.jalvilia.net.request.AdVideoCallbackReq
import com.jalvilia.net.request.CardOverTurnRequest
import com.jalvilia.net.request.ChangeTaskCardUserReq
import com.jalvilia.net.request.CouponRewardsMessageReq
import com.jalvilia.net.request.GetAppTaskStateReq
import com.jalvilia.net.request.GetMyInfo
import com.jalvilia.net.request.GetLackCardNameListReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetNovelParagraphCommentTopTabInfoReq
import com.jalvilia.net.request.GetNovelShareUrlReq
import com.jalvilia.net.request.GetTaskCardContentReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.net.request.IssueCardRequest
import com.jalvilia.net.request.ReadCurrentChapterReq
import com.jalvilia.net.request.ReportAllReq
import com.jalvilia.net.request.SaveBookRewardReq
import com.jalvilia.net.request.RecommendedListBottomReq
import com.jalvilia.net.request.RewardConfigurationReq
import com.jalvilia.net.request.SaveChapterQuestionAnswerReq
import com.jalvilia.net.request.SaveNovelCommentReq
import com.jalvilia.net.request.SaveNovelTranslateScoreReq
import com.jalvilia.net.request.SendParagraphCommentReq
import com.jalvilia.net.request.SignInListRequest
import com.jalvilia.net.request.SignInSuccessfullyRequest
import com.jalvilia.net.response.AnswerResponse
import com.jalvilia.net.response.AppPopupResponse
import com.jalvilia.net.response.BuyPointResponse
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.CouponRewardsMessageResp
import com.jalvilia.net.response.GetAppTaskStateResponse
import com.jalvilia.net.response.GetLackCardNameListResp
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.GetNovelParagraphCommentTopTabInfoResp
import com.jalvilia.net.response.GetNovelShareUrlResp
import com.jalvilia.net.response.GetTaskCardContentResp
import com.jalvilia.net.response.PointsConfiguration
import com.jalvilia.net.response.RecommendedListBottomResp
import com.jalvilia.net.response.SignInListResponse
import com.jalvilia.net.response.SignInSuccessfullyResponse
import com.jalvilia.net.response.UploadCommentResp
import com.jalvilia.page.myComment.entity.DeleteBookCommentRequest
import com.jalvilia.page.myComment.entity.DeleteNovelParagraphCommentRequest
import com.jalvilia.page.pay.entity.CheckInAppPurchaseRequest
import com.jalvilia.page.pay.entity.ReportAppPurchaseRequest
import com.jalvilia.page.read.dialog.BuyCardClassInfoRequest
import com.jalvilia.page.read.entity.IssueCardItem
import com.jalvilia.page.read.entity.QueryCardClassInfoReq
import com.jalvilia.page.read.entity.QueryReadRewardReq
import com.jalvilia.page.read.entity.QueryReadRewardResp
import com.jalvilia.page.task.net.ClosePopupOperateRequest
import com.jalvilia.page.task.net.ConfirmOptinListResponse
import com.jalvilia.page.task.net.ConfirmOptinRequest
import com.jalvilia.page.task.net.GetAppPopupListRequest
import com.jalvilia.page.task.net.GetIncentiveGoldReq
import com.jalvilia.page.task.net.GetIncentiveGoldResp
import com.jalvilia.page.task.net.JoinReadChallengeReq
import com.jalvilia.page.task.net.JoinReadChallengeResp
import com.jalvilia.page.task.net.QueryReadChallengeDetailReq
import com.jalvilia.page.task.net.QueryReadChallengeDetailResp
import com.jalvilia.page.task.net.QueryShiWanListRequest
import com.jalvilia.page.task.net.QueryShiWanListResponse
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailRequest
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailResponse
import com.jalvilia.page.task.net.QueryShiWanTopDetailRequest
import com.jalvilia.page.task.net.QueryShiWanTopDetailResponse
import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapRequest
import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapResponse
import com.jalvilia.page.task.net.QueryUserMyNewTaskWapRequest
import com.jalvilia.page.task.net.QueryUserMyNewTaskWapResponse
import com.jalvilia.page.task.net.QueryXianShiTaskWapRequest
import com.jalvilia.page.task.net.QueryXianShiTaskWapResponse
import com.jalvilia.page.task.net.ReceiveShiWanMultipleBoxRequest
import com.jalvilia.page.task.net.SaveReceiveRewardRequest
import com.jalvilia.page.task.net.TaskCenterBoxListRequest
import com.jalvilia.page.task.net.TaskCenterBoxListResponse
import com.jalvilia.page.task.net.UserReceiveShiWanPaiHangBaoXiangRequest
import com.example.mvvm.baseNet.UserInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * ApiService calls for Java code (and Kotlin code outside coroutines): each runs on the main
 * thread's scope and hands its payload to the callback, or null when the call failed.
 */
object JavaToKotlinNet {
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing request does not
     * cancel the others, and every block starts and every callback runs on the main thread.
     */
    private val scope = MainScope()
    /**
     * This is a getter, not a stored value, so ApiEngine is asked for the service each time a
     * request runs.
     */
    private val api get() = ApiEngine.getApiService()

    /**
     * back is called once per launch, with block's value or with null. Only Exception is caught,
     * so an Error thrown by block leaves the coroutine and back is not called.
     */
    private fun <T> call(back: (T?) -> Unit, block: suspend () -> T?) {
        scope.launch {
            val result = try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // back runs in the same coroutine on the main thread, after block has returned or
            // thrown.
            back(result)
        }
    }

    /**
     * back::backT turns the callback interface into the function type that call expects; most
     * methods below use the same bridge.
     */
    fun getAppTaskState(req: GetAppTaskStateReq, back: J2KCallBackWithT<GetAppTaskStateResponse>) =
        call(back::backT) { api.getAppTaskState(req).responseData }

    /**
     * Sends a default-constructed request for callers that have no parameters.
     */
    fun getAppTaskState(back: J2KCallBackWithT<GetAppTaskStateResponse>) = getAppTaskState(GetAppTaskStateReq(), back)

    fun getNovelDetailInfo(req: GetNovelDetailInfoReq, back: J2KCallBackWithT<GetNovelDetailInfoResp>) =
        call(back::backT) { api.getNovelDetailInfoReq(req).responseData }

    /** The chapter the server answers (its responseData). */
    fun readCurrentChapter(req: ReadCurrentChapterReq, back: J2KCallBackWithT<ChapterBean>) =
        call(back::backT) { api.readCurrentChapter(req).responseData }

    /**
     * The reply is read as a ChapterBean, the same payload type that readCurrentChapter gets.
     */
    fun adVideoCallback(req: AdVideoCallbackReq, back: J2KCallBackWithT<ChapterBean>) =
        call(back::backT) { api.adVideoCallback(req).responseData }

    fun rewardConfiguration(req: RewardConfigurationReq, back: J2KCallBackWithT<PointsConfiguration>) =
        call(back::backT) { api.getRewardConfiguration(req).responseData }

    /**
     * Request objects here and in the later no-argument methods are built fresh for every call.
     */
    fun getCouponRewardsMessage(back: J2KCallBackWithT<CouponRewardsMessageResp>) =
        call(back::backT) { api.getCouponRewardsMessage(CouponRewardsMessageReq()).responseData }

    fun issueCardRequest(back: J2KCallBackWithT<IssueCardItem>) =
        call(back::backT) { api.issueCardRequest(IssueCardRequest()).responseData }

    /**
     * The card-class query answers with a BuyPointResponse payload, which is passed on as is.
     */
    fun queryCardClassInfo(req: QueryCardClassInfoReq, back: J2KCallBackWithT<BuyPointResponse>) =
        call(back::backT) { api.queryCardClassInfo(req).responseData }

    /**
     * The payload is passed on through toString(), so the callback gets text whatever type the
     * payload has; a missing payload stays null.
     */
    fun byCardClassInfoRequest(req: BuyCardClassInfoRequest, back: J2KCallBackWithT<String>) =
        call(back::backT) { api.byCardClassInfoRequest(req).responseData?.toString() }

    /**
     * The payload is the whole UserInfo as the server sends it; nothing is stored here.
     */
    fun getMyInfo(back: J2KCallBackWithT<UserInfo>) = call(back::backT) { api.getMyInfo(GetMyInfo()).responseData }

    /**
     * App's purchase handler posts a PayEvent with state 1 for any non-null answer and 0 for null,
     * so a reply without payload counts as a failed check.
     */
    fun checkInAppPurchase(req: CheckInAppPurchaseRequest, back: J2KCallBackWithT<String>) =
        call(back::backT) { api.checkInAppPurchase(req).responseData }

    /**
     * App calls this with an empty callback after a failed store flow, so the answer is unused
     * there.
     */
    fun checkInAppPurchaseFailure(req: ReportAppPurchaseRequest, back: J2KCallBackWithT<String>) =
        call(back::backT) { api.checkInAppPurchaseFailure(req).responseData }

    fun queryReadRewardReq(req: QueryReadRewardReq, back: J2KCallBackWithT<QueryReadRewardResp>) =
        call(back::backT) { api.queryReadRewardReq(req).responseData }

    fun saveChapterQuestionAnswer(req: SaveChapterQuestionAnswerReq, back: J2KCallBackWithT<AnswerResponse>) =
        call(back::backT) { api.saveChapterQuestionAnswer(req).responseData }

    fun saveNovelTranslateScore(req: SaveNovelTranslateScoreReq, back: J2KCallBackWithT<Any>) =
        call(back::backT) { api.saveNovelTranslateScore(req).responseData }

    fun recommendedListBottom(req: RecommendedListBottomReq, back: J2KCallBackWithT<RecommendedListBottomResp>) =
        call(back::backT) { api.recommendedListBottom(req).responseData }

    /**
     * Takes a Kotlin function instead of a callback interface and builds the request from the
     * three ids, so Kotlin callers pass a lambda directly.
     */
    fun getNovelParagraphCommentTopTabInfo(
        novelId: String, chapterNo: String, paragraphId: String,
        back: (GetNovelParagraphCommentTopTabInfoResp?) -> Unit
    ) = call(back) {
        api.getNovelParagraphCommentTopTabInfo(GetNovelParagraphCommentTopTabInfoReq(novelId, chapterNo, paragraphId)).responseData
    }

    /** Answers "ServiceFail" when the comment was not saved (refused or not sent). */
    fun sendParagraphComment(novelId: Long, chapterId: String, paragraphId: String, content: String, back: (Any?) -> Unit) =
        call<Any>(back) {
            // The inner catch and the elvis both give "ServiceFail", so back never receives null
            // here. A timeout and a reply without payload both arrive as "ServiceFail", and any
            // payload is passed on unchanged.
            try {
                api.sendParagraphComment(SendParagraphCommentReq(novelId, chapterId, paragraphId, content)).responseData ?: "ServiceFail"
            } catch (e: Exception) {
                "ServiceFail"
            }
        }

    /** Answers true when the comment was deleted. */
    fun deleteNovelParagraphComment(novelId: String, chapterId: String, paragraphId: String, id: String, back: J2KCallBack) =
        call<Boolean>(back::backT) {
            // Any non-null payload, whatever it holds, becomes true; no payload or a failure gives
            // null rather than false, so callers should test for true.
            api.deleteNovelParagraphComment(DeleteNovelParagraphCommentRequest(novelId, chapterId, paragraphId, id))
                .responseData?.let { true }
        }

    /** The dialog hands the comment's id first, then its book's. */
    fun deleteBookComment(id: String, novelId: String, back: J2KCallBack) =
        call(back::backT) { api.deleteBookComment(DeleteBookCommentRequest(novelId, id)).responseData }

    /**
     * J2KCallBack takes Any?, so the payload arrives untyped and callers must cast it.
     */
    fun reportAll(req: ReportAllReq, back: J2KCallBack) = call(back::backT) { api.reportAll(req).responseData }

    fun saveBookReward(req: SaveBookRewardReq, back: J2KCallBackWithT<String>) =
        call(back::backT) { api.saveBookReward(req).responseData }

    /**
     * The id, content and score are wrapped into SaveNovelCommentReq here, and the payload goes to
     * a plain Kotlin callback.
     */
    fun saveNovelComment(novelId: String, content: String, score: String, back: (UploadCommentResp?) -> Unit) =
        call(back) { api.saveNovelCommend(SaveNovelCommentReq(novelId, content, score)).responseData }

    fun getNovelShareUrlReq(novelId: String, back: J2KCallBackWithT<GetNovelShareUrlResp>) =
        call(back::backT) { api.getNovelShareUrl(GetNovelShareUrlReq(novelId)).responseData }

    /**
     * A failed call gives null, not an empty list, so callers must handle both cases.
     */
    fun getWapPageMenu(req: GetWapPageMenu, back: J2KCallBackWithT<List<GetMyPageMenuItemBean>>) =
        call(back::backT) { api.getWapPageMenu(req).responseData }

    fun getTaskCardContent(req: GetTaskCardContentReq, back: J2KCallBackWithT<GetTaskCardContentResp>) =
        call(back::backT) { api.getTaskCardContent(req).responseData }

    fun getLackCardNameList(req: GetLackCardNameListReq, back: J2KCallBackWithT<GetLackCardNameListResp>) =
        call(back::backT) { api.getLackCardNameList(req).responseData }

    /**
     * The payload is typed as Any, so callers can only test it for null.
     */
    fun cardOverTurn(req: CardOverTurnRequest, back: J2KCallBackWithT<Any>) =
        call(back::backT) { api.cardOverTurn(req).responseData }

    fun changeTaskCardUser(req: ChangeTaskCardUserReq, back: J2KCallBackWithT<Any>) =
        call(back::backT) { api.changeTaskCardUser(req).responseData }

    /**
     * The sign-in list and the sign-in itself both send default requests and differ only in
     * endpoint.
     */
    fun getSignInList(back: J2KCallBackWithT<SignInListResponse>) =
        call(back::backT) { api.getSignInList(SignInListRequest()).responseData }

    fun signIn(back: J2KCallBackWithT<SignInSuccessfullyResponse>) =
        call(back::backT) { api.signIn(SignInSuccessfullyRequest()).responseData }

    /**
     * The task-centre queries from here down take no arguments and send a default-constructed
     * request on each call.
     */
    fun getTaskCenterBoxList(back: J2KCallBackWithT<TaskCenterBoxListResponse>) =
        call(back::backT) { api.getTaskCenterBoxList(TaskCenterBoxListRequest()).responseData }

    fun queryShiWanTopDetail(back: J2KCallBackWithT<QueryShiWanTopDetailResponse>) =
        call(back::backT) { api.queryShiWanTopDetail(QueryShiWanTopDetailRequest()).responseData }

    fun queryShiWanList(back: J2KCallBackWithT<QueryShiWanListResponse>) =
        call(back::backT) { api.queryShiWanList(QueryShiWanListRequest()).responseData }

    fun queryUserMyNewTaskWap(back: J2KCallBackWithT<QueryUserMyNewTaskWapResponse>) =
        call(back::backT) { api.queryUserMyNewTaskWap(QueryUserMyNewTaskWapRequest()).responseData }

    fun queryXianShiTaskWap(back: J2KCallBackWithT<QueryXianShiTaskWapResponse>) =
        call(back::backT) { api.queryXianShiTaskWap(QueryXianShiTaskWapRequest()).responseData }

    fun queryUserMyDailyTaskWap(back: J2KCallBackWithT<QueryUserMyDailyTaskWapResponse>) =
        call(back::backT) { api.queryUserMyDailyTaskWap(QueryUserMyDailyTaskWapRequest()).responseData }

    fun queryShiWanMultipleDetailRequest(
        req: QueryShiWanMultipleDetailRequest, back: J2KCallBackWithT<QueryShiWanMultipleDetailResponse>
    ) = call(back::backT) { api.queryShiWanMultipleDetailRequest(req).responseData }

    fun queryReadChallengeDetailReq(req: QueryReadChallengeDetailReq, back: J2KCallBackWithT<QueryReadChallengeDetailResp>) =
        call(back::backT) { api.queryReadChallengeDetailReq(req).responseData }

    fun receiveShiWanMultipleBoxRequest(req: ReceiveShiWanMultipleBoxRequest, back: J2KCallBackWithT<String>) =
        call(back::backT) { api.receiveShiWanMultipleBoxRequest(req).responseData }

    /**
     * Only the task issue id is sent; the request is built from it here.
     */
    fun userReceiveShiWanPaiHangBaoXiang(taskIssueId: String, back: J2KCallBackWithT<Any>) =
        call(back::backT) { api.userReceiveShiWanPaiHangBaoXiang(UserReceiveShiWanPaiHangBaoXiangRequest(taskIssueId)).responseData }

    /**
     * Only the reward id is sent, wrapped into SaveReceiveRewardRequest.
     */
    fun saveReceiveReward(rewardId: String, back: J2KCallBackWithT<Any>) =
        call(back::backT) { api.saveReceiveReward(SaveReceiveRewardRequest(rewardId)).responseData }

    fun confirmOptin(back: J2KCallBackWithT<ConfirmOptinListResponse>) =
        call(back::backT) { api.confirmOptin(ConfirmOptinRequest()).responseData }

    /**
     * As with getWapPageMenu, a failure gives null rather than an empty list.
     */
    fun getAppPopupList(back: J2KCallBackWithT<List<AppPopupResponse>>) =
        call(back::backT) { api.getAppPopupList(GetAppPopupListRequest()).responseData }

    /**
     * Fire-and-forget: the empty callback drops the answer, so a failure shows only in the stack
     * trace that call prints.
     */
    fun closePopupOperate(popupId: String) = call<Any>({}) {
        api.closePopupOperate(ClosePopupOperateRequest(popupId)).responseData
    }

    /**
     * Takes a plain Kotlin function, so Kotlin callers need no callback interface.
     */
    fun getIncentiveGold(back: (GetIncentiveGoldResp?) -> Unit) =
        call(back) { api.getIncentiveGold(GetIncentiveGoldReq()).responseData }

    /**
     * Sends a default request; null means a failed call or a reply without payload.
     */
    fun joinReadChallenge(back: J2KCallBackWithT<JoinReadChallengeResp>) =
        call(back::backT) { api.joinReadChallenge(JoinReadChallengeReq()).responseData }
}
