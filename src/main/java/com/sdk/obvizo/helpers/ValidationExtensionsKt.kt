/*
 * Validates EditText input against an ordered list of InputValidator rules and shows the outcome
 * in the UI. multiValidateWithErrorTextView either runs the check once or registers a
 * SimpleTextWatcher that reruns it after each edit. Each run stops at the first failing rule and
 * passes that rule's message to handleErrorMessage. handleErrorMessage writes the message into a
 * TextView or TextInputLayout and fades an optional container in or out.
 */
package com.sdk.obvizo.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

// Extension property returning an empty string
val String.Companion.empty inline get() = ""

// Extension property returning a single space
val String.Companion.space inline get() = " "

/**
 * Returns a Pair: (true, null) when the validator accepts the string, otherwise (false,
 * errorMessage).
 */
fun String.isValid(
    validator: ((String) -> Boolean),
    errorMessage: String = "Invalid input"
) = if (validator(this)) {
    true to null
} else {
    false to errorMessage
}

/**
 * Centralized function to update error UI.
 */
fun handleErrorMessage(
    invalidOccurred: Boolean,
    error: String?,
    errorView: View?,
    animatedView: View?,
    parent: ViewParent
) {
    // On failure, a TextView gets the message, and a given container fades in over 250 ms and
    // becomes visible when the fade starts. With no error view, the message goes to a
    // TextInputLayout found as the parent or the parent's parent.
    if (invalidOccurred) {
        if (errorView != null) {
            when (errorView) {
                is TextView -> {
                    errorView.text = error
                    animatedView?.let {
                        it.animate().alpha(1f).setDuration(250)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    errorView.text = error
                                    it.visibility = View.VISIBLE
                                }
                            })
                    }
                }

                is TextInputLayout -> errorView.error = error
            }
        } else {
            when {
                parent is TextInputLayout -> parent.error = error
                parent.parent is TextInputLayout -> (parent.parent as TextInputLayout).error = error
            }
        }
    } else {
        // On success, the container fades out over 250 ms, and it is hidden and its text cleared
        // only when the fade ends. Without a container, the text is cleared at once.
        if (errorView != null) {
            when (errorView) {
                is TextView -> {
                    if (animatedView == null) errorView.text = String.empty
                    animatedView?.let {
                        it.animate().alpha(0f).setDuration(250)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    it.visibility = View.GONE
                                    errorView.text = String.empty
                                }
                            })
                    }
                }

                is TextInputLayout -> errorView.error = String.empty
            }
        } else {
            when {
                parent is TextInputLayout -> parent.error = null
                parent.parent is TextInputLayout -> (parent.parent as TextInputLayout).error = null
            }
        }
    }
}

fun EditText.multiValidateWithErrorTextView(
    validators: Array<InputValidator>,
    errorView: View? = null,
    errorViewContainer: View? = null,
    justTriggerValidation: Boolean = false,
    onValidationDone: ((invalidOccurred: Boolean) -> Unit)? = null
): Boolean? {
    // An empty array returns null without validating or registering a watcher.
    if (validators.isEmpty()) return null
    val validate = {
        run {
            val text = this.text.toString()
            var invalidOccurred = false
            var error = String.empty
            // Rules run in array order and the first failure wins. For example, with a non-blank
            // rule followed by isValidName and empty text, only the non-blank rule's message is
            // shown.
            for (validator in validators) {
                val (pass, _) = text.isValid(validator.validator)
                if (!pass) {
                    invalidOccurred = true
                    error = validator.errorMessage
                    break
                }
            }
            handleErrorMessage(invalidOccurred, error, errorView, errorViewContainer, parent)
            onValidationDone?.invoke(invalidOccurred)
            !invalidOccurred
        }
    }
    // When true, one immediate run returns whether all rules passed. Otherwise a watcher that
    // validates after every change is added and null is returned, and each such call adds another
    // watcher.
    return if (justTriggerValidation) {
        validate.invoke()
    } else {
        addTextChangedListener(SimpleTextWatcher(afterChanged = {
            validate.invoke()
        }))
        null
    }
}
