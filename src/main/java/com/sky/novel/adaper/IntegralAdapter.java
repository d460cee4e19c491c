/*
 * Lists point amounts for a reward popup and styles each by day or night mode, by whether it is
 * selected and by whether it can be chosen. Each item carries its own hasSelect and canSelect
 * flags, and the adapter keeps the list it was given so a tap can clear hasSelect across all
 * items. The tapped amount, or 0 when a selection is undone, goes to the listener, and then every
 * row is rebound.
 */
package com.sky.novel.adaper;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pointsculture.finovel.R;
import com.sky.novel.net.response.PointsConfiguration;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.reader.app.ui.dialog.RewardPointsPopup;

import xyz.jaldedex.myreader.widget.page.DrawConfig;

public class IntegralAdapter extends BaseQuickAdapter<PointsConfiguration.Integral, BaseViewHolder> {
    public Context context;
    public RewardPointsPopup.SelectListener listener;
    /**
     * Holds the same list reference passed to the base adapter. The click handler iterates it, so
     * it must be non-null once a row can be tapped.
     */
    public List<PointsConfiguration.Integral> integrals;

    public IntegralAdapter(Context context, @Nullable List<PointsConfiguration.Integral> data, RewardPointsPopup.SelectListener listener) {
        super(R.layout.view_show_integral, data);
        this.context = context;
        this.listener = listener;
        this.integrals = data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PointsConfiguration.Integral item) {
        if (item == null)
            return;
        // A selected item looks the same in both modes. Only unselected items differ: in day mode,
        // disabled items use gray text; in night mode they get their own background.
        if (DrawConfig.getInstance().mSettingManager.isDayStyle()){
            if (item.hasSelect){
                helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_reward_select);
                helper.setTextColor(R.id.tv_integral,helper.itemView.getResources().getColor(R.color.color_36A146));
                helper.setTextColor(R.id.tv_tips,helper.itemView.getResources().getColor(R.color.color_36A146));
            }else{
                if (item.canSelect){
                    helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_reward_unselect);
                    helper.setTextColor(R.id.tv_integral,helper.itemView.getResources().getColor(R.color.color333333));
                    helper.setTextColor(R.id.tv_tips,helper.itemView.getResources().getColor(R.color.color333333));
                }else{
                    helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_reward_unselect);
                    helper.setTextColor(R.id.tv_integral,helper.itemView.getResources().getColor(R.color.colorC2C2C2));
                    helper.setTextColor(R.id.tv_tips,helper.itemView.getResources().getColor(R.color.colorC2C2C2));
                }
            }
        }else{
            if (item.hasSelect){
                helper.setBackgroundResource(R.id.rl_container,R.drawable.bg_reward_select);
                helper.setTextColor(R.id.tv_integral,helper.itemView.getResources().getColor(R.color.color_36A146));
                helper.setTextColor(R.id.tv_tips,helper.itemView.getResources().getColor(R.color.color_36A146));
            }else{
                if (item.canSelect) {
                    helper.setBackgroundResource(R.id.rl_container,R.drawable.bg_reward_unselect_night);
                    helper.setTextColor(R.id.tv_integral,helper.itemView.getResources().getColor(R.color.color8F8F8F));
                    helper.setTextColor(R.id.tv_tips,helper.itemView.getResources().getColor(R.color.color8F8F8F));
                }else{
                    helper.setBackgroundResource(R.id.rl_container,R.drawable.bg_reward_unselect_disable_night);
                    helper.setTextColor(R.id.tv_integral,helper.itemView.getResources().getColor(R.color.color333333));
                    helper.setTextColor(R.id.tv_tips,helper.itemView.getResources().getColor(R.color.color333333));
                }
            }
        }
        // Prefixing "" turns the numeric amount into its decimal text.
        helper.setText(R.id.tv_integral, "" + item.integrals);
        if (item.canSelect) {
            helper.setText(R.id.tv_tips, R.string.points);
        } else {
            helper.setText(R.id.tv_tips, R.string.points_not_enough);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on items that cannot be chosen, or with no listener, change nothing.
                if (item.canSelect) {
                    if (listener != null) {
                        // The old flag is read before the loop because the loop also clears this
                        // item. For example, with 10, 50 and 100 where 50 is selected, tapping 100
                        // selects only 100 and reports 100, while tapping 50 leaves none selected.
                        boolean wasSelected = item.hasSelect;
                        for (PointsConfiguration.Integral integral : integrals) {
                            integral.hasSelect = false;
                        }
                        // A second tap on the chosen item undoes the choice and reports 0.
                        if (item.hasSelect = !wasSelected) {
                            listener.onSelect(item.integrals);
                        } else {
                            listener.onSelect(0);
                        }
                        // A full refresh is needed because the previously selected row elsewhere
                        // in the list also lost its flag.
                        IntegralAdapter.this.notifyDataSetChanged();
                    }
                }

            }
        });
    }
}
