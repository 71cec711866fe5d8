package com.valvonix.partners.profile

import android.content.Intent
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
import com.sdk.getidlib.ui.features.photo_document.FrontPhotoDocumentFragment
import android.widget.TextView
import com.valvonix.partners.awaitText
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
 * with the token and the flow the server gives, the consent is given, and the flow asks for the document's front photo.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen
class DocumentVerificationTest {

    private fun <T> await(what: () -> T?): T {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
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
        var started: Intent? = null
        waitUntil(timeoutMillis = 30_000) {
            started = generateSequence { shadowOf(activity!!).nextStartedActivity }.firstOrNull { it.component?.className == GetIdActivity::class.java.name }
            started != null
        }
        assertFalse(stub.state.users.single().customerAgreementRequired)

        shadowOf(activity!!.application).grantPermissions(android.Manifest.permission.CAMERA)
        val sdk = Robolectric.buildActivity(GetIdActivity::class.java, started).setup().get()
        fun screen() = sdk.supportFragmentManager.fragments.lastOrNull { it !is com.sdk.getidlib.app.common.PermissionRequestFragment }
        val consent = await { screen() as? ConsentFragment }
        assertTrue(stub.state.sdkCalls.any { it.first == "getid/sdk/v2/configuration/v7-World-Photo" })
        consent.requireView().findViewById<View>(R.id.ivConsent).performClick()
        consent.requireView().findViewById<View>(R.id.btn_agree).performClick()
        // The flow moves on to the document's front photo; the camera is a device and ends the run here.
        val photo = await { screen() as? FrontPhotoDocumentFragment }
        assertEquals("Take a photo", photo.requireView().findViewById<TextView>(R.id.btn_takePhoto).text.toString())
        assertTrue(stub.state.sdkCalls.any { it.first == "getid/sdk/v2/token" })
    }
}
