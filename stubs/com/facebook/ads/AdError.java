// Stand-in for Facebook's Audience Network SDK: a load error, which the stand-in never has.
package com.facebook.ads;

public class AdError {
}
