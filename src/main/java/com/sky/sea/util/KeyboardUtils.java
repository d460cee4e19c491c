/*
 * Controls the soft keyboard through the system input method manager and tracks its height per
 * window. The height is derived from the window's visible frame. One layout listener per window,
 * kept in a weak map, compares each new height with the last one and reports only changes.
 * unregisterKeyboardListener stops the updates, and fixSoftInputLeaks clears the manager's
 * references to a closing window's views.
 */
package com.sky.sea.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Soft keyboard helpers: show, hide, whether it shows, its height as it changes, and the input-method leak fix.
 */
public class KeyboardUtils {
    /**
     * Keyed weakly by window, so an entry goes away with its window. The listener values reach the
     * window only through a weak reference, because a value that held its key strongly would keep
     * the entry alive.
     */
    private static final Map<Window, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public interface KeyboardHeightListener {
        void onKeyboardHeight(int height);
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        // The view is made focusable and focused first, because the input method shows for the
        // view that has focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        getInputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used so the keyboard still hides.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        getInputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hide(Window window) {
        View view = window.getDecorView();
        getInputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The keyboard's height: how much of the window the visible frame leaves uncovered at the bottom. */
    private static int keyboardHeight(Window window) {
        View decor = window.getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int height = decor.getRootView().getHeight() - frame.bottom;
        // Anything under a fifth of the root height counts as no keyboard, so a bottom system bar
        // is not mistaken for one. With a root of 2000 px, a frame bottom of 1200 gives 800, which
        // is over 400 and is reported. A frame bottom of 1900 gives 100, which is reported as 0.
        return height > decor.getRootView().getHeight() / 5 ? height : 0;
    }

    public static boolean isShowing(Activity activity) {
        return keyboardHeight(activity.getWindow()) > 0;
    }

    public static void registerKeyboardListener(Activity activity, KeyboardHeightListener listener) {
        Window window = activity.getWindow();
        // Removing the previous listener first keeps at most one per window, so calling this twice
        // does not report each change twice.
        unregisterKeyboardListener(window);
        // The starting height is recorded so the first callback comes only after a real change;
        // the one-element array lets the lambda update it.
        int[] last = {keyboardHeight(window)};
        WeakReference<Window> windowRef = new WeakReference<>(window);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Window current = windowRef.get();
            if (current == null) {
                return;
            }
            int height = keyboardHeight(current);
            if (height != last[0]) {
                last[0] = height;
                listener.onKeyboardHeight(height);
            }
        };
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(window, layoutListener);
    }

    public static void setKeyboardHeightListener(Activity activity, KeyboardHeightListener listener) {
        registerKeyboardListener(activity, listener);
    }

    public static void setKeyboardListener(Activity activity, KeyboardHeightListener listener) {
        registerKeyboardListener(activity, listener);
    }

    public static void unregisterKeyboardListener(Window window) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(window);
        if (layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public static void unbindKeyboard(Window window) {
        unregisterKeyboardListener(window);
    }

    /** Clears the input method manager's references to this window's views, so a closed screen is not kept. */
    public static void fixSoftInputLeaks(Window window) {
        InputMethodManager manager = getInputMethodManager(window.getContext());
        for (String name : new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(manager);
                if (view instanceof View && ((View) view).getRootView() == window.getDecorView().getRootView()) {
                    field.set(manager, null);
                }
            } catch (Throwable ignored) {
                // not a field of this platform's input method manager
            }
        }
    }
}
