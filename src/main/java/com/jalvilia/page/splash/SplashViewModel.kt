package com.jalvilia.page.splash

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.example.mvvm.mmkv.MMKVUtils
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.net.request.SaveChannelOriginalInfoRequest
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.SaveChannelOriginalInfoRes

/**
 * The start's requests. Each wait flag is set while its request runs; when one answers (or fails), toHomeActivity
 * gets true so the splash can check whether every source has answered.
 */
class SplashViewModel : BaseViewModel() {
    private val repository by lazy { SplashRepository() }

    private val toHomeActivity = MutableLiveData<Boolean>()
    private var waitConfigNetBack = false
    private var waitChannelOriginalInfo = false
    private var waitNovelDetailInfo = false

    val vmSaveChannelOriginalInfoRes = MutableLiveData<SaveChannelOriginalInfoRes?>()
    val vmNovelDetailInfoResp = MutableLiveData<GetNovelDetailInfoResp>()

    fun getToHomeActivity() = toHomeActivity
    fun getWaitConfigNetBack() = waitConfigNetBack
    fun getWaitChannelOriginalInfo() = waitChannelOriginalInfo
    fun getWaitNovelDetailInfo() = waitNovelDetailInfo

    /** Sends the install's origin once; a stored answer ("issavechannel") is not asked for again. */
    fun saveChannelOriginalInfoRequest(originalInfo: String, terminal: String, isInstant: String, source: Int = 0) {
        waitChannelOriginalInfo = true
        launch({
            val res = repository.saveChannelOriginalInfo(SaveChannelOriginalInfoRequest(originalInfo, terminal, isInstant, source))
            if (res != null) {
                MMKVUtils.putBoolean("issavechannel", true)
            }
            waitChannelOriginalInfo = false
            vmSaveChannelOriginalInfoRes.value = res
        }, {
            waitChannelOriginalInfo = false
            toHomeActivity.value = true
        })
    }

    fun getNovelDetailInfo(novelId: String) {
        waitNovelDetailInfo = true
        launch({
            val resp = repository.getNovelDetailInfo(GetNovelDetailInfoReq("", novelId))
            waitNovelDetailInfo = false
            if (resp != null) {
                vmNovelDetailInfoResp.value = resp
            } else {
                toHomeActivity.value = true
            }
        }, {
            waitNovelDetailInfo = false
            toHomeActivity.value = true
        })
    }

    /** The app settings, each kept in the preference store under its key, and the H5 page links. */
    fun initConfig() {
        waitConfigNetBack = true
        launch({
            repository.getConfiguration()?.forEach { MMKVUtils.putString(it.configKey, it.configValue) }
            repository.getWapPageMenu(GetWapPageMenu("2"))
            waitConfigNetBack = false
            toHomeActivity.value = true
        }, {
            waitConfigNetBack = false
            toHomeActivity.value = true
        })
    }

    /** The version's review state, read as "CheckVesionAppso" (1 hides the task entries). */
    fun checkVesionAppso() {
        launch {
            repository.checkVesionAppso()?.let { MMKVUtils.putInt("CheckVesionAppso", it.state) }
        }
    }
}
