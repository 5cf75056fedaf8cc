/* Stand-in for the IronSource ad SDK's placement (not served here): what its listeners are handed with a reward or a click. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
