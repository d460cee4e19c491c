package common.app.core.util.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pointsculture.finovel.R;
import com.sky.sea.adapter.ShareDialogListAdapter;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** The older front end's share sheet: the share channels the server lists, and the reward a share earns when there is one. */
public class ShareDialog {
    public void show(Activity activity, List<GetShareInfoResponse> channels, String url, String rewardText) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.sharedialog, null);
        TextView reward = view.findViewById(R.id.tv_share_dialog_reward);
        reward.setText(rewardText);
        reward.setVisibility(TextUtils.isEmpty(rewardText) ? View.GONE : View.VISIBLE);
        ShareDialogListAdapter adapter = new ShareDialogListAdapter(activity, channels, url);
        adapter.setListener(dialog::dismiss);
        RecyclerView list = view.findViewById(R.id.rv_share_dialog);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_share_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
