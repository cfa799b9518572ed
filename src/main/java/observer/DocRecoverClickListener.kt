/*
 * Handles the recover action and the open action on the document screen, picked by mode. Mode 0
 * usually starts recovery: it navigates to the recover screen, then sends the selected paths
 * through the activity view model's channel. For recycle types 7, 8 and 9, mode 0 instead opens a
 * folder picker for export and posts the paths as an event. Any other mode opens the current root
 * file, through the file helper sheet when screenType is 4. The adapter must be set, because
 * several reads use !! and throw when it is null.
 */
package observer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppUtils
import java.io.File

@SuppressLint("ResourceType")
class DocRecoverClickListener(private val fragment: DocFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
       when(mode){
           0 ->{
               if (fragment.isAdded) {
                   // Recycle types 7, 8 and 9 take the export branch below; every other type goes
                   // to recovery.
                   if (fragment.recycleType != 7 && fragment.recycleType != 8 && fragment.recycleType != 9) {
                       val sizeRecover: Int = fragment.adapter?.selectedPaths?.size!!

                       if (sizeRecover > 0) {

                           // Set when any selected path no longer exists on disk; one missing file
                           // blocks recovery of the whole selection.
                           var flagCheckExist = false
                           if (fragment.adapter != null) {
                               val pathFiles = fragment.adapter!!.selectedPaths
                               for (path in pathFiles) {
                                   val saidFile = File(path)
                                   if (!saidFile.exists()) {
                                       flagCheckExist = true
                                       break
                                   }

                               }
                           }
                           if (flagCheckExist) {
                               // The toast wording depends on whether one path or several were
                               // selected.
                               if (fragment.adapter?.selectedPaths?.size!! == 1) {
                                   Toast.makeText(fragment.requireContext(), fragment.getString(
                                       2132017785), Toast.LENGTH_SHORT).show()
                               }
                               if (fragment.adapter?.selectedPaths?.size!! > 1) {
                                   Toast.makeText(fragment.requireContext(), fragment.getString(
                                       2132017784), Toast.LENGTH_SHORT).show()
                               }

                           } else {
                               App.instance.stringCache.clear()
                               (fragment.activity as MainActivity).navigateTo(
                                   R.id.recoverFragment,
                                   bundleOf("BUNDLE_RECOVERING" to fragment.screenType)
                               )
                               // Paths are sent on the IO dispatcher after navigation starts; send
                               // may suspend until the channel can accept them.
                               fragment.lifecycleScope.launch(Dispatchers.IO) {
                                   // The size is read again inside the coroutine, at the time it
                                   // runs.
                                   if (fragment.adapter?.selectedPaths?.size!! > 0) {
                                       fragment.activityViewModel.recoverFilesChannel.send(fragment.adapter?.selectedPaths!!)
                                   }
                               }

                           }
                       }
                   } else {
                       val count: Int = fragment.adapter?.selectedPaths?.size!!
                       if (count > 0) {
                           // Extension passed to the picker: screenType 2 gives "doc", 3 gives
                           // ".mp3", 4 gives "zip", and any other value keeps ".txt".
                           var formatType = ".txt"
                           when (fragment.screenType) {
                               2 -> {
                                   formatType = "doc"
                               }

                               3 -> {
                                   formatType = ".mp3"
                               }

                               4 -> {
                                   formatType = "zip"
                               }
                           }
                           App.instance.stringCache.clear()

                           val chooseFolderFragment = ChooseFolderFragment()
                           val fragment1 =
                               fragment.childFragmentManager.findFragmentByTag("chooseFolderFragment")
                           // The picker is shown in the child manager only when the child manager
                           // has no "chooseFolderFragment".
                           if (fragment1 == null) {
                               chooseFolderFragment.arguments = bundleOf("TYPE_EXTENSION_EXPORT" to formatType)
                               chooseFolderFragment.show(fragment.childFragmentManager, "chooseFolderFragment")

                           }
                           // Posted even when a picker already exists and no new one is shown.
                           fragment.activityViewModel.albumNamesEvent.postValue(fragment.adapter?.selectedPaths)

                       }
                   }
               }
           }
            else -> {
                // Screen type 4 opens the root file's path in the file helper sheet, shown at most
                // once by its tag in the activity's manager; other types hand the path to
                // AppUtils.openFile.
                if (fragment.screenType == 4) {
                    fragment.fileHelper?.filePath = fragment.rootFile.absolutePath
                    if (fragment.hostActivity.supportFragmentManager.findFragmentByTag("bottomSheetApp") == null) {
                        fragment.fileHelper?.show(fragment.hostActivity.supportFragmentManager, "bottomSheetApp")
                    }
                } else {
                    AppUtils.openFile(fragment.requireActivity(), fragment.rootFile.absolutePath)
                }
            }
        }


    }
}
