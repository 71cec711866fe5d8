/*
 * Binds a string into a list row, coloring its label and tinting its icon from the shared theme on
 * every bind. Both views are looked up lazily and reused by later binds.
 */
package com.sdk.getidlib.ui.features.selfie

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter
import com.sdk.getidlib.utils.ColorUtils

internal class DocumentErrorNoFaceDetectedViewHolder(
    itemView: View
) : ItemsListAdapter.ViewHolder<String>(itemView) {

    /**
     * The lookup runs only once, on first access during bind, and the result is cached.
     */
    private val titleView by lazy {
        itemView.findViewById<TextView>(R.id.item_document_error_missing_field)
    }
    private val imageView by lazy {
        itemView.findViewById<ImageView>(R.id.item_document_error_missing_field_image)
    }

    override fun bind(item: String) {
        // Colors are read from ThemeInstance on each bind, so a rebound row picks up the current
        // theme.
        titleView.setTextColor(
            ColorUtils.parse(ThemeInstance.theme.secondaryTextColor)
        )
        imageView.drawable.setTint(
            ColorUtils.parse(ThemeInstance.theme.accentColor)
        )
        titleView.text = item
    }

}
