/*
 * Gives fragments a view binding and a view model. onCreateView inflates the binding through the
 * supplied function without attaching it and keeps it only until onDestroyView, while the view
 * model is created on first use and scoped to this fragment.
 */
package com.mitanix.base.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

abstract class BaseFragment<B : ViewBinding, VM : ViewModel>(
    viewModelClass: KClass<VM>,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {
    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    protected val binding get() = _binding!!

    /**
     * The first read must come once the fragment is attached. Later reads return the same
     * instance, which survives configuration changes.
     */
    protected val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the destroyed view hierarchy. The fragment itself may
        // outlive it on the back stack.
        _binding = null
    }
}
