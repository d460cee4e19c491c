/*
 * Base activity that applies the saved language to its context, registers itself with
 * MainApplication from onCreate until onDestroy, and forwards pause and resume to IronSource.
 * onCreate takes the analytics instance from the application when one exists, and otherwise from
 * FirebaseAnalytics directly. adjustTitleTopView does something in onCreate only if
 * statusBarTranslucent is already true and R.id.title_top_view can already be found at that point.
 */
package com.sky.sea.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.util.KeyboardUtils;

import java.lang.reflect.Field;

import com.ironsource.mediationsdk.IronSource;
import appcore.shared.core.utils.locale.LanguageUtils;
import app.common.ui.util.locale.LanguageSettings;
import app.common.ui.util.StatusBarUtils;

public class BaseActivity extends FragmentActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();
    public FirebaseAnalytics analytics;
    public boolean statusBarTranslucent;
    public Context context;

    public void back(View view) {
        finish();
    }

    @Override
    public void attachBaseContext(Context context) {
        // The context is wrapped before super runs, so this activity's resources use the language
        // from LanguageSettings.
        super.attachBaseContext(LanguageUtils.wrapContext(context, LanguageSettings.getLanguage(context)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterActivity in onDestroy.
        MainApplication.registerActivity(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        dpToPx(this, getStatusBarHeight(this));
        adjustTitleTopView();
        MainApplication application = MainApplication.getInstance2();
        // If the application instance is null, analytics falls back to the activity-scoped
        // FirebaseAnalytics instance.
        if (application != null) {
            analytics = application.getFirebaseAnalytics();
        } else {
            analytics = FirebaseAnalytics.getInstance(this);
        }


        context = this;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 25 dp
        // at density 1.5 gives 37.5 + 0.5 = 38.
        return (int) (dp * scale + 0.5f);
    }


    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 75 px at density 2 gives 37.5 + 0.5 = 38 dp.
        return (int) (px / scale + 0.5f);
    }


    /**
     * Returns dp, not pixels: the visible frame's top inset in px, or the platform dimension
     * fallback, passed through pxToDp.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // A zero top inset triggers the fallback, which reads the internal status_bar_height
        // resource id by reflection.
        if (statusBarHeight == 0) {
            // 根据反射读取系统内部状态栏高度值
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                // If reflection fails, the height stays 0 and the method returns 0.
                e.printStackTrace();
            }
        }
        return pxToDp(activity, statusBarHeight);
    }


    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.unregisterActivity(this);
        // Runs after unregistering, so the window's soft input is handled on every destroy.
        KeyboardUtils.fixSoftInputLeaks(getWindow());
    }

    public void adjustTitleTopView(){
        if(!statusBarTranslucent){
            return;
        }

        View statusBarView = findViewById(R.id.title_top_view);
        if (statusBarView == null) {
            return;
        }
        // The spacer is collapsed first; below KitKat it stays at zero height.
        statusBarView.getLayoutParams().height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets content draw beneath it, so the spacer is then sized
            // to the status bar height to keep the title clear.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this));
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
