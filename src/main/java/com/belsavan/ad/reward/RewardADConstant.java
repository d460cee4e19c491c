package com.belsavan.ad.reward;

/**
 * Totals of the current reward-video round: how many videos paid out and the gold they earned. TaskActivity zeroes
 * them when a round ends.
 */
public class RewardADConstant {
    public static int rewardADShowCount = 0;
    public static int rewardADShowGold = 0;
}
