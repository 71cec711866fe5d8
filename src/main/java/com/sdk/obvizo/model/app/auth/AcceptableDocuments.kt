/*
 * Parcelable holder mapping string keys to lists of DocumentEnum values, defaulting to null.
 */
package com.sdk.obvizo.model.app.auth

import android.os.Parcelable

import com.sdk.obvizo.model.app.document.DocumentEnum

import kotlinx.parcelize.Parcelize

@Parcelize
class AcceptableDocuments(
    val data: Map<String, List<DocumentEnum>>? = null
) : Parcelable
