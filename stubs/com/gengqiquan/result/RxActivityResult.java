// Stand-in for RxActivityResult (com.gengqiquan:RxActivityResult), which no registry here serves.
package com.gengqiquan.result;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Starts an activity for its result and hands the result on as an Observable, through a headless fragment added to
 * the calling activity for the time of the request.
 */
public class RxActivityResult {
    private final FragmentActivity activity;

    private RxActivityResult(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RxActivityResult with(FragmentActivity activity) {
        return new RxActivityResult(activity);
    }

    public Observable<Result> startActivityWithResult(Intent intent) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxActivityResult").commitNow();
        return fragment.subject;
    }

    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x5252;
        final PublishSubject<Result> subject = PublishSubject.create();
        Intent intent;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) {
                startActivityForResult(intent, REQUEST);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            subject.onNext(new Result(resultCode, data));
            subject.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
