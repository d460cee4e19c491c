package base.app.common.support;

import com.sky.sea.base.BaseBackHandledFragment;

/**
 * A screen hosting BaseBackHandledFragments: each visible one registers itself so the host hands it the back key.
 */
public interface FragmentHost {
    void setBackHandledFragment(BaseBackHandledFragment fragment);
}
