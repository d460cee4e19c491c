/*
 * Binds one NovelBean into the item_top_book row: name and author as text, and a cover loaded by
 * Glide that shows the default book picture while loading and on error. It claims every item, so
 * it suits a list served by this one delegate.
 */
package app.core.module.adapter.item.book;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pointsculture.finovel.R;
import com.sky.novel.pojo.NovelBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A category's top book in its grid: cover, name and author.
 */
public class TopBookItemDelegate implements ItemViewDelegate<NovelBean> {
    public Context context;
    /**
     * Stored but never read here; convert takes each book from its own argument.
     */
    public List<NovelBean> books;

    public TopBookItemDelegate(Context context, List<NovelBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_top_book;
    }

    @Override
    public boolean isForViewType(NovelBean item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, NovelBean book, int position) {
        holder.setText(R.id.tv_bookname, book.getName());
        holder.setText(R.id.tv_author, book.getAuthor());
        Glide.with(context).load(book.getPhoto()).placeholder(R.drawable.ic_book_list_default)
                .error(R.drawable.ic_book_list_default).into((ImageView) holder.getView(R.id.bookpic_iv));
    }
}
