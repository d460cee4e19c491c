/*
 * An item delegate that binds every item, one reward amount string per day, to the sign-in day
 * layout. A day counts as signed when its zero-based position is below the response's
 * continuousCumulateDays. With 3, the cells at positions 0 to 2 get the signed background and the
 * selected state. setSignInResponse only swaps the field, so cells change once they are bound
 * again.
 */
package signinday;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvilia.net.response.SignInListResponse;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import adapter.ItemDelegate;

/**
 * One day of the sign-in strip: its reward, and whether it is signed (the first continuousCumulateDays days
 * of the cycle are).
 */
public class SignInDayDelegate implements ItemDelegate<String> {
    private final Activity activity;
    private final List<String> days;
    private SignInListResponse signInResponse;

    public SignInDayDelegate(Activity activity, List<String> days, SignInListResponse signInResponse) {
        this.activity = activity;
        this.days = days;
        this.signInResponse = signInResponse;
    }

    public void setSignInResponse(SignInListResponse signInResponse) {
        this.signInResponse = signInResponse;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sign_in_day;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        // Always true, so this delegate takes every item.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, String gold, int position) {
        TextView tvGold = holder.getView(R.id.tv_day_gold);
        TextView tvDay = holder.getView(R.id.tv_day);
        // A null response counts as no days signed.
        boolean signed = signInResponse != null && position < signInResponse.continuousCumulateDays;
        tvGold.setText("+" + gold);
        // The labels are one-based: position 0 shows the day string followed by " 1".
        tvDay.setText(activity.getString(R.string.day) + " " + (position + 1));
        holder.getConvertView().setBackground(ContextCompat.getDrawable(activity,
                signed ? R.drawable.bg_sign_day_signed : R.drawable.bg_sign_day));
        holder.getConvertView().setSelected(signed);
    }
}
