/*
 * Loads the data behind the short-video screen and exposes it through LiveData plus the inherited
 * data state. initData first makes sure a ShortPlay is held in the shared
 * ShortVideoActivity.shortPlay field, fetching it from the SDK feed when that field is empty. Only
 * then does it ask VideoRepository for the play record and switch to ShowContent. getUserInfo
 * refreshes the user record from MeRepository, and saveLastRead hands reading progress to
 * VideoRepository, each inside the inherited launch helper.
 */
package com.jalvilia.page.video

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.example.mvvm.baseNet.UserInfo
import com.jalvilia.net.request.GetMyInfo
import com.jalvilia.net.response.ShortVideoPlay
import com.jalvilia.page.me.MeRepository
import com.jalvilia.util.PSShortUtil

class VideoViewModel : BaseRecyclerViewModel() {
    /**
     * Built lazily, so the repository exists only once a call needs it.
     */
    private val meRepository: MeRepository by lazy { MeRepository() }
    internal val videoRepository: VideoRepository by lazy { VideoRepository() }
    val vmShortVideoPlay = MutableLiveData<ShortVideoPlay?>()
    val vmUserInfo = MutableLiveData<UserInfo?>()

    /**
     * With isUnlock false the request still runs, but neither a result nor a failure reaches
     * vmUserInfo, so observers see no change.
     */
    fun getUserInfo(isUnlock: Boolean = true) {
        launch({
            val request = GetMyInfo()
            val userInfo = meRepository.getMyInfo(request)
            if (isUnlock) {
                vmUserInfo.value = userInfo
            }
        }, { error ->
            if (isUnlock) {
                // A failure publishes null, which lets observers tell it apart from a loaded user.
                vmUserInfo.value = null
            }
        })
    }

    fun initData(videoID: Long) {
        launch({
            setDataState(DataState.Loading)
            // The shared field works as a cache: when it is already set, the SDK request is
            // skipped and the else branch loads the record directly.
            if (ShortVideoActivity.shortPlay == null) {
                // The play is not cached yet: load it from the SDK feed first
                PSShortUtil.requestFeedList(
                    shortPlayIds = mutableListOf(videoID),
                    index = 1,
                    count = 10,
                    listener = object : PSShortUtil.FeedListResultListener {
                        override fun onFail(info: PSSDK.ErrorInfo?) {
                            // The SDK reports through a listener, so each outcome starts a new
                            // launch to update the data state.
                            launch({
                                setDataState(DataState.Error)
                            })
                        }

                        override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>?) {
                            launch({
                                if (result != null) {
                                    if (result.dataList.isNullOrEmpty()) {
                                        setDataState(DataState.Error)
                                    }
                                    val dataList = result.dataList
                                    if (dataList?.isNotEmpty() == true) {
                                        // Only the first returned play is kept, and it is stored
                                        // before the record is fetched, so later initData calls
                                        // take the cached branch.
                                        ShortVideoActivity.shortPlay = dataList[0]
                                        val shortVideoPlay = videoRepository.getVideoById(videoID)
                                        vmShortVideoPlay.value = shortVideoPlay
                                        setDataState(DataState.ShowContent)
                                        return@launch
                                    }
                                    // Reached when dataList is null or empty.
                                    setDataState(DataState.Error)
                                    return@launch
                                }
                                // A null result is treated the same as a failed request.
                                setDataState(DataState.Error)
                            })
                        }
                    })
            } else {
                val shortVideoPlay = videoRepository.getVideoById(videoID)
                vmShortVideoPlay.value = shortVideoPlay
                setDataState(DataState.ShowContent)
            }
        })
    }

    /**
     * When the caller passes neither index, progress is saved with read index 1 and unlock index
     * 5.
     */
    fun saveLastRead(shortPlay: ShortPlay, lsatReadIndex: Int = 1, unlockIndex: Int = 5) {
        launch({
            videoRepository.savelsatReadshortPlay(
                shortPlay,
                lsatReadIndex,
                unlockIndex
            )

        })
    }


}
