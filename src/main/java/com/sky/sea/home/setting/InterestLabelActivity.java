/*
 * Lets the user pick interest labels from a wrapping list, in a mode chosen by the int extra under
 * FLAG. Flag 0, which is also used when the extra is absent, is a first-run flow with a bottom
 * finish bar: selected ids are stored in SharedPrefs under select_label, and the app moves on to
 * NovelMainActivity. Any other flag shows a titled screen whose OK button sends the selection to
 * LabelPresenter, which reports back through the LabelView callbacks. Labels are fetched on create
 * and on pull-to-refresh, onLabelsLoaded replaces the list the adapter renders, and tapping a
 * label toggles its select field between 0 and 1.
 */
package com.sky.sea.home.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.request.GetMyInterestLabelRequest;
import com.sky.sea.net.request.SaveMyInterestLabelRequest;
import com.sky.sea.net.response.GetMyInterestLabelResponse;
import com.sky.sea.net.response.GetMyInterestLabelResponse.InterestLabel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import common.lib.core.utils.SharedPrefs;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.DialogUtils;
import app.core.net.account.UserAccount;
import app.main.base.adapter.delegate.LabelItemBinder;
import common.app.core.util.view.PageStateView;
import com.jalvilia.util.ToastUtils;
import app.main.base.presenter.contract.LabelView;
import app.main.base.presenter.contract.LabelPresenter;
import app.main.base.presenter.LabelPresenterImpl;

/********************************************************
 * Description：兴趣标签页面
 *******************************************************/
public class InterestLabelActivity extends BaseActivity implements LabelView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Intent extra key for the mode; createIntent writes it and onCreate reads it.
     */
    public final static String FLAG = "flag";

    /**
     * The bottom-bar button; its text and selected state follow whether any label is selected.
     */
    @ViewInject(R.id.tv_finshed)
    public TextView finishedText;

    @ViewInject(R.id.srl_list)
    public SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.ll_label_bottom)
    public LinearLayout bottomBar;

    //页面状态视图，如空白，错误等
    public PageStateView stateView;

    public TitleBar titleBar;

    @ViewInject(R.id.srv_list)
    public SwipeRecyclerView labelList;

    //列表容器
    @ViewInject(R.id.fl_article_list)
    public FrameLayout labelContainer;

    /**
     * Renders the labels list instance through LabelItemBinder.
     */
    public BaseRecyclerAdapter adapter;

    public ArrayList<InterestLabel> labels = new ArrayList<InterestLabel>();

    public LabelPresenter presenter;

    /**
     * The mode: 0 is the first-run flow, and any other value is the edit flow.
     */
    public int flag;

    /**
     * Kept so that goToMain can forward the incoming extras to the main screen.
     */
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_labe_layoutl);
        ViewUtils.inject(this);
        // Records in SharedPrefs that the label screen has been shown.
        SharedPrefs.setFlag("first_interst_Label", true);
        extras = getIntent().getExtras();
        // The flag must be set before initTitleBar and initLabelList, which branch on it.
        // initLabelAdapter must follow initLabelList, because that is where the adapter is
        // created.
        if(getIntent().hasExtra(FLAG)){
            flag = getIntent().getIntExtra(FLAG, 0);
        }
        presenter = new LabelPresenterImpl(this);
        initTitleBar();
        initLabelList();
        initLabelAdapter();
        fetchLabels();
    }


    public static Intent createIntent(Context context, int flag) {
        Intent intent = new Intent(context, InterestLabelActivity.class);
        intent.putExtra(FLAG, flag);
        return intent;
    }

    /*初始化标签列表*/
    public final void initLabelList() {
        // The bottom bar with finishedText is shown only in the first-run flow.
        if (flag == 0) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        stateView = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the state view fetches the labels again.
                fetchLabels();
            }
        });
        stateView.showLoading();
        labelContainer.addView(stateView.getView());
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.color_red_ff6464),
                ContextCompat.getColor(this, R.color.color_green_8ec31f),
                ContextCompat.getColor(this, R.color.color_black_646f7f),
                ContextCompat.getColor(this, R.color.color_blue_4562e9)
        );
        refreshLayout.setOnRefreshListener(this);
        // Flex wrap 1 and direction 0 lay the labels out in rows that wrap onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(1);
        manager.setFlexDirection(0);
        manager.setJustifyContent(5);
        labelList.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(this, labels);
        adapter.addItemViewDelegate(new LabelItemBinder(this));
        labelList.setAdapter(adapter);
    }

    /*兴趣标签列表加载数据请求*/
    public final void fetchLabels() {
        // The request carries only the user id; the reply arrives through onLabelsLoaded.
        GetMyInterestLabelRequest getMyInterestLabelRequest = new GetMyInterestLabelRequest(UserAccount.getUserId());
        presenter.loadLabels(getMyInterestLabelRequest);
    }

    @Override
    public void finishLoading() {
        DialogUtils.dismissLoading();
        if (refreshLayout != null) {
            // Stops the pull-to-refresh spinner as well as the loading dialog, so the method fits
            // either trigger.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSkip() {
        // Clears any stored selection and closes this screen without opening the main screen.
        SharedPrefs.setValue("select_label", "");
        finish();
    }

    @Override
    public void onLabelSaved() {
        stateView.showContent();
        goToMain();
    }

    @Override
    public void onLabelsLoaded(GetMyInterestLabelResponse getMyInterestLabelResponse) {
        if (getMyInterestLabelResponse != null) {
            // A non-empty reply replaces the shown labels. An empty or null reply shows the empty
            // or error state and goes straight to the main screen.
            if (getMyInterestLabelResponse.getLabel() != null && getMyInterestLabelResponse.getLabel().size() > 0) {
                stateView.showContent();
                labels.clear();
                labels.addAll(getMyInterestLabelResponse.getLabel());
                adapter.notifyDataSetChanged();
            } else {
                stateView.showEmptyState();
                goToMain();
            }
        } else {
            stateView.showErrorState();
            goToMain();
        }
    }

    @Override
    public void showError(String errorMsg) {
        DialogUtils.showMessage(this, errorMsg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onRefresh() {
        fetchLabels();
    }

    public final void goToMain() {
        Intent intent = NovelMainActivity.createIntent(this);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_finshed})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finshed:
                String isSelectIds = "";
                // Joins the selected ids with commas. For example, selected ids 3 and 7 build
                // "3,7,", which is trimmed to "3,7" and stored. With nothing selected, no value is
                // stored and the previous one stays, but the main screen still opens.
                for (InterestLabel label : labels
                        ) {
                    if (label.getSelect() == 1) {
                        isSelectIds += label.getId() + ",";
                    }
                }
                //之前未选中点“下一步”"OK"按钮统计此时选中的labelId
                if(isSelectIds.length()>0){
                    isSelectIds = isSelectIds.substring(0, isSelectIds.length() - 1);
                    SharedPrefs.setValue("select_label", isSelectIds);
                }
                goToMain();
                break;
        }
    }

    public final void initLabelAdapter() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Toggles the tapped label between 0 and 1, ignoring positions outside the list.
                if (labels.size() > position && position >= 0) {
                    labels.get(position).setSelect(labels.get(position).getSelect() == 0 ? 1 : 0);
                    adapter.notifyDataSetChanged();
                    // In the first-run flow, the loop returns at the first selected label, after
                    // showing the title button and setting finishedText to the finished text in
                    // its selected state. Each unselected label before that resets them to hidden
                    // and the decide-later text, so when nothing is selected they end up in that
                    // state.
                    if (flag == 0) {
                        for (InterestLabel label : labels
                                ) {
                            if (label.getSelect() == 1) {
                                titleBar.rightButton.setVisibility(View.VISIBLE);
                                finishedText.setText(R.string.im_finished);
                                finishedText.setSelected(true);
                                return;
                            }
                            titleBar.rightButton.setVisibility(View.GONE);
                            finishedText.setText(R.string.decide_later);
                            finishedText.setSelected(false);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public final void initTitleBar() {
        titleBar = new TitleBar(this);
        // First-run layout: no back button or title, and the skip button starts hidden until a
        // label is selected.
        if (flag == 0) {
            titleBar.leftLayout.setVisibility(View.INVISIBLE);
            titleBar.rightButton.setText(R.string.skip_this);
            titleBar.rightButton.setVisibility(View.GONE);
            titleBar.rightButton.setTextColor(ContextCompat.getColor(this, R.color.gray_777777));
            titleBar.backButton.setVisibility(View.GONE);
            titleBar.titleText.setVisibility(View.GONE);
        } else {
            // Edit layout: the title, an OK button, and a back button that just finishes.
            titleBar.leftLayout.setVisibility(View.VISIBLE);
            titleBar.rightButton.setText("OK");
            titleBar.rightButton.setVisibility(View.VISIBLE);
            titleBar.rightButton.setTextColor(ContextCompat.getColor(this, R.color.red_e61937));
            titleBar.backButton.setImageResource(R.drawable.back);
            titleBar.backButton.setVisibility(View.VISIBLE);
            titleBar.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleBar.titleText.setVisibility(View.VISIBLE);
            titleBar.titleText.setText(R.string.favorite_content_tag);
        }
        titleBar.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // In the first-run flow the button goes to the main screen without storing the
                // selection. Otherwise the selected ids are joined, as in onClick, and saved
                // through the presenter, and nothing is sent when no label is selected.
                if (flag == 0) {
                    goToMain();
                } else {
                    String isSelectIds = "";
                    for (InterestLabel label : labels
                            ) {
                        if (label.getSelect() == 1) {
                            isSelectIds += label.getId() + ",";
                        }
                    }
                    if (isSelectIds.length() > 0) {
                        isSelectIds = isSelectIds.substring(0, isSelectIds.length() - 1);
                        SaveMyInterestLabelRequest saveMyInterestLabelRequest = new SaveMyInterestLabelRequest(UserAccount.getUserId(), isSelectIds);
                        presenter.saveLabels(saveMyInterestLabelRequest);
                    }
                }
            }
        });

    }
}
