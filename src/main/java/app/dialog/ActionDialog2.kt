/*
 * Non-cancelable form dialog over dialog_create_album. Its submit button passes the text of
 * hintView to an optional FormListener, and its cancel button dismisses the dialog. When
 * hintsEnabled is true, applyHints fills in the hint, title and message strings right after
 * inflation and before the content view is set. The listener is a mutable property, so it can be
 * set after construction; while it is null, submit does nothing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.FrameFormBindingBase as FormBinding2

class ActionDialog2(
    myContext : Context,
    private val hintsEnabled : Boolean
):Dialog(myContext) {
    var binding: FormBinding2?=null
    var listener : FormListener?=null

    /**
     * This has an effect only once onCreate has set binding.
     */
    fun applyHints() {
        if(hintsEnabled){
            binding?.hintView?.hint = context.getString(R.string.title_delete)
            binding?.titleView?.text = context.getString(R.string.common_no)
            binding?.messageView?.text = context.getString(R.string.strr_content)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_create_album, null, false)
        applyHints()
        setContentView(binding!!.root)

        // Submit hands the typed name to the listener (the album screen makes that album); cancel closes the form.
        binding?.submitButton?.setOnClickListener { listener?.onSubmit(binding!!.hintView.text.toString()) }
        binding?.cancelButton?.setOnClickListener { dismiss() }
    }

    interface FormListener {
        fun onSubmit(name: String)
    }

}
