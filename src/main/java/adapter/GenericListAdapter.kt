/*
 * Binds MenuItem rows into item_menu views for a RecyclerView; ListAdapter diffs each submitted
 * list with DIFF, and a tap on a row reports that row's current adapter position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renviria.metalscanner.R
import model.MenuItem

/**
 * The Landing list: one row per MenuItem; a tap hands the row's position to onClick.
 */
class GenericListAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<MenuItem, GenericListAdapter.ItemHolder>(DIFF) {

    /**
     * The !! makes holder creation fail at once if item_menu lacks any of these four ids.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.itemImage)!!
        val title: TextView = view.findViewById<TextView>(R.id.itemTitle)!!
        val description: TextView = view.findViewById<TextView>(R.id.itemDescription)!!
        val arrow: ImageView = view.findViewById<ImageView>(R.id.itemArrow)!!
    }

    /**
     * Inflating against the parent without attaching gives the row the parent's layout params, and
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.image.setImageResource(item.drawable)
        holder.title.text = item.title
        holder.description.text = item.description
        holder.arrow.setImageResource(item.iconId)
        // The position is read at tap time, not bind time, so a row that has moved since it was
        // bound reports where it is now.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MenuItem>() {
            // Rows match by title: an item that keeps its title but changes its description is the
            // same row with changed contents, so it is rebound in place rather than removed and
            // inserted.
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem == newItem
        }
    }
}
