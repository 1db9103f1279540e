// Stand-in for AppLovin MAX's MaxReward (com.applovin.mediation.MaxReward).
package com.applovin.mediation;

public interface MaxReward {
}
