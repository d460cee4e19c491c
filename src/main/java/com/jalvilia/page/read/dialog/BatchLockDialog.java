package com.jalvilia.page.read.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.page.read.adapter.BatchLockAdapter;
import com.jalvilia.page.read.entity.BatchUnlockConfirmRequest;
import com.jalvilia.page.read.entity.BatchUnlockOptionRequest;
import com.jalvilia.page.read.entity.BatchUnlockOptionResponse;
import com.jalvilia.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;

import bus.MessageBus;

/**
 * Unlocks the locked chapters from the current one on with points: the server's options (one,
 * five, all the rest) in BatchLockAdapter, the chosen one paid from the reader's balance.
 */
public class BatchLockDialog extends BottomPopupView {
    private final String novelId;
    private final String chapterId;
    private final int chapterIndex;
    private BatchUnlockOptionResponse.Lock checked;

    public BatchLockDialog(@NonNull Activity activity, String novelId, String chapterId, int chapterIndex) {
        super(activity);
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_batch_lock;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        BatchLockAdapter adapter = new BatchLockAdapter() {
        };
        adapter.listener = item -> checked = item;
        RecyclerView list = findViewById(R.id.rv_batch_lock);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);
        JavaToKotlinNet.INSTANCE.batchUnlockOption(new BatchUnlockOptionRequest(novelId, chapterId), options -> {
            if (options == null || options.lockList == null) {
                return;
            }
            for (BatchUnlockOptionResponse.Lock lock : options.lockList) {
                if (lock.checked == 1) {
                    checked = lock;
                }
            }
            adapter.setList(options.lockList);
        });
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(v -> {
            if (checked == null) {
                return;
            }
            JavaToKotlinNet.INSTANCE.batchUnlockConfirm(new BatchUnlockConfirmRequest(checked.batchUnlockId, novelId, chapterId), result -> {
                if (result == null) {
                    ToastUtils.show(getContext(), R.string.not_enough_points);
                    return;
                }
                MessageBus.with("LockChapterStateChange").post(chapterIndex);
                dismiss();
            });
        });
    }
}
