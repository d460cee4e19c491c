/*
 * Base activity that hides the soft keyboard when a touch lands outside the focused EditText. Its
 * onCreate keeps a fixed order: content view, subclass initViews, status bar, then optional
 * EventBus registration, which onDestroy undoes. Subclasses supply the layout id, the status-bar
 * type and the view setup. They can also choose the shared wrapper layout and EventBus delivery.
 */
package com.sky.sea.base

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.pointsculture.finovel.R
import com.zhcx.modulecommon.widget.actionbar.NavigationBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.common.util.event.EventMessage
import app.core.common.util.event.bus.EventBusUtil
import app.core.common.input.KeyboardUtil

abstract class NewBaseActivity : AppCompatActivity() {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so the keyboard is hidden once per tap, and the
        // event still goes through normal dispatch below.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球依然获得焦点）
            // 想局限于EditText周边区域的话直接判断x，y的点击事件坐标是否在这个view内就行了
            // 隐藏输入法
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev) && v != null) {
                val token = v.windowToken
                hideSoftInput(token)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInput(token: IBinder?) {
        // A null token is ignored; HIDE_NOT_ALWAYS asks the system to hide the keyboard only if
        // the user did not explicitly open it.
        if (token != null) {
            val im: InputMethodManager? = KeyboardUtil.getInputMethodManager(this)
            im?.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * When true, onCreate puts the subclass layout inside activity_base's fl_content container and
     * calls initNavigationBar.
     */
    open fun useBaseLayout(): Boolean = false

    fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            // Example: an EditText at (100, 400) sized 300×80 covers x 100–400 and y 400–480, so a
            // touch at rawY 500 counts as outside.
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            val result =
                event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom
            // 点击位置在EditText之外时result为true，反之为false。
            return result
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useBaseLayout()) {
            setContentView(R.layout.activity_base)
            val rootView =
                findViewById<ViewGroup>(R.id.fl_content)!!

            layoutInflater.inflate(getLayoutId(), null)
                .also { rootView.addView(it) }

            initNavigationBar()

        } else {
            setContentView(getLayoutId())
        }

        // initViews runs after the content view is set, so subclasses can look up their views
        // there.
        initViews(savedInstanceState)

        setStatusBarType(getStatusBarType())

        // Registering and unregistering read the same flag, so isEventBusEnabled must return the
        // same value for the activity's whole lifetime.
        if (isEventBusEnabled())
            EventBusUtil.register(this)
    }

    fun initNavigationBar() {
        val navigationBar = findViewById<NavigationBar>(R.id.navigationBar)

    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled())
            EventBusUtil.unregister(this)
    }

    abstract fun getLayoutId(): Int
    abstract fun getStatusBarType(): Int
    abstract fun initViews(savedInstanceState: Bundle?)

    open fun isEventBusEnabled(): Boolean = false

    /**
     * Called on the main thread, and only while the activity is registered; subclasses override it
     * to handle messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: EventMessage<Any>?) {

    }

    fun setStatusBarType(statusBarType: Int) {
    }
}
