/*
 * Backs the column and language picker. getCatalogList and getLanguageList fill their LiveData,
 * which holds null when the reply has no data. saveLanguageList reports its result through
 * saveState. The calls are independent and need no particular order.
 */
package com.jalvilia.page.bookCity.columnWork

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetLanguageListReq
import com.jalvilia.net.request.SaveUserNovelLanguageReq
import com.jalvilia.net.response.GetNovelCatalogListResp
import com.jalvilia.net.response.LanguageBean
import com.jalvilia.page.bookCity.BookCityRepository

/** The columns to pick from, the reading languages, and whether saving the languages worked. */
class ColumnWorkViewModel : BaseViewModel() {
    val vmCatalogList = MutableLiveData<List<GetNovelCatalogListResp>?>()
    val languageBeans = MutableLiveData<List<LanguageBean>?>()
    val saveState = MutableLiveData<Boolean>()

    fun getCatalogList() {
        // Creates a new repository on each call; it keeps no state, so nothing carries over
        // between calls.
        launch({ vmCatalogList.value = BookCityRepository().getNovelCatalogList() })
    }

    fun getLanguageList() {
        launch({ languageBeans.value = ApiEngine.apiService.getLanguageList(GetLanguageListReq()).responseData?.languageList })
    }

    /** codes: the checked languages' codes, comma-separated ("en,id"). */
    fun saveLanguageList(codes: String) {
        launch({
            // A save counts as done only when responseData is non-null; a null reply and a failed
            // request both give false, so the page always gets an answer.
            saveState.value = ApiEngine.apiService.saveNovelLanguage(SaveUserNovelLanguageReq(codes)).responseData != null
        }, { saveState.value = false })
    }
}
