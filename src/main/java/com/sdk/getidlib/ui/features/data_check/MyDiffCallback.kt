/*
 * Tells DiffUtil how to compare two snapshots of DataCheckItem lists. An item keeps its identity
 * through its order value, and its content through full equality.
 */
package com.sdk.getidlib.ui.features.data_check

import androidx.recyclerview.widget.DiffUtil
import com.sdk.obvizo.model.app.data_checks.DataCheckItem

class MyDiffCallback(
    private val oldList: List<DataCheckItem>,
    private val newList: List<DataCheckItem>
) : DiffUtil.Callback() {

    /**
     * Uses the item's equals, so a change to any compared property, such as status, marks the row
     * as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Two items with the same order are treated as the same row. A status change then becomes an
     * in-place update rather than a removal followed by an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].order == newList[newItemPosition].order
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
