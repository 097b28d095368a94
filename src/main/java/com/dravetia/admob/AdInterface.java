package com.dravetia.admob;

/**
 * What the ad helper reports to the game. Match3 implements it and hands itself to
 * AdMobHelperWrapper.
 */
public interface AdInterface {
    /**
     * type is a stats key such as "ABF3", built by AdMobHelper.logAdStatsEvent.
     */
    void logAdStatsEvent(String type);

    void logError(String text);

    void syncSettingsWithServer();

    void updateConsentStats(String selectedPublisherPartnerId, int status, int privacyOptionsRequirementStatus);

    void saveDataLocal();

    void onRewardedAdFailedToLoad(int error);

    void onRewardedAdClosed();

    void onRewardedByAds();
}
