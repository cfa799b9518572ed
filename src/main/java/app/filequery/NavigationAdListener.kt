/*
 * On every navigation destination change, sets up ads for the activity with InterstitialAdCallback
 * unless reward loading is enabled; the controller, destination and arguments are not read.
 */
package app.filequery

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.renmerel.trueads.admob.ControlAds

class NavigationAdListener(
    val activity: MainActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        if (!ControlAds.rewardLoadingEnabled) {
            App.instance.setupAds(activity, InterstitialAdCallback(activity))
        }
    }
}
