/* Stand-in for a class of the IronSource ad SDK (not served here): what its listeners are handed. */
package com.ironsource.mediationsdk.q1;

public class c_2 {
}
