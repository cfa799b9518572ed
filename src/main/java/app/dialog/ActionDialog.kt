/*
 * Cancelable dialog with a transparent window that inflates dialog_back_scan and passes taps to
 * its ActionDialogListener: a tap on the title view reports cancel and a tap on the subtitle view
 * reports confirm. In mode 1 the count text shows the scheme-file error string.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.TextRowBinding

class ActionDialog (  activity: Context,
                      val listener: ActionDialogListener,
                      private val mode: Int,

):Dialog(activity) {

    var binding: TextRowBinding?=null


    /**
     * Only mode 1 changes the text, and any other mode keeps the layout's text. Calling this
     * before onCreate does nothing, since binding is still null then.
     */
    fun updateTitle(){
        if (1==mode) {
            binding?.countText?.text = context.getString(R.string.err_scheme_get_file)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflate, R.layout.dialog_back_scan, null, false)
        setContentView(binding!!.root)

        binding?.titleText?.setOnClickListener { this.listener.onCancel() }
        binding?.subtitleText?.setOnClickListener { this.listener.onConfirm() }
        updateTitle()


        super.onCreate(savedInstanceState)
    }

    interface ActionDialogListener{
        fun onConfirm()
        fun onCancel()
    }

}
