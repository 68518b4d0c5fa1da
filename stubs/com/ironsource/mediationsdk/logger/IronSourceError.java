/* Stand-in for the ironSource SDK: ad services are not rebuilt (see README). */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
