package support.common.app.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belsavan.ad.GetAdResourceResponse;

/** A click on one of the backend's own ads: reported, then its promotion page opened. */
public class AdClickHandler {
    public static void handleClick(Context context, GetAdResourceResponse.AdResource adResource) {
        AdReporter.report("click", adResource.getPlanId(), adResource.getAdId());
        if (!TextUtils.isEmpty(adResource.getPromotionUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adResource.getPromotionUrl()));
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
