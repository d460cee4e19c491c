/*
 * Base fragment that merges three visibility signals (hidden changes, pause and resume, and the
 * user-visible hint) into the onVisible and onInvisible hooks, keeping the last reported state in
 * visibleToUser. Each instance is in MainApplication.fragments from onCreate until onDestroy. The
 * root view is built once by createRootView and kept across view destruction, so state held in
 * views survives.
 */
package com.sky.sea.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sky.sea.MainApplication;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public boolean viewCreated = false;
    public FragmentActivity hostActivity;
    public Context context;
    public boolean visibleToUser;

    /**
     * activity优先用这个，代替哪里getActivity
     */
    public Activity getCurrentActivity() {
        // Fallback order: the attached activity, then the last entry in MainApplication.activities
        // if that entry is non-null, then the hostActivity captured in onAttach.
        if (getActivity() != null) {
            return getActivity();
        } else if (MainApplication.activities != null && MainApplication.activities.size() > 0) {
            return MainApplication.activities.get(MainApplication.activities.size() - 1) != null ?
                    MainApplication.activities.get(MainApplication.activities.size() - 1) : hostActivity;
        } else
            return hostActivity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a FragmentActivity.
        hostActivity = (FragmentActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.fragments.add(this);
        analytics =  MainApplication.getInstance2().getFirebaseAnalytics();
    }

    public FirebaseAnalytics analytics;

    public abstract View createRootView(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is not cleared in onDestroyView, so later onCreateView calls reuse the first
        // view.
        if (rootView == null) {
            rootView = createRootView(inflater);
        }

        // Touches that no child consumes stop at the root instead of falling through to views
        // behind this fragment.
        rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        ViewGroup rootViewParent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to its previous container; detaching it avoids the
        // framework's error when adding a child that already has a parent.
        if( rootViewParent != null ){
            rootViewParent.removeView(rootView);
        }

        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.fragments.remove(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            visibleToUser = false;
            onInvisible();
        } else {
            visibleToUser = true;
            onVisible();
        }
    }

    @Override
    public void onPause() {
        // Reports invisibility on pause whether visibility came from the framework or from this
        // class's own flag.
        if (isVisible() || visibleToUser) {
            onInvisible();
            visibleToUser = false;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden or detached fragment stays invisible on resume.
        if (isAdded() && !isHidden()) {
            onVisible();
            visibleToUser = true;
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before the view exists are ignored; onResume reports the first
        // visibility instead.
        if (!viewCreated) {
            return;
        }

        // Callbacks fire only on a change of state, so repeated identical hints do nothing.
        if (getUserVisibleHint()) {
            if (!visibleToUser) {
                visibleToUser = true;
                onVisible();
            }
        } else {
            if (visibleToUser) {
                visibleToUser = false;
                onInvisible();
            }
        }
    }

    /**
     * Empty by default; subclasses override these to react to visibility changes.
     */
    public void onVisible() {
    }

    public void onInvisible() {
    }
}
