/*
 * Wraps a code-built access card view so that it can be passed to BaseFragment's inflate function.
 */
package sc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mitanix.component_access.ui.view.AccessCardView

class AccessCardBinding(val accessCardView: AccessCardView) : ViewBinding {
    override fun getRoot() = accessCardView

    companion object {
        /**
         * The parent and attach flag are unused, so the view is never attached here and only takes
         * the inflater's context.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AccessCardBinding(AccessCardView(inflater.context))
    }
}
