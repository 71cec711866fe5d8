/*
 * Runs the app with surveys enabled and a refiner deep link that names a form. After login reaches
 * Home, it waits for the app to start RefinerSurveyActivity and builds that activity with the
 * recorded intent. It checks that the web view was given the form's question, waits for
 * mark-as-shown, then calls the page's JavaScript bridge directly with an answer. The stub backend
 * must then hold exactly one answer, made of the user's uid, the form id and the JSON.
 */
package io.refiner

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.test.core.app.ApplicationProvider
import com.valvonix.partners.home.partnerWithAClient
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import io.refiner.ui.RefinerSurveyActivity
import io.refiner.ui.RefinerSurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.User

/** With surveys on, a `refiner?id=` link opens that form once the partner is on Home; the answer reaches the survey service. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SurveyThroughAppTest {

    @Test
    fun theRefinerLinkOpensTheFormAndItsAnswerIsSubmitted() {
        // Set in prepare so the expected uid is known once the UI block runs.
        var ann: User? = null
        runApp("com.valvonix.partners://refiner?id=b3b4e0c2-partners-nps", prepare = {
            it.state.features += "REFINER_INITIALIZATION"
            ann = it.partnerWithAClient().first
        }) { stub ->
            logInWithPin()
            awaitText("Ann Lee")
            val app = ApplicationProvider.getApplicationContext<Application>()
            var survey: Intent? = null
            // Each poll drains every started activity and keeps the first whose component is the
            // survey activity.
            waitUntil(timeoutMillis = 30_000) {
                shadowOf(Looper.getMainLooper()).idle() // the SDK's view model works on the main thread
                survey = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == RefinerSurveyActivity::class.java.name }
                survey != null
            }
            // Robolectric does not launch started activities, so the test builds one from the
            // recorded intent to reach its web view.
            val webView = Robolectric.buildActivity(RefinerSurveyActivity::class.java, survey).setup().get().findViewById<WebView>(R.id.web_view)
            // The form is loaded into the web view as data with a base URL rather than from a URL,
            // so its content is checked there.
            assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("How likely are you to recommend us?"))
            // Waits for mark-as-shown to finish before answering, since a submit carries the view
            // UUID it returns.
            waitUntil(timeoutMillis = 10_000) { shadowOf(Looper.getMainLooper()).idle(); Refiner.viewModel.markFormAsShownStateFlow.value.data != null }
            (shadowOf(webView).getJavascriptInterface("Refiner") as RefinerSurveyFragment.SurveyBridge).submit("""{"score":9}""")
            waitUntil(timeoutMillis = 10_000) { shadowOf(Looper.getMainLooper()).idle(); synchronized(stub.state) { stub.state.surveyAnswers.isNotEmpty() } }
            // single() fails if there is no answer or more than one; the answer must match the
            // user, the form id and the JSON exactly.
            assertEquals(Triple(ann!!.uid, "b3b4e0c2-partners-nps", """{"score":9}"""), synchronized(stub.state) { stub.state.surveyAnswers.single() })
        }
    }
}
