/*
 * Gives each screen a data-binding layout, a foreground flag and one reusable progress dialog.
 * onCreate binds the layout before the three hooks run, so initView, observe and initData can all
 * use binding. showLoading and dismissLoading share the one dialog, which onDestroy dismisses.
 */
package com.example.mvvm.base

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates getLayoutRes() through data binding, then runs initView, observe and initData. */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: T

    /** true between onResume and onPause. */
    var isFront = false

    private var loadingDialog: Dialog? = null

    abstract fun getLayoutRes(): Int
    abstract fun initView()
    abstract fun initData()

    open fun observe() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        // Lets LiveData referenced in the layout update the views under this activity's lifecycle.
        binding.lifecycleOwner = this
        initView()
        observe()
        initData()
    }

    override fun onResume() {
        super.onResume()
        isFront = true
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

    @JvmOverloads
    fun showLoading(cancelable: Boolean = true) {
        // The dialog is built on first use and kept; later calls only change whether back cancels
        // it.
        loadingDialog = loadingDialog ?: Dialog(this).apply { setContentView(ProgressBar(context)) }
        loadingDialog?.setCancelable(cancelable)
        if (!isFinishing) loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }
}
