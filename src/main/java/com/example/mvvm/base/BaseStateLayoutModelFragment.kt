/*
 * Maps each vmDataState value directly to the matching StateLayout page, scoped to
 * viewLifecycleOwner, so observe() must run after the view exists. No check is made for data
 * already shown.
 */
package com.example.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.drake.statelayout.StateLayout

abstract class BaseStateLayoutModelFragment<VM : BaseRecyclerViewModel, T : ViewDataBinding> : BaseViewModelFragment<VM, T>() {
    /**
     * When null, state changes are ignored.
     */
    abstract fun getStateLayout(): StateLayout?

    private fun observeStatus() {
        (mViewModel as BaseRecyclerViewModel).vmDataState.observe(viewLifecycleOwner) {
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
