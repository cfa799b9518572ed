/*
 * Full-screen dialog fragment that shows the name, info line and type icon of one FileItem,
 * received as JSON under "key" in its arguments. Share and open clicks go to i_2 and
 * DispatchingClickListener, each built with this fragment and 3. Cancel dismisses the dialog, and
 * a KeyListener in mode 0 handles back. The share button is re-enabled each time
 * MainViewModel.fileViewerReturned emits. fileInfo and fileSize are written to saved state, and
 * when a saved bundle exists, fileInfo is read back and the views are filled again.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.databinding.ImageGridBaseBinding as ShareBinding
import app.model.FileItem
import app.ui.DialogBaseFragment
import app.util.AppUtils
import com.applovin.impl.mediation.debugger.ui.a.i_2
import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class FileShareFragment : DialogBaseFragment() {

     lateinit  var binding: ShareBinding

     /**
      * This is the activity-scoped instance shared with MainActivity, so events from the activity
      * reach this dialog.
      */
     var  viewModel : MainViewModel?=null

    var  fileInfo : FileItem?=null

    var detailSheet : EventHandler?=null

    /**
     * Copied from fileInfo.dateModified when the arguments are read, and saved under FILE_SIZE;
     * restore does not read it back.
     */
    var fileSize : Long =0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_open_file, container, false)!!
        return  binding.root

    }

    override fun onDestroy() {
        super.onDestroy()

        // Reads the app-wide counters; the zip count read is not used further.
        if (fileInfo?.typeFile != "FILE_DOC"
            || App.instance.selectedPosition != -1) {
            if (fileInfo?.typeFile == "FILE_ZIPS") {
                val fileCount = App.instance.fileCount
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)

    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, when the dialog exists, so the back key goes through KeyListener mode
        // 0, which dismisses on key up and consumes both the press and the release.
        dialog?.setOnKeyListener(KeyListener(this, DEFAULT_MODE))


    }

    override fun onSaveInstanceState(outState: Bundle) {

        if(fileInfo!=null){
            val dataFile = Gson().toJson(fileInfo)
            outState.putString("SAVE_DATA_FILE", dataFile)


        }

        outState.putLong("FILE_SIZE",fileSize)


        super.onSaveInstanceState(outState)
    }
    override fun onStart() {
        // This runs before super.onStart shows the dialog, so the window opens stretched to its
        // parent in both directions.
        dialog?.let {
            it.window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        }
        super.onStart()

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =  ViewModelProvider(requireActivity() as MainActivity).get(MainViewModel::class.java)




        binding.shareButton.setOnClickListener(i_2(this,3))

        binding.openButton.setOnClickListener(DispatchingClickListener(this,3))

        binding.cancelButton.setOnClickListener { dismiss() }

        val   arg = arguments

        if(arg!=null){
            val  data = arg.getString("key")
            fileInfo = Gson().fromJson(data,object : TypeToken<FileItem>() {}.type)

            binding.fileNameText.text = fileInfo?.fileName

            // This throws if fileInfo or its dateModified is null.
            fileSize = fileInfo?.dateModified!!

            binding.filePathText.text = fileInfo?.fileName



            binding.fileInfoText.text =AppUtils.formatDateTime(fileInfo!!.size)+" / "+AppUtils.formatFileSize(fileInfo!!.dateModified)



            if (fileInfo?.typeFile == "FILE_DOC") {
                binding.fileIcon.setImageResource(R.drawable.doc_icon_medium)
            } else if (fileInfo?.typeFile == "FILE_ZIPS") {
                binding.fileIcon.setImageResource(R.drawable.zip_icon_medium)
            }



        }

        // Collection runs while the fragment is at least CREATED and restarts if it returns to
        // that state; each emission enables share, whatever its value.
        lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED){
            viewModel?.fileViewerReturned?.collect{
                binding.shareButton.isEnabled = true
            }
        }
        }
        // This runs after the argument branch, so on restore the views are set a second time from
        // the saved JSON. A missing SAVE_DATA_FILE makes Gson return null and fileInfo!! throw.
        if(savedInstanceState!=null){

            fileInfo = Gson().fromJson(savedInstanceState.getString("SAVE_DATA_FILE"),object : TypeToken<FileItem>() {}.type)
            binding.fileNameText.text = fileInfo?.fileName

            binding.filePathText.text =fileInfo?.fileName

            binding.fileInfoText.text =AppUtils.formatDateTime(fileInfo!!.size)+" / "+AppUtils.formatFileSize(fileInfo!!.dateModified)

            if (fileInfo?.typeFile == "FILE_DOC") {
                binding.fileIcon.setImageResource(R.drawable.doc_icon_medium)
            } else if (fileInfo?.typeFile == "FILE_ZIPS") {
                binding.fileIcon.setImageResource(R.drawable.zip_icon_medium)
            }
        }

    }

    companion object {
        private const val DEFAULT_MODE =0
    }
}
