/* Stand-in for a class of the IronSource ad SDK (not served here): what its listeners are handed. */
package com.ironsource.mediationsdk.s1;

public class o {
}
