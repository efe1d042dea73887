package com.ixrara.libchecker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belrevio.everylinks.EveryLinksApp

/**
 * The screens' base activity: inflates the screen's binding [VB] in onCreate, shows it, then calls
 * [initView] and [observeData]. View models from [getViewModel] live in the app-wide store, as
 * BaseFragment's do.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    private var viewModelProvider: ViewModelProvider? = null

    abstract fun initView()

    open fun observeData() {
    }

    fun <VM : ViewModel> getViewModel(clazz: Class<VM>): VM {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(applicationContext as EveryLinksApp)
        }
        return viewModelProvider!![clazz]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(this, layoutInflater)
        setContentView(binding.root)
        initView()
        observeData()
    }
}
