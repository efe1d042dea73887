/*
 * Keyboard container that inflates its key layout into itself and attaches input handlers. The
 * three fixed function keys each get a click listener and an action listener indexed 0 to 2. Every
 * KeyView found under the key layout shares a single touch listener. Touches that reach the
 * container itself are consumed.
 */
package com.belrevio.everylinks.ui.widget.jview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixrara.libchecker.KeyClickListener;
import com.ixrara.libchecker.KeyActionClickListener;
import com.ixrara.libchecker.KeyTouchListener;
import com.ixrara.libchecker.KeyViewEventListener;
import com.belrevio.everylinks.R;

public class JKeyBoardView extends RelativeLayout {
    public Context context;
    public static final int initialFlag;
    public View rootView;
    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener onTouchListener = new KeyTouchListener(this);

    static {
        initialFlag = 0;
    }

    public JKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated children directly to this layout and
        // returns this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.jkeyboard, this);

        // The same index pairs each function area's click listener with its button's action
        // listener.
        rootView.findViewById(R.id.ll_fn).setOnClickListener(new KeyClickListener(this, 0));
        rootView.findViewById(R.id.bt_fn_print).setOnClickListener(new KeyActionClickListener(this, 0));
        rootView.findViewById(R.id.ll_fn4command).setOnClickListener(new KeyClickListener(this, 1));
        rootView.findViewById(R.id.bt_fn_insert).setOnClickListener(new KeyActionClickListener(this, 1));
        rootView.findViewById(R.id.ll_fn4win).setOnClickListener(new KeyClickListener(this, 2));
        rootView.findViewById(R.id.bt_fn_delete).setOnClickListener(new KeyActionClickListener(this, 2));

        bindKeyListeners((ViewGroup) rootView.findViewById(R.id.tr_key_layout));
    }

    private void setKeyViewOnclickListener(KeyView keyView) {
        if (null != keyView) {
            keyView.setOnTouchListener(onTouchListener);
        }
    }

    public boolean clickable = true;
    /**
     * Walks the tree depth-first: containers are descended into, KeyView leaves get the shared
     * touch listener, and any other view is left alone.
     */
    public final void bindKeyListeners(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                //如果是容器类那就递归一下…
                bindKeyListeners((ViewGroup) view);
            } else if (view instanceof KeyView) {
                // one key
                setKeyViewOnclickListener((KeyView) view);
            }
        }
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Keeps the field in step with the framework flag, so isClickable reports the last value
        // set.
        this.clickable = clickable;
    }

    public KeyViewEventListener jKeyListener;
    public void setJKeyListener(KeyViewEventListener jKeyListener) {
        this.jKeyListener = jKeyListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the container, so it is not passed on
        // to the parent.
        return true;
    }
}
