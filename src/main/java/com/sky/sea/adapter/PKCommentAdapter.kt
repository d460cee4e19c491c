/*
 * Fills each row of a PK comment list with the comment text, like count, nickname with a sex icon,
 * and avatar, then picks the row background and the praise icon and colour from the side held in
 * pkType. pkType is set from outside, either straight through the Java field or through setPkType,
 * which also redraws every row. convert reads pkType on every bind, so the current side always
 * decides how a row is drawn. The praise view is registered as a child-click target so the host
 * screen can handle likes.
 */
package com.sky.sea.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvilia.widget.CircleImageView
import com.pointsculture.finovel.R
import com.sky.sea.net.PKType
import com.sky.sea.net.response.AppraiseListResponse
import common.app.core.util.ImageLoader
import common.app.core.util.StringHelper as TextUtil

class PKCommentAdapter(layoutResId: Int, list: MutableList<AppraiseListResponse.RedData>?) :
    BaseQuickAdapter<AppraiseListResponse.RedData, BaseViewHolder>(layoutResId, list) {

    @JvmField
    var pkType: PKType? = null
    override fun convert(helper: BaseViewHolder, item: AppraiseListResponse.RedData) {
        helper.setText(R.id.tv_content, item.comment)
        // A missing count or "0" shows blank text rather than a zero; e.g. dianzan "0" gives ""
        // and "12" gives "12".
        if (TextUtils.isEmpty(item.dianzan) || item.dianzan == "0") {
            helper.setText(R.id.rb_praise, "")
        } else {
            helper.setText(R.id.rb_praise, item.dianzan)
        }

        val tv_usrename = helper.getView<TextView>(R.id.tv_usrename)
        val civ_comment_pic = helper.getView<CircleImageView>(R.id.civ_comment_pic)
        val rb_praise = helper.getView<TextView>(R.id.rb_praise)
        tv_usrename.text = item.userNickname
        // An empty photo URL shows the bundled default photo at once; otherwise ImageLoader is
        // given the default photo in all three of its default slots before it loads the URL.
        if (TextUtil.isEmpty(item.userPhoto)) {
            civ_comment_pic.setImageResource(R.drawable.default_photo)
        } else {
            ImageLoader.setDefaultImages(R.drawable.default_photo, R.drawable.default_photo, R.drawable.default_photo)
            ImageLoader.loadImage(context, item.userPhoto, civ_comment_pic)
        }
        // Sex "1" puts the man icon to the right of the name and "2" the woman icon; any other
        // value clears the icon, so a recycled row does not keep the previous item's icon.
        when (item.sex) {
            "1" -> {
                tv_usrename.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.icon_man_small),
                    null
                )
            }

            "2" -> {
                tv_usrename.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.icon_woman_small),
                    null
                )
            }

            else -> {
                tv_usrename.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        if (helper.adapterPosition % 2 != 0) {
            helper.setBackgroundResource(R.id.root, R.drawable.bg_blue_round)
        } else {
            helper.setBackgroundResource(R.id.root, R.drawable.bg_pink_round)
        }
        // POSITIVE gives a pink background; any other side, or no side set, gives a blue one.
        if (pkType != null) {
            when (pkType) {
                PKType.POSITIVE -> {
                    helper.setBackgroundResource(R.id.root, R.drawable.bg_pink_round)
                }

                else -> {
                    helper.setBackgroundResource(R.id.root, R.drawable.bg_blue_round)
                }

            }
        } else {
            helper.setBackgroundResource(R.id.root, R.drawable.bg_blue_round)
        }
        // A dzState of "Y" marks a liked entry: POSITIVE shows the positive selected icon in
        // colorF44B32, and any other or null side shows the reverse selected icon in color4776F1.
        // Entries that are not liked get the default positive icon in color7.
        when (item.dzState) {
            "Y" -> {
                rb_praise.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorF44B32
                    )
                )
                when (pkType) {
                    PKType.POSITIVE -> {
                        rb_praise.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_praise_sel_positive),
                            null
                        )
                        rb_praise.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorF44B32
                            )
                        )
                    }

                    else -> {
                        rb_praise.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color4776F1
                            )
                        )
                        rb_praise.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_praise_sel_reverse),
                            null
                        )
                    }
                }

            }

            else -> {
                rb_praise.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_praise_def_positive),
                    null
                )
                rb_praise.setTextColor(ContextCompat.getColor(context, R.color.color7))
            }
        }
        // Registers the praise view so taps on it go to the adapter's child-click listener and not
        // to the row click.
        addChildClickViewIds(R.id.rb_praise)
    }

    /**
     * The side changes the colours of every row, so the whole list is rebound and not a single
     * item.
     */
    fun setPkType(pkType: PKType?) {
        this.pkType = pkType
        notifyDataSetChanged()
    }

}
