/*
 * Sets a semantics test tag and turns on testTagsAsResourceId, so view-based test tools can find
 * the tag as a resource id.
 */
package com.valvonix.uikit.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

fun Modifier.testTagAndId(tag: String): Modifier = this
    .semantics { testTagsAsResourceId = true }
    .then(Modifier.testTag(tag))
