package com.valvonix.partners.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.otaliastudios.cameraview.PictureFromFile
import java.time.Duration
import java.io.File
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.sdk.getidlib.R
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.consent.ConsentFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
import com.sdk.getidlib.ui.features.photo_document.FrontPhotoDocumentFragment
import com.sdk.getidlib.ui.features.selfie.SelfieFragment
import com.sdk.getidlib.ui.features.thank_you.ThankYouFragment
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvonix.partners.awaitText
import com.valvonix.partners.domain.user.repository.IdentifyUserRepository
import com.valvonix.partners.services.network.response.DocumentConformState
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Document verification from the profile: the partner accepts the client agreement, the ID-verification flow starts
 * with the token and the flow the server gives, the consent is given, the passport's photo is picked and
 * sent, the selfie is taken and sent, the form is filled and the application sent; back in the app the document is in review.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["com.otaliastudios.cameraview"], shadows = [PictureFromFile::class]) // a phone-sized screen; the camera stand-in
class DocumentVerificationTest {

    private fun <T> await(what: () -> T?): T {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theAgreementIsAcceptedAndTheFlowRuns() = runApp(prepare = {
        it.partner().apply { confirmedEmail = true; phoneIdentity = "35799123456"; phoneOrder = null }
    }) { stub ->
        logInAndOpenProfile()
        onNodeWithText("Document").performClick()
        awaitText("Client agreement")
        onNode(hasScrollAction() and hasAnyDescendant(hasTestTag("ClientAgreementScreen.Text.AgreementText")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
        onNodeWithText("I have read and accept the client agreement").performClick()
        onNodeWithTag("ClientAgreementScreen.Button.Submit").performClick()
        val started = awaitVerificationStart()
        assertFalse(stub.state.users.single().customerAgreementRequired)

        shadowOf(activity!!.application).grantPermissions(android.Manifest.permission.CAMERA)
        val sdk = Robolectric.buildActivity(GetIdActivity::class.java, started).setup().get()
        fun screen() = sdk.supportFragmentManager.fragments.lastOrNull { it !is com.sdk.getidlib.app.common.PermissionRequestFragment }
        val consent = await { screen() as? ConsentFragment }
        assertTrue(stub.state.sdkCalls.any { it.first == "getid/sdk/v2/configuration/v7-World-Photo" })
        consent.requireView().findViewById<View>(R.id.ivConsent).performClick()
        consent.requireView().findViewById<View>(R.id.btn_agree).performClick()
        val photo = await { screen() as? FrontPhotoDocumentFragment }
        assertEquals("Take a photo", photo.requireView().findViewById<TextView>(R.id.btn_takePhoto).text.toString())
        assertTrue(stub.state.sdkCalls.any { it.first == "getid/sdk/v2/token" })
        // The camera is a device: the passport's picture comes from a file, picked from the gallery.
        val picture = File(sdk.cacheDir, "passport.jpg").apply {
            outputStream().use { Bitmap.createBitmap(880, 560, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        photo.requireView().findViewById<View>(R.id.photoGalleryLayout).performClick()
        shadowOf(sdk).receiveResult(shadowOf(sdk).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        await { (photo.requireView().findViewById<ImageView>(R.id.ivPreview).drawable as? BitmapDrawable)?.bitmap }
        assertTrue(photo.requireView().findViewById<View>(R.id.photoPreview).isShown)
        photo.requireView().findViewById<View>(R.id.tvUsePhoto).performClick()
        // The stub reads one side as a passport; the flow asks for the selfie.
        val selfie = await { screen() as? SelfieFragment }
        assertTrue(stub.state.sdkCalls.single { it.first == "getid/sdk/v2/document" }.second.contains("name=\"front\""))
        // The selfie: the camera stand-in hands over the same picture, which goes to the preview.
        PictureFromFile.file = picture
        selfie.requireView().findViewById<View>(R.id.tvStatusDialogAccept).performClick()
        selfie.requireView().findViewById<View>(R.id.btnCapture).performClick()
        // The preview shows once the picture is taken (its image view holds a placeholder before); the photo is used.
        await { selfie.requireView().findViewById<View>(R.id.photoPreview).takeIf { it.isShown } }
        selfie.requireView().findViewById<View>(R.id.tvUsePhoto).performClick()
        // The stub takes the face as live; the flow asks for the form.
        val form = await { screen() as? FormFieldsFragmentMain }
        assertTrue(stub.state.sdkCalls.single { it.first == "getid/sdk/v2/selfie" }.second.contains("name=\"selfie\""))
        // The form: names and the document number typed, the sex picked; the rows come into view as the list scrolls.
        val list = form.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun row(i: Int): View { list.scrollToPosition(i); return await { list.findViewHolderForAdapterPosition(i)?.itemView } }
        listOf("Ann", "Lee", null, "X1234567").forEachIndexed { i, text -> text?.let { row(i).findViewById<EditText>(R.id.editTextField).setText(it) } }
        // The sex is picked as the spinner would put it (Robolectric's spinner re-selects without end on the form's re-selection).
        row(2).findViewById<EditText>(R.id.editTextField).setText(row(2).findViewById<Spinner>(R.id.spinnerView).adapter.getItem(2).toString())
        form.requireView().findViewById<View>(R.id.btn_accept).performClick()
        // The sending screen sends the application; the stub puts the document in review; the thank-you screen follows.
        val thanks = await { screen() as? ThankYouFragment }
        assertEquals("X1234567", stub.state.users.single().documents.single { it.status == "review" }.number)
        thanks.requireView().findViewById<View>(R.id.buttonContinue).performClick()
        // Back in the app's profile, which reloads the user as it opens: the document in review comes with it.
        awaitText("Withdrawal method")
        waitUntil(timeoutMillis = 30_000) {
            waitForIdle()
            IdentifyUserRepository.dataFlow.value?.data?.attributes?.documentIdentity?.any { it.status == DocumentConformState.Review } == true
        }
        onNodeWithText("Document").performClick()
        awaitText("We are already checking your document")
    }
}
