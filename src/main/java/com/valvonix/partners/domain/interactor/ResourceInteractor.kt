/*
 * Forwards each call to a ResourceRepository that it creates for itself. This covers localized
 * resources, configuration, banner saving, raw sound URIs, assets, strings, the camera photo URI
 * and local config text. It adds no logic of its own.
 */
package com.valvonix.partners.domain.interactor

import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.ArrayRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.valvonix.partners.domain.repository.ResourceRepository

class ResourceInteractor {

    private val resourceRepository = ResourceRepository()

    fun localizeResource(languageTag: String): Resources = resourceRepository.localizeResource(languageTag)

    fun getResourceConfiguration(): Configuration = resourceRepository.getResourceConfiguration()

    fun saveBanner(resId: Int): Uri? = resourceRepository.saveBanner(resId)

    fun getRingtoneUri(@RawRes idRes: Int): Uri? = resourceRepository.getRingtoneUri(idRes)

    /**
     * The annotation shows Java callers that reading an asset can throw. Kotlin callers need to
     * handle the failure themselves.
     */
    @Throws(Exception::class)
    fun getAssetResource(path: String): String = resourceRepository.getAssetResource(path)

    fun getStringArray(@ArrayRes resourceId: Int): Array<String> = resourceRepository.getStringArray(resourceId)

    fun getStringResource(@StringRes resourceId: Int): String = resourceRepository.getStringResource(resourceId)

    /**
     * Reads a repository property, so the result is whatever URI the repository holds at call
     * time, possibly null.
     */
    fun getCameraPhotoUri(): Uri? = resourceRepository.cameraPhotoUri

    fun getLocalConfig(): String = resourceRepository.getLocalConfig()

}
