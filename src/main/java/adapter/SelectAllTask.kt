/*
 * Marks every DocAdapter row selected and adds each non-FILE_NONE path, mapped to itself, to the
 * app-wide listMedia map; it notifies no rows, so the caller must refresh them.
 */
package adapter

import com.sollelor.fileminer.recovery.App

class SelectAllTask(private val adapter: DocAdapter) {

    /**
     * Chọn tất cả files trong danh sách
     */
    fun selectAll() {
        for (i in 0..<adapter.items.size) {
            adapter.items[i].selected = true
            if (adapter.items[i].typeFile != "FILE_NONE"
                && !App.getInstance().listMedia.containsKey(adapter.items[i].filePath)
            ) {
                App.getInstance().listMedia[adapter.items[i].filePath] =
                    adapter.items[i].filePath
            }
        }
    }
}
