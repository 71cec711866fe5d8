/*
 * Creates rows for the missing-field list by inflating the error-field layout with the fragment's
 * context and wrapping it in a view holder.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.R
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter

internal class MissingFieldAdapterFactory(private val fragment: PhotoDocumentFragmentMain) : (ViewGroup, Int) -> ItemsListAdapter.ViewHolder<String> {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemsListAdapter.ViewHolder<String> {
        // The row is not attached here (false), so the list attaches it itself.
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_document_error_field_view, parent, false)
        return DocumentErrorFieldsViewHolder(view)
    }
}
