/* Plain stand-in for AppLovin MAX (not served): rewarded ads never fill, so no reward is ever made. */
package com.applovin.mediation

/** The reward a rewarded ad grants; declared only as a callback's parameter type. */
interface MaxReward
