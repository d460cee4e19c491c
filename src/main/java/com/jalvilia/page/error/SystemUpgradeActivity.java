/*
 * Shows an upgrade message and time passed in through launch, with one button that finishes this
 * screen, posts a close_all_process event and kills the app's process. Back presses do nothing, so
 * that button is the only exit the activity offers.
 */
package com.jalvilia.page.error;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.mvvm.utils.LanCodeUtil;
import com.example.mvvm.utils.LanguageContextUtil;
import com.pointsculture.finovel.R;

public class SystemUpgradeActivity extends FragmentActivity {


    public static void launch(Context context,String updateMsg, String updateTime){
        Intent intent = new Intent(context,SystemUpgradeActivity.class);
        intent.putExtra("updateMsg",updateMsg);
        intent.putExtra("updateTime",updateTime);
        // NEW_TASK lets callers start it from a context that is not an Activity, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the current language code before anything is inflated,
        // so resources loaded later come from the wrapped context.
        super.attachBaseContext(LanguageContextUtil.wrap(newBase, LanCodeUtil.getLanCode()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_system_update_layout);
        TextView tvUpdateMsg = (TextView)findViewById(R.id.tv_update_msg);
        TextView tvUpdateTime = (TextView)findViewById(R.id.tv_update_time);
        LinearLayout llOkFinsh = (LinearLayout)findViewById(R.id.ll_ok_finsh);
        String updateMsg = getIntent().getStringExtra("updateMsg");
        String updateTime = getIntent().getStringExtra("updateTime");

        // An empty or missing extra leaves the layout's own text in place; the message is parsed
        // as HTML markup.
        if (!TextUtils.isEmpty(updateMsg)){
            tvUpdateMsg.setText(Html.fromHtml(updateMsg));
        }

        if (!TextUtils.isEmpty(updateTime)){
           tvUpdateTime.setText(updateTime);
        }
        llOkFinsh.setOnClickListener(v -> exitApp(v));
    }

    private void exitApp(View view) {
        finish();
        // The event is posted after finish and before the kill; killing the process ends every
        // component running in it.
        LiveEventBus.get("close_all_process").post("");
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }
}
