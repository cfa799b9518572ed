/*
 * Click listener whose behaviour is chosen by type. For 0 or 1, target is a Context and payload a
 * package name, and the click opens that package's Play Store page. For any other type, target is
 * a RecyclerView.ViewHolder and payload a DocAdapter, and the clicked row's item goes to the
 * adapter's listener. If target or payload is not of the expected type, the cast throws
 * ClassCastException.
 */
package app.ads.nativead

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import adapter.DocAdapter
import app.util.AppUtils
import com.sollelor.fileminer.recovery.R
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class ClickAction(private val type: Int, private val target: Any?, private val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0, 1 -> {
                (target as Context).run {
                    (payload as String).let { packageNameApp ->
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageNameApp"))
                            this@run.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                // The web fallback can open in any browser; if that also has no
                                // handler, the user only sees a toast.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageNameApp"))
                                this@run.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(this@run, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            else -> {
                val holder = target as RecyclerView.ViewHolder
                (payload as DocAdapter).run {
                    // Nothing happens unless AppUtils.isRapidClick() returns true.
                    if (AppUtils.isRapidClick()) {
                        // The position must be inside items, so NO_POSITION never triggers;
                        // only file rows carry this listener, so position 0 may be a file. A
                        // missing file shows a toast instead.
                        if (items
                                .size > holder.absoluteAdapterPosition && holder.absoluteAdapterPosition >= 0 && File(
                                items[holder.absoluteAdapterPosition].filePath
                            ).exists()
                        ) {
                            if (File(items[holder.absoluteAdapterPosition].filePath).exists()) {
                                // A plain click is reported through onItemLongClick with the item
                                // at the holder's current absolute adapter position.
                                listener?.onItemLongClick(items[holder.absoluteAdapterPosition])
                            }
                        } else {
                            // Reached both when the position is outside items and when the file is
                            // gone.
                            Toast.makeText(context, context.getText(R.string.file_does_not_exist), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
