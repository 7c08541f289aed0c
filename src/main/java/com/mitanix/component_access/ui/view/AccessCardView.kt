/*
 * Builds a button that picks which permission request to launch at tap time, from the current
 * grant state.
 */
package com.mitanix.component_access.ui.view

import android.Manifest.permission.*
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher

/** A tap asks for location, then, once some is granted, for background location. */
class AccessCardView(context: Context) : Button(context) {
    /**
     * The caller registers the launchers. With the default list, a tap first requests fine and
     * coarse location together.
     */
    fun setUp(
        permissions: Array<String> = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
        requestFinePermissionLauncher: ActivityResultLauncher<Array<String>>,
        requestCoarsePermissionLauncher: ActivityResultLauncher<String>,
        isInFragment: Boolean,
        callback: (() -> Unit)?
    ) {
        text = "Allow location"
        setOnClickListener {
            // The check runs on each tap. For example, if only coarse is granted, `any` is true
            // and background location is requested next. If neither is granted, both are requested
            // again.
            if (permissions.any { context.checkSelfPermission(it) == PERMISSION_GRANTED })
                requestCoarsePermissionLauncher.launch(ACCESS_BACKGROUND_LOCATION)
            else requestFinePermissionLauncher.launch(permissions)
        }
    }

    /**
     * Clearing the listener releases the lambda, which holds both launchers.
     */
    fun release() = setOnClickListener(null)
}
