/*
 * Forwards LiveData values to one screen or helper, picked by the mode given at construction. Each
 * branch casts both the target and the value to the types that mode expects, so a wrong pairing
 * throws a ClassCastException rather than being ignored.
 */
package callbacks

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import ads.InterstitialAds
import app.model.Album
import app.model.AlbumEntry
import network.AdResult
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment

// Modes: 0 album list, 1 folder list, 2 vault list, 3 splash state, otherwise ad result.
class DispatchObserver(val target: Any, val mode: Int) : Observer<Any?>{
    override fun onChanged(t: Any?) {
        when(mode){
            0 -> if (t != null) (target as com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment).adapter?.setItems(t as List<Album>)
            1 -> {
                val paths = t as List<String>
                val t = target as com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
                // The fragment's existing list is cleared and refilled in place, so anything
                // already holding that list reference sees the new paths.
                val list = t.exportPaths
                list.clear()
                list.addAll(paths)
            }

            2 -> if (t != null) VaultFragment.setLockedCount(t as List<AlbumEntry>, (target as VaultFragment).binding.mediaCountView)
            3 -> {
                if (t == true) {
                    // Only a true value acts: the splash activity's runnable runs 200 ms later.
                    // Resetting the status to false then fires observers again with a value this
                    // branch ignores.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable((target as com.sollelor.fileminer.recovery.ui.splash.SplashActivity)),200)
                    ((target as com.sollelor.fileminer.recovery.ui.splash.SplashActivity).viewModel as com.sollelor.fileminer.recovery.ui.splash.SplashViewModel).splashStatus.value = false
                }
            }
            else -> {
                val t = t as AdResult
                val target = target as Context
                // An interstitial is requested only when the ad result reports success.
                if (t.success) { InterstitialAds.loadInterstitial(target) }
            }
        }
    }
}
