/*
 * Click listener that acts on its type. Type 0 treats receiver as a Context and arg as a package
 * name and opens that app's store page. Any other type passes arg to the receiver's handler. The
 * casts are unchecked, so arguments of the wrong type throw ClassCastException on click.
 */
package app.nativeads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.ironsource.sdk.nativeAd.f_2

class ViewClickHandler(private val type: Int, private val receiver: Any?, private val arg: Any?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> buildRational(receiver, arg)
            else -> buildAdsClick(receiver, arg)
        }
    }

    private fun buildRational(target: Any?, data: Any?) {
        buildRational01(target as Context, data as String)
    }

    private fun buildAdsClick(target: Any?, data: Any?) {
        buildAdsClick01(target as f_2, data as f_2.b_2)
    }

    /**
     * Tries the market: scheme first, then the https store page, and shows a toast if no activity
     * handles either.
     */
    private fun buildRational01(context: Context, packageName: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e1: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    "Couldn't find PlayStore on this device",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Does nothing when ads.i is null.
     */
    private fun buildAdsClick01(ads: f_2, item: f_2.b_2) {
        ads.i?.a(item)
    }
}
