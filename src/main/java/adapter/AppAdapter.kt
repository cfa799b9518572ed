/*
 * Shows installed-app rows, each with an icon and a name taken from items. A row click goes to an
 * ActionClickListener built with the row position, the value 1 and this adapter.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ActionClickListener
import app.databinding.IconTextBaseBinding
import app.model.AppInfo

class AppAdapter(
  val context: Context,
  val iClickOpenApp: OpenAppListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Reassigned from outside; assigning a new list does not itself notify the RecyclerView.
   */
  var items: List<AppInfo> = ArrayList()

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val viewHolder = holder as AppViewHolder

    viewHolder.binding.iconImage.setImageDrawable(items[position].iconApp)
    viewHolder.binding.labelText.text = items[position].nameApp
    // Each bind attaches a new listener that carries the position bound at that time.
    viewHolder.itemView.setOnClickListener(ActionClickListener(position, 1, this))
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = IconTextBaseBinding.inflate(LayoutInflater.from(context), parent, false)
    return AppViewHolder(binding)
  }

  interface OpenAppListener

  class AppViewHolder(val binding: IconTextBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
