/*
 * Holds the callback that MainActivity forwards each newly delivered intent to.
 */
package com.valvonix.partners

import android.content.Intent

data class MainActivityUiState (

    val onNewIntent: (intent: Intent) -> Unit,

)
