/*
 * Maps each vmDataState value directly to the matching StateLayout page, with the activity as
 * lifecycle owner. Unlike the list variants, it never checks for models already shown.
 */
package com.example.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.drake.statelayout.StateLayout

abstract class BaseStateLayoutModelActivity<VM : BaseRecyclerViewModel, T : ViewDataBinding> :
    BaseViewModelActivity<VM, T>() {
    /**
     * When null, every state change is ignored.
     */
    abstract fun getStateLayout(): StateLayout?

    private fun observeStatus() {
        (mViewModel as BaseRecyclerViewModel).vmDataState.observe(this) {
            when (it) {
                DataState.Loading -> {
                    getStateLayout()?.showLoading()
                }

                DataState.ShowContent -> {
                    getStateLayout()?.showContent()
                }

                DataState.Empty -> {
                    getStateLayout()?.showEmpty()
                }

                DataState.Error -> {
                    getStateLayout()?.showError()
                }
            }
        }
    }

    /**
     * An override must call super, or no observer is registered.
     */
    @CallSuper
    override fun observe() {
        observeStatus()
    }
}
