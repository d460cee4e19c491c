/*
 * Lets the user write an article for a topic: text of up to 500 characters with a live counter, up
 * to 9 images, and a publish button. The images live in one list, selectedImages, which is changed
 * in place by the photo picker callbacks, the grid's delete button and the result from the image
 * preview screen. After each change the grid adapter is refreshed. Publishing turns each image
 * into a base64 data URI on an IO thread using RxJava, then hands the topic id, text and images to
 * the presenter on the main thread. The presenter reports back through the ITopicArticleView
 * methods (hideLoading, showMessage, onUploadSuccess, onUploadResponse). TakePhoto needs activity
 * results, saved state and permission results passed on to it, which the lifecycle overrides do.
 */
package com.sky.sea.home.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.home.PlusImageActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.AppUserUploadTopicArticleRequest;
import com.sky.sea.net.response.AppUserUploadTopicArticleResponse;
import com.sky.sea.util.KeyboardUtils;
import com.sky.sea.util.view.EditTextWithScrollView;
import com.sky.sea.util.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import com.livebus.lib.core.bus.LiveDataBus;
import app.core.net.account.UserAccount;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import com.app.main.adapter.ImageGridAdapter;
import common.app.core.event.EventKeys;
import app.common.core.util.ClickFilter;
import com.app.main.util.ImageUtils;
import com.app.main.util.SpanUtils;
import common.app.core.util.RemoteConfig;
import common.app.core.util.StringUtils2;
import com.app.main.util.dialog.ForbiddenNoticeDialog;
import common.app.core.util.dialog.LoginDialog;
import com.jalvilia.util.ToastUtils;
import com.app.main.presenter.TopicArticlePresenter;
import com.app.main.presenter.contract.ITopicArticlePresenter;
import com.app.main.presenter.contract.ITopicArticleView;
import toolkit.android.common.util.network.NetworkUtils;

public class AddTopicArticleActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, ITopicArticleView {
    @ViewInject(R.id.et_title)
    private EditTextWithScrollView titleEditText;
    @ViewInject(R.id.tv_title_count)
    private TextView titleCountText;
    @ViewInject(R.id.tv_comment_policy)
    private TextView commentPolicyText;
    @ViewInject(R.id.gridView)
    private NoScrollGridView imageGrid;
    /**
     * Stays null when the intent has no "topicId" extra, and is sent as is in the upload request.
     */
    private String topicId;

    private ITopicArticlePresenter presenter;

    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is pending, so that handlePermissionsResult can resume
     * the photo call once the user answers.
     */
    private InvokeParam invokeParam;
    private ImageGridAdapter imageAdapter;
    /**
     * Never reassigned, only mutated (add, remove, clear, addAll), each time followed by
     * notifyDataSetChanged on imageAdapter.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();


    public static Intent createIntent(Context context, String topicId, String description) {
        Intent intent = new Intent(context, AddTopicArticleActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicTitle", description);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_topic_article_layout);
        ViewUtils.inject(AddTopicArticleActivity.this);
        if (getIntent().hasExtra("topicId")) {
            topicId = getIntent().getStringExtra("topicId");
        }
        if (getIntent().hasExtra("topicTitle")) {
            String topicTitle = getIntent().getStringExtra("topicTitle");
        }

        // Created before any click can reach submitArticle, which uses it.
        presenter = new TopicArticlePresenter(this);
        setupCommentPolicy();
        initTitleBar();
        initImageGrid();
        initTakePhoto();
        initTitleCounter();
        initPlaceholder();
    }


    private void setupCommentPolicy() {
        // Caps the text at 500 characters, the same limit the counter shows as "n/500".
        InputFilter[] filters = {new InputFilter.LengthFilter(500)};
        titleEditText.setFilters(filters);
        // Makes the "click view" part of the policy text clickable. Clicking hides the keyboard
        // and opens the link stored under the remote config key
        // "app_h5_article_comment_forbidden".
        SpanUtils.setClickableText(AddTopicArticleActivity.this, commentPolicyText, StringUtils2.getString(AddTopicArticleActivity.this, R.string.post_comment_follow_policy_click_view), StringUtils2.getString(AddTopicArticleActivity.this, R.string.click_view), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(AddTopicArticleActivity.this);
                Activity activity = AddTopicArticleActivity.this;
                activity.startActivity(TaskContreActivity.buildIntent(activity, RemoteConfig.getConfig("app_h5_article_comment_forbidden").getLinkurl()));
            }
        });
        titleEditText.requestFocus();
    }

    private void initTitleCounter() {
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // onTextChanged runs right after this and writes the real length, so the label
                // ends up as the current length, for example "2/500" after typing "ab".
                if (count <= 0) {
                    titleCountText.setText("0/500");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    titleCountText.setText(s.length() + "/500");
                } else {
                    titleCountText.setText("0/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initImageGrid() {
        // The adapter is given the shared list and a maximum of 9 images.
        imageAdapter = new ImageGridAdapter(this, selectedImages, 9);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last cell opens the picker, unless 9 images are already chosen, in
                // which case that cell is an image and opens the preview. For example, with 4
                // chosen the picker allows up to 5 more.
                if (position == parent.getChildCount() - 1) {
                    if (selectedImages.size() == 9) {
                        openImagePreview(position);
                    } else {
                        pickMultiple(9 - selectedImages.size(), 0);
                    }
                } else {
                    openImagePreview(position);
                }
            }
        });
        imageAdapter.setOnDeleteListener(new ImageGridAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by grid position, which matches the index in selectedImages.
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void openImagePreview(int position) {
        Intent i = new Intent(this, PlusImageActivity.class);
        i.putStringArrayListExtra("img_list", selectedImages);
        i.putExtra("position", position);
        // Request code 10 is matched in onActivityResult, where result code 11 replaces the whole
        // list with the one the preview returns.
        startActivityForResult(i, 10);
    }

    private void initPlaceholder() {

    }

    private void initTakePhoto() {
        takePhoto = getTakePhoto();
    }


    private void initTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.post_comment);
        titleBar.rightText.setText(R.string.publish);
        titleBar.rightText.setTextColor(ContextCompat.getColor(this,R.color.color_red_e50134));
        titleBar.rightText.setVisibility(View.VISIBLE);
        titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too fast are dropped, so one tap cannot publish twice.
                if (ClickFilter.isFastClick(view.getId())) return;
                // An empty user id shows the login dialog instead of submitting.
                if (UserAccount.getUserId().isEmpty()) {
                    new LoginDialog().show(AddTopicArticleActivity.this);
                } else {
                    submitArticle();
                }
            }
        });
    }

    public void submitArticle() {
        final String content = titleEditText.getText().toString();
        // With no text and no images, nothing happens and no message is shown.
        if (TextUtils.isEmpty(content) && selectedImages.size() <= 0)
            return;
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.net_no_networks_found);
            return;
        }
        // The dialog is dismissed through hideLoading, which the error path below calls.
        LoadingDialog.show(this, getString(R.string.please_wait_a_moment), false);
        // Filled on the IO thread, one data URI per selected image in list order, and this same
        // list goes into the request. For example, two paths give two "data:image/jpg;base64,..."
        // strings.
        final List<String> images = new ArrayList<>();

        // encode the selected images off the main thread, then upload
        Observable.create(new Observable.OnSubscribe<List<String>>() {
                         @Override
                         public void call(Subscriber<? super List<String>> emitter) {
                             // If encoding fails partway, nothing is uploaded and the error is
                             // reported. For example, if the third of five fails, none are sent.
                             try {
                                 if (selectedImages != null && selectedImages.size() > 0) {
                                     for (String path : selectedImages) {
                                         String bitmapBase64 = ImageUtils.toBase64(path);
                                         String bitData = "data:image/jpg;base64," + bitmapBase64;
                                         images.add(bitData);
                                     }
                                 }
                                 emitter.onNext(images);
                                 emitter.onCompleted();
                             } catch (Exception e) {
                                 emitter.onError(e);
                             }
                         }
                     }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                             @Override
                             public void call(List<String> list) {
                                 // content was read from the text field before leaving the main
                                 // thread.
                                 presenter.uploadArticle(new AppUserUploadTopicArticleRequest(topicId, content,
                                         images));
                             }
                         }, new Action1<Throwable>() {
                             @Override
                             public void call(Throwable throwable) {
                                 hideLoading();
                                 ToastUtils.show(AddTopicArticleActivity.this, R.string.load_fail);
                             }
                         });
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.show(this,message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onUploadSuccess() {
        // Notifies observers of this event key with a null value, then closes the screen.
        LiveDataBus.get().with(EventKeys.AppUserUploadArticleSuccess).postValue(null);
        finish();
    }

    @Override
    public void onUploadResponse(AppUserUploadTopicArticleResponse resp) {
        // Only the values "1" and "2" show the notice dialog; a null response or any other value
        // does nothing.
        if (resp != null && !TextUtils.isEmpty(resp.getCommentForbidden())) {
            switch (resp.getCommentForbidden()) {
                case "1":
                case "2":
                    XPopup.Builder popupManager = new XPopup.Builder(this);
                    // Multiplying by 1000L makes the product a long, so 3600 becomes 3600000L.
                    BasePopupView popupCallback = new ForbiddenNoticeDialog(this, resp.getCommentForbidden(), resp.getCommentForbiddenTime() * 1000L);
                    popupManager.asCustom(popupCallback);
                    popupCallback.show();
                    break;
            }
        }

    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and bound with this activity as the InvokeListener, so invoke() below
            // runs its permission check. initTakePhoto and every lifecycle method get the instance
            // through here.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void pickMultiple(int selCount, int selMode) {
        // Asks for at most selCount images; the chosen images arrive in takeSuccess.
        takePhoto.onPickMultiple(selCount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results return through onActivityResult, so TakePhoto must see every result
        // before the preview handling below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == 11) {
                ArrayList<String> list = data.getStringArrayListExtra("img_list");
                selectedImages.clear();
                selectedImages.addAll(list);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending state if the activity is recreated while the picker is
        // open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke() to continue the blocked call once permission is
        // granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Adds the original file paths to the end of the list; the count was already limited when
        // the picker was opened.
        for (TImage image : result.getImages()) {
            String imgFile = image.getOriginalPath();
            selectedImages.add(imgFile);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void takeCancel() {
        ToastUtils.showShort(this, com.tapjoy.android.R.string.cancel);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is in progress, so the call is kept for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
