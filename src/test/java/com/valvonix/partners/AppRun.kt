package com.valvonix.partners

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.ExperimentalTestApi
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the stub backend, then the app under Robolectric, opened with `-Dapp.deeplink=...` if given.
 * After `-Dapp.seconds` (10) it writes the window to target/app-run.png and prints the texts on screen.
 * Not part of the tests: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun run() = runApp(System.getProperty("app.deeplink")?.takeIf { it.isNotBlank() }) { stub ->
        println("stub backend: ${stub.url}")
        val until = System.currentTimeMillis() + 1000 * System.getProperty("app.seconds", "10").toLong()
        while (System.currentTimeMillis() < until) { Thread.sleep(100); waitForIdle() }
        val decor = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/app-run.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
        println("on screen:")
        textsOnScreen().forEach { println("  $it") }
        stub.state.outbox.forEach { println("outbox: $it") }
    }
}
