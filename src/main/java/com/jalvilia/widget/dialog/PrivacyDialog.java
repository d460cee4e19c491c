/*
 * Shows the first-run consent sheet and records the outcome. showPrivacyDialog displays it only
 * while the stored 'show_privacy' flag is true (its default) and disables drag, back and
 * outside-touch dismissal, leaving the two buttons as the way out. Agree just dismisses, and the
 * dismiss override then opens language selection on first run, stores 'show_privacy' false and
 * posts a refresh event. Reject sets agreed before dismissing, which makes the override skip all
 * of that, then finishes the Activity, so the sheet appears again on the next call.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.mmkv.MMKVUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.languageSelect.LanguageSelectActivity;
import com.pointsculture.finovel.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lxj.xpopup.XPopup;

public class PrivacyDialog extends BottomPopupView {
    public Activity activity;
    public boolean agreed;
    public PrivacyDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_privacy;
    }

    /**
     * Clickable span that forwards taps to its listener and draws the text in color_ea4b48,
     * underlined while underlined is true.
     */
    public class LinkSpan extends ClickableSpan{
        public View.OnClickListener clickListener;
        public Activity activity;
        public int linkColor = Color.BLUE;
        public boolean underlined = true;

        public LinkSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            this.activity = activity;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (clickListener != null){
                clickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(com.belsavan.easyad.R.color.color_ea4b48));
            ds.setUnderlineText(underlined);
        }
    }

    /**
     * Turns matches of two patterns into tappable spans: only the first match of linkRegex1 is
     * linked, but every match of linkRegex2 is. Both strings are compiled as regular expressions,
     * so characters such as '.' or '(' in them act as regex syntax; a pattern that never matches
     * leaves that text plain.
     */
    public void setClickableLinks(TextView textView, String text,String linkRegex1,String linkRegex2,View.OnClickListener eventHandler1,View.OnClickListener eventHandler2){
        textView.setClickable(true);
        textView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the spans draw but
        // never fire, and the transparent highlight hides the press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(text);
        // 使用正则表达式匹配关键词
        Pattern pattern1 = Pattern.compile(linkRegex1);
        Pattern pattern2 = Pattern.compile(linkRegex2);
        Matcher matcher1 = pattern1.matcher(spannableString);
        Matcher matcher2 = pattern2.matcher(spannableString);
        if (matcher1.find()) {
            int start = matcher1.start();
            int end = matcher1.end();
            spannableString.setSpan(new LinkSpan(eventHandler1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // E.g. in 'Privacy Policy ... see Privacy Policy' with linkRegex2 'Privacy Policy', both
        // occurrences become links.
        while (matcher2.find()) {
            int start = matcher2.start();
            int end = matcher2.end();
            spannableString.setSpan(new LinkSpan(eventHandler2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_reject = findViewById(R.id.tv_reject);
        TextView tv_agree = findViewById(R.id.tv_agree);
        TextView dialog_text = findViewById(R.id.tv_info);

        tv_reject.setOnClickListener(this::onRejectClick);
        tv_agree.setOnClickListener(this::onAgreeClick);
        // The link words come from the same localized resources as the body text, so each
        // translation must contain them verbatim for the links to appear.
        String linkTerms = activity.getString(R.string.terms2);
        String linkPrivacyPolicy = activity.getString(R.string.privacy_policy2);
        String infoString = activity.getString(R.string.user_privacy_info);
        setClickableLinks(dialog_text, infoString, linkTerms, linkPrivacyPolicy, view -> {
            activity.startActivity(H5Activity.Companion.getIntent(activity, "https://www.reader-app.example/copyright.html?"));
        }, this::openPrivacyPolicy);
    }

    private void openPrivacyPolicy(View v){
        activity.startActivity(H5Activity.Companion.getIntent(activity, "https://www.reader-app.example/privacy.html?"));
    }

    private void onAgreeClick(View v){
        dismiss();
    }

    private void onRejectClick(View v){
        // Set before dismiss() so the override skips the consent bookkeeping and the refresh;
        // show_privacy stays true.
        agreed = true;
        dismiss();
        if (activity!=null&& !activity.isDestroyed() && !activity.isFinishing()){
            activity.finish();
        }
    }

    public static void showPrivacyDialog(Activity activity) {
        if (!MMKVUtils.INSTANCE.getBoolean("show_privacy", true)) {
            return;
        }
        new XPopup.Builder(activity)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new PrivacyDialog(activity))
                .show();

    }

    @Override
    public int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 1f) :
                popupInfo.maxWidth;
    }

    @Override
    public BasePopupView show() {
        if (activity==null) return null;
        if (activity instanceof Activity) {
            Activity a = (Activity) activity;
            if (a.isDestroyed() || a.isFinishing()) return null;
        }
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!agreed){
            // Defaults to true, so language selection opens whenever the flag has not been stored;
            // this class never writes it.
            if (MMKVUtils.INSTANCE.getBoolean("First_Select_Language_Activity",true)){
                final Intent intent = LanguageSelectActivity.Companion.getIntent(activity);
                activity.startActivity(intent);
            }
            MMKVUtils.INSTANCE.putBoolean("show_privacy", false);
            // The home feed waits for the terms to be agreed (HomeBookFragment.lazyInitData): it loads now.
            LiveEventBus.get("Refresh_Book_City_Tab").post("");
        }
    }
}
