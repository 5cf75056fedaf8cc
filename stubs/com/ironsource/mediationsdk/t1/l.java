/* Stand-in for the IronSource ad SDK's interstitial listener (not served here); f() is told when a shown ad closes. */
package com.ironsource.mediationsdk.t1;

import com.ironsource.mediationsdk.q1.c_2;

public interface l {
    void f();

    void c();

    void a(c_2 error);

    void g();

    void e(c_2 error);

    void onInterstitialAdClicked();

    void j();
}
