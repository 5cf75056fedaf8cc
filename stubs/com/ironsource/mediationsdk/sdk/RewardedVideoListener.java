/* Stand-in for the IronSource ad SDK's rewarded video listener (not served here). */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdShowFailed(IronSourceError error);

    void onRewardedVideoAdRewarded(Placement placement);

    void onRewardedVideoAdClicked(Placement placement);
}
