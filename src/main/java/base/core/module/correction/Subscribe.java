package base.core.module.correction;

import com.sky.novel.net.response.GetUserCorrectionRewardConfigResp;

/** What the correction form hears from its presenter. */
public interface Subscribe {
    void onCorrectionSuccess();

    void showCorrectionReward(GetUserCorrectionRewardConfigResp config);
}
