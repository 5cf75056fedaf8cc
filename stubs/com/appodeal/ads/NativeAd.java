/* Stand-in for the Appodeal ad SDK's native ad (not served here): one ad that a native view shows. */
package com.appodeal.ads;

public class NativeAd {
}
