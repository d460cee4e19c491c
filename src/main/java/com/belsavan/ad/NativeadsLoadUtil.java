/*
 * Collects native ads that other helpers have already loaded for a named ad position, using the
 * position's config entry and its item entries. getNativeAdData looks the entry up and may swap in
 * the articlelist_inner entry. It then checks the enabled flag and calls getAdData on the main
 * entry and on the items. getAdData dispatches by resource id: "2" goes to one of five position
 * helpers chosen by position code, "6" to the AdProper helper, and "7" to an empty list. initAd
 * and its helpers follow the same dispatch but start loads instead of reading results. One lazily
 * created instance is shared, and the setters push timeout and count values down to the helpers.
 */
package com.belsavan.ad;

import android.content.Context;
import android.text.TextUtils;

import com.belsavan.ad.fb.NativeadsArticleBrowserUtil;
import com.belsavan.ad.fb.NativeadsFindListUtil;
import com.belsavan.ad.fb.NativeadsHomeWorkingUtil;
import com.belsavan.ad.nativeMopub.NativeMoPubAdUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeadsLoadUtil {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static NativeadsLoadUtil mNativeadsUtil;
    public NativeadsLoadUtil() {
    }

    /**
     * 获取广告返回集合
     */
    private List getAdData(Context mContext, AdListPositionResponse bean) {
        // Ids other than "2", "6" and "7" return the empty list; the id must be non-null because
        // equals is called on it, which callers ensure with their empty checks.
        List nativeAds = new ArrayList();
        if (bean.getAdresourceid().equals("2")) {
            nativeAds.addAll(getFaceBookAds(mContext, bean));
        } else if (bean.getAdresourceid().equals("6")) {
            nativeAds.addAll(getAdproperAds(mContext));
        } else if (bean.getAdresourceid().equals("7")) {
            nativeAds.addAll(getHyBidAds(mContext, bean));
        }
        return nativeAds;
    }

    /**
     * AdProper广告返回集合
     */
    private List getAdproperAds(Context mContext) {
        List nativeAds = new ArrayList();
        nativeAds.addAll(NativeadsAdproperUtil.getInstance().getNativeAds(true, mContext));
        return nativeAds;
    }

    /**
     * HyBid广告返回集合
     */
    private List getHyBidAds(Context mContext, AdListPositionResponse bean) {
        // Always empty, so resource id "7" contributes no ads.
        List nativeAds = new ArrayList();
        return nativeAds;
    }

    /**
     * Facebook广告返回集合
     */
    private List getFaceBookAds(Context mContext, AdListPositionResponse bean) {
        List nativeAds = new ArrayList();
        // A position code outside the five cases yields an empty list; a null code makes the
        // string switch throw NullPointerException.
        switch (bean.getAdpositioncode()) {
            case "find_list":
                nativeAds.addAll(NativeadsFindListUtil.getInstance().getmFacebookNativeAds(true, mContext));
                break;
            case "articledetail_recommend":
                nativeAds.addAll(NativeadsArticleBrowserUtil.getInstance().getmFacebookNativeAds(true, mContext));
                break;
            case "articlelist_inner":
                nativeAds.addAll(NativeadsHomeWorkingUtil.getInstance().getmFacebookNativeAds(true, mContext));
                break;
            case "topic_discuss_list":
                nativeAds.addAll(NativeadsTopicInfoUtil.getInstance().getmFacebookNativeAds(true, mContext));
                break;
            case "review_new_list":
                nativeAds.addAll(NativeadsNewChatUtil.getInstance().getmFacebookNativeAds(true, mContext));
                break;
        }
        return nativeAds;
    }

    public static NativeadsLoadUtil getInstance() {
        // The second null check inside the class lock means threads that pass the first check
        // together still create a single instance.
        if (mNativeadsUtil == null) {
            synchronized (NativeadsLoadUtil.class) {
                if (mNativeadsUtil == null) {
                    mNativeadsUtil = new NativeadsLoadUtil();
                }
            }
        }
        return mNativeadsUtil;
    }

    /**
     * Same dispatch as getAdData, but it starts loads; "7" does nothing because initHyBidNativeAd
     * is empty.
     */
    private void initAd(Context mContext, AdListPositionResponse bean) {
        if (bean.getAdresourceid().equals("2")) {
            initFacebookNativeAd(mContext, bean);
        } else if (bean.getAdresourceid().equals("6")) {
            initAdproperAd(mContext);
        } else if (bean.getAdresourceid().equals("7")) {
            initHyBidNativeAd(mContext, bean);
        }
    }

    /**
     * 初始化AdProper广告
     */
    private void initAdproperAd(Context mContext) {
        NativeadsAdproperUtil.getInstance().getNativeads(mContext);
    }

    private void initHyBidNativeAd(Context mContext, AdListPositionResponse bean) {

    }

    /**
     * 初始化facebook广告
     */
    private void initFacebookNativeAd(Context mContext, AdListPositionResponse bean) {
        // Position codes outside these five cases start no load.
        switch (bean.getAdpositioncode()) {
            case "find_list":
                NativeadsFindListUtil.getInstance().getNativeads(mContext, bean);
                break;
            case "articledetail_recommend":
                NativeadsArticleBrowserUtil.getInstance().getNativeads(mContext, bean);
                break;
            case "articlelist_inner":
                NativeadsHomeWorkingUtil.getInstance().getNativeads(mContext, bean);
                break;
            case "topic_discuss_list":
                NativeadsTopicInfoUtil.getInstance().getNativeads(mContext, bean);
                break;
            case "review_new_list":
                NativeadsNewChatUtil.getInstance().getNativeads(mContext, bean);
                break;
        }
    }

    public List getNativeAdData(Context mContext, String positionName) {
        List nativeAds = new ArrayList();
        // A position with no config entry returns the empty list.
        AdListPositionResponse bean = ADUtil.getAdListPositionResponse(positionName);
        if (bean != null) {
            if (positionName != "articlelist_inner" && bean.getUsedMainFlowState() == 1) {
                // When the entry's main-flow state is 1, the articlelist_inner entry's settings
                // are used instead, and if that lookup returns null the result is empty.
                bean = ADUtil.getAdListPositionResponse("articlelist_inner");
            }
            if (bean != null) {
                String enableflag = bean.getEnableflag();
                // Only an enabled flag of exactly "1" allows ads; an empty flag or any other value
                // returns the empty list, as does an empty resource id.
                if (!TextUtils.isEmpty(enableflag) && enableflag.equals("1")) {
                    if (!TextUtils.isEmpty(bean.getAdresourceid())) {
                        // For id "8" the main entry itself adds nothing, since getAdData handles
                        // only "2", "6" and "7", so the ads come from the chosen item entry.
                        if (bean.getAdresourceid().equals("8")) {
                            nativeAds.addAll(getAdData(mContext, bean));
                            if (bean.getItem() != null && bean.getItem().size() > 0) {
                                // only the first AdProper item is added
                                for (AdListPositionResponse itemBean : bean.getItem()) {
                                    if (!TextUtils.isEmpty(itemBean.getAdresourceid())
                                            && itemBean.getAdresourceid().equals("6")) {
                                        nativeAds.addAll(getAdData(mContext, itemBean));
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Ads are appended main entry first, then items in list order. For
                            // example, a "2" main entry at find_list with one "6" item gives the
                            // find_list ads followed by the AdProper ads. Items whose id is
                            // unknown add nothing.
                            nativeAds.addAll(getAdData(mContext, bean));
                            if (bean.getItem() != null && bean.getItem().size() > 0) {
                                for (AdListPositionResponse itemBean : bean.getItem()) {
                                    if (!TextUtils.isEmpty(itemBean.getAdresourceid())) {
                                        nativeAds.addAll(getAdData(mContext, itemBean));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return nativeAds;
    }

    /**
     * 广告超时时间
     */
    public void setTimeOut(int timeout) {
        // One timeout goes to all five position helpers; the AdProper and MoPub helpers have their
        // own setters.
        NativeadsHomeWorkingUtil.getInstance().setTimeOut(timeout);
        NativeadsArticleBrowserUtil.getInstance().setTimeOut(timeout);
        NativeadsNewChatUtil.getInstance().setTimeOut(timeout);
        NativeadsTopicInfoUtil.getInstance().setTimeOut(timeout);
        NativeadsFindListUtil.getInstance().setTimeOut(timeout);
    }

    /**
     * 广告超时时间
     */
    public void setAdproperAdTimeOut(int timeout) {
        // Only the AdProper helper receives this value.
        NativeadsAdproperUtil.getInstance().setTimeOut(timeout);
    }

    /**
     * Does nothing with the value.
     */
    public void setHyBidAdTimeOut(int timeout) {
    }

    /**
     * 广告超时时间
     */
    public void setMoPubTimeOut(int timeout) {
        NativeMoPubAdUtil.getInstance().setTimeOut(timeout);
    }

    /**
     * 设置列表广告的显示数量
     */
    public void setNumberOfAds(int numberAds) {
        // The same count is applied to all five position helpers.
        NativeadsHomeWorkingUtil.getInstance().setNumberOfAds(numberAds);
        NativeadsArticleBrowserUtil.getInstance().setNumberOfAds(numberAds);
        NativeadsNewChatUtil.getInstance().setNumberOfAds(numberAds);
        NativeadsTopicInfoUtil.getInstance().setNumberOfAds(numberAds);
        NativeadsFindListUtil.getInstance().setNumberOfAds(numberAds);

        // MoPub receives the count through its minimum-number setter.
        NativeMoPubAdUtil.getInstance().setMinNum(numberAds);
    }
}
