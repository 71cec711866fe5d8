/*
 * Feeds DataCheckItem rows into a RecyclerView and maps each item's status string to one of three
 * indicators. updateItemList replaces the contents by diffing the old and new lists with
 * MyDiffCallback, then mutating the backing list and dispatching only the changed positions.
 * onBindViewHolder reads the backing list directly, so it always reflects the latest update.
 */
package com.sdk.getidlib.ui.features.data_check

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sdk.getidlib.databinding.DataCheckItemBinding
import com.sdk.obvizo.model.app.data_checks.DataCheckItem

class DataCheckItemsAdapter(
    private var itemList: MutableList<DataCheckItem>
) : RecyclerView.Adapter<DataCheckItemsAdapter.ItemViewHolder>() {

    private var itemViewHolderObj: ItemViewHolder? = null

    class ItemViewHolder(val binding: DataCheckItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * showError, showProgress and showSuccess each leave exactly one of the three indicator views
     * visible and hide the other two.
     */
    private fun showError(binding: DataCheckItemBinding) {
        binding.pbDataCheckItem.visibility = View.GONE
        binding.ivSuccessDataCheckItem.visibility = View.GONE
        binding.ivErrorDataCheckItem.visibility = View.VISIBLE
    }

    private fun showProgress(binding: DataCheckItemBinding) {
        binding.pbDataCheckItem.visibility = View.VISIBLE
        binding.ivSuccessDataCheckItem.visibility = View.GONE
        binding.ivErrorDataCheckItem.visibility = View.GONE
    }

    private fun showSuccess(binding: DataCheckItemBinding) {
        binding.pbDataCheckItem.visibility = View.GONE
        binding.ivSuccessDataCheckItem.visibility = View.VISIBLE
        binding.ivErrorDataCheckItem.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The diff is computed before the list is cleared, because MyDiffCallback holds this same list
     * object as its old list; clearing first would make the old list empty. For example, with old
     * [A(order 1, pending)] and new [A(order 1, approved)], a change at position 0 is dispatched
     * and only that row is rebound.
     */
    fun updateItemList(newItemList: List<DataCheckItem>) {
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(itemList, newItemList))
        itemList.clear()
        itemList.addAll(newItemList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        holder.binding.apply {
            tvDataCheckItem.text = item.title
            // Only the exact strings "declined" and "approved" are matched; any other status,
            // including an unknown value, shows the progress spinner.
            when (item.status) {
                "declined" -> {
                    showError(holder.binding)
                }

                "approved" -> {
                    showSuccess(holder.binding)
                }

                else -> {
                    showProgress(holder.binding)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataCheckItemsAdapter.ItemViewHolder {
        return ItemViewHolder(
            binding = DataCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).also {
            // Holds a reference to the most recently created holder, replacing the previous one.
            itemViewHolderObj = it
        }
    }
}
