/* Stand-in for the IronSource ad SDK's error (not served here): what its listeners are handed when an ad fails. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
