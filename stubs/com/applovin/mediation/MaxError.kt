/* Plain stand-in for AppLovin MAX (not served): the error every MAX load ends with here. */
package com.applovin.mediation

/** Why a MAX ad could not be loaded or shown. */
class MaxError(val code: Int, val message: String) {
    companion object {
        const val NO_FILL = 204

        /** The answer to every load here: no ad to show. */
        fun noFill() = MaxError(NO_FILL, "No fill")
    }
}
