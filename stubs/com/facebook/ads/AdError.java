/* Stand-in for the Audience Network SDK: ad services are not rebuilt (see README). */
package com.facebook.ads;

public class AdError {
}
