/*
 * Stores the latest grant result per permission. A repeated permission overwrites its earlier
 * answer.
 */
package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.ViewModel

class AccessCardViewModel : ViewModel() {
    val answers = mutableMapOf<String, Boolean>()

    fun permissionGranted(permission: String, granted: Boolean) {
        answers[permission] = granted
    }
}
