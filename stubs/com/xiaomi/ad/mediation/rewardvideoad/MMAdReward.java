package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): the reward a watched video earns. */
public class MMAdReward {
}
