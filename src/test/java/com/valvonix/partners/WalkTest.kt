/*
 * Walks the app from its start screen to the end of ID verification on a 360 by 740 dp phone under
 * Robolectric. runApp starts the stub backend with a partner prepared, then the test drives the
 * app's Compose screens, checking each with composeFits. The client agreement starts the GetID
 * flow, whose activity is built from the intent and driven by real touch events through tap, which
 * also checks the layout with viewsFit. The camera is the PictureFromFile shadow and the gallery
 * is answered with a JPEG as an activity result. The walk ends when the app shows "Withdrawal
 * method".
 */
package com.valvonix.partners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.espresso.Espresso
import com.otaliastudios.cameraview.PictureFromFile
import com.sdk.getidlib.R
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.consent.ConsentFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
import com.sdk.getidlib.ui.features.photo_document.FrontPhotoDocumentFragment
import com.sdk.getidlib.ui.features.selfie.SelfieFragment
import com.sdk.getidlib.ui.features.thank_you.ThankYouFragment
import com.valvonix.partners.profile.awaitVerificationStart
import com.valvonix.partners.profile.partner
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the start screen, sign-in, the tabs, the profile,
 * the client agreement and the ID-verification flow (consent, document photo, selfie, form, thank-you). On each
 * screen every control and text has a size and lies on the screen (or in a list or scroll view), and each control
 * the walk uses is reached by a touch at its centre.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", instrumentedPackages = ["com.otaliastudios.cameraview"], shadows = [PictureFromFile::class])
class WalkTest {

    /**
     * prepare runs before the app starts, so the partner's email, phone identity and phoneOrder
     * are set before the first request reaches the stub.
     */
    @Test
    fun everyScreenOnTheWayFitsAPhoneAndTakesTouches() = runApp(prepare = {
        it.partner().apply { confirmedEmail = true; phoneIdentity = "35799123456"; phoneOrder = null }
    }) {
        // Waiting for the start screen's text first makes composeFits check that screen and not
        // the splash.
        awaitText("I already have an account")
        composeFits()
        logInWithPin()
        // The tabs; Reports and Chat open sheets, which are closed again.
        onNodeWithTag("BottomNavBar.Item.Reports").performClick()
        awaitText("Reports will be available soon")
        composeFits()
        onNodeWithText("Close").performClick()
        onNodeWithTag("BottomNavBar.Item.Chat").performClick()
        awaitText("Live chat")
        composeFits()
        // The Chat sheet is closed with the system back instead of a button.
        Espresso.pressBack()
        onNodeWithTag("BottomNavBar.Item.More").performClick()
        awaitText("Security")
        composeFits()
        onNodeWithTag("BottomNavBar.Item.Home").performClick()
        // Home's profile icon is awaited by tag, as it has no text.
        awaitTag("NavBar.Icon.Profile")
        composeFits()
        onNodeWithTag("NavBar.Icon.Profile").performClick()
        awaitText("Passport or ID card")
        composeFits()
        onNodeWithText("Document").performClick()
        awaitText("Client agreement")
        // Scrolls the agreement by far more than its length so it rests at its end before the
        // layout is checked and the agreement is accepted.
        onNode(hasScrollAction() and hasAnyDescendant(hasTestTag("ClientAgreementScreen.Text.AgreementText")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
        composeFits()
        onNodeWithText("I have read and accept the client agreement").performClick()
        onNodeWithTag("ClientAgreementScreen.Button.Submit").performClick()
        // The value it returns is used as the intent for GetIdActivity, which the test builds by
        // hand because Robolectric does not launch it.
        val started = awaitVerificationStart()

        // The camera permission is granted before the SDK starts, so it finds the permission
        // already held.
        shadowOf(activity!!.application).grantPermissions(android.Manifest.permission.CAMERA)
        val sdk = Robolectric.buildActivity(GetIdActivity::class.java, started).setup().get()
        // The current screen is the last fragment that is not the SDK's permission request
        // fragment, which may sit on top of it.
        fun screen() = sdk.supportFragmentManager.fragments.lastOrNull { it !is com.sdk.getidlib.app.common.PermissionRequestFragment }
        // Up to 3000 rounds. Each round moves the main looper clock 10 ms, so delayed tasks run,
        // unlike idle() alone, then tests what and sleeps 10 ms.
        fun <T> await(what: () -> T?): T {
            repeat(3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                what()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }
        // A view reached by a touch becomes pressed. If another view covers its centre or it lies
        // outside the window, the assertion names it by its resource entry name.
        fun tap(id: Int) {
            val view = screen()!!.requireView().findViewById<View>(id)
            viewsFit(sdk.window.decorView)
            // For example, a 100 by 40 px view at window position (20, 600) is touched at (70,
            // 620).
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            sdk.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            // Holding the press for 150 ms makes the pressed state appear, because a view inside a
            // scroll view shows its press only after the tap timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) // a press in a scroll view shows after the tap timeout
            assertTrue("${view.resources.getResourceEntryName(id)} is not reached by a touch", view.isPressed)
            // The up at the same point completes the click, and the following idle runs its
            // handlers.
            sdk.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        await { screen() as? ConsentFragment }
        // Both consent controls are tapped in this order before the document screen is awaited.
        tap(R.id.ivConsent)
        tap(R.id.btn_agree)
        val photo = await { screen() as? FrontPhotoDocumentFragment }
        // An 880 by 560 blue JPEG in the cache dir serves as the document picture and later as the
        // selfie.
        val picture = File(sdk.cacheDir, "passport.jpg").apply {
            outputStream().use { Bitmap.createBitmap(880, 560, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        tap(R.id.photoGalleryLayout)
        // Tapping the gallery starts an activity for result. The test answers that request with
        // RESULT_OK and the file's Uri.
        shadowOf(sdk).receiveResult(shadowOf(sdk).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The preview holds a bitmap only once the picture is loaded, so the next tap waits for
        // it.
        await { (photo.requireView().findViewById<ImageView>(R.id.ivPreview).drawable as? BitmapDrawable)?.bitmap }
        tap(R.id.tvUsePhoto)
        val selfie = await { screen() as? SelfieFragment }
        // Set before the capture, because the shadow's takePictureSnapshot reads it and throws
        // while it is null.
        PictureFromFile.file = picture
        tap(R.id.tvStatusDialogAccept)
        tap(R.id.btnCapture)
        // The preview view is shown only after the captured picture arrives.
        await { selfie.requireView().findViewById<View>(R.id.photoPreview).takeIf { it.isShown } }
        tap(R.id.tvUsePhoto)
        val form = await { screen() as? FormFieldsFragmentMain }
        val list = form.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView binds only the rows on screen, so each row is scrolled to first and its
        // view holder awaited.
        fun row(i: Int): View { list.scrollToPosition(i); return await { list.findViewHolderForAdapterPosition(i)?.itemView } }
        // Rows 0, 1 and 3 get typed text; row 2 is skipped here by its null.
        listOf("Ann", "Lee", null, "X1234567").forEachIndexed { i, text -> text?.let { row(i).findViewById<EditText>(R.id.editTextField).setText(it) } }
        // Row 2 takes the third entry of its own spinner's adapter, so it holds a value the list
        // offers.
        row(2).findViewById<EditText>(R.id.editTextField).setText(row(2).findViewById<android.widget.Spinner>(R.id.spinnerView).adapter.getItem(2).toString())
        tap(R.id.btn_accept)
        await { screen() as? ThankYouFragment }
        tap(R.id.buttonContinue)
        // Continue on the thank-you screen leads back to the app, whose next screen shows this
        // text.
        awaitText("Withdrawal method")
    }

    /** Every clickable node of the app's screens, once they settle, has a size and, unless it scrolls or is put away (a hidden sheet), lies in the window. */
    private fun AndroidComposeUiTest<*>.composeFits() {
        // The window is the decor view's size at the origin, matching positionInWindow.
        val window = activity!!.window.decorView.let { Rect(0, 0, it.width, it.height) }
        // A node counts as scrolling if it or any ancestor has the ScrollBy action.
        fun SemanticsNode.scrolls(): Boolean = config.contains(SemanticsActions.ScrollBy) || parent?.scrolls() == true
        // Yields one message for each clickable node that has empty bounds, or that sticks partly
        // out of the window without scrolling. A node wholly outside the window passes, which lets
        // a hidden sheet lie off screen.
        fun faults() = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)).fetchSemanticsNodes().mapNotNull {
            val at = it.positionInWindow
            // toInt truncates, so a node at (10.7, 20.2) of 100 by 48 px gives Rect(10, 20, 110,
            // 68).
            val bounds = Rect(at.x.toInt(), at.y.toInt(), at.x.toInt() + it.size.width, at.y.toInt() + it.size.height)
            when {
                bounds.isEmpty -> "${it.config} is 0 px"
                !it.scrolls() && Rect.intersects(window, bounds) && !window.contains(bounds) -> "${it.config} at $bounds is off the screen"
                else -> null
            }
        }
        try {
            // Retries for up to 5 s while the screen may still be moving; on timeout the faults
            // are recomputed, so the message shows the state at failure.
            waitUntil(timeoutMillis = 5_000) { faults().isEmpty() }
        } catch (e: Throwable) {
            throw AssertionError(faults().joinToString("\n"), e)
        }
    }

    /** Every shown control and text of the SDK's screen has a size and, unless it scrolls, lies in the window. */
    private fun viewsFit(root: View) {
        // The root's own size at the origin, compared with getLocationInWindow of each view.
        val window = Rect(0, 0, root.width, root.height)
        fun check(view: View, scrolls: Boolean) {
            // isShown is false when the view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!view.isShown) return
            // Only clickable views and non-empty texts are checked; layout containers may
            // legitimately be 0 px.
            val used = view.isClickable || (view is TextView && view.text.isNotEmpty())
            if (used) {
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                // Views without an id, whose id is not above 0, are named after
                // android.R.id.content so the lookup of the entry name still works.
                val name = view.resources.getResourceEntryName(view.id.takeIf { it > 0 } ?: android.R.id.content)
                assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
                // Unlike composeFits, a view lying even wholly outside the window fails here
                // unless it sits inside a scroll container.
                assertTrue("$name is off the screen", scrolls || window.contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount)
                // Once any ancestor is a ScrollView, NestedScrollView or RecyclerView, every
                // descendant is exempt from the window check but not from the size check.
                check(view.getChildAt(i), scrolls || view is ScrollView || view is NestedScrollView || view is RecyclerView)
        }
        // The root itself is never treated as scrolling.
        check(root, false)
    }
}
