/*
 * Shows each rule string as one row of a RecyclerView, in list order. Each bound row gets the rule
 * text in the theme's secondary text colour and a rule icon tinted with the theme's success
 * colour. The icon goes on the right for right-to-left layouts and on the left otherwise. The list
 * and the direction flag are fixed at construction.
 */
package com.sdk.getidlib.ui.features.guideline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.databinding.ItemGuidelineRulesBinding
import com.sdk.getidlib.utils.ColorUtils

class GuidelineRulesAdapter(
    private val rulesList: List<String>,
    private val context: Context,
    private val isRTL: Boolean,
) : RecyclerView.Adapter<GuidelineRulesAdapter.ViewHolder>() {

    /**
     * Holds the row binding, whose rule text view is the only view the adapter sets.
     */
    inner class ViewHolder(val binding: ItemGuidelineRulesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var ruleTextView: TextView = binding.tvGuidelineRule
    }

    override fun getItemCount(): Int {
        return rulesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.ruleTextView.text = rulesList[position]
        holder.ruleTextView.setTextColor(
            ColorUtils.parse(ThemeInstance.theme.secondaryTextColor)
        )

        // Loaded again on every bind, so each row's icon is tinted from the current theme values.
        val icon = AppCompatResources.getDrawable(context, R.drawable.ic_rule_guideline)

        icon.addTint(
            ColorUtils.getHex(ThemeInstance.theme.successColor),
            true
        )

        // The left and right slots are absolute rather than start and end, so the side comes from
        // the isRTL flag and not from the view's own layout direction.
        if (isRTL) {
            holder.ruleTextView.setCompoundDrawablesWithIntrinsicBounds(
                null, // Left
                null, // Top
                icon, // Right
                null  // Bottom
            )
        } else {
            holder.ruleTextView.setCompoundDrawablesWithIntrinsicBounds(
                icon, // Left
                null, // Top
                null, // Right
                null  // Bottom
            )
        }

    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGuidelineRulesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

}
