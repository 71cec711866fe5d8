// Stand-in for the library ru.talvetro.reactivenetwork (not served by any registry): the default
// error handler, which logs.
package ru.talvetro.reactivenetwork.internet.observing.error

import android.util.Log

class DefaultErrorHandler {
    fun handleError(exception: Exception, message: String) {
        Log.e("ReactiveNetwork", message, exception)
    }
}
