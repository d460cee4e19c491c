// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry here serves.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/** Starts a guide: overlay pages shown over an activity or a fragment's activity. */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
