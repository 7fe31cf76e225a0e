package com.google.android.gms.ads.rewarded;

/**
 * Stands in for the Google Mobile Ads SDK's RewardItem: the reward a watched ad earns.
 */
public final class RewardItem {
    private final String type;
    private final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return this.type;
    }

    public int getAmount() {
        return this.amount;
    }
}
