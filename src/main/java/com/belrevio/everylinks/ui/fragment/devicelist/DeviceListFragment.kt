package com.belrevio.everylinks.ui.fragment.devicelist

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrara.libchecker.DeviceAdapter
import com.ixrara.libchecker.DeviceListViewModel
import com.ixrara.libchecker.LoadingState
import com.ixrara.libchecker.MultiStateLayout
import com.ixrara.libchecker.SpacingDecoration
import com.ixrara.libchecker.StateChangeListener
import com.ixrara.libchecker.fitStatusBar
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentDeviceListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceListFragment : BaseFragment<FragmentDeviceListBinding>() {

    private var initialized = false

    private lateinit var multiState: MultiStateLayout
    private val adapter by lazy { DeviceAdapter() }
    private val viewModel: DeviceListViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun initView() {
        fitStatusBar(binding.toolBar)
        binding.run {
            // Fully transparent background behind the refresh spinner.
            layoutRefresh.setProgressBackgroundColorSchemeColor(Color.parseColor("#00000000"))
            layoutRefresh.setColorSchemeResources(
                  2131099745
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light)

            layoutRefresh.setOnRefreshListener {
                viewModel.getDeviceList()
            }
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration())
            // Two-column grid.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@DeviceListFragment.getAdapter()
        }

        // Item clicks and multi-callbacks both reload the whole list.
        getAdapter().onItemClickListener = {
            viewModel.getDeviceList()
        }

        getAdapter().onMultiCallbackListener = {
            viewModel.getDeviceList()
        }


        binding.container.run {
            val container = this
            // Puts multiState in place of container in its parent, at the same child index and
            // with the same layout params, so its position in the layout is kept. If container is
            // not found, index stays 0. With no parent, multiState is left unattached.
            val parent = parent as ViewGroup?
            val multiState = MultiStateLayout(context, container)
            parent?.run{
                var index = 0
                for(i in 0 until childCount) if(getChildAt(i) == container) { index = i; break }
                removeView(container)
                addView(multiState, index, container.layoutParams)
            }
            // -1, -1 means MATCH_PARENT in both dimensions.
            multiState.addView(multiState.originView, 0, ViewGroup.LayoutParams(-1, -1))
            this@DeviceListFragment.multiState = multiState
        }

        binding.imageViewRefresh.setOnClickListener {
            viewModel.getDeviceList()
        }
        // The loading state is shown before the first request is issued.
        multiState.show(LoadingState::class.java, true, StateChangeListener { })

        initialized = true
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.getDeviceList()
        }


        // 0 starts the refresh spinner, unless it is already spinning. 1 stops it. Any other value
        // is ignored.
        viewModel.process.observe(viewLifecycleOwner) {
            when(it) {
                0 -> {
                    if(!binding.layoutRefresh.isRefreshing)
                        binding.layoutRefresh.isRefreshing = true
                }

                1 -> {
                    binding.layoutRefresh.isRefreshing = false
                }
            }
        }

        appViewModel.isNetConnected.observe(this) {
            binding.imageViewRefresh.isVisible = it
        }
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume, so coming back to this page from another screen counts
        // again.
        logViewModel.logEvent("list_page_show", 1)
    }

    fun getAdapter() = adapter

    fun getViewModel() = viewModel
}
