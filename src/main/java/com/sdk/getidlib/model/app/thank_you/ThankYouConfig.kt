package com.sdk.getidlib.model.app.thank_you

/**
 * Thank-you settings of the flow; the defaults are all there is.
 */
class ThankYouConfig
