/* Stand-in for the ironSource SDK: ad services are not rebuilt (see README). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
