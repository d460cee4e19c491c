/*
 * show builds a new bottom sheet on each call: a reward line, a four-column grid of share items, a
 * font-size row and a cancel button. The fields are read only inside show, so set them through the
 * four-argument constructor before calling it. The no-argument constructor leaves withActions
 * false, which gives a plain share sheet with the font row hidden.
 */
package app.main.core.util.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pointsculture.finovel.R;
import com.sky.sea.adapter.ShareDialogListAdapter;
import com.sky.sea.net.TextSize;
import com.sky.sea.net.response.GetShareInfoResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * An article's share sheet: the share channels the server lists and the reward a share earns. From the article's
 * "more" button it also holds the article's actions (report, save or unsave, recommend or cancel it) and its font
 * sizes (a pick posts a TextSize).
 */
public class ShareDialog {
    public boolean withActions;
    public boolean favorite;
    public boolean recommended;
    public String fontSize;

    public ShareDialog() {
    }

    public ShareDialog(boolean withActions, boolean favorite, boolean recommended, String fontSize) {
        this.withActions = withActions;
        this.favorite = favorite;
        this.recommended = recommended;
        this.fontSize = fontSize;
    }

    public void show(Activity activity, List<GetShareInfoResponse> channels, String articleId, String rewardText) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_sky_share, null);
        TextView reward = view.findViewById(R.id.tv_share_dialog_reward);
        reward.setText(rewardText);
        // An empty or null reward text hides the line instead of leaving a blank gap.
        reward.setVisibility(TextUtils.isEmpty(rewardText) ? View.GONE : View.VISIBLE);
        // Copying keeps the action items out of the caller's channel list, so showing the same
        // list again does not pile up entries.
        List<GetShareInfoResponse> items = new ArrayList<>(channels);
        if (withActions) {
            items.add(new GetShareInfoResponse("articleReport", activity.getString(R.string.article_complain)));
            // The key and label flip with favorite: a saved article offers cancel, an unsaved one
            // offers add. The recommend item below flips the same way.
            items.add(favorite ? new GetShareInfoResponse("articleCollectyes", activity.getString(R.string.cancel_collection))
                    : new GetShareInfoResponse("articleCollectno", activity.getString(R.string.add_collection)));
            items.add(recommended ? new GetShareInfoResponse("articlereisrecommendyes", activity.getString(R.string.recommend_cancel))
                    : new GetShareInfoResponse("articlereisrecommendno", activity.getString(R.string.recommend)));
        }
        ShareDialogListAdapter adapter = new ShareDialogListAdapter(activity, items, articleId);
        // The adapter's listener dismisses the sheet.
        adapter.setListener(dialog::dismiss);
        RecyclerView list = view.findViewById(R.id.rv_share_dialog);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        view.findViewById(R.id.ll_font_size).setVisibility(withActions ? View.VISIBLE : View.GONE);
        int[] sizes = {R.id.tv_font_1, R.id.tv_font_2, R.id.tv_font_3, R.id.tv_font_4};
        for (int i = 0; i < sizes.length; i++) {
            // Sizes are the strings "1" to "4" in view order, so the third view is size "3". The
            // one equal to fontSize is drawn in red. A fontSize that is null or outside that range
            // leaves all four grey.
            final String size = String.valueOf(i + 1);
            TextView sizeView = view.findViewById(sizes[i]);
            sizeView.setTextColor(Color.parseColor(size.equals(fontSize) ? "#E70034" : "#666666"));
            sizeView.setOnClickListener(v -> {
                // A pick only posts a TextSize on the default bus and closes the sheet; applying
                // the size is left to its subscribers.
                EventBus.getDefault().post(new TextSize(size));
                dialog.dismiss();
            });
        }
        view.findViewById(R.id.tv_share_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
