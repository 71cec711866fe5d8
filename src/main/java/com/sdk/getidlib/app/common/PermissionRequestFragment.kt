/*
 * A fragment with no view that requests one runtime permission, named in its arguments, and
 * reports the outcome only through a Listener. onCreate reads the permission name and the attempt
 * cap, then requestPermission either reports an already granted permission or launches the system
 * dialog. Each dialog result goes to the companion's onPermissionResult, which counts a denial and
 * asks again while a rationale can still be shown and the cap is not reached. The listener has to
 * be set before onCreate runs, or the outcomes are lost.
 */
package com.sdk.getidlib.app.common

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sdk.getidlib.R

class PermissionRequestFragment : Fragment() {

    companion object {
        val TAG: String = PermissionRequestFragment::class.java.simpleName
        const val PERMISSION_NAME = "PERMISSION NAME"
        const val ATTEMPT_COUNT_MAX = "ATTEMPT_COUNT_MAX"

        private fun onPermissionResult(fragment: PermissionRequestFragment, permissionResult: Boolean) {
            // A result with no permission name is dropped, and with no listener set nothing is
            // counted or reported.
            if (fragment.permissionName.isNullOrEmpty()) return

            if (fragment.permissionListener != null) {
                if (permissionResult) {
                    // Permission granted
                    fragment.permissionListener?.permissionGranted(fragment.permissionName ?: "")
                } else {
                    // Permission denied, need to check canAskAgain
                    fragment.count++

                    if (fragment.canAskAgain() && fragment.count < fragment.attemptCountMax) {
                        // Example with cap 2: the first denial makes count 1, so the dialog is
                        // shown again if a rationale is allowed; the second makes count 2, which
                        // ends the retries and reports the denial.
                        fragment.requestPermission()
                    } else {
                        fragment.permissionListener?.permissionDenied(
                            fragment.generatePermissionDeniedMessage(fragment.permissionName ?: ""),
                            fragment.permissionName ?: ""
                        )
                    }
                }
            }
        }
    }

    private var permissionName: String? = null
    var permissionListener: Listener? = null

    private var count = 0
    private var attemptCountMax = 0

    /**
     * Registered while the field is initialized, because registerForActivityResult has to be
     * called before the fragment is created.
     */
    private val permissionsResultCallback: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onPermissionResult()
    )

    private fun onPermissionResult(): (Boolean) -> Unit = { result ->
        onPermissionResult(
            this,
            result
        )
    }

    /**
     * Returns false once the user has asked not to be prompted again, which stops the retries; it
     * runs only after the name was checked non-empty.
     */
    private fun canAskAgain(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionName!!)

    private fun generatePermissionDeniedMessage(
        permissionName: String,
    ): String {
        val title = getString(R.string.title)
        // Example: android.permission.CAMERA becomes CAMERA, which is formatted together with the
        // app title into the permission string.
        val permission = permissionName.removePrefix("android.permission.")

        return getString(R.string.permission, title, permission)
    }

    private fun requestForPermission(
        permissionName: String
    ) {
        // Only a permission that is not yet granted opens the dialog.
        if (ContextCompat.checkSelfPermission(requireActivity(), permissionName) != PackageManager.PERMISSION_GRANTED) {
            permissionsResultCallback.launch(permissionName)
        } else {
            permissionListener?.permissionGranted(permissionName)
        }
    }

    private fun requestPermission() {

        // The literal matches PERMISSION_NAME, the argument key itself, so a name equal to that
        // key is refused.
        if (permissionName == null || permissionName == "PERMISSION NAME") {
            permissionListener?.permissionDenied("permissionName == null || permissionName == PERMISSION_NAME",
                permissionName ?: "")
            return
        }

        requestForPermission(permissionName!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // The denial message names the failed check, and the permission name is still null here,
        // so an empty name is reported.
        if (arguments == null || activity == null) {
            permissionListener?.permissionDenied("bundle == null || activity == null",
                permissionName ?: "")
            return
        }

        permissionName = requireArguments().getString(PERMISSION_NAME)
        // The cap defaults to 1, so without this argument the first denial is reported with no
        // retry.
        attemptCountMax = requireArguments().getInt(ATTEMPT_COUNT_MAX, 1)

        requestPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Nothing? {
        // With no view, the fragment stays invisible and only drives the permission request.
        return null
    }

    interface Listener {
        fun permissionGranted(permissionName: String)
        /**
         * messageDenied holds either the localized text from generatePermissionDeniedMessage or a
         * short text naming the failed precondition.
         */
        fun permissionDenied(messageDenied: String?, permissionName: String)
    }
}
