/*
 * Builds rounded-rectangle button drawables and a view's on-screen position.
 * makeButtonBackgroundDrawable fills two solid shapes with the theme's primary and hover colors
 * and passes them to makeButtonSelector, which shows the hover shape while the button is pressed.
 */
package com.sdk.getidlib.utils

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance

fun createOutlinedButtonSelectorStateDrawable(color: Int, resources: Resources): GradientDrawable {
    val shape = GradientDrawable()
    val radius: Float = resources.getDimension(R.dimen.one_hundred_forty_dp)
    shape.shape = GradientDrawable.RECTANGLE
    // cornerRadii takes four x/y radius pairs, one pair per corner, so eight equal values round
    // every corner the same.
    shape.cornerRadii = floatArrayOf(
        radius, radius, radius,
        radius, radius, radius, radius, radius
    )
    // The outlined shape has no fill, so only the stroke carries the color; its width is a
    // dimension truncated to whole pixels.
    val strokeWidth: Int = resources.getDimension(R.dimen.one_and_half).toInt()
    shape.setStroke(strokeWidth, color)
    return shape
}

fun createSolidButtonSelectorStateDrawable(
    color: Int,
    resources: Resources,
    cornerRadius: Float = resources.getDimension(R.dimen.one_hundred_forty_dp)
): GradientDrawable {
    val shape = GradientDrawable()
    shape.setColor(color)
    shape.shape = GradientDrawable.RECTANGLE
    shape.cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius
    )
    return shape
}

val View.screenLocation: IntArray
    get() {
        // Index 0 receives the x and index 1 the y screen coordinate.
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location
    }

fun makeButtonBackgroundDrawable(resources: Resources) = makeButtonSelector(
    createSolidButtonSelectorStateDrawable(
        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
        resources, 32.0f
    ),
    createSolidButtonSelectorStateDrawable(
        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
        resources, 32.0f
    )
)

fun makeButtonSelector(
    defaultState: GradientDrawable,
    selectedState: GradientDrawable
): StateListDrawable? {
    val selector = StateListDrawable()
    selector.setExitFadeDuration(100)
    selector.addState(intArrayOf(android.R.attr.state_pressed), selectedState)
    // An empty state set matches every state, and StateListDrawable uses the first matching entry,
    // so this entry must follow the pressed one or the pressed look would never show.
    selector.addState(IntArray(0), defaultState)
    return selector
}
