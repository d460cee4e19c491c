/*
 * Hosts a single fragment, named by a class-name extra, inside one content frame. The companion's
 * factory methods build the launching Intent, always putting the class name and optionally email,
 * type, phone, qrcode or nikeName under fixed keys. initView turns that name into a fragment
 * through FragmentHelper and hands it the Intent's whole extras bundle as arguments, so every
 * extra set by a factory reaches the fragment unchanged. Back presses go to the fragment stack
 * first and only close the activity when nothing is popped.
 */
package com.jalvilia.page.common

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.example.mvvm.base.BaseActivity
import com.jalvilia.welnera.databinding.ActivityEmptyBinding
import com.jalvilia.util.FragmentHelper
import com.pointsculture.finovel.R

class HomeMoreActivity : BaseActivity<ActivityEmptyBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_empty
    }

    override fun initData() {

    }

    /**
     * Any exception from creating or showing the fragment is caught and printed, and the activity
     * keeps running instead of crashing.
     */
    override fun initView() {
        val extras = intent.extras
        val className = intent.getStringExtra(KEY_CLASS_NAME)
        try {
            val fragment = FragmentHelper.createFragment(this, className)
            // The fragment receives the full extras, including the class name itself, so it reads
            // email, phone and the other values under the keys defined below.
            fragment.arguments = extras
            FragmentHelper.showFragment(this, R.id.content_frame, fragment, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Back first tries to pop the fragment in content_frame; only when that reports false
            // does the activity finish itself. Either way the event is consumed.
            val handled = FragmentHelper.popFragment(this, R.id.content_frame)
            if (!handled) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val KEY_CLASS_NAME = "className"
        private const val KEY_EMAIL = "email"
        private const val KEY_TYPE = "type"

        private const val KEY_PHONE = "phone"

        private const val KEY_QRCODE = "qrcode"

        private const val KEY_NIKE_NAME = "nikeName"

        fun getIntent(context: Context?, className: String?): Intent {
            val intent = Intent(context, HomeMoreActivity::class.java)
            intent.putExtra(KEY_CLASS_NAME, className)
            return intent
        }

        /**
         * This has a separate name because its parameter types (Context?, String?, String?) match
         * the String-type overload of getIntent, so the two could not both be overloads.
         */
        fun getIntentByEmail(context: Context?, className: String?, email: String?): Intent {
            val intent = Intent(context, HomeMoreActivity::class.java)
            intent.putExtra(KEY_CLASS_NAME, className)
            intent.putExtra(KEY_EMAIL, email)
            return intent
        }

        /**
         * Here KEY_TYPE holds a String, while the overload below stores an Int under the same key,
         * so the hosted fragment must read it with the getter that matches how it was launched.
         */
        fun getIntent(context: Context?, className: String?, type: String?): Intent {
            val intent = Intent(context, HomeMoreActivity::class.java)
            intent.putExtra(KEY_CLASS_NAME, className)
            intent.putExtra(KEY_TYPE, type)
            return intent
        }

        fun getIntent(context: Context?, className: String?, email: String?, phone: String?): Intent {
            val intent = Intent(context, HomeMoreActivity::class.java)
            intent.putExtra(KEY_CLASS_NAME, className)
            intent.putExtra(KEY_EMAIL, email)
            intent.putExtra(KEY_PHONE, phone)
            return intent
        }

        fun getIntent(
            context: Context?,
            className: String?,
            email: String?,
            type: Int,
        ): Intent {
            val intent = Intent(context, HomeMoreActivity::class.java)
            intent.putExtra(KEY_CLASS_NAME, className)
            intent.putExtra(KEY_EMAIL, email)
            intent.putExtra(KEY_TYPE, type)
            return intent
        }

        /**
         * Unlike the other factories, this one sets qrcode and nikeName, and it does not set phone
         * or type.
         */
        fun getIntent(
            context: Context?,
            className: String?,
            qrcode: String?,
            nikeName: String?,
            email: String?,

        ): Intent {
            val intent = Intent(context, HomeMoreActivity::class.java)
            intent.putExtra(KEY_CLASS_NAME, className)
            intent.putExtra(KEY_QRCODE, qrcode)
            intent.putExtra(KEY_NIKE_NAME, nikeName)
            intent.putExtra(KEY_EMAIL, email)
            return intent
        }
    }
}
