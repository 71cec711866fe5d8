/*
 * Generic RecyclerView adapter that inflates one ViewBinding layout for every row and hands each
 * item to the subclass to bind. Rows are wrapped in CommonVH, so subclasses reach the views
 * through its binding.
 */
package com.sdk.getidlib.ui.common.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.ArrayList

abstract class BaseAdapter<T : Any, VB : ViewBinding>
    (private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @set:SuppressLint("NotifyDataSetChanged")
    var itemList: ArrayList<T> = ArrayList()
        set(value) {
            // Assigning a new list redraws all rows, but changing the current list in place does
            // not notify the adapter.
            field = value
            notifyDataSetChanged()
        }

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentItem: T)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CommonVH(bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemList.get(position).let { onBindViewHolder(holder, it) }
    }
}
