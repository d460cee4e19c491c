/*
 * Lets the user pick the app language from three fixed entries and, on confirmation, saves the
 * choice, moves the push-message topic subscription and restarts the app under the new locale.
 * initLanguages builds the entries, marks the saved code or a default, and wraps them in the inner
 * single-choice adapter. Taps in the adapter only move the selection flag; nothing is saved until
 * the OK text in the title bar is pressed. The activity and the adapter share the same languages
 * list, and the OK handler reads the selection back through getItems.
 */
package com.sky.sea.home.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luckchoudog.utils.StringUtils;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.WelcomeActivity;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.widget.view.titlebar.TitleBar;
import common.lib.core.utils.SharedPrefs;
import common.app.core.util.locale.LocaleUtils;
import common.app.core.util.StringUtils2;

public class LanguageChooseActivity extends BaseActivity {

    @ViewInject(R.id.language_choose_recycler)
    public RecyclerView languageList;
    /**
     * Created in initLanguages; the OK handler returns early while it is still null.
     */
    public LanguageChooseAdapter adapter;
    /**
     * Entries shown on screen in the order English, Simplified Chinese, Bahasa Indonesia; the
     * adapter holds this same list.
     */
    public List<LanguageBean> languages = new ArrayList<>();

    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:

                    break;
                case 2:

                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_choose_layout);
        ViewUtils.inject(this);
        initLanguages();
        initTitleBar();
        handler.sendEmptyMessage(1);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LanguageChooseActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending messages and callbacks so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.select_language);
        // The right-hand title text acts as the confirm button.
        titleBar.rightText.setText("OK");
        titleBar.rightText.setTextSize(17f);
        titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.color_019118));
        titleBar.rightText.setVisibility(View.VISIBLE);
        titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the adapter or its list is missing or empty.
                if (adapter == null || adapter.getItems() == null || adapter.getItems().size() <= 0) {
                    return;
                }
                List<LanguageBean> temList = adapter.getItems();
                LanguageBean selectedItem = null;
                // Takes the first entry flagged as selected; initLanguages and the adapter's click
                // handler each leave exactly one flag set.
                for (int i = 0; i < temList.size(); i++) {
                    if (temList.get(i).isIsselect()) {
                        selectedItem = temList.get(i);
                        break;
                    }
                }
                // If no entry is picked, or the picked one matches the language LocaleUtils
                // reports as current, the handler returns without saving or restarting.
                if (selectedItem == null || selectedItem.getCode().equals(LocaleUtils.getLanguageCode())) {
                    return;
                }
                // 记录已选中语言
                SharedPrefs.put("language", selectedItem.getCode());

                // Unsubscribes from the topics of all three offered codes before subscribing to
                // the chosen code, so among these the device stays on one language topic.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("en_US");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("id_ID");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("zh_CN");

                FirebaseMessaging.getInstance().subscribeToTopic(selectedItem.getCode());

                // Each code maps to a java.util.Locale, and every branch restarts the app. Codes
                // not listed fall back to US English.
                switch (selectedItem.getCode()){
                    case "en_US":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, Locale.US);
                        restartApp();
                        break;
                    case "es_ES":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, new Locale("es", "ES"));
                        restartApp();
                        break;
                    case "id_ID":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, new Locale("in", "ID"));
                        restartApp();
                        break;
                    case "ja_JP":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, Locale.JAPAN);
                        restartApp();
                        break;
                    case "ko_KR":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, Locale.KOREA);
                        restartApp();
                        break;
                    case "ms_MY":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, new Locale("ms", "MY"));
                        restartApp();
                        break;
                    case "pt_PT":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, new Locale("pt", "PT"));
                        restartApp();
                        break;
                    case "th_TH":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, new Locale("th", "TH"));
                        restartApp();
                        break;
                    case "vi_VN":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, new Locale("vi", "VN"));
                        restartApp();
                        break;
                    case "zh_CN":
                        LocaleUtils.setLocale(LanguageChooseActivity.this, Locale.SIMPLIFIED_CHINESE);
                        restartApp();
                        break;
                    default:
                        LocaleUtils.setLocale(LanguageChooseActivity.this, Locale.US);
                        restartApp();
                }
            }
        });
    }

    /**
     * Starts WelcomeActivity as the root of a new, cleared task and then kills this process, so
     * the app comes back up in a fresh process instead of reusing activities created under the old
     * locale. The intent is sent before the kill; in the reverse order nothing would be launched.
     */
    public final void restartApp() {
        Intent intent = new Intent(LanguageChooseActivity.this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * The selected code comes from the "language" preference, or from
     * StringUtils2.getDefaultLanguage when nothing is saved. A code that is not one of the three,
     * such as a saved "ja_JP", selects English. The adapter is created only after the list is
     * filled.
     */
    public final void initLanguages() {
        LanguageBean english = new LanguageBean("en_US", "English", false);
        LanguageBean simplifiedChinese = new LanguageBean("zh_CN", "简体中文", false);
        LanguageBean bahasa = new LanguageBean("id_ID", "Bahasa Indonesia", false);
        //已选中语言
        String selectedCode = "";
        if (!StringUtils.isEmpty(SharedPrefs.get("language", ""))) {
            selectedCode = SharedPrefs.get("language", "");
        } else {
            selectedCode = StringUtils2.getDefaultLanguage();
        }
        switch (selectedCode){
            case "en_US":
                english.setIsselect(true);
                break;
            case "zh_CN":
                simplifiedChinese.setIsselect(true);
                break;
            case "id_ID":
                bahasa.setIsselect(true);
                break;
            default:
                english.setIsselect(true);
        }
        languages.add(english);
        languages.add(simplifiedChinese);
        languages.add(bahasa);

        adapter = new LanguageChooseAdapter(this, languages);
        languageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        languageList.setAdapter(adapter);
    }

    /**
     * Single-choice list adapter. Each row shows the language name, a check icon when its flag is
     * set, and a divider on every row but the last.
     */
    public class LanguageChooseAdapter extends RecyclerView.Adapter<LanguageChooseAdapter.ViewHolder> {

        public Context context;
        /**
         * Same list instance the activity holds, so flag changes made here are what the OK handler
         * sees.
         */
        public List<LanguageBean> items;

        public LanguageChooseAdapter(Context context, List<LanguageBean> items) {
            this.context = context;
            this.items = items;
        }

        public List<LanguageBean> getItems() {
            return items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.language_choose_item_layout, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LanguageBean data = items.get(position);
            holder.languageText.setText(data.getLanguage());
            if (data.isIsselect()) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
            // Only the last row loses its divider. Example: with three items, position 2 has no
            // bottom line.
            if (position == items.size() - 1) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            // A tap logs an "Action" event built from "language_" plus the row's code, sets that
            // row's flag, clears every other flag, and then rebinds all rows so the check icon
            // moves. Example: tapping position 2 leaves only Bahasa Indonesia checked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.logEvent("Action", MainApplication.createActionBundle("language_" + items.get(position).getCode()));
                    items.get(position).setIsselect(true);
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            items.get(i).setIsselect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView languageText;
            public ImageView checkIcon;
            public View bottomLine;

            /**
             * Looks up the three row views once per holder so binding does not repeat the
             * searches.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                languageText = itemView.findViewById(R.id.tv_language_choose_language);
                checkIcon = itemView.findViewById(R.id.iv_language_choose_selsct);
                bottomLine = itemView.findViewById(R.id.view_language_choose_bottom_line);
            }
        }
    }

}
