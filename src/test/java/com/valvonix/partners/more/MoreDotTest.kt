/*
 * Renders the activity's window with native graphics and counts pixels near the dot's colour
 * inside a bottom bar item's bounds. This shows that a menu item marked new puts the dot on More
 * and no such pixels on Chat.
 */
package com.valvonix.partners.more

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import com.valvonix.partners.MainActivity
import com.valvonix.partners.addPartner
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The server's menu marks an item new: Home's bottom bar shows the brand-coloured dot on More, and on no other item. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreDotTest {
    /** Pixels of the dot's colour (Brand600, #FA6A1C) in the node tagged [tag]. */
    private fun AndroidComposeUiTest<MainActivity>.dotPixels(tag: String): Int {
        // The whole decor view is drawn into an ARGB bitmap, because the dot is checked as drawn
        // pixels rather than through any semantics property.
        val decor = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val r = onNodeWithTag(tag).fetchSemanticsNode().boundsInWindow
        // Counts the pixels in the node's window bounds whose summed channel difference from FA,
        // 6A and 1C is under 16. For example, a pixel of FC, 6C, 1E differs by 2+2+2=6 and counts.
        return (r.left.toInt() until r.right.toInt()).sumOf { x -> (r.top.toInt() until r.bottom.toInt()).count { y ->
            bitmap.getPixel(x, y).let { abs(Color.red(it) - 0xFA) + abs(Color.green(it) - 0x6A) + abs(Color.blue(it) - 0x1C) < 16 } } }
    }

    @Test
    fun aNewItemInTheServersMenuPutsTheDotOnMore() = runApp(prepare = { it.addPartner() }) {
        logInWithPin()
        // More than 20 matching pixels counts as a drawn dot, and the wait covers the time until
        // the menu's data has arrived after login.
        waitUntil(timeoutMillis = 15_000) { dotPixels("BottomNavBar.Item.More") > 20 }
        // Chat must have no matching pixels at all.
        assertEquals(0, dotPixels("BottomNavBar.Item.Chat"))
    }
}
