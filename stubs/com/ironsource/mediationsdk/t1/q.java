/* Stand-in for the IronSource ad SDK's offerwall listener (not served here); r() is told when a shown offerwall closes. */
package com.ironsource.mediationsdk.t1;

import com.ironsource.mediationsdk.q1.c_2;

public interface q {
    void i();

    void l(c_2 error);

    void q(c_2 error);

    void r();

    boolean t(int credits, int totalCredits, boolean totalCreditsFlag);

    void o(boolean available);
}
