// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry here serves.
package com.app.hubert.guide.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Collects a guide's label, pages and listener. */
public class Builder {
    final Activity activity;
    final Fragment fragment;
    String label;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public Builder(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    /** The name the guide is remembered under, so that it shows once. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** Shows the guide each time, whether or not it was shown before. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
