package com.valvonix.partners.push

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valvonix.partners.MainActivity
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.scenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push the system showed while the app was closed (its data as the launch intent's extras) opens its screen at start. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PushColdStartTest {

    @Test
    fun aVerificationPushTappedWhileTheAppIsClosedOpensTheProfile() = runApp(prepare = { it.addPartner() }) {
        logInWithPin()
        scenario!!.close()
        scenario = ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("tag", "verification").putExtra("payload", "{}"))
        awaitText("Payment system")
        scenario!!.close()
        // An articles push whose payload is no JSON opens no screen: the app starts on Home
        scenario = ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("tag", "articles").putExtra("payload", "hello"))
        awaitText("Search clients")
    }
}
