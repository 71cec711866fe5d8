/*
 * Holds a row's ViewBinding and uses its root as the holder's view.
 */
package com.sdk.getidlib.ui.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal class CommonVH(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
