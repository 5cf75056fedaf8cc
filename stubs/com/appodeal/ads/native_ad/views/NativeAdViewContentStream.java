/* Stand-in for the Appodeal ad SDK's native ad view (not served here): a plain view group that layouts hold as an ad slot and that shows one native ad. */
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends FrameLayout {

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The nativeAd argument is ignored, so the view stays empty.
     */
    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        super(context);
    }
}
