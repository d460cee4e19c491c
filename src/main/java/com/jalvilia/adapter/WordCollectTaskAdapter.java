/*
 * Binds word-collection cards in a RecyclerView: the layout is picked by the item type registered
 * in the constructor, and convert fills it by the card's cardType. Type 0 is a closed card that
 * flips to its back, 1 a composed card with a five-column grid of small word cards, 2 an opened
 * single card, and -1 to -3 empty slots. A flip runs two paired animators and sets the card's
 * mIsShowBack flag. A tap on the selected card also reports the flip to the server, and a non-null
 * reply is posted on the "OpenOneCard" bus. Present buttons open SendCardDialog through XPopup,
 * hosted by the stored activity.
 */
package com.jalvilia.adapter;

import EventTracker.EventBus;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.lxj.xpopup.XPopup;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.CardOverTurnRequest;
import com.jalvilia.net.response.UserCard;
import com.jalvilia.net.response.WordCard;
import com.jalvilia.page.novelDetail.NovelDetailActivity;
import com.jalvilia.util.CornerTransformHelper;
import com.jalvilia.widget.dialog.SendCardDialog;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holders are CardViewHolder so each row looks up its optional overlay view once, at creation.
 */
public class WordCollectTaskAdapter extends BaseMultiItemQuickAdapter<WordCard, WordCollectTaskAdapter.CardViewHolder> {
    /**
     * Adapter position of the one card a tap may flip; it is set from outside and compared only in
     * onCardClick. It defaults to 0.
     */
    public int selectedPosition;
    /**
     * Hosts the send-card popup and supplies the assets for the composed-card font.
     */
    public Activity activity;
    /**
     * Set on both card faces so the Y-axis flip keeps its depth on any screen; it scales with
     * density, e.g. density 2.0 gives 32000.
     */
    public final float cameraDistance;

    public static class CardViewHolder extends BaseViewHolder {
        public View overlayView;

        public CardViewHolder(View view) {
            super(view);
            // Null when the inflated layout has no overlay id, which setOverlayColor tolerates.
            this.overlayView = view.findViewById(R.id.overlay);
        }

        public void setOverlayColor(@ColorInt int i) {
            View view = this.overlayView;
            if (view == null) {
                return;
            }
            view.setBackgroundColor(i);
        }
    }

    public WordCollectTaskAdapter(Activity activity, List<WordCard> list) {
        super(list);
        this.activity = activity;
        this.cameraDistance = activity.getResources().getDisplayMetrics().density * 16000.0f;
        // Layouts are keyed by item type; -1 and -3 share the wait-to-open empty layout, and
        // convert fills them differently by card type.
        addItemType(0, R.layout.item_collect_card_layout);
        addItemType(1, R.layout.item_collect_card_composed);
        addItemType(2, R.layout.item_collect_card_opne_single);
        addItemType(-1, R.layout.item_card_wait_open_empty);
        addItemType(-2, R.layout.item_card_compound_empty);
        addItemType(-3, R.layout.item_card_wait_open_empty);
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    /**
     * Opens the novel for the card's itemId only after the card shows its back and its item type
     * is 1, so a tap on a closed card's cover does nothing.
     */
    public static void openNovelDetail(WordCard wordCard, Context context, View view) {
        if (wordCard.mIsShowBack && wordCard.itemType == 1) {
            NovelDetailActivity.Companion.open(context, String.valueOf(wordCard.itemId));
        }
    }

    /**
     * Unlike openNovelDetail, there is no flip check here, because it is bound to opened single
     * cards.
     */
    public static void openBookDetail(WordCard wordCard, Context context, View view) {
        if (wordCard.itemType == 1) {
            NovelDetailActivity.Companion.open(context, String.valueOf(wordCard.itemId));
        }
    }

    /**
     * On a closed card the present button opens the dialog only after the card has been turned.
     */
    private void onBackClick(WordCard wordCard, View view) {
        if (wordCard.mIsShowBack) {
            showSendCardDialog(wordCard);
        }
    }

    private void onPresentClick(WordCard wordCard, View view) {
        showSendCardDialog(wordCard);
    }

    // Flips the card only when it is the selected one, then reports the flip to the server
    private void onCardClick(WordCard wordCard, CardViewHolder cardViewHolder, AnimatorSet animatorSet, RelativeLayout relativeLayout, AnimatorSet animatorSet2, RelativeLayout relativeLayout2, Context context, View view) {
        // The adapter position is read at click time, so a rebound holder is compared by its
        // current position and not by the one it had at bind.
        if (!wordCard.mIsShowBack && this.selectedPosition == cardViewHolder.getAdapterPosition()) {
            animatorSet.setTarget(relativeLayout);
            animatorSet2.setTarget(relativeLayout2);
            animatorSet.start();
            animatorSet2.start();
            // Set before the request, so another tap during the animation or the network call
            // cannot start a second flip or a second report.
            wordCard.mIsShowBack = true;
            requestCardOverTurn(context, wordCard);
        }
    }

    /**
     * Flips without the selection check and without a server request; because mIsShowBack is still
     * set, a later tap on the card does nothing.
     */
    public static void onOpenAllClick(WordCard wordCard, AnimatorSet animatorSet, RelativeLayout relativeLayout, AnimatorSet animatorSet2, RelativeLayout relativeLayout2, View view) {
        if (!wordCard.mIsShowBack) {
            animatorSet.setTarget(relativeLayout);
            animatorSet2.setTarget(relativeLayout2);
            animatorSet.start();
            animatorSet2.start();
            wordCard.mIsShowBack = true;
        }
    }

    /**
     * A null reply leaves the card flipped locally and posts no event.
     */
    public static void onCardOverTurned(WordCard wordCard, Object obj) {
        if (obj != null) {
            EventBus.get("OpenOneCard").post(wordCard);
        }
    }

    public final void requestCardOverTurn(Context context, WordCard wordCard) {
        // The request carries the card's task id, the fixed mode "single" and its task card id.
        CardOverTurnRequest cardOverTurnRequest = new CardOverTurnRequest(wordCard.taskId, "single", wordCard.taskCardId);
        JavaToKotlinNet.INSTANCE.cardOverTurn(cardOverTurnRequest, obj -> onCardOverTurned(wordCard, obj));
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void convert(@NotNull CardViewHolder cardViewHolder, WordCard wordCard) {
        // Context of the row view, used for resources, Glide and the detail screen.
        Context context = cardViewHolder.itemView.getContext();
        // Loaded from assets on each bind; it is set on the card-name text for types 0, 2, -3 and
        // -2.
        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/constanb.ttf");
        int cardType = wordCard.cardType;
        if (cardType == 0) {
            final FrameLayout frameLayout = (FrameLayout) cardViewHolder.getView(R.id.fl_card);
            final RelativeLayout relativeLayout = (RelativeLayout) cardViewHolder.getView(R.id.rl_collect_card_no_open);
            final RelativeLayout relativeLayout2 = (RelativeLayout) cardViewHolder.getView(R.id.rl_collect_card_open);
            TextView textView = (TextView) cardViewHolder.findView(R.id.tv_original_info);
            // Caption rules: blank with no mode; the app name as giver for any mode other than
            // "gift"; otherwise the gift user's name, cut to its first 10 characters plus "..."
            // when longer (a 12-character name keeps 10). The gift time is appended in every
            // non-blank case.
            if (TextUtils.isEmpty(wordCard.cardMode)) {
                textView.setText("");
            } else if (!wordCard.cardMode.equals("gift")) {
                textView.setText(context.getString(R.string.someone_present, context.getString(com.bytedance.R.string.app_name)) + wordCard.giftTime);
            } else if (TextUtils.isEmpty(wordCard.giftUserName)) {
                textView.setText(context.getString(R.string.someone_present, wordCard.giftUserName) + wordCard.giftTime);
            } else if (wordCard.giftUserName.length() > 10) {
                textView.setText(context.getString(R.string.someone_present, wordCard.giftUserName.substring(0, 10) + "...") + wordCard.giftTime);
            } else {
                textView.setText(context.getString(R.string.someone_present, wordCard.giftUserName) + wordCard.giftTime);
            }
            ImageView imageView = (ImageView) cardViewHolder.findView(R.id.iv_card_book_img);
            // The cover is center-cropped, then rounded by a radius derived from 2dp. With no
            // image the view is cleared, so a recycled holder does not show an old cover.
            if (!TextUtils.isEmpty(wordCard.itemImage)) {
                ((RequestBuilder) Glide.with(context).load(wordCard.itemImage).transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.toCornerRadius(context, context.getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2))))).into(imageView);
            } else {
                imageView.setImageDrawable(null);
            }
            imageView.setOnClickListener(view4 -> openNovelDetail(wordCard, context, view4));
            TextView textView2 = (TextView) cardViewHolder.findView(R.id.tv_open_card_name);
            textView2.setTypeface(createFromAsset);
            textView2.setText(TextUtils.isEmpty(wordCard.cardName) ? "" : wordCard.cardName);
            // Same caption rules as above, for the back face.
            TextView textView3 = (TextView) cardViewHolder.findView(R.id.tv_gift_name);
            if (TextUtils.isEmpty(wordCard.cardMode)) {
                textView3.setText("");
            } else if (!wordCard.cardMode.equals("gift")) {
                textView3.setText(context.getString(R.string.someone_present, context.getString(com.bytedance.R.string.app_name)) + wordCard.giftTime);
            } else if (TextUtils.isEmpty(wordCard.giftUserName)) {
                textView3.setText(context.getString(R.string.someone_present, wordCard.giftUserName) + wordCard.giftTime);
            } else if (wordCard.giftUserName.length() > 10) {
                textView3.setText(context.getString(R.string.someone_present, wordCard.giftUserName.substring(0, 10) + "...") + wordCard.giftTime);
            } else {
                textView3.setText(context.getString(R.string.someone_present, wordCard.giftUserName) + wordCard.giftTime);
            }
            ((TextView) cardViewHolder.findView(R.id.tv_card_num)).setText(!TextUtils.isEmpty(wordCard.cardCode) ? wordCard.cardCode : "");
            ((RelativeLayout) cardViewHolder.findView(R.id.rl_present)).setOnClickListener(view4 -> onBackClick(wordCard, view4));
            // A recycled holder may keep the rotation and alpha an earlier flip left, so they are
            // reset before the visible face is chosen.
            relativeLayout.setRotationY(0.0f);
            relativeLayout.setAlpha(1.0f);
            relativeLayout2.setAlpha(1.0f);
            // The visible face follows mIsShowBack, so a flipped card stays flipped after
            // scrolling away and back (8 is GONE, 0 is VISIBLE).
            if (wordCard.mIsShowBack) {
                relativeLayout.setVisibility(8);
                relativeLayout2.setVisibility(0);
            } else {
                relativeLayout.setVisibility(0);
                relativeLayout2.setVisibility(8);
            }
            relativeLayout.setCameraDistance(this.cameraDistance);
            relativeLayout2.setCameraDistance(this.cameraDistance);
            // New animator sets are inflated on each bind; the click handlers aim right_out at the
            // front face and left_in at the back face.
            final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.anim.anim_right_out);
            final AnimatorSet animatorSet2 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.anim.anim_left_in);
            // When the front starts leaving, the back is made visible so both faces animate
            // together, a running event is posted, and taps on the frame are blocked.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    EventBus.get(LiveDataConst.CardAnimationRunning.name()).post(null);
                    relativeLayout2.setVisibility(0);
                    super.onAnimationStart(animator);
                    frameLayout.setClickable(false);
                }
            });
            // When the back's entry ends, the front is removed from layout, a finish event is
            // posted and the frame takes taps again.
            animatorSet2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    relativeLayout.setVisibility(8);
                    super.onAnimationEnd(animator);
                    EventBus.get(LiveDataConst.CardAnimationFinish.name()).post(null);
                    frameLayout.setClickable(true);
                }
            });
            // The open-all button, unlike a tap on the card, skips the selection check and sends
            // no request.
            frameLayout.setOnClickListener(view4 -> onCardClick(wordCard, cardViewHolder, animatorSet, relativeLayout, animatorSet2, relativeLayout2, context, view4));
            ((Button) cardViewHolder.findView(R.id.bt_open_all)).setOnClickListener(view4 -> onOpenAllClick(wordCard, animatorSet, relativeLayout, animatorSet2, relativeLayout2, view4));
        } else if (cardType == 1) {
            TextView textView4 = (TextView) cardViewHolder.findView(R.id.tv_compose_words);
            TextView textView5 = (TextView) cardViewHolder.findView(R.id.tv_card_id);
            RecyclerView recyclerView = (RecyclerView) cardViewHolder.findView(R.id.rv_words);
            ArrayList arrayList = new ArrayList();
            // Composed cards use their own bold font, loaded through the activity's assets.
            textView4.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/klavikabold.ttf"));
            if (!TextUtils.isEmpty(wordCard.cardName)) {
                String str;
                try {
                    // replaceAll takes a regex, but "#" is literal there, so "A#B" becomes "A B";
                    // on any exception the raw name is shown.
                    str = wordCard.cardName.replaceAll("#", " ");
                } catch (Exception e) {
                    str = wordCard.cardName;
                }
                textView4.setText(str);
            } else {
                textView4.setText("");
            }
            textView5.setText(wordCard.cardCode);
            // Pad every row with empty cards so it fills whole rows of five
            for (List<UserCard> cards : wordCard.userCardList) {
                // Padding changes the card's own row lists, so a rebind finds sizes already a
                // multiple of five and adds nothing. Examples: 7 cards leave 7 % 5 = 2, so 3
                // empties make 10; 3 cards get 2; an empty row gets 5; exactly 5 is left as is.
                if (cards.size() > 5) {
                    int size = cards.size() % 5;
                    if (size != 0) {
                        for (int i = 0; i < 5 - size; i++) {
                            cards.add(new UserCard());
                        }
                    }
                } else if (cards.size() < 5) {
                    int size2 = cards.size();
                    for (int i2 = 0; i2 < 5 - size2; i2++) {
                        cards.add(new UserCard());
                    }
                }
            }
            // At most 25 cards are shown in the 5-column grid
            Iterator<List<UserCard>> it = wordCard.userCardList.iterator();
            // The inner break and the outer size check stop copying at exactly 25; e.g. three rows
            // of 10 give all of the first two rows and 5 cards of the third.
            while (it.hasNext() && arrayList.size() < 25) {
                for (UserCard userCard : it.next()) {
                    arrayList.add(userCard);
                    if (arrayList.size() >= 25) {
                        break;
                    }
                }
            }
            // A new inner adapter is built on each bind from the flattened list.
            final CommonAdapter commonAdapter = new CommonAdapter<UserCard>(getContext(), R.layout.item_collect_card_small_word_compound, arrayList) {
                private void openWordDetail(UserCard userCard2, View view4) {
                    try {
                        // An exception while opening the detail screen, such as a bad novel id, is
                        // logged instead of ending the app.
                        NovelDetailActivity.Companion.open(WordCollectTaskAdapter.this.getContext(), userCard2.getNovelId());
                    } catch (Exception e) {
                        LogUtils.e("小说id有问题");
                    }
                }

                @Override
                public void convert(ViewHolder viewHolder, UserCard userCard2, int i3) {
                    // Type 0 entries keep their grid cell but hide its content, so blank slots
                    // still take space.
                    if (userCard2.getCardType() == 0) {
                        viewHolder.setVisible(R.id.rl_collect_card_small_layout, false);
                    } else if (userCard2.getCardType() == 1) {
                        // Type 1 shows the word, links to its novel and loads a cover rounded by a
                        // radius derived from 1dp, with the default book image while loading and
                        // on error.
                        viewHolder.setVisible(R.id.rl_collect_card_small_layout, true);
                        viewHolder.setText(R.id.tv_word, userCard2.getCardName());
                        viewHolder.setOnClickListener(R.id.rl_collect_card_small_layout, view4 -> openWordDetail(userCard2, view4));
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(userCard2.getItemImage()).transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.toCornerRadius(WordCollectTaskAdapter.this.getContext(), WordCollectTaskAdapter.this.getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_1))))).placeholder(R.drawable.ic_book_list_default)).error(R.drawable.ic_book_list_default)).into((ImageView) viewHolder.getView(R.id.iv_book_cover));
                    }
                }
            };
            // Five columns match the row padding above.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(commonAdapter);
        } else if (cardType == 2) {
            // Opened single card: same cover and caption rules as type 0, but no flip, and its
            // present button has no mIsShowBack check.
            ImageView imageView2 = (ImageView) cardViewHolder.findView(R.id.iv_card_book_img);
            if (!TextUtils.isEmpty(wordCard.itemImage)) {
                ((RequestBuilder) Glide.with(context).load(wordCard.itemImage).transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.toCornerRadius(context, context.getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2))))).into(imageView2);
            } else {
                imageView2.setImageDrawable(null);
            }
            imageView2.setOnClickListener(view4 -> openBookDetail(wordCard, context, view4));
            TextView textView6 = (TextView) cardViewHolder.findView(R.id.tv_open_card_name);
            textView6.setTypeface(createFromAsset);
            textView6.setText(TextUtils.isEmpty(wordCard.cardName) ? "" : wordCard.cardName);
            TextView textView7 = (TextView) cardViewHolder.findView(R.id.tv_gift_name);
            if (TextUtils.isEmpty(wordCard.cardMode)) {
                textView7.setText("");
            } else if (!wordCard.cardMode.equals("gift")) {
                textView7.setText(context.getString(R.string.someone_present, context.getString(com.bytedance.R.string.app_name)) + wordCard.giftTime);
            } else if (TextUtils.isEmpty(wordCard.giftUserName)) {
                textView7.setText(context.getString(R.string.someone_present, wordCard.giftUserName) + wordCard.giftTime);
            } else if (wordCard.giftUserName.length() > 10) {
                textView7.setText(context.getString(R.string.someone_present, wordCard.giftUserName.substring(0, 10) + "...") + wordCard.giftTime);
            } else {
                textView7.setText(context.getString(R.string.someone_present, wordCard.giftUserName) + wordCard.giftTime);
            }
            ((TextView) cardViewHolder.findView(R.id.tv_card_num)).setText(!TextUtils.isEmpty(wordCard.cardCode) ? wordCard.cardCode : "");
            ((RelativeLayout) cardViewHolder.findView(R.id.rl_present)).setOnClickListener(view4 -> onPresentClick(wordCard, view4));
        } else if (cardType == -3) {
            // -3 shows the card name; -2 sets it but leaves its visibility to the layout; -1 hides
            // it.
            TextView textView8 = (TextView) cardViewHolder.findView(R.id.tv_card_name);
            TextView textView9 = (TextView) cardViewHolder.findView(R.id.tv_lack_card);
            textView8.setTypeface(createFromAsset);
            textView8.setVisibility(0);
            textView8.setText(wordCard.cardName);
        } else if (cardType == -2) {
            TextView textView10 = (TextView) cardViewHolder.findView(R.id.tv_card_name);
            TextView textView11 = (TextView) cardViewHolder.findView(R.id.tv_lack_card);
            textView10.setTypeface(createFromAsset);
            textView10.setText(wordCard.cardName);
        } else if (cardType == -1) {
            TextView textView12 = (TextView) cardViewHolder.findView(R.id.tv_card_name);
            TextView textView13 = (TextView) cardViewHolder.findView(R.id.tv_lack_card);
            textView12.setVisibility(8);
        }
    }

    public final void showSendCardDialog(WordCard wordCard) {
        // The dialog for this card is shown as an XPopup custom popup with a shadowed background,
        // hosted by the adapter's activity.
        new XPopup.Builder(this.activity).hasShadowBg(true).asCustom(new SendCardDialog(this.activity, wordCard)).show();
    }
}
