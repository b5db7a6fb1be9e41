// Stand-in for Facebook's Audience Network SDK, which isn't served here: an ad.
package com.facebook.ads;

public interface Ad {
}
