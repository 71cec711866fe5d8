/*
 * Concrete thank-you screen fragment; all of its behavior comes from ThankYouFragmentMain.
 */
package com.sdk.getidlib.ui.features.thank_you

class ThankYouFragment : ThankYouFragmentMain()
