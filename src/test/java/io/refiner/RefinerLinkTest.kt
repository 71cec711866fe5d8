package io.refiner

import androidx.compose.ui.test.ExperimentalTestApi
import com.valvonix.partners.awaitText
import com.valvonix.partners.home.partnerWithAClient
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A `refiner` link without a form id opens no form: the partner stays on Home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RefinerLinkTest {

    @Test
    fun aRefinerLinkWithoutAnIdLeavesThePartnerOnHome() =
        runApp("com.valvonix.partners://refiner", prepare = { it.state.features += "REFINER_INITIALIZATION"; it.partnerWithAClient() }) {
            logInWithPin()
            awaitText("Ann Lee")
        }
}
