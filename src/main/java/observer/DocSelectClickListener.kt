package observer

import android.annotation.SuppressLint
import android.view.View
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import adapter.SelectAllTask
import app.log.Logger

@SuppressLint("ResourceType")
class DocSelectClickListener(private val fragment: DocFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0 ->{
                Logger.forest.logDebug("devLog setOnClickListener: " + fragment.recycleType)
                val isAllSelected: Boolean
                if (!fragment.allSelected) {
                    isAllSelected = true
                    fragment.adapter?.apply {
                        // These flags are set before SelectAllTask runs.
                        selectAllPending = true
                        clearAllPending = false
                        val selectedPaths = selectedPaths
                        selectedPaths.clear()

                        // SelectAllTask fills listMedia before the loop below rebinds the rows,
                        // since each row's checkbox reads it.
                        SelectAllTask(this@apply).selectAll()

                        for (i in items.indices) {
                            // Items of type FILE_NONE are never selected, but every row is still
                            // refreshed.
                            if (items[i].typeFile != "FILE_NONE")
                                selectedPaths.add(items[i].filePath)

                            // Passing a payload lets the adapter rebind the row partially rather
                            // than fully.
                            notifyItemChanged(i, false)
                        }

                    }
                    fragment.binding.selectAllImage.setImageResource(2131231293)
                } else {
                    fragment.adapter?.clearSelection()
                    fragment.binding.selectAllImage.setImageResource(2131231306)
                    isAllSelected = false
                }
                fragment.allSelected = isAllSelected

                // The label changes for recycle types 7, 8 and 9. The count is appended, e.g. "
                // (5)".
                if (fragment.recycleType != 7 && fragment.recycleType != 8 && fragment.recycleType != 9)
                    fragment.binding.actionText.text = fragment.getString(2132017703) +
                            " (" + fragment.adapter?.selectedPaths?.size + ')'
                else
                    fragment.binding.actionText.text = fragment.getString(2132017439) +
                            " (" + fragment.adapter?.selectedPaths?.size + ')'

                // The background shows whether anything is selected. This throws if the adapter is
                // null.
                if (fragment.adapter?.selectedPaths?.size!! > 0) {
                    fragment.binding.actionText.setBackgroundResource(2131231030)
                } else {
                    fragment.binding.actionText.setBackgroundResource(2131231023)
                }

            }
            else -> {
                fragment.binding.overlayLayout.visibility = View.INVISIBLE
            }
        }

    }}
