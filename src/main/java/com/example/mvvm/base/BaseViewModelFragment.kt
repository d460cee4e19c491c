/*
 * Obtains the fragment-scoped ViewModel in onCreate, which runs before onCreateView and
 * onViewCreated, so initView and observe can already use mViewModel.
 */
package com.example.mvvm.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/** BaseFragment with a ViewModel of getViewModelClass(), made before the view. */
abstract class BaseViewModelFragment<VM : BaseViewModel, T : ViewDataBinding> : BaseFragment<T>() {
    lateinit var mViewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
    }
}
