/*
 * Concrete view holder that adds nothing to the shared error-field row binding.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.view.View

class DocumentErrorFieldsViewHolder(itemView: View) : DocumentErrorFieldsViewHolderMain(itemView)
