package com.sky.sea.base;

import android.os.Bundle;

import base.app.common.support.FragmentHost;

public abstract class BaseBackHandledFragment extends BaseFragment {
    public FragmentHost backHandler;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement FragmentHost. Any other host fails here at creation,
        // not later on a back press.
        if (!(getActivity() instanceof FragmentHost)) {
            throw new ClassCastException("Hosting Activity must implement FragmentHost");
        } else {
            this.backHandler =  ((FragmentHost) getActivity());
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time this fragment becomes visible it registers itself as the host's selected
        // fragment.
        this.backHandler.setBackHandledFragment(this);
    }



    public abstract boolean onBackPressed();

}
