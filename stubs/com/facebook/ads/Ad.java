// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

/**
 * An ad of the network.
 */
public interface Ad {
}
