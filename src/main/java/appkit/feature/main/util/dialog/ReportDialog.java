/*
 * A bottom sheet built on XPopup's BottomPopupView; onCreate wires each button once the layout has
 * been inflated. Every button dismisses the sheet before it acts. The three event entries only
 * post their key, so the screen observing the bus does the actual comment, like or delete. Report
 * builds the page address itself from the remote config link, the language code and the article
 * id.
 */
package appkit.feature.main.util.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.response.GetTopicViewPointArticleDetailResponse;

import app.core.net.account.UserAccount;
import appcore.shared.core.utils.locale.LanguageUtils;
import appkit.feature.main.event.EventKey;
import appkit.livebus.core.model.EventViewModelHolder;
import common.app.core.util.RemoteConfig;

/**
 * The menu of a topic viewpoint: comment, like, delete (the author's own post only) and report. Comment, like and
 * delete are posted on the event bus (TopicComment, TopicPraise, TopicDelete) for the screen to act on; report opens
 * the report page (the server's "app_h5_article_report_page") with the post's id.
 */
public class ReportDialog extends BottomPopupView {
    /**
     * The post the menu acts on; only its author id and article id are read.
     */
    public GetTopicViewPointArticleDetailResponse detail;

    public ReportDialog(@NonNull Context context, GetTopicViewPointArticleDetailResponse detail) {
        super(context);
        this.detail = detail;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_topic_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each entry's key is also the value it posts, so one observer can tell the three apart.
        post(R.id.tv_comment, EventKey.TopicComment);
        post(R.id.tv_praise, EventKey.TopicPraise);
        post(R.id.tv_delete, EventKey.TopicDelete);
        // A null author id hides delete. A null signed-in id also hides it, since equals against
        // null is false.
        boolean mine = detail.getUserId() != null && detail.getUserId().equals(UserAccount.getUserId());
        findViewById(R.id.tv_delete).setVisibility(mine ? VISIBLE : GONE);
        findViewById(R.id.tv_report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without the remote config entry the tap only closes the sheet. The query is
                // appended straight to the link, so the link must already end in "?" or "&": link
                // + "lancode=en_US&aid=42&type=1&module=inside_article&".
                if (RemoteConfig.getConfig("app_h5_article_report_page") != null) {
                    getContext().startActivity(TaskContreActivity.buildIntent(getContext(), RemoteConfig.getConfig("app_h5_article_report_page").getLinkurl()
                            + "lancode=" + LanguageUtils.getLanguageCode() + "&aid=" + detail.getArticleId() + "&type=1&module=inside_article&"));
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Wires one menu entry to dismiss the sheet and then post its key as the value of that key's
     * event on the shared bus.
     */
    private void post(int id, final String key) {
        findViewById(id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventViewModelHolder.INSTANCE.getEvents().getEvent(key).postValue(key);
            }
        });
    }
}
