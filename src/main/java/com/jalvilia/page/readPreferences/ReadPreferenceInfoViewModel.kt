/*
 * Loads the reader's preference settings through Repository and exposes them as LiveData, and
 * uploads edited tags and sex. baseInfo is lateinit and assigned only in getReadPreferenceInfo, so
 * reading it before that call succeeds throws. baseInfo holds a serialized deep copy of the
 * response, while the LiveData fields hold the response's own lists, so edits to those lists leave
 * baseInfo as loaded.
 */
package com.jalvilia.page.readPreferences

import androidx.lifecycle.MutableLiveData

import com.example.mvvm.base.BaseViewModel
import com.jalvilia.net.request.ReadPreferenceInfoConfigReq
import com.jalvilia.net.request.ReadPreferenceInfoReq
import com.jalvilia.net.response.ReadPreferenceResp
import com.jalvilia.net.response.ReadPreferenceResp.TagOption

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ReadPreferenceInfoViewModel : BaseViewModel() {

    private val readPreferenceResponse: Repository by lazy { Repository() }
    lateinit var baseInfo: ReadPreferenceResp
    var sexInt: MutableLiveData<Int> = MutableLiveData()
    var vmSelectedTag: MutableLiveData<MutableList<TagOption>> = MutableLiveData()
    var vmAllTag: MutableLiveData<MutableList<TagOption>> = MutableLiveData()
    var vmUpdate: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Round-trips obj through in-memory Java serialization, so every object it reaches must also
     * be Serializable or writeObject throws NotSerializableException.
     */
    fun <T : Serializable> deepCopy(obj: T): T {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(obj)
        oos.close()
        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)
        @Suppress("UNCHECKED_CAST")
        return ois.readObject() as T
    }

    fun getReadPreferenceInfo() {
        launch(
            {
                readPreferenceResponse.readPreferenceInfo(
                    ReadPreferenceInfoReq()
                ).also { it ->
                    baseInfo = this@ReadPreferenceInfoViewModel.deepCopy(it)
                    sexInt.value = it.sex
                    vmAllTag.value = it.tagOptions
                    vmSelectedTag.value = it.tags
                }
            }, {})
    }

    fun updateReadPreferenceInfoConfig(tags: String, sex: String) {
        launch(
            {
                readPreferenceResponse.uploadPreferenceInfoConfig(
                    ReadPreferenceInfoConfigReq(tags, sex)
                )
                // Set only after the upload returns without throwing; its returned string is
                // discarded.
                vmUpdate.value = true
            }, {})
    }
}
