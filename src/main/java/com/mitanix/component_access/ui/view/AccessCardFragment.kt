/*
 * Hosts an access card view and connects it to location permission requests. Both permission
 * launchers are created with the fragment and passed to the view's setUp, so the view can start
 * the requests. Each result is sent to the view model as a permission name and a granted flag.
 */
package com.mitanix.component_access.ui.view

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mitanix.base.ui.view.BaseFragment
import com.mitanix.component_access.ui.viewmodel.AccessCardViewModel
import sc.AccessCardBinding

class AccessCardFragment : BaseFragment<AccessCardBinding, AccessCardViewModel>(
    AccessCardViewModel::class,
    AccessCardBinding::inflate
) {
    /**
     * These launchers are set up in property initializers because the Activity Result API needs
     * registration before the fragment is started.
     */
    private val multiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onFinePermissionResult)
    private val backgroundPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onBackgroundPermissionResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.accessCardView) {
            // The first parameter keeps its default value.
            setUp(
                requestFinePermissionLauncher = multiplePermissionLauncher,
                requestCoarsePermissionLauncher = backgroundPermissionLauncher,
                isInFragment = true,
                callback = null
            )
        }
    }

    private fun onFinePermissionResult(resultMap: Map<String, Boolean>) {
        // Counts as granted if any entry was granted, so {fine=false, coarse=true} gives true and
        // an empty map gives false.
        viewModel.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, resultMap.containsValue(true))
    }

    private fun onBackgroundPermissionResult(permissionGranted: Boolean) {
        viewModel.permissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION, permissionGranted)
    }

    override fun onDestroyView() {
        // Runs before the superclass call, while binding still refers to this view.
        binding.accessCardView.release()
        super.onDestroyView()
    }
}
