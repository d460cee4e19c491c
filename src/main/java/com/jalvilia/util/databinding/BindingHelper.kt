/*
 * Provides static data binding adapters that layouts reach through custom attributes. They load
 * remote images with Glide, set text style and size, and build a gift label from a WordCard.
 * Others choose a drawable from a gender code or a fixed key string. No state is shared: each
 * adapter reads only its view and the bound value, and runs again whenever the binding
 * re-evaluates that attribute. "imageUrl" is registered twice, and the binding picks the overload
 * that matches the view's type.
 */
package com.jalvilia.util.databinding

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.jalvilia.net.response.WordCard
import com.jalvilia.widget.CircleImageView
import com.jalvilia.widget.LikeView
import com.jalvilia.widget.RoundImageView
import com.belsavan.easyad.R

class BindingHelper {
    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImage(view: RoundImageView, url: String?) {
            // The default book-list drawable is used both while the request is pending and if it
            // fails. The url is passed to Glide unchecked, so a null value still goes through
            // Glide's request.
            Glide.with(view.context).load(url).placeholder(com.pointsculture.finovel.R.drawable.ic_book_list_default)
                .error(com.pointsculture.finovel.R.drawable.ic_book_list_default).into(view)
        }

        /**
         * Unlike the "imageUrl" adapters, only the error drawable is set here.
         */
        @JvmStatic
        @BindingAdapter("circleImageUrl")
        fun loadImageUrl(view: CircleImageView, url: String?) {
            Glide.with(view.context).load(url).error(com.pointsculture.finovel.R.drawable.ic_book_list_default).into(view)
        }

        /**
         * Passing a null typeface makes Android use its default typeface in the requested style.
         * Any font family set on the view is replaced, not just its weight.
         */
        @JvmStatic
        @BindingAdapter("isBold")
        fun setBold(view: TextView, bold: Boolean) {
            if (bold) {
                view.setTypeface(null, Typeface.BOLD)
            } else {
                view.setTypeface(null, Typeface.NORMAL)
            }
        }

        /**
         * As an extension function, the receiver is the bound LikeView and the parameter is the
         * attribute value. A true value turns the animation off, and false turns it on.
         */
        @JvmStatic
        @BindingAdapter("animationFinish")
        fun LikeView.finishAnimation(isFInish: Boolean) {
            if (isFInish) {
                animationOff()
            } else {
                animationOn()
            }
        }

        /**
         * Only 16, 18, 20, 22 and 24 have their own dimension. Any other value, including 0 or 17,
         * falls back to dp_14. getDimension already returns pixels, so the size is set in
         * COMPLEX_UNIT_PX to avoid scaling it a second time. The dimensions come from
         * com.belsavan.easyad.R, unlike the drawables and strings used elsewhere here.
         */
        @JvmStatic
        @BindingAdapter("fontSize")
        fun fontSize(view: TextView, fontSize: Int) {
            when (fontSize) {
                16 -> view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.context.resources.getDimension(R.dimen.dp_16)
                )
                18 -> view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.context.resources.getDimension(R.dimen.dp_18)
                )
                20 -> view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.context.resources.getDimension(R.dimen.dp_20)
                )
                22 -> view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.context.resources.getDimension(R.dimen.dp_22)
                )
                24 -> view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.context.resources.getDimension(R.dimen.dp_24)
                )
                else -> view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.context.resources.getDimension(R.dimen.dp_14)
                )
            }
        }

        /**
         * The label is the someone_present string with giftTime appended directly, with no
         * separator. The value filled into the string depends on cardMode: a shortened user name
         * for "gift", or the app name for any other non-empty mode. The "gift" comparison is
         * case-sensitive.
         */
        @JvmStatic
        @BindingAdapter("dealGiftName")
        fun setGiftName(tv_gift_name: TextView, wordCard: WordCard) {
            val context = tv_gift_name.context
            if (!TextUtils.isEmpty(wordCard.cardMode)) {
                if (wordCard.cardMode.equals("gift")) {
                    if (!TextUtils.isEmpty(wordCard.giftUserName)) {
                        // Names longer than 10 characters keep their first 10 plus "...". For
                        // example, a 12-character name "abcdefghijkl" becomes "abcdefghij...".
                        if (wordCard.giftUserName.length > 10) {

                            tv_gift_name.text = context.getString(
                                com.pointsculture.finovel.R.string.someone_present,
                                wordCard.giftUserName.substring(0, 10) + "..."
                            ) + wordCard.giftTime
                        } else {
                            tv_gift_name.text = context.getString(
                                com.pointsculture.finovel.R.string.someone_present,
                                wordCard.giftUserName
                            ) + wordCard.giftTime
                        }
                    } else {
                        // An empty or null user name still produces the present string, filled
                        // with that same empty value, followed by giftTime.
                        tv_gift_name.text = context.getString(
                            com.pointsculture.finovel.R.string.someone_present,
                            wordCard.giftUserName
                        ) + wordCard.giftTime
                    }
                } else {
                    // Non-gift cards credit the app itself, using app_name from com.bytedance.R.
                    tv_gift_name.text = tv_gift_name.context.getString(
                        com.pointsculture.finovel.R.string.someone_present, context.getString(
                            com.bytedance.R.string.app_name
                        )
                    ) + wordCard.giftTime
                }
            } else {
                // An empty or null cardMode clears the label, so no gift text is shown.
                tv_gift_name.text = ""
            }
        }

        /**
         * The icon is placed in the right-hand slot. For an unknown gender, such as 0, all four
         * compound drawables are cleared, which also removes any left, top or bottom drawable set
         * in the layout.
         */
        @JvmStatic
        @BindingAdapter("afterSexIcon")
        fun setSexIcon(v: TextView, gender: Int) {
            when (gender) {
                1 -> v.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        v.context,
                        com.pointsculture.finovel.R.drawable.icon_man_small
                    ), null
                )
                2 -> v.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        v.context,
                        com.pointsculture.finovel.R.drawable.icon_woman_small
                    ), null
                )
                else -> v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }

        @JvmStatic
        @BindingAdapter("trimChapter")
        fun setTrimChapter(v: TextView, chapter: String?) {
            // For a null or empty chapter the method returns before touching the view, so whatever
            // text it already shows stays in place.
            if (chapter.isNullOrEmpty()) return

            // Ideographic spaces become plain spaces, then control chars and spaces are trimmed at both ends
            v.text = chapter.replace('\u3000', ' ').trim { it <= ' ' }
        }

        /**
         * Same loading as the RoundImageView overload. A CircleImageView bound through "imageUrl"
         * gets the placeholder while loading, whereas "circleImageUrl" sets only the error
         * drawable.
         */
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImage(view: CircleImageView, url: String?) {
            Glide.with(view.context).load(url).placeholder(com.pointsculture.finovel.R.drawable.ic_book_list_default)
                .error(com.pointsculture.finovel.R.drawable.ic_book_list_default).into(view)
        }

        /**
         * Despite the parameter name, nothing is loaded from a path. The value is matched
         * case-sensitively against fixed keys, each mapped to a bundled drawable. A null or
         * unmatched value has no branch, so the view keeps the image it already had.
         */
        @JvmStatic
        @BindingAdapter("imagePath")
        fun loadImage(view: ImageView, url: String?) {
            when (url) {
                "Wechat" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.wechat_share)
                }
                "WechatMoments" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_wechatmoments)
                }
                "Messenger" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.messenger_share)
                }
                "Zalo" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.zalo_share)
                }
                "Telegram" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.telegram_share)
                }
                "Whatsapp" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.whatsapp_share)
                }
                "Facebook" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.facebook_share)
                }
                "Line" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.line_share)
                }
                "Twitter" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.twitter_share)
                }
                "System" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.system_share)
                }
                "Copy" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.copy_share)
                }
                "Email" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.email_share)
                }
                "articlereisrecommendno" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_info_recommend_no)
                }
                "articlereisrecommendyes" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_info_recommend_yes)
                }
                "articleCollectno" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_article_collect_no)
                }
                "articleCollectyes" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_article_collect_yes)
                }
                "articleReport" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_article_report)
                }
                "share_DisLike" -> {
                    view.setImageResource(com.pointsculture.finovel.R.drawable.icon_dislike)
                }

            }

        }
    }


}
