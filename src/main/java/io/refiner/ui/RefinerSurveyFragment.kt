package io.refiner.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import io.refiner.R
import io.refiner.Refiner
import kotlinx.serialization.json.Json

/**
 * Renders the survey page from the server in a WebView and marks it as shown. The page reports
 * back through the JavaScript object "Refiner": submit(answersJson), partialSubmit(answersJson)
 * and dismiss(); the answers are a JSON object sent as contact_attributes.
 */
class RefinerSurveyFragment : Fragment(R.layout.fragment_survey_refiner) {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val formUuid = requireArguments().getString(RefinerSurveyActivity.FORM_UUID)!!
        val webView = view.findViewById<WebView>(R.id.web_view)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(SurveyBridge(formUuid), "Refiner")
        webView.loadDataWithBaseURL(
            null, requireArguments().getString(RefinerSurveyActivity.FORM_HTML)!!, "text/html", "utf-8", null,
        )
        if (savedInstanceState == null) Refiner.viewModel.markFormAsShown(formUuid)
    }

    /**
     * Called on the WebView's own thread.
     */
    internal inner class SurveyBridge(private val formUuid: String) {
        @JavascriptInterface
        fun submit(answers: String) {
            Refiner.viewModel.submitForm(Json.parseToJsonElement(answers), null, formUuid)
            close()
        }

        @JavascriptInterface
        fun partialSubmit(answers: String) {
            Refiner.viewModel.partialSubmitForm(Json.parseToJsonElement(answers), null, formUuid)
        }

        @JavascriptInterface
        fun dismiss() {
            Refiner.viewModel.dismissForm(formUuid)
            close()
        }

        private fun close() {
            activity?.let { it.runOnUiThread { it.finish() } }
        }
    }
}
