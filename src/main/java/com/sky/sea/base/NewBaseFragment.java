package com.sky.sea.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base for the newer fragments: inflates getLayoutId(), then initView and initData; onLazyLoad runs the first time
 * the page resumes. getCachedView finds a view of the page once and keeps it until the view is destroyed.
 */
public abstract class NewBaseFragment extends Fragment {
    private final SparseArray<View> viewCache = new SparseArray<>();
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
