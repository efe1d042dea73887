package com.ixrara.libchecker

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ViewHolder for RecyclerView
 * Provides common methods to get views and avoid repeated findViewById calls
 */
class BaseViewHolder2(val view: View) : RecyclerView.ViewHolder(view) {
    val views = SparseArray<View>()
    
    /**
     * 设置TextView的文本
     * @param viewId TextView的资源ID
     * @param text 要设置的文本
     * @return 当前ViewHolder实例，支持链式调用
     */
    fun setText2(viewId: Int, text: CharSequence): BaseViewHolder2 {
        getView<TextView>(viewId).text = text
        return this
    }
    
    
    
    /**
     * Get view by resource ID, with caching
     * @param viewId Resource ID of the view
     * @param <T> Type of the view
     * @return View instance
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = this.view.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }
    
    /**
     * Get view by resource ID, with caching and null safety
     * @param viewId Resource ID of the view
     * @param <T> Type of the view
     * @return View instance or null if not found
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(viewId: Int): T? {
        var view = views.get(viewId)
        if (view == null) {
            view = this.view.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as? T
    }
}
