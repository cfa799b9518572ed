/*
 * Maps each IronSource AD_UNIT constant to the a_3 constant of the same name. Because the when is
 * an expression with no else branch, it must stay exhaustive. A new AD_UNIT value would therefore
 * stop compilation until it is mapped.
 */
package id

import com.ironsource.mediationsdk.IronSource

object AdUnitMapper {

    @JvmStatic
    fun toAdType(adUnit: IronSource.AD_UNIT): com.ironsource.environment.globaldata.a_2.a_3 =
        when (adUnit) {
            IronSource.AD_UNIT.REWARDED_VIDEO -> com.ironsource.environment.globaldata.a_2.a_3.REWARDED_VIDEO
            IronSource.AD_UNIT.INTERSTITIAL -> com.ironsource.environment.globaldata.a_2.a_3.INTERSTITIAL
            IronSource.AD_UNIT.BANNER -> com.ironsource.environment.globaldata.a_2.a_3.BANNER
            IronSource.AD_UNIT.OFFERWALL -> com.ironsource.environment.globaldata.a_2.a_3.OFFERWALL
            IronSource.AD_UNIT.NATIVE_AD -> com.ironsource.environment.globaldata.a_2.a_3.NATIVE_AD
        }
}
