// Stand-in for com.google.android.recaptcha:recaptcha (not served by Maven Central): the action a
// token is made for.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
