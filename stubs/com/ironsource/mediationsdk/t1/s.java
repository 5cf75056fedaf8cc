/* Stand-in for the IronSource ad SDK's rewarded video listener (not served here). */
package com.ironsource.mediationsdk.t1;

import com.ironsource.mediationsdk.q1.c_2;
import com.ironsource.mediationsdk.s1.o;

public interface s {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void h(boolean available);

    void d();

    void m();

    void k(c_2 error);

    void s(o placement);

    void n(o placement);
}
