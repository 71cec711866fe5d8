/*
 * Holder creation goes to the factory with the parent and view type, and binding goes to the
 * holder's bind. setAdapterItems swaps the items whole and refreshes every row.
 */
package com.sdk.getidlib.ui.view.widgets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items, each shown by a holder the factory makes; a tap on a row hands its item to
 * onItemClick.
 */
class ItemsListAdapter<T>(
    private val viewHolderFactory: (ViewGroup, Int) -> ViewHolder<T>,
    private val onItemClick: ((T) -> Unit)?
) : RecyclerView.Adapter<ItemsListAdapter.ViewHolder<T>>() {

    /**
     * Without a click callback, a tap on a row does nothing.
     */
    constructor(viewHolderFactory: (ViewGroup, Int) -> ViewHolder<T>) : this(viewHolderFactory, null)

    private var items: List<T> = emptyList()

    fun setAdapterItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> =
        viewHolderFactory(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Set on each bind with that bind's item, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
