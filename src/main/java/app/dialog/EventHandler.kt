/*
 * Bottom sheet that shows details of one FileItem, passed as JSON under KEY_DETAIL_FILE in its
 * arguments and decoded with Gson into fileInfo. The title shows filePath, and the subtitle shows
 * dateModified formatted by AppUtils.formatFileSize, or 0 when dateModified is null. Tapping the
 * icon dismisses the sheet. Every dismissal notifies the optional OnReadyListener before the base
 * dismissal runs.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.InfoRowBinding
import app.log.Logger
import app.model.FileItem
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EventHandler : BottomSheetDialogFragment() {

    var fileInfo : FileItem?=null

    lateinit var binding: InfoRowBinding

    var listener : OnReadyListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so that the dialog is later built with the
        // DialogPlus theme.
        setStyle(DEFAULT_STYLE, R.style.DialogPlus)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_detail_file, container, false)!!

        val arg =arguments

        // Without arguments, the text views keep the layout's values.
        if (arg!=null){
            val detailJson = arg.getString("KEY_DETAIL_FILE")
            fileInfo = Gson().fromJson(detailJson,object : TypeToken<FileItem>() {}.type)

            binding.titleText.text = fileInfo?.filePath
            val  dateModified  = fileInfo?.dateModified

            if(dateModified!=null){
                binding.subtitleText.text = AppUtils.formatFileSize(dateModified)
            }else{
                binding.subtitleText.text = 0.toString()
            }

        }

        binding.iconImage.setOnClickListener {
            dismiss()
        }


        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismissed()
        Logger.forest.logInfo("tomB onDismiss: ")
        super.onDismiss(dialog)
    }

    interface OnReadyListener{
        fun onDismissed()
    }

    companion object {
        private const val DEFAULT_STYLE = STYLE_NORMAL



    }
}
