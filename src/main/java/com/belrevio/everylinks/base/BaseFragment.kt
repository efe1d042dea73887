/*
 * Base fragment that wires a ViewBinding and app-scoped ViewModels into the fragment lifecycle.
 * onAttach stores the host activity, which onCreate needs in order to fetch the shared and log
 * ViewModels before inflating the binding. onCreateView hands back that binding's root, and
 * onViewCreated then calls the subclass's initView. onResume and onPause log and report visibility
 * through onVisibilityChanged.
 */
package com.belrevio.everylinks.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixrara.libchecker.LogViewModel
import com.ixrara.libchecker.Logger
import com.ixrara.libchecker.SharedViewModel
import com.ixrara.libchecker.inflate
import com.belrevio.everylinks.EveryLinksApp

/**
 * Fragment基类 继承于[androidx.fragment.app.Fragment]
 *
 * @param VB [ViewBinding]
 * @property binding [VB]
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * ViewBinding
     *
     * @property binding VB
     */
    lateinit var binding: VB

    /**
     * [AppCompatActivity]实例
     *
     * @property mActivity AppCompatActivity
     */
    lateinit var mActivity: AppCompatActivity

    /**
     * [SharedViewModel]
     *
     * @property sharedViewModel SharedViewModel
     */
    lateinit var sharedViewModel: SharedViewModel

    /**
     * [LogViewModel]
     *
     * @property logViewModel LogViewModel
     */
    lateinit var logViewModel: LogViewModel

    /**
     * [ViewModelProvider]
     *
     * @property viewModelProvider ViewModelProvider?
     */
    var viewModelProvider: ViewModelProvider? = null

    /**
     * 初始页面.
     *
     */
    abstract fun initView()

    /**
     * 获取[ViewModel]
     *
     * @param VM ViewModel Type
     * @param clazz Class<VM> ViewModel class
     * @return VM ViewModel Instance
     */
    fun <VM : ViewModel> getViewModel(clazz: Class<VM>): VM {
        // The provider is built once, on the first call, with the Application as owner, so every
        // fragment gets the same instance of a given ViewModel class. It needs mActivity to be set
        // already, and it throws ClassCastException if the application is not EveryLinksApp.
        if (viewModelProvider == null) {
            viewModelProvider =
                ViewModelProvider(
                    mActivity.applicationContext as EveryLinksApp
                )
        }
        return viewModelProvider!![clazz]
    }

    /**
     * Subclasses override this to react to visibility, and the base version only logs. It is
     * called with true on every resume and false on every pause.
     */
    open fun onVisibilityChanged(visible: Boolean) {
        Logger.debug("${javaClass.simpleName} ==> onVisibilityChanged = $visible")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = getViewModel(SharedViewModel::class.java)
        logViewModel = getViewModel(LogViewModel::class.java)
        // The binding is made in onCreate, not onCreateView, so a rebuilt view gets the same
        // binding and root for as long as this fragment instance lives.
        binding = inflate(this, layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflater and container arguments are ignored.
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        Logger.debug("${javaClass.simpleName} ==> onPause")
        onVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("${javaClass.simpleName} ==> onResume")
        onVisibilityChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned the root, so the binding's views exist when
        // initView uses them.
        initView()
    }
}
