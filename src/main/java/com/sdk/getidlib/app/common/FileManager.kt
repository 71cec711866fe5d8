/*
 * Works out the path of the profile avatar under the app's private files directory, here
 * filesDir/profile/avatar.jpg, building a new File on each access without creating anything on
 * disk.
 */
package com.sdk.getidlib.app.common

import android.content.Context
import java.io.File

class FileManager(private val context: Context) {
    private val profileDirectory: File
        get() = File(context.filesDir, profileDir)

    val profileImageFile: File
        get() = File(profileDirectory, "$profileImage$imageFormat")

    companion object {
        private const val imageFormat = ".jpg"
        private const val profileDir = "profile"
        private const val profileImage = "avatar"
    }
}
