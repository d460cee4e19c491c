/*
 * Gives fragments a data-binding view tied to the view lifecycle, a data load run once per created
 * view, and a shared progress dialog. onViewCreated resets loaded, so the first onResume after
 * each new view runs lazyInitData again. onDestroyView drops the dialog and sets binding to null,
 * so code outside a live view must null-check binding.
 */
package com.example.mvvm.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutRes() through data binding and runs initView and observe; lazyInitData runs once, the first
 * time the fragment is resumed (shown), and onVisible on every resume.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    var binding: T? = null
    private var loaded = false
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutRes(): Int
    abstract fun initView()
    abstract fun lazyInitData()

    open fun observe() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Uses viewLifecycleOwner rather than the fragment, so layout LiveData stops driving the
        // views once the view is destroyed, even while the fragment lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaded = false
        initView()
        observe()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyInitData()
        }
        onVisible()
    }

    open fun onVisible() {}

    @JvmOverloads
    fun showLoading(cancelable: Boolean = true) {
        // Without an attached context, nothing is shown.
        val ctx = context ?: return
        loadingDialog = loadingDialog ?: Dialog(ctx).apply { setContentView(ProgressBar(context)) }
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()
    }

    /** A loading dialog that back does not close. */
    fun showLoadingCancel() = showLoading(false)

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        dismissLoading()
        // Cleared so that the next view's showLoading builds a new dialog.
        loadingDialog = null
        super.onDestroyView()
        binding = null
    }
}
