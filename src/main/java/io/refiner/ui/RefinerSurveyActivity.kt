/*
 * Hosts one survey and hands its intent extras unchanged to the fragment as arguments.
 */
package io.refiner.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.refiner.R

/**
 * Shows one survey (extras FORM_UUID and FORM_HTML) in a RefinerSurveyFragment over the app.
 */
class RefinerSurveyActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_refiner)
        // Only on the first create: after recreation the fragment manager restores the fragment,
        // and replacing it again would rebuild the page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root, RefinerSurveyFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /**
         * The same keys are used by Refiner's intent and read by the fragment.
         */
        const val FORM_UUID = "form_uuid"
        const val FORM_HTML = "form_html"
    }
}
