package com.example.mvvm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs requests in viewModelScope (on the main thread); a failure goes to onError. */
open class BaseViewModel : ViewModel() {
    /** true while a launchWithLoading block runs. */
    val loadStatusLiveData = MutableLiveData<Boolean>()

    fun launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}) =
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError(e)
            }
        }

    /** The trailing-lambda form, `launch { … }`: a failure is only logged. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launch(block, {})

    fun launchWithLoading(block: suspend CoroutineScope.() -> Unit) = launchWithLoading(block, {})

    fun launchWithLoading(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}) =
        launch({
            loadStatusLiveData.value = true
            try {
                block()
            } finally {
                loadStatusLiveData.value = false
            }
        }, onError)
}
