/* Stand-in for the IronSource ad SDK's offerwall listener (not served here); onOfferwallClosed() is told when a shown offerwall closes. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallOpened();

    void onOfferwallShowFailed(IronSourceError error);

    void onGetOfferwallCreditsFailed(IronSourceError error);

    void onOfferwallClosed();

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallAvailable(boolean available);
}
