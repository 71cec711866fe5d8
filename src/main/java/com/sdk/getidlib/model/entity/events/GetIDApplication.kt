/*
 * Parcelable holder for an application id, which defaults to String.empty until it is assigned.
 */
package com.sdk.getidlib.model.entity.events

import android.os.Parcelable
import com.sdk.obvizo.helpers.empty
import kotlinx.parcelize.Parcelize

@Parcelize
class GetIDApplication(
    var applicationId: String = String.empty
) : Parcelable
