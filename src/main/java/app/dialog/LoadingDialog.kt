package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.EmptyBaseBinding

/**
 * Blocking indicator with a transparent window and the dilog_delete_file layout, bound through
 * its base type EmptyBaseBinding.
 */
class LoadingDialog(myContext: Context
): Dialog(myContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutInflater = LayoutInflater.from(context)
       val binding: EmptyBaseBinding? = DataBindingUtil.inflate(layoutInflater, R.layout.dilog_delete_file, null, false)
       setContentView(binding!!.root)

        super.onCreate(savedInstanceState)
    }

}
