/*
 * Wraps the Application and its Resources, kept in the companion so every instance shares them
 * once initialize has run. It hands out strings, assets, raw text, system services and fingerprint
 * checks, and writes drawables out as shareable image URIs. localizeResource swaps the shared
 * Resources for a locale-specific one, which later string lookups then use. Banner saving goes
 * through MediaStore or a public Pictures file depending on SDK level, while share URIs go through
 * a FileProvider.
 */
package com.valvonix.partners.domain.repository

import android.annotation.SuppressLint
import android.app.Application
import android.app.KeyguardManager
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import android.provider.MediaStore
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.valvonix.partners.common.util.toBitmap
import java.io.File
import java.util.Locale
import timber.log.Timber

class ResourceRepository {
    companion object {
        private lateinit var application: Application
        private lateinit var resources: Resources
    }

    /**
     * Computed once per instance on first access, and only builds the URI without creating the
     * file. The authority is the package name plus .provider and must match a FileProvider
     * declared for the app.
     */
    val cameraPhotoUri: Uri? by lazy {
        val photoFile = File(
            application.externalCacheDir,
            "camera_photo.jpg"
        )

        FileProvider.getUriForFile(
            application,
            "${application.packageName}.provider",
            photoFile
        )
    }

    /**
     * Must run before any other member, since the lateinit companion fields throw
     * UninitializedPropertyAccessException until set, and it affects all instances.
     */
    fun initialize(application: Application) {
        Companion.application = application
        Companion.resources = application.resources
    }

    /**
     * Starts from the Application's own configuration, not a previously localized one, then stores
     * the result as the shared resources, so getStringResource, getStringArray and
     * getResourceConfiguration switch to this locale. N and above set a LocaleList, and older
     * versions set a single Locale.
     */
    fun localizeResource(languageTag: String): Resources {
        val config = Configuration(application.resources.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(LocaleList.forLanguageTags(languageTag))
        } else {
            config.setLocale(Locale.forLanguageTag(languageTag))
        }
        val context = application.createConfigurationContext(config)
        Companion.resources = context.resources
        return context.resources
    }

    fun getKeyguardManager(): KeyguardManager =
        application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    fun getClipboardManager(): ClipboardManager? =
        application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    fun getResourceConfiguration(): Configuration = resources.configuration

    @Throws(Exception::class)
    fun getAssetResource(path: String): String {
        // Throws if assets is null or the path can't be opened, and the reader is closed after the
        // whole stream is read as text.
        val inputStream = application.assets?.open(path) ?: throw Exception("Don't initialize context")
        val reader = inputStream.bufferedReader()
        return reader.use { it.readText() }
    }

    fun getLocalConfig(): String {
        val configName = if ("prod".lowercase(Locale.ROOT) == "prod") {
            "config_prod.json"
        } else {
            "config_stage.json"
        }
        // Reads the chosen JSON asset as text, or returns an empty string when assets is null.
        return application.assets?.open(configName)?.let { it.bufferedReader().use { it.readText() } }
            ?: ""
    }

    fun getRingtoneUri(@RawRes idRes: Int): Uri? {
        return try {
            Uri.parse("android.resource://${application.packageName}/$idRes")
        } catch (e: NullPointerException) {
            Timber.e(e)
            null
        }
    }

    fun getStringResource(@StringRes resourceId: Int): String = resources.getString(resourceId)

    fun getStringArray(@ArrayRes resourceId: Int): Array<String> = resources.getStringArray(resourceId)

    /**
     * Uses a throwaway locale context, so unlike localizeResource it leaves the shared resources
     * untouched.
     */
    fun getStringRaw(resourceId: Int, languageTag: String): String {
        val config = Configuration(application.resources.configuration).also { configuration ->
            configuration.setLocale(Locale.forLanguageTag(languageTag))
        }
        val context = application.createConfigurationContext(config)
        val inputStream = context.resources.openRawResource(resourceId)
        val reader = inputStream.bufferedReader()
        return reader.use { it.readText() }
    }

    @SuppressLint("RestrictedApi")
    fun hasEnrolledFingerprint(): Boolean =
        FingerprintManagerCompat.from(application).hasEnrolledFingerprints()

    @SuppressLint("RestrictedApi")
    fun isFingerprintHardwareDetect(): Boolean =
        FingerprintManagerCompat.from(application).isHardwareDetected

    fun saveBanner(resId: Int): Uri? {
        val bitmap = resId.toBitmap(application)

        // WEBP_LOSSLESS exists only from API R, and older versions use plain WEBP.
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bitmap.CompressFormat.WEBP_LOSSLESS
        } else {
            Bitmap.CompressFormat.WEBP
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "share_banner_partner")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/webp")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/")
                // The pending flag keeps the entry hidden from other apps until it is reset to 0
                // after writing.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val contresolver = application.contentResolver
            // A null insert result skips writing and the method returns null.
            val uri = contresolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                // If no output stream can be opened, the method returns null.
                contresolver.openOutputStream(it)?.use { stream ->
                    bitmap.compress(format, 100, stream)
                } ?: return null

                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                contresolver.update(it, values, null, null)
            }

            uri
        } else {
            // Before Q, writes straight into the public Pictures folder, creating it if absent,
            // under a fixed name without extension, so each call overwrites the previous banner.
            val directory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )

            if (!directory.exists()) {
                directory.mkdirs()
            }

            val fileName = "share_banner_partner"
            val file = File(directory, fileName)
            file.outputStream().use { stream ->
                bitmap.compress(format, 100, stream)
            }

            // Scanning registers the file with the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(application,
                arrayOf(file.absolutePath),
                arrayOf("image/webp"),
                null
            )

            Uri.fromFile(file)
        }
    }

    fun drawableToShareUri(@DrawableRes resId: Int): Uri {
        val cacheDir = application.cacheDir
        // One cached file per resource, for example resId 42 gives share_image_42.png.
        val file = File(cacheDir, "share_image_$resId.png")

        // Renders only when the file is missing or empty, so repeated shares reuse the cached PNG.
        if (!file.exists() || file.length() == 0L) {
            val bitmap = resId.toBitmap(application)

            file.outputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        }

        return FileProvider.getUriForFile(
            application,
            "${application.packageName}.provider",
            file
        )
    }
}
