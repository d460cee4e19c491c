/*
 * Binds an InterestLabel into the item_interest_label chip and styles it by whether getSelect is
 * 1; it claims every item of its list.
 */
package app.main.base.adapter.delegate;

import android.app.Activity;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetMyInterestLabelResponse.InterestLabel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** An interest label chip: red with white text when selected (select 1), grey otherwise. */
public class LabelItemBinder implements ItemViewDelegate<InterestLabel> {
    public Activity activity;

    public LabelItemBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_interest_label;
    }

    @Override
    public boolean isForViewType(InterestLabel item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, InterestLabel label, int position) {
        TextView text = holder.getView(R.id.tv_label);
        text.setText(label.getName());
        // Any select value other than 1 counts as unselected. Each call sets the selected state,
        // background and text colour, so a recycled chip keeps no style from its earlier label.
        boolean selected = label.getSelect() == 1;
        text.setSelected(selected);
        text.setBackgroundColor(selected ? 0xFFE61937 : 0xFFEEEEEE);
        text.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
    }
}
