/*
 * Binds one NovelBean to a hot-book list row. The constructor maps the row's views into slots,
 * keeps them in the superclass fields and marks the binding dirty. setNovel, or setVariable with
 * id 4, stores the bean and raises a dirty bit. executeBindings then copies and clears the bits
 * under the object lock, reads the bean once and writes the cover image, badge visibility, author,
 * chapter line, name and update time into six views. mDirtyFlags is the only state shared between
 * the setters and the pass, and either of its two bits rebinds everything.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ItemHotBookListLayoutBindingImpl extends ItemHotBookListLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag get fixed slots after the tagged ones.
        // Slots 0 to 6 hold the tagged views and 7 and 8 hold rl_center and ll_auther, so
        // mapBindings is sized 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_center, 7);
        sViewsWithIds.put(R.id.ll_auther, 8);
    }

    public ItemHotBookListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemHotBookListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.ExposureLayout) bindings[0]
            , (com.jalvilia.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Only the seven tagged views have their binding tags cleared; the two id-only views were
        // never tagged.
        this.exposureLayout.setTag(null);
        this.coverImage.setTag(null);
        this.ivBadge.setTag(null);
        this.tvInfo.setTag(null);
        this.tvEveryNum.setTag(null);
        this.tvBookName.setTag(null);
        this.tvMyCardBookAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because executeBindings treats either bit
                // inside mask 0x3 as a full rebind.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the only variable this row accepts; any other id changes nothing and returns
        // false, so the caller knows it was not applied.
        if (4 == variableId) {
            setNovel((com.jalvilia.net.response.NovelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNovel(@Nullable com.jalvilia.net.response.NovelBean Novel) {
        this.novel = Novel;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to read and clear
            // it, so a novel set during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear: the pass reads only the local copy, while new changes collect
            // in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String novelChapterNo = null;
        java.lang.String novelChapterTitle = null;
        java.lang.String novelPhoto = null;
        com.jalvilia.net.response.NovelBean novel = this.novel;
        java.lang.String newChapterText = null;
        java.lang.String stringValueOfNovelChapterNo = null;
        java.lang.String stringValueSTime = null;
        int novelContractOnlyOne = 0;
        java.lang.String novelOpenTime = null;
        boolean boolValueOfNovelContractOnlyOne = false;
        java.lang.String novelAuthor = null;
        java.lang.String novelName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null novel every read is skipped, so the strings stay null and
                // contractOnlyOne stays 0, which hides the badge.
                if (novel != null) {
                    // read novel.chapterNo
                    novelChapterNo = novel.chapterNo;
                    // read novel.chapterTitle
                    novelChapterTitle = novel.chapterTitle;
                    // read novel.photo
                    novelPhoto = novel.getPhoto();
                    // read novel.contractOnlyOne
                    novelContractOnlyOne = novel.contractOnlyOne;
                    // read novel.openTime
                    novelOpenTime = novel.openTime;
                    // read novel.author
                    novelAuthor = novel.getAuthor();
                    // read novel.name
                    novelName = novel.getName();
                }

                stringValueOfNovelChapterNo = this.tvEveryNum.getResources().getString(R.string.update_to_chapter, novelChapterNo);

                // read novel.contractOnlyOne == 1
                boolValueOfNovelContractOnlyOne = (novelContractOnlyOne) == (1);

                stringValueSTime = this.tvMyCardBookAmount.getResources().getString(R.string.update_time) + (": ") + novelOpenTime;

                // The chapter line is update_to_chapter formatted with chapterNo, then two spaces,
                // then chapterTitle.
                newChapterText = stringValueOfNovelChapterNo + ("  ") + novelChapterTitle;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                com.jalvilia.util.databinding.BindingHelper.loadImage(this.coverImage, novelPhoto);
                com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.ivBadge, boolValueOfNovelContractOnlyOne);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, novelAuthor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEveryNum, newChapterText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, novelName);
                // The update-time text is set with a direct setText call instead of the adapter
                // used for the other text views.
                this.tvMyCardBookAmount.setText(stringValueSTime);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): novel
        flag 1 (0x2L): null
    flag mapping end*/
}
