/*
 * Decides whether ad placements should show, from a shared static list of placement configs. Each
 * lookup method fills that list on demand by parsing the JSON saved under the "adlistposition"
 * preference key whenever the list is null or empty. The cleanup method empties the list so that
 * the next lookup parses it again. A show decision needs enableflag "1" and then compares pinlv
 * with a random draw in 0..99.
 */
package com.belsavan.ad;

import com.belsavan.ad.utils.ReadUtils;
import com.belsavan.ad.utils.SPUtils;

import java.util.List;
import java.util.Random;

public class ADUtil {
    /**
     * Shared cache of placement configs. If parsing fails it stays null, so each later lookup
     * tries to parse the stored preference again.
     */
    public static List<AdListPositionResponse> adListPositionResponses;

    /**
     * Clears the list in place instead of setting it to null, so the next lookup sees size 0 and
     * reloads from preferences. Any other code holding this same list also sees it emptied.
     */
    public static void cleanAdListPosition() {
        List<AdListPositionResponse> list = adListPositionResponses;
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Returns the first entry whose code equals adposition, skipping entries with a null code, or
     * null when nothing matches.
     */
    public static AdListPositionResponse getAdListPositionResponse(String adposition) {
        if (adListPositionResponses == null || adListPositionResponses.size() == 0) {
            adListPositionResponses = AdListPositionResponse.getclazz2(SPUtils.getString("adlistposition", ""));
        }
        if (adListPositionResponses != null && adListPositionResponses.size() > 0) {
            for (AdListPositionResponse adResponse : adListPositionResponses) {
                if (adResponse.getAdpositioncode() != null && adResponse.getAdpositioncode().equals(adposition)) {
                    return adResponse;
                }
            }
        }
        return null;
    }

    /**
     * Picks the first entry whose adresourceid is the text "8". Entries are checked in list order.
     */
    public static AdListPositionResponse getMopubAd() {
        if (adListPositionResponses == null || adListPositionResponses.size() == 0) {
            adListPositionResponses = AdListPositionResponse.getclazz2(SPUtils.getString("adlistposition", ""));
        }
        if (adListPositionResponses != null && adListPositionResponses.size() > 0) {
            for (AdListPositionResponse adResponse2 : adListPositionResponses) {
                if ("8".equals(adResponse2.getAdresourceid())) {
                    return adResponse2;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns only the sign of the comparison and never subtracts, so extreme values cannot
     * overflow.
     */
    private static int intCompare(int a, int b) {
        if (a > b) {
            return 1;
        }
        if (a < b) {
            return -1;
        }
        return 0;
    }

    // pinlv is the show rate in percent, compared against a random number in [0, 100)
    public static boolean isShowAdViewByAdListPositionResponse(AdListPositionResponse adResponse) {
        // Any enableflag other than exactly "1" turns the placement off before any random draw is
        // used.
        if (adResponse == null || !adResponse.getEnableflag().equals("1")) {
            return false;
        }
        int num = randomNumber();
        // "0" never shows and "100" always shows. For any other value, "30" shows when the draw is
        // 0..29, which is 30 of the 100 outcomes.
        if (adResponse.getPinlv().equals("0")) {
            return false;
        }
        if (adResponse.getPinlv().equals("100")) {
            return true;
        }
        // pinlv must be a decimal integer string, because Integer.valueOf throws on other text.
        if (Integer.valueOf(adResponse.getPinlv()).intValue() > num) {
            return true;
        }
        return false;
    }

    /**
     * Passes only if both the shared native switch and the placement for the current reading
     * orientation pass. Each check makes its own random draw, so two placements at pinlv 50 pass
     * together about 25% of the time.
     */
    public static boolean isOpenPlacementAd() {
        if (!isShowAdViewByCode("novel_unite_native")) {
            return false;
        }
        if (ReadUtils.isVertical()) {
            return isShowAdViewByCode("novel_chapter_up_down");
        }
        return isShowAdViewByCode("novel_chapter_left_right");
    }

    /**
     * A code with no matching entry, or an empty config list, gives false.
     */
    public static boolean isShowAdViewByCode(String adPlaceCode) {
        if (adListPositionResponses == null || adListPositionResponses.size() == 0) {
            adListPositionResponses = AdListPositionResponse.getclazz2(SPUtils.getString("adlistposition", ""));
        }
        if (adListPositionResponses != null && adListPositionResponses.size() > 0) {
            for (AdListPositionResponse adResponse : adListPositionResponses) {
                if (adResponse.getAdpositioncode() != null && adResponse.getAdpositioncode().equals(adPlaceCode)) {
                    return isShowAdViewByAdListPositionResponse(adResponse);
                }
            }
        }
        return false;
    }

    /**
     * Scales Math.random over the width and truncates toward zero. For start 5 and end 10, 5 *
     * 0.99 gives 4, then 4 + 5 = 9, so the result lies in 5..9. end must exceed start, because
     * nextInt throws on a bound that is not positive.
     */
    public static int Number(int start, int end) {
        Random random = new Random();
        random.nextInt(end - start);
        return ((int) (((double) (end - start)) * Math.random())) + start;
    }

    /**
     * The result is uniform in 0..99, and 100 itself is never returned.
     */
    public static int randomNumber() {
        return new Random().nextInt(100);
    }
}
