/*
 * Declares the app's POST calls to its backend as Retrofit suspend functions. Seen from Java, each
 * one takes a Continuation and returns Object, which is either the result or the coroutine
 * suspension marker; in the second case the result arrives later through the continuation.
 * Retrofit builds each call from the annotations: the converter registered on the Retrofit
 * instance serializes the @Body object, the relative path is resolved against the base URL, and
 * the reply is decoded into the type named inside the Continuation. Most replies come wrapped in
 * BaseResponse, whose type argument is the payload. The interface holds no state and enforces no
 * order between calls.
 */
package com.jalvilia.net;

import com.example.mvvm.baseNet.BaseResponse;
import com.example.mvvm.baseNet.UserInfo;
import com.jalvilia.net.request.AdEventRequest;
import com.jalvilia.net.request.AdListPosition;
import com.jalvilia.net.request.AdVideoCallbackReq;
import com.jalvilia.net.request.AddAppFindVisitRecordReq;
import com.jalvilia.net.request.AddCollectReq;
import com.jalvilia.net.request.AddEffectiveReadingReq;
import com.jalvilia.net.request.AddMyCollectReq;
import com.jalvilia.net.request.AgreePrivacyUpdateReq;
import com.jalvilia.net.request.AppPopupReq;
import com.jalvilia.net.request.BookReviewSwitchReq;
import com.jalvilia.net.request.BuyPointDataReq;
import com.jalvilia.net.request.CardOverTurnRequest;
import com.jalvilia.net.request.ChangeTaskCardUserReq;
import com.jalvilia.net.request.ChapterDownloadListReq;
import com.jalvilia.net.request.ChapterDownloadReq;
import com.jalvilia.net.request.CheckVersionReq;
import com.jalvilia.net.request.CheckVesionAppsoRequest;
import com.jalvilia.net.request.CollectionMediaHistoryListReq;
import com.jalvilia.net.request.CountAllTaskCardReq;
import com.jalvilia.net.request.CouponRewardsMessageReq;
import com.jalvilia.net.request.DelBookRack;
import com.jalvilia.net.request.DeleteParagraphCommentReq;
import com.jalvilia.net.request.DescriptionEventReq;
import com.jalvilia.net.request.DoReadingReq;
import com.jalvilia.net.request.EditUserPhotoOSSReq;
import com.jalvilia.net.request.EditUserinfoDetailedReq;
import com.jalvilia.net.request.EmailIsItRegisteredReq;
import com.jalvilia.net.request.EmailLoginReq;
import com.jalvilia.net.request.EmailRegisterByCheckCodeReq;
import com.jalvilia.net.request.EmailResetPasswordReq;
import com.jalvilia.net.request.EmailSentCheckCodeReq;
import com.jalvilia.net.request.EmptyMessageReq;
import com.jalvilia.net.request.FBCheckRequest;
import com.jalvilia.net.request.FBGoogleLoginReq;
import com.jalvilia.net.request.FacebookGoogleBindleReq;
import com.jalvilia.net.request.FbFailRequest;
import com.jalvilia.net.request.FollowAuthorReq;
import com.jalvilia.net.request.GetAdResourceReq;
import com.jalvilia.net.request.GetAppTaskStateReq;
import com.jalvilia.net.request.GetArticleShareUrlRequest;
import com.jalvilia.net.request.GetAticleShareInfoReq;
import com.jalvilia.net.request.GetAuthonHomePageInfoReq;
import com.jalvilia.net.request.GetAuthonNovelListReq;
import com.jalvilia.net.request.GetAuthorFollow;
import com.jalvilia.net.request.GetBookRack;
import com.jalvilia.net.request.GetBookTypeTopListReq;
import com.jalvilia.net.request.GetConfiguration;
import com.jalvilia.net.request.GetFindHotCommendListReq;
import com.jalvilia.net.request.GetFindInitInformationReq;
import com.jalvilia.net.request.GetFindNewestNovelListReq;
import com.jalvilia.net.request.GetFindRecommendAuthorListReq;
import com.jalvilia.net.request.GetHomePageFloatInfoReq;
import com.jalvilia.net.request.GetLackCardNameListReq;
import com.jalvilia.net.request.GetLanguageListReq;
import com.jalvilia.net.request.GetLastReadReq;
import com.jalvilia.net.request.GetMyApprenticeNumRequest;
import com.jalvilia.net.request.GetMyInfo;
import com.jalvilia.net.request.GetMyPageMenuReq;
import com.jalvilia.net.request.GetMyReadHistoryReq;
import com.jalvilia.net.request.GetNovelCatalogListReq;
import com.jalvilia.net.request.GetNovelDetailInfoReq;
import com.jalvilia.net.request.GetNovelParagraphCommentListReq;
import com.jalvilia.net.request.GetNovelParagraphCommentTopTabInfoReq;
import com.jalvilia.net.request.GetNovelShareUrlReq;
import com.jalvilia.net.request.GetPlayIntegrityNonceRequest;
import com.jalvilia.net.request.GetTaskCardContentReq;
import com.jalvilia.net.request.GetUserCorrectionRewardConfigReq;
import com.jalvilia.net.request.GetUserFirstTaskInfoReq;
import com.jalvilia.net.request.GetUserIsRewardWaitReceiveReq;
import com.jalvilia.net.request.GetUserParagraphCorrectionListReq;
import com.jalvilia.net.request.GetWapPageMenu;
import com.jalvilia.net.request.GoogleDecryAndVerRequest;
import com.jalvilia.net.request.GuessLikeNovelsReq;
import com.jalvilia.net.request.GuessULikeReq;
import com.jalvilia.net.request.HomepageCouponPopupReq;
import com.jalvilia.net.request.IssueCardRequest;
import com.jalvilia.net.request.LikeNovelsReq;
import com.jalvilia.net.request.MessageDotRedReq;
import com.jalvilia.net.request.MessageListReq;
import com.jalvilia.net.request.NoticePageListReq;
import com.jalvilia.net.request.NovelRankingListReq;
import com.jalvilia.net.request.NovelRankingMemberReq;
import com.jalvilia.net.request.OpenScreenShowTimeRequest;
import com.jalvilia.net.request.ParagraphCommentZanStateReq;
import com.jalvilia.net.request.QueryCountryByReq;
import com.jalvilia.net.request.QueryDetectionErrorCorrectionReq;
import com.jalvilia.net.request.QueryHeChengTaskDetailReq;
import com.jalvilia.net.request.QueryNovelDetailCommentsReq;
import com.jalvilia.net.request.QueryNovelTagReq;
import com.jalvilia.net.request.QueryPrivacyUpdateReq;
import com.jalvilia.net.request.QueryTaskCardListReq;
import com.jalvilia.net.request.QueryTaskCardNumRequest;
import com.jalvilia.net.request.QueryTaskCardRecordGiveReq;
import com.jalvilia.net.request.QueryTaskCardRecordReceivedReq;
import com.jalvilia.net.request.ReadCurrentChapterReq;
import com.jalvilia.net.request.ReadPreferenceInfoConfigReq;
import com.jalvilia.net.request.ReadPreferenceInfoReq;
import com.jalvilia.net.request.RecommendReq;
import com.jalvilia.net.request.RecommendedListBottomReq;
import com.jalvilia.net.request.RemoveCollectReq;
import com.jalvilia.net.request.RemoveMyCollectReq;
import com.jalvilia.net.request.ReportAllReq;
import com.jalvilia.net.request.RewardConfigurationReq;
import com.jalvilia.net.request.SaveAdDataRequest;
import com.jalvilia.net.request.SaveBookRewardReq;
import com.jalvilia.net.request.SaveChannelOriginalInfoRequest;
import com.jalvilia.net.request.SaveChapterQuestionAnswerReq;
import com.jalvilia.net.request.SaveChapterQuestionDoubleReq;
import com.jalvilia.net.request.SaveDaBfFlowNumRequest;
import com.jalvilia.net.request.SaveIncentiveVideoRewardRequest;
import com.jalvilia.net.request.SaveInterGrityErrorRequest;
import com.jalvilia.net.request.SaveLoginExceptionReq;
import com.jalvilia.net.request.SaveNovelCommentReq;
import com.jalvilia.net.request.SaveNovelShareRecordReq;
import com.jalvilia.net.request.SaveNovelTranslateScoreReq;
import com.jalvilia.net.request.SaveReadRecordReq;
import com.jalvilia.net.request.SaveShareInfoReq;
import com.jalvilia.net.request.SaveUserNovelLanguageReq;
import com.jalvilia.net.request.SaveUserParagraphCorrectionReq;
import com.jalvilia.net.request.SaveUserVoteCorrectionReq;
import com.jalvilia.net.request.SaveUserVoteOriginalReq;
import com.jalvilia.net.request.SendParagraphCommentReq;
import com.jalvilia.net.request.ShowOpenScreenAdvRequest;
import com.jalvilia.net.request.SignInListRequest;
import com.jalvilia.net.request.SignInSuccessfullyRequest;
import com.jalvilia.net.request.SubscriptionSwitchReq;
import com.jalvilia.net.request.SynthesisCardRequest;
import com.jalvilia.net.request.TopSearchedNovelsReq;
import com.jalvilia.net.request.UpdateMessageReadReq;
import com.jalvilia.net.request.UpdateNoticeIsReadReq;
import com.jalvilia.net.request.getNovelCommendListWithMeReq;
import com.jalvilia.net.response.AnswerResponse;
import com.jalvilia.net.response.AppPopupResponse;
import com.jalvilia.net.response.Author;
import com.jalvilia.net.response.AuthorContent;
import com.jalvilia.net.response.AuthorFollow;
import com.jalvilia.net.response.AvailableCountry;
import com.jalvilia.net.response.BookTagResp;
import com.jalvilia.net.response.BuyPointResponse;
import com.jalvilia.net.response.ChapterListResp;
import com.jalvilia.net.response.CheckVersionRes;
import com.jalvilia.net.response.CheckVesionAppsoResp;
import com.jalvilia.net.response.ConsumeCouponResponse;
import com.jalvilia.net.response.CountAllTaskCardResp;
import com.jalvilia.net.response.CouponRewardsMessageResp;
import com.jalvilia.net.response.DescriptionEventResp;
import com.jalvilia.net.response.EditUserPhotoOSSResp;
import com.jalvilia.net.response.GetAppTaskStateResponse;
import com.jalvilia.net.response.GetArticleShareUrlResponse;
import com.jalvilia.net.response.GetBookTypeTopListResp;
import com.jalvilia.net.response.GetConfigurationBean;
import com.jalvilia.net.response.GetFindInitInformationResp;
import com.jalvilia.net.response.GetFindNewestNovelListResp;
import com.jalvilia.net.response.GetFindRecommendAuthorListResp;
import com.jalvilia.net.response.GetHomePageFloatInfoResp;
import com.jalvilia.net.response.GetLackCardNameListResp;
import com.jalvilia.net.response.GetLanguageListResp;
import com.jalvilia.net.response.GetLastReadResp;
import com.jalvilia.net.response.GetMyApprenticeNumResponse;
import com.jalvilia.net.response.GetMyPageMenuItemBean;
import com.jalvilia.net.response.GetNovelCatalogListResp;
import com.jalvilia.net.response.GetNovelDetailInfoResp;
import com.jalvilia.net.response.GetNovelParagraphCommentListResp;
import com.jalvilia.net.response.GetNovelParagraphCommentTopTabInfoResp;
import com.jalvilia.net.response.GetNovelShareUrlResp;
import com.jalvilia.net.response.GetPlayIntegrityNonceResponse;
import com.jalvilia.net.response.GetShareInfoResponse;
import com.jalvilia.net.response.GetTaskCardContentResp;
import com.jalvilia.net.response.GetUserCorrectionRewardConfigResp;
import com.jalvilia.net.response.GetUserFirstTaskInfoResp;
import com.jalvilia.net.response.GetUserIsRewardWaitReceiveResp;
import com.jalvilia.net.response.GetUserParagraphCorrectionListResp;
import com.jalvilia.net.response.GuessLikeNovelsRespParent;
import com.jalvilia.net.response.GuessLikeResp;
import com.jalvilia.net.response.HomepageCouponPopupResp;
import com.jalvilia.net.response.HotComment;
import com.jalvilia.net.response.MessageDotRedResp;
import com.jalvilia.net.response.MessageListResponse;
import com.jalvilia.net.response.MyReadHistoryBean;
import com.jalvilia.net.response.NoticePageListRes;
import com.jalvilia.net.response.NoticePageListResponse;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.net.response.NovelCommentListWithMeResp;
import com.jalvilia.net.response.NovelDetailCommentsResp;
import com.jalvilia.net.response.NovelRankingListResp;
import com.jalvilia.net.response.NovelRankingMemberResp;
import com.jalvilia.net.response.OpenScreenAdvResponse;
import com.jalvilia.net.response.PointsConfiguration;
import com.jalvilia.net.response.QueryHeChengTaskDetailResp;
import com.jalvilia.net.response.QueryPrivacyUpdateRes;
import com.jalvilia.net.response.QueryTaskCardListResp;
import com.jalvilia.net.response.QueryTaskCardNumResponse;
import com.jalvilia.net.response.QueryTaskCardRecordReceivedResp;
import com.jalvilia.net.response.ReadPreferenceResp;
import com.jalvilia.net.response.RecommendPageResp;
import com.jalvilia.net.response.RecommendedListBottomResp;
import com.jalvilia.net.response.ResponseForChapterBean;
import com.jalvilia.net.response.SaveChannelOriginalInfoRes;
import com.jalvilia.net.response.SignInListResponse;
import com.jalvilia.net.response.SignInSuccessfullyResponse;
import com.jalvilia.net.response.SynthesisCardResp;
import com.jalvilia.net.response.TopSearchedNovelsResp;
import com.jalvilia.net.response.UploadCommentResp;
import com.jalvilia.net.response.VoteResponse;
import com.jalvilia.page.myComment.entity.DeleteBookCommentRequest;
import com.jalvilia.page.myComment.entity.DeleteNovelParagraphCommentRequest;
import com.jalvilia.page.myComment.entity.GetMyChapterCommendsReq;
import com.jalvilia.page.myComment.entity.GetMyNovelCommendListReq;
import com.jalvilia.page.myComment.entity.MyChapterComment;
import com.jalvilia.page.myComment.entity.MyNovelComment;
import com.jalvilia.page.myComment.entity.UpdateCommendZanRequest;
import com.jalvilia.page.myComment.entity.UpdateNovelParagraphCommentZanStateRequest;
import com.jalvilia.page.pay.entity.CheckInAppPurchaseRequest;
import com.jalvilia.page.pay.entity.ConsumeCouponRequest;
import com.jalvilia.page.pay.entity.ReportAppPurchaseRequest;
import com.jalvilia.page.read.dialog.BuyCardClassInfoRequest;
import com.jalvilia.page.read.entity.AddEffectiveReadingRequest;
import com.jalvilia.page.read.entity.BatchUnlockConfirmRequest;
import com.jalvilia.page.read.entity.BatchUnlockConfirmResponse;
import com.jalvilia.page.read.entity.BatchUnlockOptionRequest;
import com.jalvilia.page.read.entity.BatchUnlockOptionResponse;
import com.jalvilia.page.read.entity.BookReviewSwitchRequest;
import com.jalvilia.page.read.entity.IssueCardItem;
import com.jalvilia.page.read.entity.QueryCardClassInfoReq;
import com.jalvilia.page.read.entity.QueryParagraphInformationRequest;
import com.jalvilia.page.read.entity.QueryParagraphInformationResponse;
import com.jalvilia.page.read.entity.QueryReadRewardReq;
import com.jalvilia.page.read.entity.QueryReadRewardResp;
import com.jalvilia.page.read.entity.SaveReadRewardReq;
import com.jalvilia.page.read.entity.SaveReadRewardResp;
import com.jalvilia.page.search.entity.DelHistoryRequest;
import com.jalvilia.page.search.entity.QueryHistoryRequest;
import com.jalvilia.page.search.entity.QueryHistoryResponse;
import com.jalvilia.page.search.entity.QueryNovelTagRequest;
import com.jalvilia.page.search.entity.QueryNovelTagResponse;
import com.jalvilia.page.search.entity.QuerySearchRequest;
import com.jalvilia.page.search.entity.QuerySearchResponse;
import com.jalvilia.page.task.net.ClosePopupOperateRequest;
import com.jalvilia.page.task.net.ConfirmOptinListResponse;
import com.jalvilia.page.task.net.ConfirmOptinRequest;
import com.jalvilia.page.task.net.GetAppPopupListRequest;
import com.jalvilia.page.task.net.GetAppTaskStateRequest;
import com.jalvilia.page.task.net.GetIncentiveGoldReq;
import com.jalvilia.page.task.net.GetIncentiveGoldResp;
import com.jalvilia.page.task.net.IsJoinReadChallengeTaskReq;
import com.jalvilia.page.task.net.IsJoinReadChallengeTaskResp;
import com.jalvilia.page.task.net.JoinReadChallengeReq;
import com.jalvilia.page.task.net.JoinReadChallengeResp;
import com.jalvilia.page.task.net.QueryReadChallengeDetailReq;
import com.jalvilia.page.task.net.QueryReadChallengeDetailResp;
import com.jalvilia.page.task.net.QueryShiWanListRequest;
import com.jalvilia.page.task.net.QueryShiWanListResponse;
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailRequest;
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailResponse;
import com.jalvilia.page.task.net.QueryShiWanTopDetailRequest;
import com.jalvilia.page.task.net.QueryShiWanTopDetailResponse;
import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapRequest;
import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapResponse;
import com.jalvilia.page.task.net.QueryUserMyNewTaskWapRequest;
import com.jalvilia.page.task.net.QueryUserMyNewTaskWapResponse;
import com.jalvilia.page.task.net.QueryXianShiTaskWapRequest;
import com.jalvilia.page.task.net.QueryXianShiTaskWapResponse;
import com.jalvilia.page.task.net.ReceiveShiWanMultipleBoxRequest;
import com.jalvilia.page.task.net.SaveReadChallengeTaskTimeReq;
import com.jalvilia.page.task.net.SaveReadChallengeTaskTimeResp;
import com.jalvilia.page.task.net.SaveReceiveRewardRequest;
import com.jalvilia.page.task.net.TaskCenterBoxListRequest;
import com.jalvilia.page.task.net.TaskCenterBoxListResponse;
import com.jalvilia.page.task.net.UserReceiveReadChallengeBoxReq;
import com.jalvilia.page.task.net.UserReceiveShiWanPaiHangBaoXiangRequest;
import com.belsavan.ad.AdListPositionResponse;
import com.belsavan.ad.GetAdResourceResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Interface for making Kotlin coroutine calls through Retrofit. Each method sends the object
 * marked @Body to the path named in @POST. Every method except device and homePageTaskLog
 * uses the same path "api", so the path never tells two calls apart. The class of the request
 * object is the only thing that differs between them. Passing a request of the wrong but
 * similar-looking type still compiles wherever an overload accepts it, and it goes to the same
 * URL.
 */
public interface ApiService {

    /**
     * Resolves with CheckVersionRes inside the BaseResponse envelope. When the HTTP status is
     * outside 2xx, Retrofit's suspend handling resumes the caller with an HttpException instead of
     * a value, so the envelope is only seen for successful statuses.
     */
    @POST("api")
    Object checkVersion(@Body @NotNull CheckVersionReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<CheckVersionRes>> continuation);

    /**
     * The payload is a bare String, so any structured answer has to be read from that string or
     * from BaseResponse's own fields. The parameter name has no effect on the request; only the
     * EmailIsItRegisteredReq instance is serialized.
     */
    @POST("api")
    Object checkIsEmailRegister(@Body @NotNull EmailIsItRegisteredReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Nothing in this interface carries data from this reply into the EmailRegisterByCheckCodeReq
     * used next. The caller fills that object itself, so sending and registering are two unrelated
     * requests at this level.
     */
    @POST("api")
    Object emailSentCheckCode(@Body @NotNull EmailSentCheckCodeReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The payload is typed as Object, so the caller gets only the converter's generic
     * representation and must inspect or cast any fields at run time.
     */
    @POST("api")
    Object emailRegisterByCheckCode(@Body @NotNull EmailRegisterByCheckCodeReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Shares the String payload of checkIsEmailRegister and emailSentCheckCode. Among the email
     * calls, only registration (Object) and login (UserInfo) decode anything else.
     */
    @POST("api")
    Object emailResetPassword(@Body @NotNull EmailResetPasswordReq emailResetPasswordReq,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * One of three calls that resolve to BaseResponse<UserInfo>; the other two are getMyInfo and
     * facebookGoogleLogin. Code that consumes a UserInfo can therefore treat the results of all
     * three the same way.
     */
    @POST("api")
    Object emailLogin(@Body @NotNull EmailLoginReq emailLoginReq,
            @NotNull Continuation<? super BaseResponse<UserInfo>> continuation);

    /**
     * The request class comes from com.jalvilia.net.request and the response class from
     * com.jalvilia.net.response, the package split that most calls here follow.
     */
    @POST("api")
    Object gtMyApprenticeNumRequest(@Body @NotNull GetMyApprenticeNumRequest getMyApprenticeNumRequest,
            @NotNull Continuation<? super BaseResponse<GetMyApprenticeNumResponse>> continuation);

    /**
     * SignInListResponse is a different class from the SignInSuccessfullyResponse that signIn
     * decodes, so the two replies cannot be read with one class.
     */
    @POST("api")
    Object getSignInList(@Body @NotNull SignInListRequest signInListRequest,
            @NotNull Continuation<? super BaseResponse<SignInListResponse>> continuation);

    /**
     * The parameter is named signIn like the method, and the next three declarations reuse that
     * name for unrelated request types. Parameter names never reach the wire.
     */
    @POST("api")
    Object signIn(@Body @NotNull SignInSuccessfullyRequest signIn,
            @NotNull Continuation<? super BaseResponse<SignInSuccessfullyResponse>> continuation);

    /**
     * The payload class PointsConfiguration does not echo the request name RewardConfigurationReq;
     * only this declaration ties the two together.
     */
    @POST("api")
    Object getRewardConfiguration(@Body @NotNull RewardConfigurationReq signIn,
            @NotNull Continuation<? super BaseResponse<PointsConfiguration>> continuation);

    /**
     * BuyCardClassInfoRequest is imported from com.jalvilia.page.read.dialog, outside the request
     * package, and the reply is left untyped as Object.
     */
    @POST("api")
    Object byCardClassInfoRequest(@Body @NotNull BuyCardClassInfoRequest signIn,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Decodes a single IssueCardItem, not a list. That class comes from
     * com.jalvilia.page.read.entity, not the response package.
     */
    @POST("api")
    Object issueCardRequest(@Body @NotNull IssueCardRequest signIn,
            @NotNull Continuation<? super BaseResponse<IssueCardItem>> continuation);

    /**
     * Unlike issueCardRequest, whose payload is a read-page entity, this reply uses
     * SynthesisCardResp from com.jalvilia.net.response.
     */
    @POST("api")
    Object synthesisCard(@Body @NotNull SynthesisCardRequest synthesisCardRequest,
            @NotNull Continuation<? super BaseResponse<SynthesisCardResp>> continuation);

    /**
     * The failure report takes FbFailRequest, while fbCheck further down takes FBCheckRequest on
     * the same path. Handing the other object to the other method would send the other report with
     * no error.
     */
    @POST("api")
    Object fbCheckFail(@Body @NotNull FbFailRequest synthesisCardRequest,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * getAppPopList and getAppPopupList both decode List<AppPopupResponse> but take different
     * request classes: AppPopupReq here and GetAppPopupListRequest next. One list-handling routine
     * can serve either reply.
     */
    @POST("api")
    Object getAppPopList(@Body @NotNull AppPopupReq getAppPopList,
            @NotNull Continuation<? super BaseResponse<List<AppPopupResponse>>> continuation);

    /**
     * The second popup-list call. Its request class lives in com.jalvilia.page.task.net, unlike
     * AppPopupReq.
     */
    @POST("api")
    Object getAppPopupList(@Body @NotNull GetAppPopupListRequest req,
            @NotNull Continuation<? super BaseResponse<List<AppPopupResponse>>> continuation);

    /**
     * The reply is Object, so a caller can tell success only from BaseResponse's fields and from
     * the absence of an HttpException.
     */
    @POST("api")
    Object closePopupOperate(@Body @NotNull ClosePopupOperateRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The envelope carries one GetLanguageListResp object, not a java.util.List, even though the
     * method name speaks of a list.
     */
    @POST("api")
    Object getLanguageList(@Body @NotNull GetLanguageListReq getLanguageList,
            @NotNull Continuation<? super BaseResponse<GetLanguageListResp>> continuation);

    /**
     * The parameter is named getCouponRewardsMessage, and consumeCoupon below reuses that name for
     * a ConsumeCouponRequest; only the argument's class affects what is sent.
     */
    @POST("api")
    Object getCouponRewardsMessage(@Body @NotNull CouponRewardsMessageReq getCouponRewardsMessage,
            @NotNull Continuation<? super BaseResponse<CouponRewardsMessageResp>> continuation);

    /**
     * The request class is taken from com.jalvilia.page.pay.entity, while ConsumeCouponResponse is
     * in com.jalvilia.net.response.
     */
    @POST("api")
    Object consumeCoupon(@Body @NotNull ConsumeCouponRequest getCouponRewardsMessage,
            @NotNull Continuation<? super BaseResponse<ConsumeCouponResponse>> continuation);

    /**
     * Both the request and response classes come from com.jalvilia.page.task.net rather than the
     * shared request and response packages.
     */
    @POST("api")
    Object getIncentiveGold(@Body @NotNull GetIncentiveGoldReq getIncentiveGold,
            @NotNull Continuation<? super BaseResponse<GetIncentiveGoldResp>> continuation);

    /**
     * getWapPageMenu and getMenuBeans both decode List<GetMyPageMenuItemBean>, with GetWapPageMenu
     * and GetMyPageMenuReq as their requests. A menu built from either reply uses the same item
     * class.
     */
    @POST("api")
    Object getWapPageMenu(@Body @NotNull GetWapPageMenu getWapPageMenu,
            @NotNull Continuation<? super BaseResponse<List<GetMyPageMenuItemBean>>> continuation);

    /**
     * A reply with no entries decodes to an empty List<GetConfigurationBean>, which is not an
     * error at this level. Callers looking up one setting have to cope with it being absent.
     */
    @POST("api")
    Object getConfiguration(@Body @NotNull GetConfiguration getConfiguration,
            @NotNull Continuation<? super BaseResponse<List<GetConfigurationBean>>> continuation);

    /**
     * AdEventRequest comes from com.jalvilia.net.request, whereas the ad response types used
     * further down come from com.belsavan.ad. The reply itself is untyped.
     */
    @POST("api")
    Object exposureAd(@Body @NotNull AdEventRequest adEventRequest,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * QueryHistoryRequest and QueryHistoryResponse come from com.jalvilia.page.search.entity. So
     * do the types of queryDefaultNovel and querySearch and the request of delHistory.
     */
    @POST("api")
    Object queryHistory(@Body @NotNull QueryHistoryRequest queryHistoryRequest,
            @NotNull Continuation<? super BaseResponse<QueryHistoryResponse>> continuation);

    /**
     * Easy to mix up with queryDefaultNovel. This call takes QueryNovelTagReq and decodes
     * BookTagResp, while that one takes QueryNovelTagRequest and decodes QueryNovelTagResponse;
     * the class names differ only in suffix.
     */
    @POST("api")
    Object queryNovelTagList(@Body @NotNull QueryNovelTagReq queryNovelTagReq,
            @NotNull Continuation<? super BaseResponse<BookTagResp>> continuation);

    /**
     * Only the QueryNovelTagRequest instance is serialized; the parameter's name,
     * queryHistoryRequest, plays no part in the call.
     */
    @POST("api")
    Object queryDefaultNovel(@Body @NotNull QueryNovelTagRequest queryHistoryRequest,
            @NotNull Continuation<? super BaseResponse<QueryNovelTagResponse>> continuation);

    /**
     * Retrofit cancels the underlying HTTP call when the awaiting coroutine is cancelled. A caller
     * that replaces an older search should cancel that coroutine, or the older reply still
     * arrives.
     */
    @POST("api")
    Object querySearch(@Body @NotNull QuerySearchRequest querySearchRequest,
            @NotNull Continuation<? super BaseResponse<QuerySearchResponse>> continuation);

    /**
     * Returns a String payload. Its request type sits in the search page package alongside the
     * other search-history types.
     */
    @POST("api")
    Object delHistory(@Body @NotNull DelHistoryRequest delHistoryRequest,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * TopSearchedNovelsReq and TopSearchedNovelsResp come from the shared net packages, unlike the
     * search calls above, whose types live in com.jalvilia.page.search.entity.
     */
    @POST("api")
    Object topSearchedNovels(@Body @NotNull TopSearchedNovelsReq topSearchedNovelsReq,
            @NotNull Continuation<? super BaseResponse<TopSearchedNovelsResp>> continuation);

    /**
     * The response element type AdListPositionResponse comes from the com.belsavan.ad package, not
     * com.jalvilia.net.response.
     */
    @POST("api")
    Object getAdListPosition(@Body @NotNull AdListPosition adListPosition,
            @NotNull Continuation<? super BaseResponse<List<AdListPositionResponse>>> continuation);

    //ads
    @POST("api")
    Object getAdResource(@Body @NotNull GetAdResourceReq getAdResourceReq,
            @NotNull Continuation<? super BaseResponse<GetAdResourceResponse>> continuation);

    /**
     * recommendedListBottom is a separate request with its own request and response classes.
     * Nothing in this interface combines the two results, so either can fail while the other
     * succeeds.
     */
    @POST("api")
    Object getRecommendList(@Body @NotNull RecommendReq recommendReq,
            @NotNull Continuation<? super BaseResponse<RecommendPageResp>> continuation);

    /**
     * Neither this call nor getRecommendList uses the other's object, so they can run in any order
     * or at the same time.
     */
    @POST("api")
    Object recommendedListBottom(@Body @NotNull RecommendedListBottomReq req,
            @NotNull Continuation<? super BaseResponse<RecommendedListBottomResp>> continuation);

    /**
     * First of the getFind calls. The init, newest, recommend-author, book-type-top and
     * hot-comment calls each decode their own class, and none feeds another here.
     */
    @POST("api")
    Object getFindInitInformation(@Body @NotNull GetFindInitInformationReq mReq,
            @NotNull Continuation<? super BaseResponse<GetFindInitInformationResp>> continuation);

    /**
     * GetFindNewestNovelListResp is one wrapper object, not a java.util.List.
     */
    @POST("api")
    Object getFindNewestNovelList(@Body @NotNull GetFindNewestNovelListReq mReq,
            @NotNull Continuation<? super BaseResponse<GetFindNewestNovelListResp>> continuation);

    /**
     * The method name drops the word List, though both GetFindRecommendAuthorListReq and
     * GetFindRecommendAuthorListResp include it.
     */
    @POST("api")
    Object getFindRecommendAuthor(@Body @NotNull GetFindRecommendAuthorListReq mReq,
            @NotNull Continuation<? super BaseResponse<GetFindRecommendAuthorListResp>> continuation);

    /**
     * The signature has no paging parameters, so any page number or size has to travel inside
     * GetBookTypeTopListReq, since the body is the only thing sent.
     */
    @POST("api")
    Object getBookTypeTopList(@Body @NotNull GetBookTypeTopListReq mReq,
            @NotNull Continuation<? super BaseResponse<GetBookTypeTopListResp>> continuation);

    /**
     * Unlike the other getFind calls, the payload is a bare List<HotComment>. A reply with no
     * comments decodes to an empty list, not an error.
     */
    @POST("api")
    Object getHotComment(@Body @NotNull GetFindHotCommendListReq mReq,
            @NotNull Continuation<? super BaseResponse<List<HotComment>>> continuation);

    /**
     * Yields a single Author object. This call and getAuthonNovelList are the only two that take
     * GetAuthon request classes.
     */
    @POST("api")
    Object getAuthonHomePageInfo(@Body @NotNull GetAuthonHomePageInfoReq mReq,
            @NotNull Continuation<? super BaseResponse<Author>> continuation);

    /**
     * AuthorContent is decoded here and nowhere else in this interface, so changes to that class
     * affect only this call.
     */
    @POST("api")
    Object getAuthonNovelList(@Body @NotNull GetAuthonNovelListReq mReq,
            @NotNull Continuation<? super BaseResponse<AuthorContent>> continuation);

    /**
     * addEffectiveReading and addEffectiveReadingRequest look alike but take different classes:
     * AddEffectiveReadingReq from com.jalvilia.net.request here, and AddEffectiveReadingRequest
     * from com.jalvilia.page.read.entity next. Both hit the same path and both return an untyped
     * payload.
     */
    @POST("api")
    Object addEffectiveReading(@Body @NotNull AddEffectiveReadingReq mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Because the two effective-reading calls differ only in body class, changing the fields of
     * one request class leaves the other call's body unchanged.
     */
    @POST("api")
    Object addEffectiveReadingRequest(@Body @NotNull AddEffectiveReadingRequest mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * As a POST, this reply is never served from OkHttp's HTTP cache, which stores only GET
     * responses. Every call to fetch the last-read state reaches the network.
     */
    @POST("api")
    Object getLastRead(@Body @NotNull GetLastReadReq mReq,
            @NotNull Continuation<? super BaseResponse<GetLastReadResp>> continuation);

    /**
     * Novel detail and novel comments are separate calls (see novelDetailCommentsList). They
     * arrive in two envelopes that can fail independently.
     */
    @POST("api")
    Object getNovelDetailInfoReq(@Body @NotNull GetNovelDetailInfoReq mReq,
            @NotNull Continuation<? super BaseResponse<GetNovelDetailInfoResp>> continuation);

    /**
     * The payload is a List of GetNovelCatalogListResp elements, so a novel with no catalog
     * decodes to an empty list rather than a null wrapper object.
     */
    @POST("api")
    Object getNovelCatalogList(@Body @NotNull GetNovelCatalogListReq mReq,
            @NotNull Continuation<? super BaseResponse<List<GetNovelCatalogListResp>>> continuation);

    /**
     * novelRankingMember and novelRankingList take different ranking requests and decode different
     * classes, NovelRankingMemberResp and NovelRankingListResp.
     */
    @POST("api")
    Object novelRankingMember(@Body @NotNull NovelRankingMemberReq mReq,
            @NotNull Continuation<? super BaseResponse<NovelRankingMemberResp>> continuation);

    /**
     * The ranking list arrives as one NovelRankingListResp object, not a java.util.List.
     */
    @POST("api")
    Object novelRankingList(@Body @NotNull NovelRankingListReq mReq,
            @NotNull Continuation<? super BaseResponse<NovelRankingListResp>> continuation);

    /**
     * Takes BookReviewSwitchRequest from com.jalvilia.page.read.entity. commentSwitch near the end
     * takes BookReviewSwitchReq from com.jalvilia.net.request, and both reply with an untyped
     * payload.
     */
    @POST("api")
    Object bookReviewSwitchRequest(@Body @NotNull BookReviewSwitchRequest mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * With an Object payload, the caller knows the record was saved only from BaseResponse's
     * fields and the absence of an exception.
     */
    @POST("api")
    Object addAppFindVisitRecord(@Body @NotNull AddAppFindVisitRecordReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The request and response types come from com.jalvilia.page.task.net, as do those of the
     * other ShiWan, XianShi and UserMy task calls in this block.
     */
    @POST("api")
    Object queryShiWanList(@Body @NotNull QueryShiWanListRequest req,
            @NotNull Continuation<? super BaseResponse<QueryShiWanListResponse>> continuation);

    /**
     * QueryParagraphInformationRequest and QueryParagraphInformationResponse both come from
     * com.jalvilia.page.read.entity.
     */
    @POST("api")
    Object queryParagraphInformationRequest(@Body @NotNull QueryParagraphInformationRequest req,
            @NotNull Continuation<? super BaseResponse<QueryParagraphInformationResponse>> continuation);

    /**
     * Returns a String payload, while the two guess calls that follow decode structured classes.
     */
    @POST("api")
    Object likeNovels(@Body @NotNull LikeNovelsReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Decodes GuessLikeNovelsRespParent, not GuessLikeResp. The two guess calls take different
     * request classes and cannot share a result handler without converting.
     */
    @POST("api")
    Object guessLikeNovels(@Body @NotNull GuessLikeNovelsReq req,
            @NotNull Continuation<? super BaseResponse<GuessLikeNovelsRespParent>> continuation);

    /**
     * GuessLikeResp is decoded only by this call.
     */
    @POST("api")
    Object guessULike(@Body @NotNull GuessULikeReq req,
            @NotNull Continuation<? super BaseResponse<GuessLikeResp>> continuation);

    /**
     * SaveReadRecordReq is distinct from both effective-reading request classes, so saving a read
     * record and reporting effective reading are separate POSTs.
     */
    @POST("api")
    Object saveReadRecord(@Body @NotNull SaveReadRecordReq mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * TaskCenterBoxListRequest and TaskCenterBoxListResponse both come from
     * com.jalvilia.page.task.net.
     */
    @POST("api")
    Object getTaskCenterBoxList(@Body @NotNull TaskCenterBoxListRequest mReq,
            @NotNull Continuation<? super BaseResponse<TaskCenterBoxListResponse>> continuation);

    /**
     * getAppTaskState is overloaded. This version takes GetAppTaskStateRequest from
     * com.jalvilia.page.task.net, and the next takes GetAppTaskStateReq from
     * com.jalvilia.net.request; both decode GetAppTaskStateResponse. The compiler picks the
     * overload from the argument's static type.
     */
    @POST("api")
    Object getAppTaskState(@Body @NotNull GetAppTaskStateRequest mReq,
            @NotNull Continuation<? super BaseResponse<GetAppTaskStateResponse>> continuation);

    /**
     * Retrofit builds a separate handler for each overloaded method, yet both overloads send to
     * the same path and decode the same response class.
     */
    @POST("api")
    Object getAppTaskState(@Body @NotNull GetAppTaskStateReq mReq,
            @NotNull Continuation<? super BaseResponse<GetAppTaskStateResponse>> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object receiveShiWanMultipleBoxRequest(@Body @NotNull ReceiveShiWanMultipleBoxRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * QueryShiWanTopDetailResponse is decoded only here.
     */
    @POST("api")
    Object queryShiWanTopDetail(@Body @NotNull QueryShiWanTopDetailRequest req,
            @NotNull Continuation<? super BaseResponse<QueryShiWanTopDetailResponse>> continuation);

    /**
     * Has its own response class, QueryShiWanMultipleDetailResponse, distinct from the top-detail
     * reply above.
     */
    @POST("api")
    Object queryShiWanMultipleDetailRequest(@Body @NotNull QueryShiWanMultipleDetailRequest req,
            @NotNull Continuation<? super BaseResponse<QueryShiWanMultipleDetailResponse>> continuation);

    /**
     * Each task-list call in this block decodes its own Wap response class, so their results
     * cannot be merged without converting.
     */
    @POST("api")
    Object queryXianShiTaskWap(@Body @NotNull QueryXianShiTaskWapRequest req,
            @NotNull Continuation<? super BaseResponse<QueryXianShiTaskWapResponse>> continuation);

    /**
     * The daily task reply is QueryUserMyDailyTaskWapResponse.
     */
    @POST("api")
    Object queryUserMyDailyTaskWap(@Body @NotNull QueryUserMyDailyTaskWapRequest req,
            @NotNull Continuation<? super BaseResponse<QueryUserMyDailyTaskWapResponse>> continuation);

    /**
     * The new-task reply is QueryUserMyNewTaskWapResponse, a different class from the daily one
     * above.
     */
    @POST("api")
    Object queryUserMyNewTaskWap(@Body @NotNull QueryUserMyNewTaskWapRequest req,
            @NotNull Continuation<? super BaseResponse<QueryUserMyNewTaskWapResponse>> continuation);

    // Chapter related interfaces
    @POST("api")
    Object queryCountry(@Body @NotNull QueryCountryByReq request,
            @NotNull Continuation<? super BaseResponse<AvailableCountry>> continuation);

    /**
     * Decodes ResponseForChapterBean directly, with no BaseResponse envelope. doReading,
     * downloadChapter and adVideoCallback share that type, so one reader of ResponseForChapterBean
     * handles all four replies.
     */
    @POST("api")
    Object readCurrentChapter(@Body @NotNull ReadCurrentChapterReq request,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    /**
     * With no envelope, any status or message has to be read from ResponseForChapterBean itself.
     */
    @POST("api")
    Object doReading(@Body @NotNull DoReadingReq request,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    /**
     * Another bare ResponseForChapterBean result. getDownloadChapterList below, by contrast,
     * returns BaseResponse<ChapterListResp>.
     */
    @POST("api")
    Object downloadChapter(@Body @NotNull ChapterDownloadReq request,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    /**
     * Wrapped in the envelope, unlike the three chapter calls just above.
     */
    @POST("api")
    Object getDownloadChapterList(@Body @NotNull ChapterDownloadListReq request,
            @NotNull Continuation<? super BaseResponse<ChapterListResp>> continuation);

    /**
     * Separate from checkVersion, with its own classes CheckVesionAppsoRequest and
     * CheckVesionAppsoResp, on the same path.
     */
    @POST("api")
    Object checkVesionAppso(@Body @NotNull CheckVesionAppsoRequest request,
            @NotNull Continuation<? super BaseResponse<CheckVesionAppsoResp>> continuation);

    /**
     * Returns EditUserPhotoOSSResp, whereas editUserInfo returns an untyped payload. Updating the
     * photo and the details are two separate requests.
     */
    @POST("api")
    Object editUserPhotoOSS(@Body @NotNull EditUserPhotoOSSReq request,
            @NotNull Continuation<? super BaseResponse<EditUserPhotoOSSResp>> continuation);

    /**
     * The reply is Object, so no updated profile is decoded. getMyInfo is the call that yields a
     * UserInfo.
     */
    @POST("api")
    Object editUserInfo(@Body @NotNull EditUserinfoDetailedReq request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object emptyMessage(@Body @NotNull EmptyMessageReq request,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Of googleDecryAndVer, saveInterGrityError and getPlayIntegrityNonce, only
     * getPlayIntegrityNonce returns a typed payload; the other two return Object.
     */
    @POST("api")
    Object googleDecryAndVer(@Body @NotNull GoogleDecryAndVerRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Sends SaveInterGrityErrorRequest and expects nothing typed back.
     */
    @POST("api")
    Object saveInterGrityError(@Body @NotNull SaveInterGrityErrorRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Nothing in this interface passes GetPlayIntegrityNonceResponse to googleDecryAndVer; the
     * caller carries any value from one request object to the other.
     */
    @POST("api")
    Object getPlayIntegrityNonce(@Body @NotNull GetPlayIntegrityNonceRequest request,
            @NotNull Continuation<? super BaseResponse<GetPlayIntegrityNonceResponse>> continuation);

    /**
     * The reply is GetUserIsRewardWaitReceiveResp. saveIncentiveVideoReward, which follows,
     * returns an untyped payload.
     */
    @POST("api")
    Object getUserIsRewardWaitReceive(@Body @NotNull GetUserIsRewardWaitReceiveReq req,
            @NotNull Continuation<? super BaseResponse<GetUserIsRewardWaitReceiveResp>> continuation);

    /**
     * The only typed feedback is BaseResponse's own fields, since the payload is Object.
     */
    @POST("api")
    Object saveIncentiveVideoReward(@Body @NotNull SaveIncentiveVideoRewardRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This is one of only two methods whose path is not "api". It takes a raw OkHttp RequestBody,
     * which may be null, so the caller sets the content and media type itself. It also skips the
     * BaseResponse wrapper and yields Response<ResponseBody>. Once the ResponseBody is obtained, it
     * must be read and closed as OkHttp requires.
     */
    @POST("api/v2/ad/device")
    Object device(@Body @Nullable RequestBody body,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Like device, this raw call bypasses BaseResponse. A non-2xx status arrives as a Response
     * rather than an HttpException, so callers must check isSuccessful() and apply the same
     * closing rule as device. Its path has no api prefix.
     */
    @POST("event/novalOperateLog")
    Object homePageTaskLog(@Body @Nullable RequestBody body,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * GetHomePageFloatInfoResp is decoded only by this call.
     */
    @POST("api")
    Object getHomePageFloatInfo(@Body @NotNull GetHomePageFloatInfoReq req,
            @NotNull Continuation<? super BaseResponse<GetHomePageFloatInfoResp>> continuation);

    /**
     * addCollect and removeCollect form one pair with String payloads. addToMyCollect and
     * removeMyCollect below form a second pair with their own request classes.
     */
    @POST("api")
    Object addCollect(@Body @NotNull AddCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Removal takes RemoveCollectReq, not the add request, so the two bodies can carry different
     * fields.
     */
    @POST("api")
    Object removeCollect(@Body @NotNull RemoveCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Takes CollectionMediaHistoryListReq yet decodes List<AuthorFollow>, the same element type as
     * getAuthorFollow, so both lists can feed the same author-list code.
     */
    @POST("api")
    Object getViewAuthorHistory(@Body @NotNull CollectionMediaHistoryListReq req,
            @NotNull Continuation<? super BaseResponse<List<AuthorFollow>>> continuation);

    /**
     * Uses AddMyCollectReq, distinct from addCollect's AddCollectReq, on the same path.
     */
    @POST("api")
    Object addToMyCollect(@Body @NotNull AddMyCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Pairs with addToMyCollect and also returns a String payload.
     */
    @POST("api")
    Object removeMyCollect(@Body @NotNull RemoveMyCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The rack arrives as List<NovelBean>. deleteBookRack changes nothing in a list already
     * fetched; callers must update or refetch it themselves.
     */
    @POST("api")
    Object getBookRack(@Body @NotNull GetBookRack req,
            @NotNull Continuation<? super BaseResponse<List<NovelBean>>> continuation);

    /**
     * Takes DelBookRack and returns a String payload.
     */
    @POST("api")
    Object deleteBookRack(@Body @NotNull DelBookRack req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * SaveChannelOriginalInfoRes is decoded only by this call.
     */
    @POST("api")
    Object saveChannelOriginalInfo(@Body @NotNull SaveChannelOriginalInfoRequest req,
            @NotNull Continuation<? super BaseResponse<SaveChannelOriginalInfoRes>> continuation);

    /**
     * Pairs with fbCheckFail. The success and failure reports use FBCheckRequest and
     * FbFailRequest, whose names differ in capitalization.
     */
    @POST("api")
    Object fbCheck(@Body @NotNull FBCheckRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Returns a String payload. The followed authors come back only through getAuthorFollow.
     */
    @POST("api")
    Object followAuthor(@Body @NotNull FollowAuthorReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The reply is a List<AuthorFollow>, the same element type that getViewAuthorHistory decodes.
     */
    @POST("api")
    Object getAuthorFollow(@Body @NotNull GetAuthorFollow req,
            @NotNull Continuation<? super BaseResponse<List<AuthorFollow>>> continuation);

    /**
     * Sends SaveLoginExceptionReq and returns a String payload.
     */
    @POST("api")
    Object uploadLoginException(@Body @NotNull SaveLoginExceptionReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Writes with ReadPreferenceInfoConfigReq and gets a String. readPreferenceInfo uses a
     * different request class and decodes ReadPreferenceResp.
     */
    @POST("api")
    Object uploadPreferenceInfoConfig(@Body @NotNull ReadPreferenceInfoConfigReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * ReadPreferenceResp is decoded only here.
     */
    @POST("api")
    Object readPreferenceInfo(@Body @NotNull ReadPreferenceInfoReq req,
            @NotNull Continuation<? super BaseResponse<ReadPreferenceResp>> continuation);

    /**
     * GetLackCardNameListResp is one object, not a java.util.List.
     */
    @POST("api")
    Object getLackCardNameList(@Body @NotNull GetLackCardNameListReq req,
            @NotNull Continuation<? super BaseResponse<GetLackCardNameListResp>> continuation);

    /**
     * A score is sent with an untyped reply, so nothing confirms the stored value beyond the
     * envelope.
     */
    @POST("api")
    Object saveNovelTranslateScore(@Body @NotNull SaveNovelTranslateScoreReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * QueryTaskCardListResp is a single wrapper object.
     */
    @POST("api")
    Object queryTaskCardList(@Body @NotNull QueryTaskCardListReq req,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardListResp>> continuation);

    /**
     * queryTaskCardRecordGive and queryTaskCardRecordReceive both decode
     * QueryTaskCardRecordReceivedResp. Given and received records share one result class although
     * their request classes differ.
     */
    @POST("api")
    Object queryTaskCardRecordGive(@Body @NotNull QueryTaskCardRecordGiveReq req,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardRecordReceivedResp>> continuation);

    /**
     * Shares its result class with queryTaskCardRecordGive above.
     */
    @POST("api")
    Object queryTaskCardRecordReceive(@Body @NotNull QueryTaskCardRecordReceivedReq req,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardRecordReceivedResp>> continuation);

    /**
     * The request class comes from com.jalvilia.page.task.net, and the reply is untyped.
     */
    @POST("api")
    Object saveReceiveReward(@Body @NotNull SaveReceiveRewardRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Sends CardOverTurnRequest with an Object payload.
     */
    @POST("api")
    Object cardOverTurn(@Body @NotNull CardOverTurnRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The payload is untyped even though the call is a query, so callers must inspect it
     * dynamically.
     */
    @POST("api")
    Object queryDetectionErrorCorrection(@Body @NotNull QueryDetectionErrorCorrectionReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Both vote calls decode VoteResponse; only the request class decides which vote is recorded.
     */
    @POST("api")
    Object saveUserVoteOriginal(@Body @NotNull SaveUserVoteOriginalReq req,
            @NotNull Continuation<? super BaseResponse<VoteResponse>> continuation);

    /**
     * Same VoteResponse result as saveUserVoteOriginal, with SaveUserVoteCorrectionReq as the
     * body.
     */
    @POST("api")
    Object saveUserVoteCorrection(@Body @NotNull SaveUserVoteCorrectionReq req,
            @NotNull Continuation<? super BaseResponse<VoteResponse>> continuation);

    /**
     * Request and response come from com.jalvilia.page.task.net.
     */
    @POST("api")
    Object saveReadChallengeTaskTime(@Body @NotNull SaveReadChallengeTaskTimeReq req,
            @NotNull Continuation<? super BaseResponse<SaveReadChallengeTaskTimeResp>> continuation);

    /**
     * Returns a String payload. queryPrivacyUpdate near the end is a separate call that decodes
     * QueryPrivacyUpdateRes.
     */
    @POST("api")
    Object agreePrivacyUpdate(@Body @NotNull AgreePrivacyUpdateReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * QueryHeChengTaskDetailResp is decoded only here.
     */
    @POST("api")
    Object queryHeChengTaskDetail(@Body @NotNull QueryHeChengTaskDetailReq req,
            @NotNull Continuation<? super BaseResponse<QueryHeChengTaskDetailResp>> continuation);

    /**
     * DescriptionEventResp is decoded only here.
     */
    @POST("api")
    Object descriptionEvent(@Body @NotNull DescriptionEventReq req,
            @NotNull Continuation<? super BaseResponse<DescriptionEventResp>> continuation);

    /**
     * CountAllTaskCardResp is one object, not a list.
     */
    @POST("api")
    Object countAllTaskCard(@Body @NotNull CountAllTaskCardReq req,
            @NotNull Continuation<? super BaseResponse<CountAllTaskCardResp>> continuation);

    /**
     * getNoticeList and getNoticePageList take the same NoticePageListReq but decode lists of
     * different element types, NoticePageListResponse here and NoticePageListRes next. The method
     * chosen, not the request, decides the element type.
     */
    @POST("api")
    Object getNoticeList(@Body @NotNull NoticePageListReq req,
            @NotNull Continuation<? super BaseResponse<List<NoticePageListResponse>>> continuation);

    /**
     * Same request class as getNoticeList, decoded as List<NoticePageListRes>.
     */
    @POST("api")
    Object getNoticePageList(@Body @NotNull NoticePageListReq req,
            @NotNull Continuation<? super BaseResponse<List<NoticePageListRes>>> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object updateNoticeRead(@Body @NotNull UpdateNoticeIsReadReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The reply is a List<MessageListResponse>; an empty inbox decodes to an empty list.
     */
    @POST("api")
    Object getMessageList(@Body @NotNull MessageListReq req,
            @NotNull Continuation<? super BaseResponse<List<MessageListResponse>>> continuation);

    /**
     * Has the same String-payload shape as updateNoticeRead, but takes UpdateMessageReadReq.
     */
    @POST("api")
    Object updateMessageRead(@Body @NotNull UpdateMessageReadReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * MessageDotRedResp is decoded only here.
     */
    @POST("api")
    Object messageDotRedReq(@Body @NotNull MessageDotRedReq req,
            @NotNull Continuation<? super BaseResponse<MessageDotRedResp>> continuation);

    /**
     * Yields List<GetShareInfoResponse>. getArticleShareUrl near the end takes
     * GetArticleShareUrlRequest and yields GetArticleShareUrlResponse.
     */
    @POST("api")
    Object getAticleShareInfo(@Body @NotNull GetAticleShareInfoReq req,
            @NotNull Continuation<? super BaseResponse<List<GetShareInfoResponse>>> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object saveNovelShareRecord(@Body @NotNull SaveNovelShareRecordReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * AnswerResponse is decoded only here. saveChapterQuestionDouble, which follows, returns an
     * untyped payload.
     */
    @POST("api")
    Object saveChapterQuestionAnswer(@Body @NotNull SaveChapterQuestionAnswerReq req,
            @NotNull Continuation<? super BaseResponse<AnswerResponse>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object saveChapterQuestionDouble(@Body @NotNull SaveChapterQuestionDoubleReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Resolves to BaseResponse<UserInfo>, the same type as the login calls.
     */
    @POST("api")
    Object getMyInfo(@Body @NotNull GetMyInfo req,
            @NotNull Continuation<? super BaseResponse<UserInfo>> continuation);

    /**
     * The tab info and the comment list come from two separate calls with different response
     * classes.
     */
    @POST("api")
    Object getNovelParagraphCommentTopTabInfo(@Body @NotNull GetNovelParagraphCommentTopTabInfoReq req,
            @NotNull Continuation<? super BaseResponse<GetNovelParagraphCommentTopTabInfoResp>> continuation);

    /**
     * GetNovelParagraphCommentListResp is a single wrapper object.
     */
    @POST("api")
    Object getParagraphComment(@Body @NotNull GetNovelParagraphCommentListReq req,
            @NotNull Continuation<? super BaseResponse<GetNovelParagraphCommentListResp>> continuation);

    /**
     * The reply is untyped, so no created comment is decoded back.
     */
    @POST("api")
    Object sendParagraphComment(@Body @NotNull SendParagraphCommentReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Takes ParagraphCommentZanStateReq. updateNovelParagraphCommentZanState further down takes
     * UpdateNovelParagraphCommentZanStateRequest; both return Object.
     */
    @POST("api")
    Object zanParagraphComment(@Body @NotNull ParagraphCommentZanStateReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Takes DeleteParagraphCommentReq and returns Object. deleteNovelParagraphComment further down
     * takes DeleteNovelParagraphCommentRequest and returns a String.
     */
    @POST("api")
    Object deleteParagraphComment(@Body @NotNull DeleteParagraphCommentReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * GetNovelShareUrlResp is decoded only here.
     */
    @POST("api")
    Object getNovelShareUrl(@Body @NotNull GetNovelShareUrlReq req,
            @NotNull Continuation<? super BaseResponse<GetNovelShareUrlResp>> continuation);

    /**
     * The reply is untyped.
     */
    @POST("api")
    Object saveUserParagraphCorrection(@Body @NotNull SaveUserParagraphCorrectionReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Request and response come from com.jalvilia.page.task.net, as for the other read-challenge
     * calls below.
     */
    @POST("api")
    Object isJoinReadChallengeTask(@Body @NotNull IsJoinReadChallengeTaskReq req,
            @NotNull Continuation<? super BaseResponse<IsJoinReadChallengeTaskResp>> continuation);

    /**
     * JoinReadChallengeResp is decoded only here.
     */
    @POST("api")
    Object joinReadChallenge(@Body @NotNull JoinReadChallengeReq req,
            @NotNull Continuation<? super BaseResponse<JoinReadChallengeResp>> continuation);

    /**
     * QueryReadChallengeDetailResp is decoded only here.
     */
    @POST("api")
    Object queryReadChallengeDetailReq(@Body @NotNull QueryReadChallengeDetailReq req,
            @NotNull Continuation<? super BaseResponse<QueryReadChallengeDetailResp>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object userReceiveReadChallengeBoxReq(@Body @NotNull UserReceiveReadChallengeBoxReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Decodes the same List<GetMyPageMenuItemBean> as getWapPageMenu.
     */
    @POST("api")
    Object getMenuBeans(@Body @NotNull GetMyPageMenuReq req,
            @NotNull Continuation<? super BaseResponse<List<GetMyPageMenuItemBean>>> continuation);

    /**
     * The reply is a List<MyReadHistoryBean>; no history decodes to an empty list.
     */
    @POST("api")
    Object getMyReadHistory(@Body @NotNull GetMyReadHistoryReq req,
            @NotNull Continuation<? super BaseResponse<List<MyReadHistoryBean>>> continuation);

    /**
     * checkInAppPurchase and checkInAppPurchaseFailure both return a String payload. The failure
     * call takes ReportAppPurchaseRequest, not CheckInAppPurchaseRequest.
     */
    @POST("api")
    Object checkInAppPurchase(@Body @NotNull CheckInAppPurchaseRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Its request class comes from com.jalvilia.page.pay.entity.
     */
    @POST("api")
    Object checkInAppPurchaseFailure(@Body @NotNull ReportAppPurchaseRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Decodes BuyPointResponse, which queryCardClassInfo also decodes.
     */
    @POST("api")
    Object getBuyPointData(@Body @NotNull BuyPointDataReq req,
            @NotNull Continuation<? super BaseResponse<BuyPointResponse>> continuation);

    /**
     * The reply is untyped.
     */
    @POST("api")
    Object userReceiveShiWanPaiHangBaoXiang(@Body @NotNull UserReceiveShiWanPaiHangBaoXiangRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * GetTaskCardContentResp is decoded only here.
     */
    @POST("api")
    Object getTaskCardContent(@Body @NotNull GetTaskCardContentReq req,
            @NotNull Continuation<? super BaseResponse<GetTaskCardContentResp>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object changeTaskCardUser(@Body @NotNull ChangeTaskCardUserReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object saveNovelLanguage(@Body @NotNull SaveUserNovelLanguageReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * NovelCommentListWithMeResp is one object, not a java.util.List. The request class name
     * begins with a lowercase letter.
     */
    @POST("api")
    Object getNovelCommentsWithMe(@Body @NotNull getNovelCommendListWithMeReq req,
            @NotNull Continuation<? super BaseResponse<NovelCommentListWithMeResp>> continuation);

    /**
     * Decodes UploadCommentResp, while the delete calls below return String payloads.
     */
    @POST("api")
    Object saveNovelCommend(@Body @NotNull SaveNovelCommentReq req,
            @NotNull Continuation<? super BaseResponse<UploadCommentResp>> continuation);

    /**
     * DeleteBookCommentRequest comes from com.jalvilia.page.myComment.entity.
     */
    @POST("api")
    Object deleteBookComment(@Body @NotNull DeleteBookCommentRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Returns a String, unlike deleteParagraphComment, which returns Object.
     */
    @POST("api")
    Object deleteNovelParagraphComment(@Body @NotNull DeleteNovelParagraphCommentRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The reply is a List<MyNovelComment>.
     */
    @POST("api")
    Object getMyCommentList(@Body @NotNull GetMyNovelCommendListReq req,
            @NotNull Continuation<? super BaseResponse<List<MyNovelComment>>> continuation);

    /**
     * The reply is a List<MyChapterComment>, a different element type from getMyCommentList.
     */
    @POST("api")
    Object getChapterComments(@Body @NotNull GetMyChapterCommendsReq req,
            @NotNull Continuation<? super BaseResponse<List<MyChapterComment>>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object updateNovelParagraphCommentZanState(@Body @NotNull UpdateNovelParagraphCommentZanStateRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Returns a String payload, not Object like the paragraph variant above.
     */
    @POST("api")
    Object updateCommendZan(@Body @NotNull UpdateCommendZanRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * GetArticleShareUrlResponse is decoded only here.
     */
    @POST("api")
    Object getArticleShareUrl(@Body @NotNull GetArticleShareUrlRequest req,
            @NotNull Continuation<? super BaseResponse<GetArticleShareUrlResponse>> continuation);

    /**
     * QueryPrivacyUpdateRes is decoded only here.
     */
    @POST("api")
    Object queryPrivacyUpdate(@Body @NotNull QueryPrivacyUpdateReq req,
            @NotNull Continuation<? super BaseResponse<QueryPrivacyUpdateRes>> continuation);

    /**
     * The interface does not enforce calling batchUnlockOption before batchUnlockConfirm. Any
     * value from BatchUnlockOptionResponse that BatchUnlockConfirmRequest needs must be copied by
     * the caller.
     */
    @POST("api")
    Object batchUnlockOption(@Body @NotNull BatchUnlockOptionRequest req,
            @NotNull Continuation<? super BaseResponse<BatchUnlockOptionResponse>> continuation);

    /**
     * BatchUnlockConfirmResponse is decoded only here.
     */
    @POST("api")
    Object batchUnlockConfirm(@Body @NotNull BatchUnlockConfirmRequest req,
            @NotNull Continuation<? super BaseResponse<BatchUnlockConfirmResponse>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object saveDaBfFlowNum(@Body @NotNull SaveDaBfFlowNumRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The reply is untyped. openScreenShowTime, which follows, is the call that decodes
     * OpenScreenAdvResponse.
     */
    @POST("api")
    Object showOpenScreenAdv(@Body @NotNull ShowOpenScreenAdvRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Decodes OpenScreenAdvResponse even though its request is OpenScreenShowTimeRequest.
     */
    @POST("api")
    Object openScreenShowTime(@Body @NotNull OpenScreenShowTimeRequest req,
            @NotNull Continuation<? super BaseResponse<OpenScreenAdvResponse>> continuation);

    /**
     * Takes BookReviewSwitchReq, not the read-page BookReviewSwitchRequest used by
     * bookReviewSwitchRequest.
     */
    @POST("api")
    Object commentSwitch(@Body @NotNull BookReviewSwitchReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Decodes ResponseForChapterBean directly; it is the fourth call to do so.
     */
    @POST("api")
    Object adVideoCallback(@Body @NotNull AdVideoCallbackReq req,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object saveAdvertisingValue(@Body @NotNull SaveAdDataRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Shares BuyPointResponse with getBuyPointData.
     */
    @POST("api")
    Object queryCardClassInfo(@Body @NotNull QueryCardClassInfoReq req,
            @NotNull Continuation<? super BaseResponse<BuyPointResponse>> continuation);

    /**
     * Request and response classes come from com.jalvilia.page.read.entity.
     */
    @POST("api")
    Object queryReadRewardReq(@Body @NotNull QueryReadRewardReq req,
            @NotNull Continuation<? super BaseResponse<QueryReadRewardResp>> continuation);

    /**
     * SaveReadRewardResp is decoded only here.
     */
    @POST("api")
    Object saveReadRewardReq(@Body @NotNull SaveReadRewardReq req,
            @NotNull Continuation<? super BaseResponse<SaveReadRewardResp>> continuation);

    /**
     * The reply payload is a bare String.
     */
    @POST("api")
    Object saveBookReward(@Body @NotNull SaveBookRewardReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Resolves to BaseResponse<UserInfo>, like emailLogin.
     */
    @POST("api")
    Object facebookGoogleLogin(@Body @NotNull FBGoogleLoginReq body,
            @NotNull Continuation<? super BaseResponse<UserInfo>> continuation);

    /**
     * Binding returns Object, so it yields no updated UserInfo.
     */
    @POST("api")
    Object facebookGoogleBindle(@Body @NotNull FacebookGoogleBindleReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object reportAll(@Body @NotNull ReportAllReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * QueryTaskCardNumResponse is decoded only here.
     */
    @POST("api")
    Object queryTaskCardNumRequest(@Body @NotNull QueryTaskCardNumRequest body,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardNumResponse>> continuation);

    /**
     * HomepageCouponPopupResp is decoded only here.
     */
    @POST("api")
    Object homepageCouponPopupReq(@Body @NotNull HomepageCouponPopupReq body,
            @NotNull Continuation<? super BaseResponse<HomepageCouponPopupResp>> continuation);

    /**
     * NovelDetailCommentsResp is one object, not a list.
     */
    @POST("api")
    Object novelDetailCommentsList(@Body @NotNull QueryNovelDetailCommentsReq body,
            @NotNull Continuation<? super BaseResponse<NovelDetailCommentsResp>> continuation);

    /**
     * ConfirmOptinListResponse is one object, not a java.util.List.
     */
    @POST("api")
    Object confirmOptin(@Body @NotNull ConfirmOptinRequest body,
            @NotNull Continuation<? super BaseResponse<ConfirmOptinListResponse>> continuation);

    /**
     * GetUserFirstTaskInfoResp is decoded only here.
     */
    @POST("api")
    Object getUserFirstTaskInfo(@Body @NotNull GetUserFirstTaskInfoReq body,
            @NotNull Continuation<? super BaseResponse<GetUserFirstTaskInfoResp>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object subscriptionSwitch(@Body @NotNull SubscriptionSwitchReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The reply is Object.
     */
    @POST("api")
    Object saveShareInfo(@Body @NotNull SaveShareInfoReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * GetUserParagraphCorrectionListResp is a single wrapper object.
     */
    @POST("api")
    Object getUserParagraphCorrectionList(@Body @NotNull GetUserParagraphCorrectionListReq body,
            @NotNull Continuation<? super BaseResponse<GetUserParagraphCorrectionListResp>> continuation);

    /**
     * GetUserCorrectionRewardConfigResp is decoded only here.
     */
    @POST("api")
    Object getUserCorrectionRewardConfig(@Body @NotNull GetUserCorrectionRewardConfigReq body,
            @NotNull Continuation<? super BaseResponse<GetUserCorrectionRewardConfigResp>> continuation);
}
