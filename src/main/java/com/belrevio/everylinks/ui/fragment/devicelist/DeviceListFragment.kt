package com.belrevio.everylinks.ui.fragment.devicelist

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belrevio.everylinks.R
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.DeviceAdapter
import com.ixrara.libchecker.DeviceListViewModel
import com.ixrara.libchecker.LoadingState
import com.ixrara.libchecker.MultiStateLayout
import com.ixrara.libchecker.ResultCallback2
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.SpacingDecoration
import com.ixrara.libchecker.StateChangeListener
import com.ixrara.libchecker.ToolbarHelper
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentDeviceListBinding
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceListFragment : BaseFragment<FragmentDeviceListBinding>() {

    var initialized = false

    lateinit var multiState: MultiStateLayout
    val adapter by lazy { DeviceAdapter() }
    val viewModel: DeviceListViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun initView() {
        ToolbarHelper.setup(binding.toolBar)
        binding.run {
            // Fully transparent background behind the refresh spinner.
            layoutRefresh.setProgressBackgroundColorSchemeColor(Color.parseColor("#00000000"))
            layoutRefresh.setColorSchemeResources(
                  R.color.color_refresh_scheme
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light)

            layoutRefresh.setOnRefreshListener {
                viewModel.refreshDeviceList()
            }
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration())
            // Two-column grid.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@DeviceListFragment.adapter
        }

        // A tap connects to the device (by its dev_id, with no code or password); the multi-callback
        // reloads the whole list.
        adapter.onItemClickListener = {
            val intent = Intent(requireContext(), ConnectDeviceActivity::class.java)
            intent.putExtra("device_data", it)
            startActivity(intent)
        }

        adapter.onMultiCallbackListener = {
            viewModel.refreshDeviceList()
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

        // Shows the loading page and reloads once; repeated clicks do nothing until the list
        // answers.
        binding.imageViewRefresh.setOnClickListener(ClickDispatcher(this, 9))
        // The loading state is shown before the first request is issued.
        multiState.show(LoadingState::class.java, true, StateChangeListener { })

        initialized = true
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.refreshDeviceList()
        }


        viewModel.deviceList.observe(viewLifecycleOwner, ResultCallback2(this, 2))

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

        sharedViewModel.isNetConnected.observe(this) {
            binding.imageViewRefresh.isVisible = it
        }

        // Sent when a device was unbound: the list is loaded again.
        sharedViewModel.closePageEvent.observe(viewLifecycleOwner, ResultDispatcher(this, 5))
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume, so coming back to this page from another screen counts
        // again.
        logViewModel.sendLog("list_page_show", 1)
    }
}
