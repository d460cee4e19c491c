/*
 * Obtains the ViewModel before super.onCreate because BaseActivity runs initView, observe and
 * initData inside it, and those may use mViewModel; initView and initData get empty defaults here.
 */
package com.example.mvvm.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/** BaseActivity with a ViewModel of getViewModelClass(), made before the views. */
abstract class BaseViewModelActivity<VM : BaseViewModel, T : ViewDataBinding> : BaseActivity<T>() {
    lateinit var mViewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
        super.onCreate(savedInstanceState)
    }

    override fun initView() {}

    override fun initData() {}
}
