/*
 * Lists the article columns from the server as wrapping chips and highlights the one whose index
 * came in the intent. onCreate posts message 1 to the handler, which builds the title bar (and
 * reads homeMyPosition) and then starts loadArticleTypes. On success showColumns installs a flex
 * layout and HomeMyColunmAdapter. Tapping a chip opens NovelMainActivity at its work fragment and
 * posts the tapped index on the event bus as a HomeMyColumnBean. homeMyPosition is shared by the
 * title-bar setup and the adapter's styling, so it must be read before any item binds.
 */
package com.sky.sea.home.work;

import events.bus.core.EventBusManager;

import toolkit.android.common.util.network.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.HomeMyColumnBean;
import com.sky.sea.net.request.ArticleTypeListRequest;
import com.sky.sea.net.response.ArticleTypeListResponse;

import java.util.List;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.HttpHelper;
import app.core.common.http.ApiResponse;
import com.jalvilia.util.FragmentHelper;
import com.jalvilia.util.ToastUtils;

public class HomeMyColumnWorkActivity extends BaseActivity {
	@ViewInject(R.id.home_my_column_recycler)
	public RecyclerView recyclerView;

	public HomeMyColunmAdapter adapter;

	/**
	 * Decimal string index of the highlighted column, from the "homeMyPosition" extra; filled in
	 * initTitleBar.
	 */
	public String homeMyPosition;

	/**
	 * Created with the looper of the thread that constructs the activity; message 1 runs the title
	 * bar setup and the column load after onCreate has returned.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1){
				initTitleBar();
				// 首页读书频道
				loadArticleTypes();
			}
		}
	};

	/**
	 * 创建页面 传入参数
	 * @param context
	 * @return
	 */
	public static Intent newIntent(Context context, String  homeMyPosition){
		// The position travels as a String; updateItemStyle later parses it with Integer.valueOf.
		Intent intent = new Intent(context, HomeMyColumnWorkActivity.class);
		intent.putExtra("homeMyPosition", homeMyPosition);
		return intent;
	}

	/**
	 * 创建TitleBar
	 */
	public final void initTitleBar(){
		TitleBar topBar = new TitleBar(this);
		// homeMyPosition is set here rather than in onCreate; showColumns runs only after the
		// network reply, which comes after this, so the adapter sees it set.
		homeMyPosition = getIntent().getStringExtra("homeMyPosition");
		topBar.leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topBar.leftButton.setImageResource(R.drawable.back);
		topBar.leftButton.setVisibility(View.VISIBLE);

		topBar.titleText.setText(R.string.my_booktype);
		topBar.titleText.setTextColor(getResources().getColor(R.color.black_222222));
		topBar.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	public void showColumns(List<ArticleTypeListResponse> columns) {
		// A null or empty list only logs, so the recycler keeps whatever adapter it had, or none
		// on first load.
		if (columns == null || columns.size() == 0) {
			LogUtils.e("ArticleTypeListResponse err");
			return;
		}
		//设置排列方式
		FlexboxLayoutManager newLayoutManager = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP);
		newLayoutManager.setJustifyContent(0);
		adapter = new HomeMyColunmAdapter(this, columns);
		recyclerView.setLayoutManager(newLayoutManager);
		recyclerView.setAdapter(adapter);
	}

	public class HomeMyColunmAdapter extends RecyclerView.Adapter<HomeMyColunmAdapter.ViewHolder> {

		public List<ArticleTypeListResponse> columns;
		public Context context;

		public HomeMyColunmAdapter(Context context, List<ArticleTypeListResponse> columns) {
			this.context = context;
			this.columns = columns;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context).inflate(R.layout.home_my_column_item_layout, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			ArticleTypeListResponse column = columns.get(position);

			// With a null or empty name the title text is not set in this bind.
			if (column.getCatalogname() != null && !TextUtils.equals("", column.getCatalogname())) {
				holder.titleText.setText(column.getCatalogname());
			}
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tap opens the work screen, paints this chip white-on-red at once, then
					// posts its index; the other chips are not restyled here.
					startActivity(NovelMainActivity.createIntentWithClassName(context, NovelMainActivity.workFragmentTag));
					holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
					holder.titleText.setBackgroundResource(R.drawable.article_list__item_bg_red);
					setSelectedPosition(position);
				}
			});
			updateItemStyle(holder, position);
		}

		public void updateItemStyle(ViewHolder holder, int position) {
			// Integer.valueOf throws on a null or non-numeric string, so the extra must be a
			// decimal integer. For example, "2" paints the third chip red with white text and
			// every other chip gray.
			if (position == Integer.valueOf(homeMyPosition)) {
				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white_fe));
				holder.titleText.setBackgroundResource(R.drawable.article_list__item_bg_red);
			} else {
				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.gray_777777));
				holder.titleText.setBackgroundResource(R.drawable.article_list__item_bg_gr);
			}
		}

		@Override
		public int getItemCount() {
			// A null list yields zero items rather than a NullPointerException.
			return columns == null ? 0 : columns.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			public TextView titleText;
			public ViewHolder(View itemView) {
				super(itemView);
				titleText = (TextView) itemView.findViewById(R.id.text_name);
				LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.ll_root);
			}
		}
	}

	/**
	 * 读书频道更改传递值
	 * @param homeMyPosition
	 */
	public final void setSelectedPosition(int homeMyPosition) {
		// The index is wrapped in a new HomeMyColumnBean and posted through the EventBusManager
		// singleton for any subscriber.
		HomeMyColumnBean bean = new HomeMyColumnBean();
		bean.position = homeMyPosition;
		EventBusManager.getInstance().post(bean);
	}

	//读书频道
	public final void loadArticleTypes(){
		// Without a network the loading dialog is dismissed and no request is sent, so the list
		// stays empty.
		if(!NetworkUtils.isNetworkAvailable(HomeMyColumnWorkActivity.this)){
			ToastUtils.show(HomeMyColumnWorkActivity.this,R.string.net_no_networks_found);
			LoadingDialog.dismiss();
			return;
		}
		ArticleTypeListRequest articleTypeListResponse = new ArticleTypeListRequest();
		HttpHelper.send(articleTypeListResponse, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				// A failure is only logged; no chips appear and the user gets no toast.
				LogUtils.i(msg);
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				ApiResponse resp = ApiResponse.parse(responseInfo.result);
				if (resp == null) {
					return;
				}

				String[] msg = resp.getMessage().split("\\|");
				// A two-part message whose first part is "1" shows its second part as a long
				// toast, whatever the response code.
				if(msg.length > 1){
					if("1".equals(msg[0])){
						ToastUtils.showLong(HomeMyColumnWorkActivity.this,""+msg[1]);
					}
				}

				// Only code 1000 turns the data into the column list; any other code leaves the
				// screen without chips.
				if(resp.getCode()==1000){
					List<ArticleTypeListResponse> columns = ArticleTypeListResponse.getclazz2(resp.getData());
					showColumns(columns);
				}
			}

		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_my_column_layout);
		ViewUtils.inject(this);
		// the layout's Save serves the reader app's language list; here a tap on a column is the choice
		findViewById(R.id.tv_save).setVisibility(View.GONE);

		// Deferring the setup through the handler posts it to the end of the queue instead of
		// running it inside onCreate.
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Removing pending messages stops a still-queued message 1 from building the title bar or
		// sending a request after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key down pops a fragment from content_frame or, if none pops, finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (!FragmentHelper.popFragment(this, R.id.content_frame)) {
				finish();
			}
		}
		// Returning true for every key consumes all key events, including back key-up and any
		// other key.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
