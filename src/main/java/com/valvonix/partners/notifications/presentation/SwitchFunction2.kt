/*
 * One class serves three two-argument callbacks. The kind chosen at construction selects the
 * target call, and captured and flag are passed along with both runtime arguments.
 */
package com.valvonix.partners.notifications.presentation

import androidx.compose.runtime.Composer
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

// Shared two-argument function; kind selects which captured call is made.
class SwitchFunction2(public val kind: Int,
public val captured: Any?,
public val flag: Boolean) : Function2<Any?, Any?, Any?> {

  /**
   * Fixes kind to 2, so invoke always falls to the else branch with this object reference.
   */
  constructor(captured: Ref.ObjectRef<*>, flag: Boolean) : this(2, captured, flag)

  /**
   * Each branch casts its arguments without checks, and a mismatched type throws
   * ClassCastException when called.
   */
  override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
    
    0 -> notificationHeaderText(flag, captured as String, p0 as Composer, p1 as Int)
    
    1 -> HttpRequestRetryConfig.e(flag, captured as Function2<*, *, *>, p0 as HttpRetryDelayContext, p1 as Int)
    
    else -> CoroutineContextKt.a(captured as Ref.ObjectRef<*>, flag, p0 as CoroutineContext, p1 as CoroutineContext.Element)
    
  }
}
