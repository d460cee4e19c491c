/*
 * Both calls run inside BaseViewModel.launch and post their outcome to LiveData that the screen
 * observes. getInfo stores the reward config's responseData as it comes, so null is a possible
 * value. saveUserParagraphCorrection builds its request from five strings in the given order and
 * reduces the reply to one flag.
 */
package com.jalvilia.page.read.errorRewarded

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetUserCorrectionRewardConfigReq
import com.jalvilia.net.request.SaveUserParagraphCorrectionReq
import com.jalvilia.net.response.GetUserCorrectionRewardConfigResp

/** The correction screen's calls: the reward tip, and the correction sent (true once the server kept it). */
class ErrorRewardedViewModel : BaseViewModel() {
    val vmUserCorrectionRewardConfigResp = MutableLiveData<GetUserCorrectionRewardConfigResp?>()
    val vmSubmitState = MutableLiveData<Boolean>()

    fun getInfo() = launch {
        vmUserCorrectionRewardConfigResp.value =
            ApiEngine.apiService.getUserCorrectionRewardConfig(GetUserCorrectionRewardConfigReq()).responseData
    }

    fun saveUserParagraphCorrection(novelId: String, chapterId: String, paragraphId: String, paragraphNo: String, content: String) =
        launch {
            val req = SaveUserParagraphCorrectionReq(novelId, chapterId, paragraphId, paragraphNo, content)
            // The flag is true when responseData is non-null and false when the server answered
            // without it; an exception thrown by the call skips this assignment, so no value is
            // posted.
            vmSubmitState.value = ApiEngine.apiService.saveUserParagraphCorrection(req).responseData != null
        }
}
