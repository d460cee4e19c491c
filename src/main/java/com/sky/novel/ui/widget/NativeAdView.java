/*
 * Renders one native ad in a layout chosen by the ad's runtime type. setmNativeAd stores the ad
 * and calls bindAd, which first hides every sub-layout of item_native_ad_all_platfrom_layout and
 * then hands the ad to a Facebook, PubNative, MoPub or AdResource binder. AdResource ads are
 * routed by material type to big, one-image or three-image cards. Each card fills its text and
 * Glide images, wires a debounced click and a close button, and reports an impression. Facebook
 * media views and the PubNative ad are kept in fields so the ON_DESTROY lifecycle callback can
 * release them.
 */
package com.sky.novel.ui.widget;

import logging.core.print.output.AdLog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookNative;
import com.pointsculture.finovel.R;
import com.belsavan.ad.GetAdResourceResponse;
import com.jalvilia.widget.MaxHeightRelativeLayout;
import com.jalvilia.widget.ResizableImageView;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.models.NativeAd;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.common.core.util.ClickFilter;
import support.common.app.tools.AdReporter;
import app.utils.display.metrics.ScreenUtils;
import support.common.app.tools.AdClickHandler;
import common.app.core.util.ImageLoader;

/**
 * T is unbounded, so bindAd tests the value with instanceof; a value matching none of the handled
 * classes hides the whole ad container.
 */
public class NativeAdView<T> extends LinearLayout implements LifecycleObserver {
    /**
     * Context from the constructor, used for Glide requests, screen measurements, the AdChoices
     * view and click handling.
     */
    public Context context;
    /**
     * Last ad passed to setmNativeAd; the bind methods themselves never write it.
     */
    public T nativeAd;
    /**
     * Found in bindFacebookAd and kept in fields so destory can call destroy on them.
     */
    public MediaView mediaView;
    public MediaView iconMediaView;
    /**
     * PubNative ad currently tracked; bindPubNativeAd stops tracking the previous one before
     * replacing it, and destory stops the last one.
     */
    public NativeAd pubNativeAd;

    /**
     * Wrapper whose maximum height bindFacebookAd sets from the creative's aspect ratio.
     */
    public MaxHeightRelativeLayout maxHeightLayout;

    /**
     * The layout is inflated once here, and every bind method afterwards finds its views by id
     * inside this tree.
     */
    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout(context);
    }


    public final void inflateLayout(Context context) {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById on this can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_native_ad_all_platfrom_layout, this, true);
    }

    /**
     * Fills the big-image card from an AdResource and shows root, or hides root when the resource
     * is null. Only the first photo URL is used, loaded into adIcon with icon_empty_big as
     * placeholder and error image.
     */
    public final void bindBigAd(GetAdResourceResponse.AdResource adResource, View root) {
        ConstraintLayout container = findViewById(R.id.item_container_big);

        TextView adTitle = findViewById(R.id.tv_ad_title_big);
        ResizableImageView adIcon = findViewById(R.id.iv_ad_icon_big);
        TextView adContent = findViewById(R.id.tv_ad_content_big);
        TextView adCallTv = findViewById(R.id.ad_call_big);
        ImageView adClose = findViewById(R.id.iv_ad_close_big);
        if (adResource != null) {
            root.setVisibility(VISIBLE);
            container.setVisibility(VISIBLE);
            adTitle.setText(TextUtils.isEmpty(adResource.getAdTitle()) ? "" : adResource.getAdTitle());
            adContent.setText(!TextUtils.isEmpty(adResource.getCopywriting()) ? adResource.getCopywriting() : "");
            // An empty URL starts no request, so the image view keeps whatever drawable an earlier
            // bind left in it.
            if (!TextUtils.isEmpty(adResource.getPhotoUrl1())) {
                // If building or starting the Glide request throws, the same URL is retried
                // through ImageLoader with icon_empty_big passed for each placeholder argument.
                try {
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(adResource.getPhotoUrl1());
                    imageRequestBuilder.dontAnimate();
                    imageRequestBuilder.placeholder(R.drawable.icon_empty_big);
                    imageRequestBuilder.error(R.drawable.icon_empty_big);
                    imageRequestBuilder.into(adIcon);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.icon_empty_big, R.drawable.icon_empty_big, R.drawable.icon_empty_big);
                    ImageLoader.loadImage(context, adResource.getPhotoUrl1(), adIcon);
                }
            }
            // Clicks go through onBigAdClick, which returns early when ClickFilter.isFastClick
            // flags this view id with a 500L window, and otherwise hands the resource to
            // AdClickHandler.
            container.setOnClickListener(view -> onBigAdClick(adResource, view));
            // Close hides only the card container while root stays VISIBLE; the next bind of a
            // non-null resource makes the container visible again.
            adClose.setOnClickListener(view -> {
                if (ClickFilter.isFastClick(view.getId()))
                    return;
                container.setVisibility(GONE);
            });
            // An impression is reported on every bind with a non-null resource, so binding the
            // same ad twice reports it twice.
            AdReporter.reportShow(adResource.getPlanId(), adResource.getAdId());
        } else {
            root.setVisibility(GONE);
        }
    }

    private void onBigAdClick(GetAdResourceResponse.AdResource adResource, View view) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) return;
        AdClickHandler.handleClick(context, adResource);
    }

    /**
     * Ads not backed by Facebook are rendered by AdapterHelper into ll, replacing its children,
     * while Facebook-backed ads are unwrapped and drawn by bindFacebookAd into root. Any exception
     * is logged and swallowed, leaving the views as they were at that point.
     */
    public final void bindMoPubAd(com.mopub.nativeads.NativeAd ad, LinearLayout ll, View root) {
        try {
            if (ad != null) {
                // A missing base ad is treated the same way as a non-Facebook one and goes to
                // AdapterHelper.
                if (null == ad.getBaseNativeAd() || !(ad.getBaseNativeAd() instanceof FacebookNative.FacebookNativeAd)) {
                    View adView = new AdapterHelper(context, 0, 2).getAdView(null, ll, ad);
                    // ll is made visible only when a view was produced; bindAd has already set it
                    // GONE, so a null adView keeps it hidden.
                    if (ll != null && adView != null) {
                        ll.removeAllViews();
                        ll.addView(adView);
                        ll.setVisibility(VISIBLE);
                    }
                } else {
                    // Only a wrapped com.facebook.ads.NativeAd is bound; any other wrapped object
                    // changes nothing, so in bindAd's flow the Facebook include stays hidden.
                    if (null != ((FacebookNative.FacebookNativeAd) ad.getBaseNativeAd()).getFacebookNativeAd() && ((FacebookNative.FacebookNativeAd) ad.getBaseNativeAd()).getFacebookNativeAd() instanceof com.facebook.ads.NativeAd) {
                        com.facebook.ads.NativeAd facebookAd = (com.facebook.ads.NativeAd) ((FacebookNative.FacebookNativeAd) ad.getBaseNativeAd()).getFacebookNativeAd();
                        if (facebookAd != null) {
                            bindFacebookAd(facebookAd, root);
                        }
                    }
                }
            } else {
                // A null ad only clears ll.
                ll.removeAllViews();
            }
        } catch (Exception e) {
            AdLog.error("MoPub", e.getMessage());
        }
    }

    /**
     * Same flow as bindBigAd for the one-image card: title, copywriting, the first photo into
     * iv_ad_icon with empty_icon placeholders, debounced click, close button and an impression
     * report.
     */
    public final void bindOneImageAd(GetAdResourceResponse.AdResource adResource, View root) {
        ConstraintLayout container = findViewById(R.id.item_one_container);
        TextView adTitle = findViewById(R.id.tv_ad_title_one);
        ImageView adIcon = findViewById(R.id.iv_ad_icon);
        TextView adContent = findViewById(R.id.tv_ad_content_one);
        TextView adCallTv = findViewById(R.id.ad_call_one);
        ImageView adClose = findViewById(R.id.iv_ad_close_one);
        if (adResource != null) {
            root.setVisibility(VISIBLE);
            container.setVisibility(VISIBLE);
            adTitle.setText(TextUtils.isEmpty(adResource.getAdTitle()) ? "" : adResource.getAdTitle());
            adContent.setText(!TextUtils.isEmpty(adResource.getCopywriting()) ? adResource.getCopywriting() : "");
            if (!TextUtils.isEmpty(adResource.getPhotoUrl1())) {
                try {
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(adResource.getPhotoUrl1());
                    imageRequestBuilder.dontAnimate();
                    imageRequestBuilder.placeholder(R.drawable.empty_icon);
                    imageRequestBuilder.error(R.drawable.empty_icon);
                    imageRequestBuilder.into(adIcon);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.empty_icon, R.drawable.empty_icon, R.drawable.empty_icon);
                    ImageLoader.loadImage(context, adResource.getPhotoUrl1(), adIcon);
                }
            }
            container.setOnClickListener(view -> onOneAdClick(adResource, view));
            adClose.setOnClickListener(view -> {
                if (ClickFilter.isFastClick(view.getId()))
                    return;
                container.setVisibility(GONE);
            });
            AdReporter.reportShow(adResource.getPlanId(), adResource.getAdId());
        } else {
            root.setVisibility(GONE);
        }
    }

    private void onOneAdClick(GetAdResourceResponse.AdResource adResource, View view) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) return;
        AdClickHandler.handleClick(context, adResource);
    }

    /**
     * Like the one-image card, but photo URLs 1, 2 and 3 go to three separate icons. Each URL is
     * checked and loaded on its own, so an empty second URL does not stop the third from loading.
     */
    public final void bindThreeImageAd(GetAdResourceResponse.AdResource adResource, View root) {
        ConstraintLayout container = findViewById(R.id.item_container_three);

        TextView adTitle = findViewById(R.id.tv_ad_title_three);
        ImageView adIcon1 = findViewById(R.id.iv_ad_icon1);
        ImageView adIcon2 = findViewById(R.id.iv_ad_icon2);
        ImageView adIcon3 = findViewById(R.id.iv_ad_icon3);
        TextView adContent = findViewById(R.id.tv_ad_content_three);
        TextView adCallTv = findViewById(R.id.ad_call_three);
        ImageView adClose = findViewById(R.id.iv_ad_close_three);
        if (adResource != null) {
            root.setVisibility(VISIBLE);
            container.setVisibility(VISIBLE);
            adTitle.setText(TextUtils.isEmpty(adResource.getAdTitle()) ? "" : adResource.getAdTitle());
            adContent.setText(!TextUtils.isEmpty(adResource.getCopywriting()) ? adResource.getCopywriting() : "");
            if (!TextUtils.isEmpty(adResource.getPhotoUrl1())) {
                try {
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(adResource.getPhotoUrl1());
                    imageRequestBuilder.dontAnimate();
                    imageRequestBuilder.placeholder(R.drawable.empty_icon);
                    imageRequestBuilder.error(R.drawable.empty_icon);
                    imageRequestBuilder.into(adIcon1);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.empty_icon, R.drawable.empty_icon, R.drawable.empty_icon);
                    ImageLoader.loadImage(context, adResource.getPhotoUrl1(), adIcon1);
                }
            }
            if (!TextUtils.isEmpty(adResource.getPhotoUrl2())) {
                try {
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(adResource.getPhotoUrl2());
                    imageRequestBuilder.dontAnimate();
                    imageRequestBuilder.placeholder(R.drawable.empty_icon);
                    imageRequestBuilder.error(R.drawable.empty_icon);
                    imageRequestBuilder.into(adIcon2);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.empty_icon, R.drawable.empty_icon, R.drawable.empty_icon);
                    ImageLoader.loadImage(context, adResource.getPhotoUrl2(), adIcon2);
                }
            }
            if (!TextUtils.isEmpty(adResource.getPhotoUrl3())) {
                try {
                    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(adResource.getPhotoUrl3());
                    imageRequestBuilder.dontAnimate();
                    imageRequestBuilder.placeholder(R.drawable.empty_icon);
                    imageRequestBuilder.error(R.drawable.empty_icon);
                    imageRequestBuilder.into(adIcon3);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.empty_icon, R.drawable.empty_icon, R.drawable.empty_icon);
                    ImageLoader.loadImage(context, adResource.getPhotoUrl3(), adIcon3);
                }
            }
            container.setOnClickListener(view -> onThreeAdClick(adResource, view));
            adClose.setOnClickListener(view -> {
                if (ClickFilter.isFastClick(view.getId()))
                    return;
                container.setVisibility(GONE);
            });
            AdReporter.reportShow(adResource.getPlanId(), adResource.getAdId());
        } else {
            root.setVisibility(GONE);
        }
    }

    private void onThreeAdClick(GetAdResourceResponse.AdResource adResource, View view) {
        if (ClickFilter.isFastClick(view.getId(), 500L)) return;
        AdClickHandler.handleClick(context, adResource);
    }

    /**
     * Binds a Facebook native ad into the ad_unit layout and shows root. It looks up the views,
     * checks the ad is still valid, sizes the media area, sets the texts, adds the AdChoices view
     * and registers click targets, in that order; any exception is logged and root is hidden.
     */
    public final void bindFacebookAd(com.facebook.ads.NativeAd nativeAd, View root) {
        try {
            root.setVisibility(VISIBLE);
            NativeAdLayout adUnit = findViewById(R.id.ad_unit);
            TextView nativeAdTitle = findViewById(R.id.native_ad_title);
            TextView nativeAdBody = findViewById(R.id.native_ad_body);
            TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
            // The icon and media views are stored in fields rather than locals so destory can
            // release them.
            iconMediaView = findViewById(R.id.native_ad_icon);
            RelativeLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            mediaView = findViewById(R.id.native_ad_media);
            maxHeightLayout = findViewById(R.id.mh_layout);

            if (nativeAd.getAdCreativeType() != com.facebook.ads.NativeAd.AdCreativeType.VIDEO) {
                // Setting a listener makes a view clickable, so for non-video creatives taps on
                // the rl_left_click and rl_right_click areas are handled by these listeners.
                findViewById(R.id.rl_left_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 左边点击
                    }
                });

                findViewById(R.id.rl_right_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 右边点击
                    }
                });
            }

            // Old AdChoices views are removed before the validity check, so an invalidated ad also
            // leaves this container empty as well as hiding root.
            adChoicesContainer.removeAllViews();
            // 检查nativeAd是否已失效
            if (null == nativeAd || nativeAd.isAdInvalidated()) {
                root.setVisibility(GONE);
                return;
            }

            // 设置Layout大小
            int dpWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 40.0F);
            // Width is the screen width less 40 dp, and height follows the creative's aspect ratio
            // capped at 320 dp. For example, with a 1080 px screen where dp2px gives 120 for 40 dp
            // and 960 for 320 dp, a ratio of 1.91 gives (int)(960 / 1.91) = 502, below the 960
            // cap, so 502 is used.
            float aspectRatio = nativeAd.getAspectRatio();
            // A ratio of zero or less skips sizing and leaves maxHeightLayout's earlier maximum in
            // place.
            if (aspectRatio > 0) {

                int dpHeight = (int) (dpWidth / aspectRatio);

                if (dpHeight >= ScreenUtils.dp2px(context, 320.0F)) {
                    dpHeight = ScreenUtils.dp2px(context, 320.0F);
                }

                maxHeightLayout.setmMaxHeight(dpHeight);
            }

            // 设置UI
            root.setVisibility(VISIBLE);

            // Setting the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            // The title view shows the advertiser name; the body, social context, sponsored label
            // and call-to-action texts come straight from the ad.
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // A missing call to action makes the button INVISIBLE rather than GONE, so it still
            // takes up its space in the layout.
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            // Add adChoices icon.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adUnit);
            // The AdChoices view is built for this ad and ad_unit and inserted at index 0 of the
            // emptied container.
            adChoicesContainer.addView(adOptionsView, 0);

            // Register the views that listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            // These five views become tap targets; the icon view is given to
            // registerViewForInteraction as the icon but is not in this list.
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(sponsoredLabel);
            clickableViews.add(mediaView);
            nativeAd.registerViewForInteraction(nativeAdCallToAction, mediaView, iconMediaView, clickableViews);
        } catch (Exception e) {
            // The error message is logged under the "Facebook" tag and root is hidden, so a failed
            // bind shows nothing rather than a half-filled card.
            AdLog.error("Facebook", e.getMessage());
            root.setVisibility(GONE);
        }
    }

    /**
     * Returns the ad last passed to setmNativeAd, which may differ from what is on screen if a
     * bind method was called directly.
     */
    public T getmNativeAd() {
        return nativeAd;
    }

    /**
     * Replaces the tracked PubNative ad, then fills the title, description, content-info view,
     * call-to-action text and rating. It loads the banner and icon through Glide with an
     * ImageLoader fallback and starts tracking on ad_container. A null ad hides root, and any
     * exception is logged and hides root.
     */
    public final void bindPubNativeAd(NativeAd nativeAd, View root) {
        try {
            if (pubNativeAd != null) {
                pubNativeAd.stopTracking();
            }
            // The field is assigned before the null check, so binding null clears it and destory
            // then has nothing to stop.
            pubNativeAd = nativeAd;
            RelativeLayout adContainer = findViewById(R.id.ad_container);
            ImageView adIcon = findViewById(R.id.ad_icon);
            ImageView adBanner = findViewById(R.id.ad_banner);
            TextView adTitle = findViewById(R.id.ad_title);
            TextView adDesc = findViewById(R.id.ad_description);
            FrameLayout adInfo = findViewById(R.id.ad_choices);
            Button adCallToAction = findViewById(R.id.ad_call_to_action_hybig);
            RatingBar adRating = findViewById(R.id.ad_rating);

            // The content-info container is emptied first so repeated binds do not stack info
            // views.
            adInfo.removeAllViews();
            if (null != nativeAd) {
                root.setVisibility(VISIBLE);

                adTitle.setText(nativeAd.getTitle());
                adDesc.setText(nativeAd.getDescription());
                adInfo.addView(nativeAd.getContentInfo(context));
                adCallToAction.setText(nativeAd.getCallToActionText());
                adRating.setRating(nativeAd.getRating());

                RequestBuilder<Drawable> bannerImageRequestBuilder = null;
                try {
                    bannerImageRequestBuilder = Glide.with(context).load(nativeAd.getBannerUrl());
                    bannerImageRequestBuilder.dontAnimate();
                    bannerImageRequestBuilder.placeholder(R.drawable.empty_icon);
                    bannerImageRequestBuilder.error(R.drawable.empty_icon);
                    bannerImageRequestBuilder.into(adBanner);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.empty_icon, R.drawable.empty_icon, R.drawable.empty_icon);
                    ImageLoader.loadImage(context, nativeAd.getBannerUrl(), adBanner);
                }

                RequestBuilder<Drawable> iconImageRequestBuilder = null;
                try {
                    iconImageRequestBuilder = Glide.with(context).load(nativeAd.getIconUrl());
                    iconImageRequestBuilder.dontAnimate();
                    iconImageRequestBuilder.placeholder(R.drawable.empty_icon);
                    iconImageRequestBuilder.error(R.drawable.empty_icon);
                    iconImageRequestBuilder.into(adIcon);
                } catch (Exception e) {
                    ImageLoader.showPlaceholder(R.drawable.empty_icon, R.drawable.empty_icon, R.drawable.empty_icon);
                    ImageLoader.loadImage(context, nativeAd.getIconUrl(), adIcon);
                }

                // Tracking is attached to the whole ad_container view; this class adds no
                // behaviour of its own in the impression and click callbacks.
                nativeAd.startTracking(adContainer, new NativeAd.Listener() {
                    @Override
                    public void onAdImpression(NativeAd ad, View view) {
                    }

                    @Override
                    public void onAdClick(NativeAd ad, View view) {
                    }
                });

            } else {
                root.setVisibility(GONE);
            }
        } catch (Exception e) {
            AdLog.error("PubNative", e.getMessage());
            root.setVisibility(GONE);
        }
    }


    /**
     * Every sub-layout is first set GONE and the MoPub container emptied, so only the branch
     * chosen below becomes visible and nothing from an earlier ad of another type remains. A null
     * ad, an unhandled class, or an AdResource with an empty or unrecognised material type hides
     * ll_native_ad_all.
     */
    public final void bindAd(T nativeAd) {
        LinearLayout llNativeAd = findViewById(R.id.ll_native_ad_all);
        View llFacebook = findViewById(R.id.il_native_facebook);
        llFacebook.setVisibility(GONE);
        View llPubNative = findViewById(R.id.il_native_pubnative);
        llPubNative.setVisibility(GONE);
        View llInvalidate = findViewById(R.id.il_native_one_image);
        llInvalidate.setVisibility(GONE);
        View llInvalidateThree = findViewById(R.id.il_native_three_image);
        llInvalidateThree.setVisibility(GONE);
        View llInvalidateBig = findViewById(R.id.il_native_big_image);
        llInvalidateBig.setVisibility(GONE);
        LinearLayout llMoPubAd = findViewById(R.id.ll_nativead_mopub_or_pangle);
        llMoPubAd.removeAllViews();
        llMoPubAd.setVisibility(GONE);
        if (nativeAd != null) {
            llNativeAd.setVisibility(VISIBLE);
            if (nativeAd instanceof com.facebook.ads.NativeAd) { //facebook
                bindFacebookAd((com.facebook.ads.NativeAd) nativeAd, llFacebook);
            } else if (nativeAd instanceof GetAdResourceResponse.AdResource) {
                GetAdResourceResponse.AdResource adResource = (GetAdResourceResponse.AdResource) nativeAd;
                if (!TextUtils.isEmpty(adResource.getMaterialType())) {
                    // "5" selects the big-image card, "6" the three-image card and "4" the
                    // one-image card; any other string hides the container.
                    switch (adResource.getMaterialType()) {
                        case "5":
                            bindBigAd(adResource, llInvalidateBig);
                            break;
                        case "6":
                            //有三个素材OK
                            bindThreeImageAd(adResource, llInvalidateThree);
                            break;
                        case "4":
                            bindOneImageAd(adResource, llInvalidate);
                            break;
                        default:
                            llNativeAd.setVisibility(GONE);
                            break;
                    }
                } else {
                    llNativeAd.setVisibility(GONE);
                }
            } else if (nativeAd instanceof NativeAd) { //pubNative
                // The unqualified NativeAd here is PubNative's class from the imports, distinct
                // from the fully qualified Facebook and MoPub classes checked around it.
                bindPubNativeAd((NativeAd) nativeAd, llPubNative);
            } else if (nativeAd instanceof com.mopub.nativeads.NativeAd) { //mopub
                // MoPub ads render into ll_nativead_mopub_or_pangle, but a Facebook-backed one is
                // drawn into the Facebook include passed as llFacebook.
                bindMoPubAd((com.mopub.nativeads.NativeAd) nativeAd, llMoPubAd, llFacebook);
            } else {
                llNativeAd.setVisibility(GONE);
            }
        } else {
            llNativeAd.setVisibility(GONE);
        }
    }

    /**
     * Runs on ON_DESTROY of any Lifecycle this view has been added to as an observer. It destroys
     * the Facebook media views and stops PubNative tracking, and does not null the fields
     * afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destory() {
        if (mediaView != null) {
            mediaView.destroy();
        }
        if (iconMediaView != null) {
            iconMediaView.destroy();
        }
        if (pubNativeAd != null) {
            pubNativeAd.stopTracking();
        }
    }

    /**
     * Stores the ad and binds it at once; calling bindAd directly would leave getmNativeAd
     * returning the older value.
     */
    public void setmNativeAd(T nativeAd) {
        this.nativeAd = nativeAd;
        bindAd(nativeAd);
    }
}
