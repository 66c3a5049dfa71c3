/*
 * A template for fragments that inflate the layout from setLayoutResId, then run initView and
 * initData once the view exists. They share one progress dialog that is created when first needed.
 */
package com.kc.weather.cloudenjoyment.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private var progressDialog: ProgressDialog? = null

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun showProgressDialog(stringRes: Int) {
        // The dialog is created once and reused, so repeated calls only change its message.
        if (progressDialog == null) progressDialog = ProgressDialog(requireContext())
        progressDialog!!.setMessage(getString(stringRes))
        progressDialog!!.show()
    }

    fun dismissProgressDialog() {
        // Does nothing if showProgressDialog was never called.
        progressDialog?.dismiss()
    }
}
