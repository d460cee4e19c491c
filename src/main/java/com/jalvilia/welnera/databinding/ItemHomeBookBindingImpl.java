/*
 * Binds a GuessLikeNovelsResp and a font size to a home book item: the like view's animation
 * state, the avatar image, the collect view's visibility and the content text size. Each setter
 * stores its value, raises its own dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the object's lock and refreshes only the views that depend on them. Bit
 * 0x1 belongs to fontSize, 0x2 to the novel and 0x4 to a full invalidate, so a font change alone
 * leaves the novel views untouched.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeBookBindingImpl extends ItemHomeBookBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views are found by id, at slots 5 to 13. Slots 0 to 4 are the tagged views that
        // receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pointsculture.finovel.R.id.customParent, 5);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_cover, 6);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_book_name, 7);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.verticalScrollView, 8);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_right, 9);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_more, 10);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.view_music, 11);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.rl_start_reading, 12);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_scroll, 13);
    }

    public ItemHomeBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemHomeBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.LikeView) bindings[4]
            , (com.jalvilia.page.home.home.widget.CustomRelativeLayout) bindings[5]
            , (com.jalvilia.widget.ExposureLayout) bindings[0]
            , (com.jalvilia.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.jalvilia.widget.CollectView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.jalvilia.page.home.home.widget.VerticalScrollView) bindings[8]
            , (com.jalvilia.widget.MusicView) bindings[11]
            );
        // Only the five tagged views need their binding tags cleared; the views found by id keep
        // theirs.
        this.likeView.setTag(null);
        this.exposureLayout.setTag(null);
        this.photoImage.setTag(null);
        this.collectView.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither the font bit nor the novel bit, yet it passes both the 0x6 and
                // the 0x5 masks, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is unboxed from Integer, so a null value throws NullPointerException. Id 1 takes
        // the novel, and any other id returns false.
        if (2 == variableId) {
            setFontSize((Integer) variable);
        }
        else if (1 == variableId) {
            setGuessLikeNovel((com.jalvilia.net.response.GuessLikeNovelsResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontSize(int FontSize) {
        this.fontSize = FontSize;
        synchronized(this) {
            // A font change raises 0x1, which only the 0x5 mask in executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setGuessLikeNovel(@Nullable com.jalvilia.net.response.GuessLikeNovelsResp GuessLikeNovel) {
        this.guessLikeNovel = GuessLikeNovel;
        synchronized(this) {
            // A novel change raises 0x2, which the 0x6 mask checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running meanwhile schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fontSize = this.fontSize;
        boolean guessLikeNovelInBookshelfInt0 = false;
        java.lang.String guessLikeNovelPhoto = null;
        com.jalvilia.net.response.GuessLikeNovelsResp guessLikeNovel = this.guessLikeNovel;
        java.lang.String guessLikeNovelNovelFeelCode = null;
        boolean guessLikeNovelNovelFeelCodeLikeJavaLangObjectNull = false;
        boolean guessLikeNovelShowing = false;
        int guessLikeNovelInBookshelf = 0;
        boolean guessLikeNovelNovelFeelCodeLikeJavaLangObjectNullGuessLikeNovelShowing = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null novel leaves inBookshelf at 0 and photo and feel code null. A null feel
                // code is then compared as an empty string, so only the exact text like matches.
                if (guessLikeNovel != null) {
                    // read guessLikeNovel.inBookshelf
                    guessLikeNovelInBookshelf = guessLikeNovel.getInBookshelf();
                    // read guessLikeNovel.photo
                    guessLikeNovelPhoto = guessLikeNovel.getPhoto();
                    // read guessLikeNovel.novelFeelCode
                    guessLikeNovelNovelFeelCode = guessLikeNovel.getNovelFeelCode();
                }


                // read (guessLikeNovel.inBookshelf) == (0)
                guessLikeNovelInBookshelfInt0 = (guessLikeNovelInBookshelf) == (0);


                // read (guessLikeNovel.novelFeelCode) == ("like")
                guessLikeNovelNovelFeelCodeLikeJavaLangObjectNull = (((guessLikeNovelNovelFeelCode)!=null?(guessLikeNovelNovelFeelCode):("")).equals(("like")));
            if((dirtyFlags & 0x6L) != 0) {
                if(guessLikeNovelNovelFeelCodeLikeJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // getShowing is read only when the feel code is like; otherwise the like view gets false
        // without showing being read.
        if ((dirtyFlags & 0x10L) != 0) {

                if (guessLikeNovel != null) {
                    // read guessLikeNovel.showing
                    guessLikeNovelShowing = guessLikeNovel.getShowing();
                }
        }

        // Example: feel code like with showing true gives true; feel code dislike with showing
        // true still gives false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (guessLikeNovel.novelFeelCode) == ("like") ? guessLikeNovel.showing : false
                guessLikeNovelNovelFeelCodeLikeJavaLangObjectNullGuessLikeNovelShowing = ((guessLikeNovelNovelFeelCodeLikeJavaLangObjectNull) ? (guessLikeNovelShowing) : (false));
        }
        // inBookshelf 0 passes true to setVisibleOrGone for the collect view, and any other value
        // passes false. A null novel therefore passes true.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalvilia.util.databinding.BindingHelper.finishAnimation(this.likeView, guessLikeNovelNovelFeelCodeLikeJavaLangObjectNullGuessLikeNovelShowing);
            com.jalvilia.util.databinding.BindingHelper.loadImageUrl(this.photoImage, guessLikeNovelPhoto);
            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.collectView, guessLikeNovelInBookshelfInt0);
        }
        // Runs for a font change or a full invalidate, but not for a novel change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalvilia.util.databinding.BindingHelper.fontSize(this.tvContent, fontSize);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontSize
        flag 1 (0x2L): guessLikeNovel
        flag 2 (0x4L): null
        flag 3 (0x8L): guessLikeNovel.novelFeelCode == "like" ? guessLikeNovel.showing : false
        flag 4 (0x10L): guessLikeNovel.novelFeelCode == "like" ? guessLikeNovel.showing : false
    flag mapping end*/
}
