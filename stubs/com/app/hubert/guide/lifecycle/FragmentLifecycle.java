// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry here serves.
package com.app.hubert.guide.lifecycle;

/** The fragment lifecycle calls a ListenerFragment forwards. */
public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
