/*
 * Backs a drop-down list of strings. Each drop-down row is inflated as a TextView, given the
 * optional background and text colours, and filled with the item at that position.
 */
package com.sdk.getidlib.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

internal open class CustomArrayAdapter(
    context: Context,
    @LayoutRes private val layoutResource: Int,
    private val values: List<String>,
    private val textColor: Int? = null,
    private val backgroundColor: Int? = null
) : ArrayAdapter<String>(context, layoutResource, values) {

    private fun createViewFromResource (convertView: View?, parent: ViewGroup, @LayoutRes resource: Int, position: Int): View {
        // The cast requires the layout's root view to be a TextView. A recycled convertView is
        // reused without being inflated again.
        val view: TextView = (convertView
            ?: LayoutInflater.from(parent.context).inflate(resource, parent, false)) as TextView
        // A null colour leaves whatever the inflated layout defines.
        backgroundColor?.let { view.setBackgroundColor(it) }
        textColor?.let { view.setTextColor(it) }
        view.text = convertItemToString(getItem(position))
        return view
    }

    /**
     * Subclasses can override this to change the row text. The base version returns the item
     * unchanged.
     */
    open fun convertItemToString(selectedItem: Any?): String {
        return selectedItem as String
    }

    override fun getItem(position: Int): String {
        // Reads the constructor's list directly, so an out-of-range position throws.
        return values.get(position)
    }

    // Only the drop-down view is customized; getView keeps ArrayAdapter's default behaviour.
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(convertView, parent, layoutResource, position)
    }
}
