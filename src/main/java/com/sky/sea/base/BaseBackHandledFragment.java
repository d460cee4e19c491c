package com.sky.sea.base;

import android.os.Bundle;

import app.common.ui.callback.BaseBackHandledInterface;

public abstract class BaseBackHandledFragment extends BaseFragment {
    public BaseBackHandledInterface backHandler;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement BaseBackHandledInterface. Any other host fails here at creation,
        // not later on a back press.
        if (!(getActivity() instanceof BaseBackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BaseBackHandledInterface");
        } else {
            this.backHandler =  ((BaseBackHandledInterface) getActivity());
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time this fragment becomes visible it registers itself as the host's selected
        // fragment.
        this.backHandler.setSelectedFragment(this);
    }



    public abstract boolean onBackPressed();

}
