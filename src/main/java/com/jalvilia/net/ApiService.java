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

import lu4e28LLIllI.IL1Iii_2;
import lu4e28LLIllI.LlLI1_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.ILil_2;

/**
 * Interface for making Kotlin coroutine calls through Retrofit. Each method sends the object
 * marked IL1Iii_2 to the path named in LlLI1_2. Every method except device and homePageTaskLog
 * uses the same path "api", so the path never tells two calls apart. The class of the request
 * object is the only thing that differs between them. Passing a request of the wrong but
 * similar-looking type still compiles wherever an overload accepts it, and it goes to the same
 * URL.
 */
public interface ApiService {

    @LlLI1_2("api")
    @Nullable
    Object checkVersion(@IL1Iii_2 @NotNull CheckVersionReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<CheckVersionRes>> continuation);

    /**
     * The parameter name is reused from checkVersion. Only its type, EmailIsItRegisteredReq,
     * affects what is sent. The payload is a bare String.
     */
    @LlLI1_2("api")
    @Nullable
    Object checkIsEmailRegister(@IL1Iii_2 @NotNull EmailIsItRegisteredReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The parameter name is again checkVersionReq, and the type EmailSentCheckCodeReq is what
     * counts.
     */
    @LlLI1_2("api")
    @Nullable
    Object emailSentCheckCode(@IL1Iii_2 @NotNull EmailSentCheckCodeReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The payload is typed Object, so this declaration fixes no shape for it. Check the wrapper's
     * status instead of casting the data.
     */
    @LlLI1_2("api")
    @Nullable
    Object emailRegisterByCheckCode(@IL1Iii_2 @NotNull EmailRegisterByCheckCodeReq checkVersionReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object emailResetPassword(@IL1Iii_2 @NotNull EmailResetPasswordReq emailResetPasswordReq,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * UserInfo is the payload here, in getMyInfo and in facebookGoogleLogin. A change to UserInfo
     * affects email login, social login and the profile fetch together.
     */
    @LlLI1_2("api")
    @Nullable
    Object emailLogin(@IL1Iii_2 @NotNull EmailLoginReq emailLoginReq,
            @NotNull Continuation<? super BaseResponse<UserInfo>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object gtMyApprenticeNumRequest(@IL1Iii_2 @NotNull GetMyApprenticeNumRequest getMyApprenticeNumRequest,
            @NotNull Continuation<? super BaseResponse<GetMyApprenticeNumResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getSignInList(@IL1Iii_2 @NotNull SignInListRequest signInListRequest,
            @NotNull Continuation<? super BaseResponse<SignInListResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object signIn(@IL1Iii_2 @NotNull SignInSuccessfullyRequest signIn,
            @NotNull Continuation<? super BaseResponse<SignInSuccessfullyResponse>> continuation);

    /**
     * The parameter is named signIn, but its type RewardConfigurationReq decides the body. The
     * same name is reused through issueCardRequest.
     */
    @LlLI1_2("api")
    @Nullable
    Object getRewardConfiguration(@IL1Iii_2 @NotNull RewardConfigurationReq signIn,
            @NotNull Continuation<? super BaseResponse<PointsConfiguration>> continuation);

    /**
     * This takes BuyCardClassInfoRequest from page.read.dialog and returns an untyped Object
     * payload. The similarly named queryCardClassInfo uses a different request and returns
     * BuyPointResponse.
     */
    @LlLI1_2("api")
    @Nullable
    Object byCardClassInfoRequest(@IL1Iii_2 @NotNull BuyCardClassInfoRequest signIn,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The payload is a single IssueCardItem, not a list.
     */
    @LlLI1_2("api")
    @Nullable
    Object issueCardRequest(@IL1Iii_2 @NotNull IssueCardRequest signIn,
            @NotNull Continuation<? super BaseResponse<IssueCardItem>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object synthesisCard(@IL1Iii_2 @NotNull SynthesisCardRequest synthesisCardRequest,
            @NotNull Continuation<? super BaseResponse<SynthesisCardResp>> continuation);

    /**
     * This takes FbFailRequest despite the parameter name. It is a separate call from fbCheck,
     * which takes FBCheckRequest.
     */
    @LlLI1_2("api")
    @Nullable
    Object fbCheckFail(@IL1Iii_2 @NotNull FbFailRequest synthesisCardRequest,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This and getAppPopupList both return List<AppPopupResponse> but take different request
     * classes, AppPopupReq here and GetAppPopupListRequest there. A change to AppPopupResponse
     * reaches both.
     */
    @LlLI1_2("api")
    @Nullable
    Object getAppPopList(@IL1Iii_2 @NotNull AppPopupReq getAppPopList,
            @NotNull Continuation<? super BaseResponse<List<AppPopupResponse>>> continuation);

    /**
     * The request type comes from page.task.net, not net.request. This is the only difference from
     * getAppPopList.
     */
    @LlLI1_2("api")
    @Nullable
    Object getAppPopupList(@IL1Iii_2 @NotNull GetAppPopupListRequest req,
            @NotNull Continuation<? super BaseResponse<List<AppPopupResponse>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object closePopupOperate(@IL1Iii_2 @NotNull ClosePopupOperateRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getLanguageList(@IL1Iii_2 @NotNull GetLanguageListReq getLanguageList,
            @NotNull Continuation<? super BaseResponse<GetLanguageListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getCouponRewardsMessage(@IL1Iii_2 @NotNull CouponRewardsMessageReq getCouponRewardsMessage,
            @NotNull Continuation<? super BaseResponse<CouponRewardsMessageResp>> continuation);

    /**
     * The parameter is named getCouponRewardsMessage, but the body is a ConsumeCouponRequest from
     * page.pay.entity.
     */
    @LlLI1_2("api")
    @Nullable
    Object consumeCoupon(@IL1Iii_2 @NotNull ConsumeCouponRequest getCouponRewardsMessage,
            @NotNull Continuation<? super BaseResponse<ConsumeCouponResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getIncentiveGold(@IL1Iii_2 @NotNull GetIncentiveGoldReq getIncentiveGold,
            @NotNull Continuation<? super BaseResponse<GetIncentiveGoldResp>> continuation);

    /**
     * The result element type is shared with getMenuBeans. Both lists are built from
     * GetMyPageMenuItemBean even though their requests differ.
     */
    @LlLI1_2("api")
    @Nullable
    Object getWapPageMenu(@IL1Iii_2 @NotNull GetWapPageMenu getWapPageMenu,
            @NotNull Continuation<? super BaseResponse<List<GetMyPageMenuItemBean>>> continuation);

    /**
     * This returns a list, so a response may carry any number of GetConfigurationBean entries,
     * including none.
     */
    @LlLI1_2("api")
    @Nullable
    Object getConfiguration(@IL1Iii_2 @NotNull GetConfiguration getConfiguration,
            @NotNull Continuation<? super BaseResponse<List<GetConfigurationBean>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object exposureAd(@IL1Iii_2 @NotNull AdEventRequest adEventRequest,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryHistory(@IL1Iii_2 @NotNull QueryHistoryRequest queryHistoryRequest,
            @NotNull Continuation<? super BaseResponse<QueryHistoryResponse>> continuation);

    /**
     * This takes QueryNovelTagReq from net.request. queryDefaultNovel below takes the similarly
     * named QueryNovelTagRequest from page.search.entity. The import decides which class is meant.
     */
    @LlLI1_2("api")
    @Nullable
    Object queryNovelTagList(@IL1Iii_2 @NotNull QueryNovelTagReq queryNovelTagReq,
            @NotNull Continuation<? super BaseResponse<BookTagResp>> continuation);

    /**
     * This takes QueryNovelTagRequest, not the QueryNovelTagReq used by queryNovelTagList, and
     * returns QueryNovelTagResponse.
     */
    @LlLI1_2("api")
    @Nullable
    Object queryDefaultNovel(@IL1Iii_2 @NotNull QueryNovelTagRequest queryHistoryRequest,
            @NotNull Continuation<? super BaseResponse<QueryNovelTagResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object querySearch(@IL1Iii_2 @NotNull QuerySearchRequest querySearchRequest,
            @NotNull Continuation<? super BaseResponse<QuerySearchResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object delHistory(@IL1Iii_2 @NotNull DelHistoryRequest delHistoryRequest,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object topSearchedNovels(@IL1Iii_2 @NotNull TopSearchedNovelsReq topSearchedNovelsReq,
            @NotNull Continuation<? super BaseResponse<TopSearchedNovelsResp>> continuation);

    /**
     * The response element type AdListPositionResponse comes from the com.belsavan.ad package, not
     * com.jalvilia.net.response.
     */
    @LlLI1_2("api")
    @Nullable
    Object getAdListPosition(@IL1Iii_2 @NotNull AdListPosition adListPosition,
            @NotNull Continuation<? super BaseResponse<List<AdListPositionResponse>>> continuation);

    //ads
    @LlLI1_2("api")
    @Nullable
    Object getAdResource(@IL1Iii_2 @NotNull GetAdResourceReq getAdResourceReq,
            @NotNull Continuation<? super BaseResponse<GetAdResourceResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getRecommendList(@IL1Iii_2 @NotNull RecommendReq recommendReq,
            @NotNull Continuation<? super BaseResponse<RecommendPageResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object recommendedListBottom(@IL1Iii_2 @NotNull RecommendedListBottomReq req,
            @NotNull Continuation<? super BaseResponse<RecommendedListBottomResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getFindInitInformation(@IL1Iii_2 @NotNull GetFindInitInformationReq mReq,
            @NotNull Continuation<? super BaseResponse<GetFindInitInformationResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getFindNewestNovelList(@IL1Iii_2 @NotNull GetFindNewestNovelListReq mReq,
            @NotNull Continuation<? super BaseResponse<GetFindNewestNovelListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getFindRecommendAuthor(@IL1Iii_2 @NotNull GetFindRecommendAuthorListReq mReq,
            @NotNull Continuation<? super BaseResponse<GetFindRecommendAuthorListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getBookTypeTopList(@IL1Iii_2 @NotNull GetBookTypeTopListReq mReq,
            @NotNull Continuation<? super BaseResponse<GetBookTypeTopListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getHotComment(@IL1Iii_2 @NotNull GetFindHotCommendListReq mReq,
            @NotNull Continuation<? super BaseResponse<List<HotComment>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getAuthonHomePageInfo(@IL1Iii_2 @NotNull GetAuthonHomePageInfoReq mReq,
            @NotNull Continuation<? super BaseResponse<Author>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getAuthonNovelList(@IL1Iii_2 @NotNull GetAuthonNovelListReq mReq,
            @NotNull Continuation<? super BaseResponse<AuthorContent>> continuation);

    /**
     * This and addEffectiveReadingRequest go to the same path with the same untyped payload. The
     * only difference is the request class, AddEffectiveReadingReq here and
     * AddEffectiveReadingRequest from page.read.entity there.
     */
    @LlLI1_2("api")
    @Nullable
    Object addEffectiveReading(@IL1Iii_2 @NotNull AddEffectiveReadingReq mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This takes the page.read.entity request class. See addEffectiveReading for the net.request
     * variant.
     */
    @LlLI1_2("api")
    @Nullable
    Object addEffectiveReadingRequest(@IL1Iii_2 @NotNull AddEffectiveReadingRequest mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getLastRead(@IL1Iii_2 @NotNull GetLastReadReq mReq,
            @NotNull Continuation<? super BaseResponse<GetLastReadResp>> continuation);

    /**
     * Despite its name, this is the call, not a request object. It takes GetNovelDetailInfoReq.
     */
    @LlLI1_2("api")
    @Nullable
    Object getNovelDetailInfoReq(@IL1Iii_2 @NotNull GetNovelDetailInfoReq mReq,
            @NotNull Continuation<? super BaseResponse<GetNovelDetailInfoResp>> continuation);

    /**
     * The result is a list in which each element is a GetNovelCatalogListResp.
     */
    @LlLI1_2("api")
    @Nullable
    Object getNovelCatalogList(@IL1Iii_2 @NotNull GetNovelCatalogListReq mReq,
            @NotNull Continuation<? super BaseResponse<List<GetNovelCatalogListResp>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object novelRankingMember(@IL1Iii_2 @NotNull NovelRankingMemberReq mReq,
            @NotNull Continuation<? super BaseResponse<NovelRankingMemberResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object novelRankingList(@IL1Iii_2 @NotNull NovelRankingListReq mReq,
            @NotNull Continuation<? super BaseResponse<NovelRankingListResp>> continuation);

    /**
     * This takes BookReviewSwitchRequest from page.read.entity. commentSwitch takes
     * BookReviewSwitchReq from net.request. The two are separate declarations with the same
     * untyped payload.
     */
    @LlLI1_2("api")
    @Nullable
    Object bookReviewSwitchRequest(@IL1Iii_2 @NotNull BookReviewSwitchRequest mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object addAppFindVisitRecord(@IL1Iii_2 @NotNull AddAppFindVisitRecordReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryShiWanList(@IL1Iii_2 @NotNull QueryShiWanListRequest req,
            @NotNull Continuation<? super BaseResponse<QueryShiWanListResponse>> continuation);

    /**
     * The request and response types both live in page.read.entity, not the shared net packages.
     */
    @LlLI1_2("api")
    @Nullable
    Object queryParagraphInformationRequest(@IL1Iii_2 @NotNull QueryParagraphInformationRequest req,
            @NotNull Continuation<? super BaseResponse<QueryParagraphInformationResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object likeNovels(@IL1Iii_2 @NotNull LikeNovelsReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object guessLikeNovels(@IL1Iii_2 @NotNull GuessLikeNovelsReq req,
            @NotNull Continuation<? super BaseResponse<GuessLikeNovelsRespParent>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object guessULike(@IL1Iii_2 @NotNull GuessULikeReq req,
            @NotNull Continuation<? super BaseResponse<GuessLikeResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveReadRecord(@IL1Iii_2 @NotNull SaveReadRecordReq mReq,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getTaskCenterBoxList(@IL1Iii_2 @NotNull TaskCenterBoxListRequest mReq,
            @NotNull Continuation<? super BaseResponse<TaskCenterBoxListResponse>> continuation);

    /**
     * This one takes GetAppTaskStateRequest from page.task.net. The overload below takes
     * GetAppTaskStateReq from net.request. Keep both request types distinct, or the two
     * declarations collide.
     */
    @LlLI1_2("api")
    @Nullable
    Object getAppTaskState(@IL1Iii_2 @NotNull GetAppTaskStateRequest mReq,
            @NotNull Continuation<? super BaseResponse<GetAppTaskStateResponse>> continuation);

    /**
     * This overloads the getAppTaskState above. Java and Kotlin choose between the two at compile
     * time from the argument's static type. A caller holding only a common supertype of
     * GetAppTaskStateRequest and GetAppTaskStateReq will not compile, and a bare null is
     * ambiguous. Both overloads yield GetAppTaskStateResponse, so changing that type affects both.
     */
    @LlLI1_2("api")
    @Nullable
    Object getAppTaskState(@IL1Iii_2 @NotNull GetAppTaskStateReq mReq,
            @NotNull Continuation<? super BaseResponse<GetAppTaskStateResponse>> continuation);

    /**
     * The payload is a bare String, not a typed response.
     */
    @LlLI1_2("api")
    @Nullable
    Object receiveShiWanMultipleBoxRequest(@IL1Iii_2 @NotNull ReceiveShiWanMultipleBoxRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryShiWanTopDetail(@IL1Iii_2 @NotNull QueryShiWanTopDetailRequest req,
            @NotNull Continuation<? super BaseResponse<QueryShiWanTopDetailResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryShiWanMultipleDetailRequest(@IL1Iii_2 @NotNull QueryShiWanMultipleDetailRequest req,
            @NotNull Continuation<? super BaseResponse<QueryShiWanMultipleDetailResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryXianShiTaskWap(@IL1Iii_2 @NotNull QueryXianShiTaskWapRequest req,
            @NotNull Continuation<? super BaseResponse<QueryXianShiTaskWapResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryUserMyDailyTaskWap(@IL1Iii_2 @NotNull QueryUserMyDailyTaskWapRequest req,
            @NotNull Continuation<? super BaseResponse<QueryUserMyDailyTaskWapResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryUserMyNewTaskWap(@IL1Iii_2 @NotNull QueryUserMyNewTaskWapRequest req,
            @NotNull Continuation<? super BaseResponse<QueryUserMyNewTaskWapResponse>> continuation);

    // Chapter related interfaces
    @LlLI1_2("api")
    @Nullable
    Object queryCountry(@IL1Iii_2 @NotNull QueryCountryByReq request,
            @NotNull Continuation<? super BaseResponse<AvailableCountry>> continuation);

    /**
     * The result here is declared as ResponseForChapterBean itself, not BaseResponse<…>. The same
     * is true for doReading, downloadChapter and adVideoCallback. Code written against
     * BaseResponse<T> does not cover these four as declared, so keep them consistent if
     * ResponseForChapterBean changes.
     */
    @LlLI1_2("api")
    @Nullable
    Object readCurrentChapter(@IL1Iii_2 @NotNull ReadCurrentChapterReq request,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    @LlLI1_2("api")
    @Nullable
    Object doReading(@IL1Iii_2 @NotNull DoReadingReq request,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    @LlLI1_2("api")
    @Nullable
    Object downloadChapter(@IL1Iii_2 @NotNull ChapterDownloadReq request,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    /**
     * Unlike downloadChapter just above, this list call is wrapped in BaseResponse. The
     * single-chapter calls and the chapter list therefore arrive in different shapes.
     */
    @LlLI1_2("api")
    @Nullable
    Object getDownloadChapterList(@IL1Iii_2 @NotNull ChapterDownloadListReq request,
            @NotNull Continuation<? super BaseResponse<ChapterListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object checkVesionAppso(@IL1Iii_2 @NotNull CheckVesionAppsoRequest request,
            @NotNull Continuation<? super BaseResponse<CheckVesionAppsoResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object editUserPhotoOSS(@IL1Iii_2 @NotNull EditUserPhotoOSSReq request,
            @NotNull Continuation<? super BaseResponse<EditUserPhotoOSSResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object editUserInfo(@IL1Iii_2 @NotNull EditUserinfoDetailedReq request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object emptyMessage(@IL1Iii_2 @NotNull EmptyMessageReq request,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * This sends a GoogleDecryAndVerRequest and returns an untyped payload. Only the wrapper's
     * status is usable without a cast.
     */
    @LlLI1_2("api")
    @Nullable
    Object googleDecryAndVer(@IL1Iii_2 @NotNull GoogleDecryAndVerRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveInterGrityError(@IL1Iii_2 @NotNull SaveInterGrityErrorRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This returns GetPlayIntegrityNonceResponse. saveInterGrityError above is the separate call
     * that reports the error side.
     */
    @LlLI1_2("api")
    @Nullable
    Object getPlayIntegrityNonce(@IL1Iii_2 @NotNull GetPlayIntegrityNonceRequest request,
            @NotNull Continuation<? super BaseResponse<GetPlayIntegrityNonceResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getUserIsRewardWaitReceive(@IL1Iii_2 @NotNull GetUserIsRewardWaitReceiveReq req,
            @NotNull Continuation<? super BaseResponse<GetUserIsRewardWaitReceiveResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveIncentiveVideoReward(@IL1Iii_2 @NotNull SaveIncentiveVideoRewardRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This is one of only two methods whose path is not "api". It takes a raw OkHttp RequestBody,
     * which may be null, so the caller sets the content and media type itself. It also skips the
     * BaseResponse wrapper and yields ILil_2<ResponseBody>. Once the ResponseBody is obtained, it
     * must be read and closed as OkHttp requires.
     */
    @LlLI1_2("api/v2/ad/device")
    @Nullable
    Object device(@IL1Iii_2 @Nullable RequestBody body,
            @NotNull Continuation<? super ILil_2<ResponseBody>> continuation);

    /**
     * This has the same raw shape as device, with a nullable RequestBody and an unparsed
     * ResponseBody. The path string is sent exactly as written, so editing its spelling changes
     * the URL requested.
     */
    @LlLI1_2("event/novalOperateLog")
    @Nullable
    Object homePageTaskLog(@IL1Iii_2 @Nullable RequestBody body,
            @NotNull Continuation<? super ILil_2<ResponseBody>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getHomePageFloatInfo(@IL1Iii_2 @NotNull GetHomePageFloatInfoReq req,
            @NotNull Continuation<? super BaseResponse<GetHomePageFloatInfoResp>> continuation);

    /**
     * This pair (addCollect and removeCollect) is separate from addToMyCollect and removeMyCollect
     * further down. Each pair has its own request types, so the classes are not interchangeable.
     */
    @LlLI1_2("api")
    @Nullable
    Object addCollect(@IL1Iii_2 @NotNull AddCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object removeCollect(@IL1Iii_2 @NotNull RemoveCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The element type AuthorFollow is shared with getAuthorFollow, so a change to AuthorFollow
     * affects both lists.
     */
    @LlLI1_2("api")
    @Nullable
    Object getViewAuthorHistory(@IL1Iii_2 @NotNull CollectionMediaHistoryListReq req,
            @NotNull Continuation<? super BaseResponse<List<AuthorFollow>>> continuation);

    /**
     * This takes AddMyCollectReq, not the AddCollectReq used by addCollect.
     */
    @LlLI1_2("api")
    @Nullable
    Object addToMyCollect(@IL1Iii_2 @NotNull AddMyCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object removeMyCollect(@IL1Iii_2 @NotNull RemoveMyCollectReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The result is a list of NovelBean, and it may be empty.
     */
    @LlLI1_2("api")
    @Nullable
    Object getBookRack(@IL1Iii_2 @NotNull GetBookRack req,
            @NotNull Continuation<? super BaseResponse<List<NovelBean>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object deleteBookRack(@IL1Iii_2 @NotNull DelBookRack req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveChannelOriginalInfo(@IL1Iii_2 @NotNull SaveChannelOriginalInfoRequest req,
            @NotNull Continuation<? super BaseResponse<SaveChannelOriginalInfoRes>> continuation);

    /**
     * This is the check call; failures go through fbCheckFail with a different request type.
     */
    @LlLI1_2("api")
    @Nullable
    Object fbCheck(@IL1Iii_2 @NotNull FBCheckRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object followAuthor(@IL1Iii_2 @NotNull FollowAuthorReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getAuthorFollow(@IL1Iii_2 @NotNull GetAuthorFollow req,
            @NotNull Continuation<? super BaseResponse<List<AuthorFollow>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object uploadLoginException(@IL1Iii_2 @NotNull SaveLoginExceptionReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object uploadPreferenceInfoConfig(@IL1Iii_2 @NotNull ReadPreferenceInfoConfigReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object readPreferenceInfo(@IL1Iii_2 @NotNull ReadPreferenceInfoReq req,
            @NotNull Continuation<? super BaseResponse<ReadPreferenceResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getLackCardNameList(@IL1Iii_2 @NotNull GetLackCardNameListReq req,
            @NotNull Continuation<? super BaseResponse<GetLackCardNameListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveNovelTranslateScore(@IL1Iii_2 @NotNull SaveNovelTranslateScoreReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryTaskCardList(@IL1Iii_2 @NotNull QueryTaskCardListReq req,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardListResp>> continuation);

    /**
     * The give-record call returns QueryTaskCardRecordReceivedResp, the same type as
     * queryTaskCardRecordReceive. Both records share one response shape.
     */
    @LlLI1_2("api")
    @Nullable
    Object queryTaskCardRecordGive(@IL1Iii_2 @NotNull QueryTaskCardRecordGiveReq req,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardRecordReceivedResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryTaskCardRecordReceive(@IL1Iii_2 @NotNull QueryTaskCardRecordReceivedReq req,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardRecordReceivedResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveReceiveReward(@IL1Iii_2 @NotNull SaveReceiveRewardRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object cardOverTurn(@IL1Iii_2 @NotNull CardOverTurnRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryDetectionErrorCorrection(@IL1Iii_2 @NotNull QueryDetectionErrorCorrectionReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Both vote calls return VoteResponse, so changes to that type affect original and correction
     * votes alike.
     */
    @LlLI1_2("api")
    @Nullable
    Object saveUserVoteOriginal(@IL1Iii_2 @NotNull SaveUserVoteOriginalReq req,
            @NotNull Continuation<? super BaseResponse<VoteResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveUserVoteCorrection(@IL1Iii_2 @NotNull SaveUserVoteCorrectionReq req,
            @NotNull Continuation<? super BaseResponse<VoteResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveReadChallengeTaskTime(@IL1Iii_2 @NotNull SaveReadChallengeTaskTimeReq req,
            @NotNull Continuation<? super BaseResponse<SaveReadChallengeTaskTimeResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object agreePrivacyUpdate(@IL1Iii_2 @NotNull AgreePrivacyUpdateReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryHeChengTaskDetail(@IL1Iii_2 @NotNull QueryHeChengTaskDetailReq req,
            @NotNull Continuation<? super BaseResponse<QueryHeChengTaskDetailResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object descriptionEvent(@IL1Iii_2 @NotNull DescriptionEventReq req,
            @NotNull Continuation<? super BaseResponse<DescriptionEventResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object countAllTaskCard(@IL1Iii_2 @NotNull CountAllTaskCardReq req,
            @NotNull Continuation<? super BaseResponse<CountAllTaskCardResp>> continuation);

    /**
     * This and getNoticePageList take the same NoticePageListReq but declare different element
     * types, NoticePageListResponse here and NoticePageListRes there. The same request object can
     * be passed to either, so choose the method by the result type you need.
     */
    @LlLI1_2("api")
    @Nullable
    Object getNoticeList(@IL1Iii_2 @NotNull NoticePageListReq req,
            @NotNull Continuation<? super BaseResponse<List<NoticePageListResponse>>> continuation);

    /**
     * This shares its request type with getNoticeList above, but its list elements are
     * NoticePageListRes.
     */
    @LlLI1_2("api")
    @Nullable
    Object getNoticePageList(@IL1Iii_2 @NotNull NoticePageListReq req,
            @NotNull Continuation<? super BaseResponse<List<NoticePageListRes>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object updateNoticeRead(@IL1Iii_2 @NotNull UpdateNoticeIsReadReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getMessageList(@IL1Iii_2 @NotNull MessageListReq req,
            @NotNull Continuation<? super BaseResponse<List<MessageListResponse>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object updateMessageRead(@IL1Iii_2 @NotNull UpdateMessageReadReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object messageDotRedReq(@IL1Iii_2 @NotNull MessageDotRedReq req,
            @NotNull Continuation<? super BaseResponse<MessageDotRedResp>> continuation);

    /**
     * This returns a list of GetShareInfoResponse. getArticleShareUrl is a separate call with its
     * own request and response.
     */
    @LlLI1_2("api")
    @Nullable
    Object getAticleShareInfo(@IL1Iii_2 @NotNull GetAticleShareInfoReq req,
            @NotNull Continuation<? super BaseResponse<List<GetShareInfoResponse>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveNovelShareRecord(@IL1Iii_2 @NotNull SaveNovelShareRecordReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveChapterQuestionAnswer(@IL1Iii_2 @NotNull SaveChapterQuestionAnswerReq req,
            @NotNull Continuation<? super BaseResponse<AnswerResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveChapterQuestionDouble(@IL1Iii_2 @NotNull SaveChapterQuestionDoubleReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getMyInfo(@IL1Iii_2 @NotNull GetMyInfo req,
            @NotNull Continuation<? super BaseResponse<UserInfo>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getNovelParagraphCommentTopTabInfo(@IL1Iii_2 @NotNull GetNovelParagraphCommentTopTabInfoReq req,
            @NotNull Continuation<? super BaseResponse<GetNovelParagraphCommentTopTabInfoResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getParagraphComment(@IL1Iii_2 @NotNull GetNovelParagraphCommentListReq req,
            @NotNull Continuation<? super BaseResponse<GetNovelParagraphCommentListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object sendParagraphComment(@IL1Iii_2 @NotNull SendParagraphCommentReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This takes ParagraphCommentZanStateReq. updateNovelParagraphCommentZanState takes
     * UpdateNovelParagraphCommentZanStateRequest from page.myComment.entity and is a distinct
     * declaration.
     */
    @LlLI1_2("api")
    @Nullable
    Object zanParagraphComment(@IL1Iii_2 @NotNull ParagraphCommentZanStateReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This uses DeleteParagraphCommentReq and returns an Object payload.
     * deleteNovelParagraphComment takes a different request class and returns a String payload.
     */
    @LlLI1_2("api")
    @Nullable
    Object deleteParagraphComment(@IL1Iii_2 @NotNull DeleteParagraphCommentReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getNovelShareUrl(@IL1Iii_2 @NotNull GetNovelShareUrlReq req,
            @NotNull Continuation<? super BaseResponse<GetNovelShareUrlResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveUserParagraphCorrection(@IL1Iii_2 @NotNull SaveUserParagraphCorrectionReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object isJoinReadChallengeTask(@IL1Iii_2 @NotNull IsJoinReadChallengeTaskReq req,
            @NotNull Continuation<? super BaseResponse<IsJoinReadChallengeTaskResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object joinReadChallenge(@IL1Iii_2 @NotNull JoinReadChallengeReq req,
            @NotNull Continuation<? super BaseResponse<JoinReadChallengeResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryReadChallengeDetailReq(@IL1Iii_2 @NotNull QueryReadChallengeDetailReq req,
            @NotNull Continuation<? super BaseResponse<QueryReadChallengeDetailResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object userReceiveReadChallengeBoxReq(@IL1Iii_2 @NotNull UserReceiveReadChallengeBoxReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This returns the same List<GetMyPageMenuItemBean> as getWapPageMenu, from a different
     * request type.
     */
    @LlLI1_2("api")
    @Nullable
    Object getMenuBeans(@IL1Iii_2 @NotNull GetMyPageMenuReq req,
            @NotNull Continuation<? super BaseResponse<List<GetMyPageMenuItemBean>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getMyReadHistory(@IL1Iii_2 @NotNull GetMyReadHistoryReq req,
            @NotNull Continuation<? super BaseResponse<List<MyReadHistoryBean>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object checkInAppPurchase(@IL1Iii_2 @NotNull CheckInAppPurchaseRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The request type is ReportAppPurchaseRequest, not a failure-specific class. The payload is a
     * String.
     */
    @LlLI1_2("api")
    @Nullable
    Object checkInAppPurchaseFailure(@IL1Iii_2 @NotNull ReportAppPurchaseRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * BuyPointResponse is also the payload of queryCardClassInfo, so a change to it reaches both
     * calls.
     */
    @LlLI1_2("api")
    @Nullable
    Object getBuyPointData(@IL1Iii_2 @NotNull BuyPointDataReq req,
            @NotNull Continuation<? super BaseResponse<BuyPointResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object userReceiveShiWanPaiHangBaoXiang(@IL1Iii_2 @NotNull UserReceiveShiWanPaiHangBaoXiangRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getTaskCardContent(@IL1Iii_2 @NotNull GetTaskCardContentReq req,
            @NotNull Continuation<? super BaseResponse<GetTaskCardContentResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object changeTaskCardUser(@IL1Iii_2 @NotNull ChangeTaskCardUserReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveNovelLanguage(@IL1Iii_2 @NotNull SaveUserNovelLanguageReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The request class name begins with a lowercase letter: getNovelCommendListWithMeReq. It is a
     * type, not a method.
     */
    @LlLI1_2("api")
    @Nullable
    Object getNovelCommentsWithMe(@IL1Iii_2 @NotNull getNovelCommendListWithMeReq req,
            @NotNull Continuation<? super BaseResponse<NovelCommentListWithMeResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveNovelCommend(@IL1Iii_2 @NotNull SaveNovelCommentReq req,
            @NotNull Continuation<? super BaseResponse<UploadCommentResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object deleteBookComment(@IL1Iii_2 @NotNull DeleteBookCommentRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * The payload is a String here, unlike the Object returned by deleteParagraphComment.
     */
    @LlLI1_2("api")
    @Nullable
    Object deleteNovelParagraphComment(@IL1Iii_2 @NotNull DeleteNovelParagraphCommentRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getMyCommentList(@IL1Iii_2 @NotNull GetMyNovelCommendListReq req,
            @NotNull Continuation<? super BaseResponse<List<MyNovelComment>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getChapterComments(@IL1Iii_2 @NotNull GetMyChapterCommendsReq req,
            @NotNull Continuation<? super BaseResponse<List<MyChapterComment>>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object updateNovelParagraphCommentZanState(@IL1Iii_2 @NotNull UpdateNovelParagraphCommentZanStateRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object updateCommendZan(@IL1Iii_2 @NotNull UpdateCommendZanRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getArticleShareUrl(@IL1Iii_2 @NotNull GetArticleShareUrlRequest req,
            @NotNull Continuation<? super BaseResponse<GetArticleShareUrlResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryPrivacyUpdate(@IL1Iii_2 @NotNull QueryPrivacyUpdateReq req,
            @NotNull Continuation<? super BaseResponse<QueryPrivacyUpdateRes>> continuation);

    /**
     * The option and confirm calls each have their own request and response types in
     * page.read.entity. Nothing in these declarations carries data from one call to the other.
     */
    @LlLI1_2("api")
    @Nullable
    Object batchUnlockOption(@IL1Iii_2 @NotNull BatchUnlockOptionRequest req,
            @NotNull Continuation<? super BaseResponse<BatchUnlockOptionResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object batchUnlockConfirm(@IL1Iii_2 @NotNull BatchUnlockConfirmRequest req,
            @NotNull Continuation<? super BaseResponse<BatchUnlockConfirmResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveDaBfFlowNum(@IL1Iii_2 @NotNull SaveDaBfFlowNumRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The payload is untyped, while openScreenShowTime below returns OpenScreenAdvResponse.
     */
    @LlLI1_2("api")
    @Nullable
    Object showOpenScreenAdv(@IL1Iii_2 @NotNull ShowOpenScreenAdvRequest req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object openScreenShowTime(@IL1Iii_2 @NotNull OpenScreenShowTimeRequest req,
            @NotNull Continuation<? super BaseResponse<OpenScreenAdvResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object commentSwitch(@IL1Iii_2 @NotNull BookReviewSwitchReq req,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * This ad callback returns the same ResponseForChapterBean as the chapter reads, not a
     * BaseResponse. A change to ResponseForChapterBean reaches this call too.
     */
    @LlLI1_2("api")
    @Nullable
    Object adVideoCallback(@IL1Iii_2 @NotNull AdVideoCallbackReq req,
            @NotNull Continuation<? super ResponseForChapterBean> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveAdvertisingValue(@IL1Iii_2 @NotNull SaveAdDataRequest req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * This shares BuyPointResponse with getBuyPointData even though the request is
     * QueryCardClassInfoReq.
     */
    @LlLI1_2("api")
    @Nullable
    Object queryCardClassInfo(@IL1Iii_2 @NotNull QueryCardClassInfoReq req,
            @NotNull Continuation<? super BaseResponse<BuyPointResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryReadRewardReq(@IL1Iii_2 @NotNull QueryReadRewardReq req,
            @NotNull Continuation<? super BaseResponse<QueryReadRewardResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveReadRewardReq(@IL1Iii_2 @NotNull SaveReadRewardReq req,
            @NotNull Continuation<? super BaseResponse<SaveReadRewardResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveBookReward(@IL1Iii_2 @NotNull SaveBookRewardReq req,
            @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Social login returns UserInfo, the same payload type as emailLogin and getMyInfo.
     */
    @LlLI1_2("api")
    @Nullable
    Object facebookGoogleLogin(@IL1Iii_2 @NotNull FBGoogleLoginReq body,
            @NotNull Continuation<? super BaseResponse<UserInfo>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object facebookGoogleBindle(@IL1Iii_2 @NotNull FacebookGoogleBindleReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object reportAll(@IL1Iii_2 @NotNull ReportAllReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object queryTaskCardNumRequest(@IL1Iii_2 @NotNull QueryTaskCardNumRequest body,
            @NotNull Continuation<? super BaseResponse<QueryTaskCardNumResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object homepageCouponPopupReq(@IL1Iii_2 @NotNull HomepageCouponPopupReq body,
            @NotNull Continuation<? super BaseResponse<HomepageCouponPopupResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object novelDetailCommentsList(@IL1Iii_2 @NotNull QueryNovelDetailCommentsReq body,
            @NotNull Continuation<? super BaseResponse<NovelDetailCommentsResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object confirmOptin(@IL1Iii_2 @NotNull ConfirmOptinRequest body,
            @NotNull Continuation<? super BaseResponse<ConfirmOptinListResponse>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getUserFirstTaskInfo(@IL1Iii_2 @NotNull GetUserFirstTaskInfoReq body,
            @NotNull Continuation<? super BaseResponse<GetUserFirstTaskInfoResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object subscriptionSwitch(@IL1Iii_2 @NotNull SubscriptionSwitchReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object saveShareInfo(@IL1Iii_2 @NotNull SaveShareInfoReq body,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getUserParagraphCorrectionList(@IL1Iii_2 @NotNull GetUserParagraphCorrectionListReq body,
            @NotNull Continuation<? super BaseResponse<GetUserParagraphCorrectionListResp>> continuation);

    @LlLI1_2("api")
    @Nullable
    Object getUserCorrectionRewardConfig(@IL1Iii_2 @NotNull GetUserCorrectionRewardConfigReq body,
            @NotNull Continuation<? super BaseResponse<GetUserCorrectionRewardConfigResp>> continuation);
}
