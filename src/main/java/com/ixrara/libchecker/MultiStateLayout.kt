package com.ixrara.libchecker

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.belrevio.everylinks.R

/**
 * One page state of a [MultiStateLayout]; its view is made once, the first time the state is shown.
 */
abstract class MultiState {
    abstract fun onCreateView(context: Context, container: MultiStateLayout): View
}

/** A spinner in the middle of the page. */
class LoadingState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateLayout): View {
        val layout = FrameLayout(context)
        layout.addView(
            ProgressBar(context),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        return layout
    }
}

/** The page's own content: the view the layout was made around. */
class ContentState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateLayout): View = container.originView
}

/** The device list's empty page. */
class EmptyState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateLayout): View =
        LayoutInflater.from(context).inflate(R.layout.layout_device_list_empty, container, false)
}

/** Told which state was just shown. */
fun interface StateChangeListener {
    fun onStateChanged(state: MultiState)
}

/**
 * Holds [originView] and shows one state at a time in its place; the caller puts this layout where
 * originView was and adds originView as its first child.
 */
class MultiStateLayout(context: Context, val originView: View) : FrameLayout(context) {

    private val stateViews = HashMap<Class<out MultiState>, Pair<MultiState, View>>()

    var currentState: MultiState? = null
        private set

    fun show(clazz: Class<out MultiState>, enableAnim: Boolean, listener: StateChangeListener) {
        val (state, view) = stateViews.getOrPut(clazz) {
            val state = clazz.getDeclaredConstructor().newInstance()
            val view = state.onCreateView(context, this)
            if (view.parent == null) {
                addView(view, ViewGroup.LayoutParams(-1, -1))
            }
            state to view
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child == view) View.VISIBLE else View.GONE
        }
        if (enableAnim) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(300L).start()
        }
        currentState = state
        listener.onStateChanged(state)
    }
}
