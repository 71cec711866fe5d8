/*
 * Binds one missing-field name into a list row and tints its text with the theme's secondary text
 * color.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.view.View
import android.widget.TextView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter
import com.sdk.getidlib.utils.ColorUtils

open class DocumentErrorFieldsViewHolderMain(itemView: View) : ItemsListAdapter.ViewHolder<String>(itemView) {
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.item_document_error_missing_field) }

    override fun bind(item: String) {
        // The color is reapplied on every bind, so a recycled row picks up the current theme
        // value.
        titleView.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        titleView.text = item
    }
}
