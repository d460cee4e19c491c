/*
 * Centered popup announcing a successful card synthesis: a gradient title, the combined card name
 * and code, and a five-column grid of the resulting cards. onCreate builds the views, then the
 * adapter, then the data, because the adapter needs the recycler and initData fills the adapter's
 * list. The popup dismisses at once unless the result's type is "success". Leaving is reported on
 * the ComposedCardDialogDismiss EventBus channel: 1 from the look button, 0 from any other
 * dismissal, with lookClicked deciding which. The shared popup shadow colour is changed on create
 * and set again on dismiss.
 */
package com.jalvilia.widget.dialog;

import eventbus.EventBus;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.response.SynthesisCardResp;
import com.jalvilia.net.response.UserCard;
import com.jalvilia.page.novelDetail.NovelDetailActivity;
import com.jalvilia.util.CornerTransformHelper;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import span.GradientTextSpan;

public class ComposedCardDialog extends CenterPopupView {
    public TextView titleView;
    public TextView composeWordsView;
    public TextView cardIdView;
    public TextView lookView;
    public RecyclerView wordsRecycler;
    public ImageView closeView;

    public SynthesisCardResp result;
    public CommonAdapter cardAdapter;
    /**
     * Backing list of the adapter; initData fills it once and caps it at 25 cards.
     */
    public List<UserCard> cards = new ArrayList<>();
    public Activity activity;

    public boolean lookClicked = false;//标志位，用于标记点击查看后的处理逻辑

    public ComposedCardDialog(@NonNull Activity activity, SynthesisCardResp resp) {
        super(activity);
        this.activity = activity;
        result = resp;
    }

    private void onCloseClick(View view){
        dismiss();
    }

    /**
     * Sets lookClicked before dismiss so that onDismiss does not also post 0; the 1 is posted
     * while the popup is still open.
     */
    private void onLookClick(View view){
        lookClicked = true;
        EventBus.get(LiveDataConst.ComposedCardDialogDismiss.name())
                .post(1);
        dismiss();
    }

    public void initAdapter() {
        cardAdapter = new CommonAdapter<UserCard>(getContext(), R.layout.item_collect_card_small_word, cards) {

            //打开小说详情
            private void openNovelDetail(UserCard card, View v) {
                try {
                    NovelDetailActivity.Companion.open(getContext(), card.getNovelId());
                }catch (Exception e){
                    LogUtils.e("小说id有问题");
                }
            }


            @Override
            public void convert(ViewHolder holder, UserCard item, int position) {
                // Type 0 hides the card layout. Type 1 shows the name, opens the novel on tap and
                // loads the cover. Other types set nothing here.
                if (item.getCardType() == 0) {
                    holder.setVisible(R.id.rl_collect_card_small_layout, false);
                } else if (item.getCardType() == 1) {
                    holder.setVisible(R.id.rl_collect_card_small_layout, true);
                    holder.setText(R.id.tv_word, item.getCardName());
                    holder.setOnClickListener(R.id.rl_collect_card_small_layout, v -> {
                        openNovelDetail(item, v);
                    });

                    // The corner radius comes from the dp_1 dimension passed through
                    // CornerTransformHelper.convertSize; the same default image is used while
                    // loading and on failure.
                    int cornerRadius = CornerTransformHelper.convertSize(mContext, getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_1));
                    Glide.with(mContext)
                            .load(item.getItemImage())
                            .transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                            .placeholder(R.drawable.ic_book_list_default)
                            .error(R.drawable.ic_book_list_default)
                            .into((ImageView) holder.getView(R.id.iv_book_cover));
                }

            }
        };

        // Five columns match the row padding done in initData.
        wordsRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        wordsRecycler.setAdapter(cardAdapter);

        closeView.setOnClickListener(this::onCloseClick);
        lookView.setOnClickListener(this::onLookClick);
    }

    /**
     * Must run first in onCreate, because initAdapter and initData dereference the fields set
     * here. The title gets a gradient span across its whole length.
     */
    public void initViews(){
        titleView = (TextView)findViewById(R.id.tv_title);
        composeWordsView = (TextView)findViewById(R.id.tv_compose_words);
        cardIdView = (TextView)findViewById(R.id.tv_card_id);
        lookView = (TextView)findViewById(R.id.tv_look);
        wordsRecycler = (RecyclerView)findViewById(R.id.rv_words);
        closeView = (ImageView)findViewById(R.id.redpacket_close);

        GradientTextSpan span = new GradientTextSpan(0xFFFFC07A, 0xFFFFEBBB);
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.compound_successful));
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(builder);
    }

    public void initData(){
        // Without a result there is nothing to fill; onCreate then dismisses.
        if (result == null) return;
        Typeface mTypeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/klavikabold.ttf");
        composeWordsView.setTypeface(mTypeFace);
        composeWordsView.setText(result.concatCardName);
        cardIdView.setText(result.cardCode);

        //需要对结尾不足5的list补齐长度
        for(List<UserCard> list: result.userCardList){
            // Pads each list in place with empty UserCard objects to a multiple of 5: 7 gets 3
            // added to reach 10, 3 gets 2 to reach 5, an empty list gets 5, and 5 or 10 stay as
            // they are.
            if(list.size() > 5 && list.size() % 5 != 0){
                int delta = list.size() % 5;
                for(int i=0; i<5-delta;i++){
                    list.add(new UserCard());
                }
            }else if(list.size() < 5){
                int e = list.size();
                for(int i=0; i<5-e;i++){
                    list.add(new UserCard());
                }
            }
        }

        //布局共有5列  A, B, C, D, E
        //最多显示5行 1, 2, 3, 4, 5
        //放置方式: 先 A1(0), B1(0), C1(0), D1(0), E1(0), A2(1), B2(1)...

        for(List<UserCard> list: result.userCardList){
            // Lists are appended in order, so each padded list starts a new grid row; e.g. lists
            // of 10 and 5 give 15 cards in three rows.
            for(UserCard card: list){
                cards.add(card);
                // 25 is five rows of five columns.
                if(cards.size() >= 25) break;
            }
            if(cards.size() >= 25) break;
        }

        // The adapter was built on the cards list, so adding to that list and then notifying is
        // enough to refresh the grid.
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate() {
        // Sets the shared XPopup shadow colour before super.onCreate; onDismiss sets it to another
        // value afterward.
        XPopup.setShadowBgColor(Color.parseColor("#E6000000"));
        super.onCreate();
        initViews();
        initAdapter();
        initData();

        // Only a non-null result with type "success" keeps the popup; otherwise it is dismissed,
        // and that dismissal posts 0.
        if(result != null && "success".equals(result.type)){

        }else{
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        XPopup.setShadowBgColor(Color.parseColor("#9F000000"));
        super.onDismiss();
        // A true lookClicked means onLookClick has already posted 1, so nothing more is sent.
        if(lookClicked) {

        }else{
            EventBus.get(LiveDataConst.ComposedCardDialogDismiss.name())
                    .post(0);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public BasePopupView show() {
        // Returns null without showing when the activity is null, destroyed or finishing.
        if(activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_card_compose_success;
    }
}
