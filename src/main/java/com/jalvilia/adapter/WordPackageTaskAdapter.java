/*
 * Binds card-package tiles, all from one layout for item type 0, showing a type label, image,
 * count badge and a highlight for the selected position. Card type 0 is an unopened pack, 1 a
 * compound pack, and 2 a named pack with an optional remote image. Views a branch may change are
 * first reset (masks hidden, labels blanked, backgrounds and any pending Glide load cleared), so a
 * recycled holder does not keep them.
 */
package com.jalvilia.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.net.response.CountAllTaskCardResp;
import com.jalvilia.util.CornerTransformHelper;
import com.pointsculture.finovel.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WordPackageTaskAdapter extends BaseMultiItemQuickAdapter<CountAllTaskCardResp.CardPackage, BaseViewHolder> {
    /**
     * convert reads this only at bind, so callers must rebind the rows for the highlight to move.
     */
    public int selectedPosition;

    public WordPackageTaskAdapter(Context context, List<CountAllTaskCardResp.CardPackage> list) {
        super(list);
        // Only item type 0 has a layout; convert returns early for any other item type.
        addItemType(0, R.layout.item_card_type_layout);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CountAllTaskCardResp.CardPackage cardPackage) {
        Context context = baseViewHolder.itemView.getContext();
        if (cardPackage.getItemType() != 0) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_my_card);
        RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder.getView(R.id.rl_mask);
        RelativeLayout relativeLayout3 = (RelativeLayout) baseViewHolder.getView(R.id.rl_mask_abc);
        // Both mask layers start hidden, and only card type 2 turns one of them back on.
        relativeLayout2.setVisibility(8);
        relativeLayout3.setVisibility(8);
        if (this.selectedPosition == baseViewHolder.getAdapterPosition()) {
            relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_select));
        } else {
            relativeLayout.setBackground(null);
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_card_type);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_click_open);
        // The open hint and pack name are blanked here, and only types 0 and 2 fill them again.
        textView2.setText("");
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_abc_pack);
        textView3.setText("");
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.tv_package_count);
        // Badge: hidden for a count of 0 or less, the number itself for 1 to 99, and "+99" above
        // that, e.g. 150 shows "+99".
        if (cardPackage.count > 0) {
            if (cardPackage.count > 99) {
                textView4.setText("+99");
            } else {
                textView4.setText("" + cardPackage.count);
            }
            textView4.setVisibility(0);
        } else {
            textView4.setText("");
            textView4.setVisibility(8);
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_package_img);
        RelativeLayout relativeLayout4 = (RelativeLayout) baseViewHolder.getView(R.id.rl_my_card_book_img);
        relativeLayout4.setBackground(null);
        // Cancels any pending load into this view, so a late result from an earlier binding cannot
        // overwrite the drawable set below.
        Glide.with(context).clear(imageView);
        int cardType = cardPackage.cardType;
        if (cardType == 0) {
            textView.setText(R.string.to_be_opened);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorFECDFF));
            textView2.setText(R.string.click_to_open);
            imageView.setImageResource(R.drawable.bg_no_open_package);
        } else if (cardType == 1) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorFFBC6C));
            textView.setText(R.string.compound_card);
            imageView.setImageResource(R.drawable.bg_compound_package);
        } else if (cardType == 2) {
            textView.setText(cardPackage.cardName);
            textView3.setText(cardPackage.cardName);
            if (TextUtils.isEmpty(cardPackage.itemImage)) {
                imageView.setImageResource(R.drawable.bg_abc_package);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color614D6F));
                relativeLayout2.setVisibility(8);
                relativeLayout3.setVisibility(0);
                return;
            }
            relativeLayout4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_img_select));
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(cardPackage.itemImage).placeholder(R.drawable.bg_abc_package)).transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.toCornerRadius(context, context.getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2))))).into(imageView);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorFED7FF));
            relativeLayout2.setVisibility(0);
            relativeLayout3.setVisibility(8);
        }
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
