/*
 * Starts with a partner whose email, phone and agreement steps are already done and who holds one
 * document in review status. It opens the profile's Document entry and checks that the screen
 * reports the document as being checked.
 */
package com.valvonix.partners.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.Document
import java.time.Instant

/** The document the verification flow sent (the server keeps it in review) shows as being checked. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DocumentReviewTest {

    @Test
    fun aSentDocumentShowsAsBeingChecked() = runApp(prepare = {
        it.partner().apply {
            // customerAgreementRequired set to false skips the client agreement, which the
            // verification test has to accept before reaching the document.
            confirmedEmail = true; phoneIdentity = "35799123456"; phoneOrder = null; customerAgreementRequired = false
            documents += Document("app-1", "review", Instant.now(), "X123", emptyMap())
        }
    }) {
        logInAndOpenProfile()
        onNodeWithText("Document").performClick()
        awaitText("We are already checking your document")
    }
}
