/*
 * Shows the followed authors that FollowVM publishes in vmList. It reloads them through
 * getAuthorFollow whenever the tab becomes visible or is pulled to refresh. Unfollowing goes
 * through FollowDialog, whose callback asks the view model to unfollow; the view model then
 * reloads the list.
 */
package com.jalvilia.page.follow

import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.AuthorFollow
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.welnera.databinding.FragmentAuthorFollowBinding
import com.jalvilia.widget.dialog.FollowDialog
import com.lxj.xpopup.XPopup
import com.pointsculture.finovel.R

/** The follow tab's authors: the ones the user follows; a tap opens the author, the button unfollows once confirmed. */
class AuthorFollowFragment : BaseRecyclerViewModelFragment<FollowVM, FragmentAuthorFollowBinding>() {
    override fun getLayoutRes() = R.layout.fragment_author_follow

    override fun getViewModelClass() = FollowVM::class.java

    override fun getPageRefreshLayout() = binding?.reflrshLayout

    override fun getRecycleView() = binding?.rvAuthor

    override fun initView() {
        binding?.rvAuthor?.linear()?.setup {
            addType<AuthorFollow>(R.layout.item_author_follow)
            onBind {
                val author = getModel<AuthorFollow>()
                findView<TextView>(R.id.tv_name).text = author.penName
                findView<TextView>(R.id.tv_intro).text = author.homePageIntro
            }
            // authonId is passed as it is, without the null check the follow button makes.
            onClick(R.id.ll_root) { AuthorActivity.open(context, getModel<AuthorFollow>().authonId) }
            onClick(R.id.tv_follow) {
                // A row without an author id opens no dialog.
                getModel<AuthorFollow>().authonId?.let { XPopup.Builder(context).asCustom(FollowDialog(context) { mViewModel.unfollow(it) }).show() }
            }
        }
        // A pull to refresh reloads from the server the same way onVisible does.
        binding?.reflrshLayout?.onRefresh { mViewModel.getAuthorFollow() }
    }

    /**
     * Empty: loading happens in onVisible and on refresh instead.
     */
    override fun lazyInitData() {}

    override fun onVisible() = mViewModel.getAuthorFollow()

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.rvAuthor?.models = it }
    }
}
