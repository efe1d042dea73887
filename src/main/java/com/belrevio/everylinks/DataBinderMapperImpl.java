/*
 * Data-binding mapper for the app module, extending mr. a() returns three library mappers. Both
 * binding lookups read EMPTY_LAYOUT_IDS, which starts with no entries, so they get 0, skip the tag
 * check and return null.
 */
package com.belrevio.everylinks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrara.libchecker.mr;
import com.ixrara.libchecker.nr;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends mr {
    /**
     * Created with capacity zero; get on any key not present returns 0.
     */
    public static final SparseIntArray EMPTY_LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<mr> a() {
        ArrayList<mr> result = new ArrayList<mr>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding b(nr bindingComponent, View view, int layoutId) {
        int localizedLayoutId = EMPTY_LAYOUT_IDS.get(layoutId);
        // Only a positive mapped id leads to the tag check, and while the array stays empty no id
        // does.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(nr bindingComponent, View[] views, int layoutId) {
        // Checked before anything else so that views[0] below cannot fail on a null or empty
        // array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = EMPTY_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
