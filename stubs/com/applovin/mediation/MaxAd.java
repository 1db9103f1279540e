// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

public interface MaxAd {
}
