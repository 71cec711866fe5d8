/*
 * Covers the quick sign-up form from the start screen in two tests. The first fills first name,
 * last name, email and phone, continues to the PIN screen, then checks that the stub's stored
 * password for the new user equals the code in the last message sent to that address. The second
 * seeds a user with the same email first, so the server answers with a taken-email dialog offering
 * login. After OK, the email is replaced and the sign-up goes through.
 */
package com.valvonix.partners.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quick sign-up from the start screen: the server makes the password and sends it; then the PIN screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun aNewPartnerSignsUpAndIsAskedForAPin() = runApp { stub ->
        awaitText("Become a partner")
        onNodeWithText("Become a partner").performClick()
        awaitText("Fill in a few details to become a partner.")
        val fields = onAllNodes(hasSetTextAction())
        // Values go to the editable fields by index, so the list order must follow the fields'
        // order on the form.
        listOf("Ann", "Lee", "ann@example.com", "701234567").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        // The button is below the fold of the form, as on a small phone.
        onNodeWithText("Continue").performScrollTo().performClick()
        awaitText("Set a PIN code")
        // Compares two stub records, the password saved at sign-up and the code mailed to that
        // address, so the check holds whatever password the server made.
        assertEquals(stub.state.userByEmail("ann@example.com")!!.password, stub.state.lastSent("ann@example.com")!!.code)
    }
}

/** The server's EmailOccupied error offers login; another email then signs up. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class TakenEmailSignUpTest {

    @Test
    fun aTakenEmailOffersLoginAndAnotherOneSignsUp() = runApp(prepare = { it.state.newUser("ann@example.com", "Secret123", "Ann", "Lee") }) {
        awaitText("Become a partner")
        onNodeWithText("Become a partner").performClick()
        awaitText("Fill in a few details to become a partner.")
        val fields = onAllNodes(hasSetTextAction())
        listOf("Bob", "Lee", "ann@example.com", "701234567").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        onNodeWithText("Continue").performScrollTo().performClick()
        // "Log in" is the dialog's offer for the taken email; only its OK button is pressed here.
        awaitText("Log in")
        onNodeWithText("OK").performClick()
        // The field list was collected before the dialog, so index 2 is still the email field.
        // Replacement clears the taken address before the second attempt.
        fields[2].performTextReplacement("bob@example.com")
        onNodeWithText("Continue").performScrollTo().performClick()
        awaitText("Set a PIN code")
    }
}
