/*
 * Builds a floating overlay widget entirely in code with two faces: a small collapsed pill that
 * shows a delay readout, and a wider expanded pill that holds two arrows, a second delay readout
 * and three icon-and-text buttons. The expanded flag decides which face updateContentVisibility
 * shows. dockLeft and dockRight restyle whichever face is current according to the screen half the
 * view sits in. setBounds stores movement limits and parks the view at the right edge, and
 * snapToEdge animates it to the nearer side. Attach and detach add and remove one shared
 * global-layout listener, and setCurrentNetworkDelayMs feeds both readouts so either face stays
 * current.
 */
package com.ixrara.libchecker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belrevio.everylinks.R;

/**
 * The root adds both faces as direct children. The constructor gives it wrap-content width and a
 * 31dp height, so it takes the width of whichever face is visible.
 */
public final class FloatingView extends ConstraintLayout {
    /**
     * Collapsed face: a 31dp square container whose only child is collapsedDelayView. It is
     * visible only while expanded is false.
     */
    public final ConstraintLayout collapsedLayout;

    /**
     * Delay readout on the collapsed face. setCurrentNetworkDelayMs writes the same value here and
     * to expandedDelayView.
     */
    public final NetworkDelayView collapsedDelayView;

    /**
     * Expanded face. Its children are linked to one another by hashed id strings, so they only
     * resolve inside this container.
     */
    public final ConstraintLayout expandedLayout;

    /**
     * Left arrow of the expanded face. dockRight shows it and hides rightImage; dockLeft does the
     * reverse. The expanded face therefore shows one arrow at a time.
     */
    public final FloatIconView leftImage;

    public final FloatIconView rightImage;

    /**
     * Delay readout on the expanded face, registered under floatFpsViewId. settingButton names
     * that id as its anchor.
     */
    public final NetworkDelayView expandedDelayView;

    /**
     * The three buttons (setting, keyboard, get-off) are built the same way. Each one names the
     * previous child's id as its anchor.
     */
    public final FloatButtonView settingButton;

    public final FloatButtonView keyboardButton;

    public final FloatButtonView getOffButton;

    /**
     * First child of the expanded row. leftImage names its id, leftSpaceId, as an anchor.
     */
    public final Space leftSpace;

    /**
     * Kept in a final field so that onDetachedFromWindow can pass removeOnGlobalLayoutListener the
     * same instance that onAttachedToWindow added.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Written only through setMobileirdcFloatViewItemClickListener, and stays null until that is
     * called.
     */
    public FloatViewItemClickListener itemClickListener;

    /**
     * Each of these strings is hashed with ViewUtils.hashKey twice: once to set a child's id and
     * once when a later child names it in a ConstraintAnchorBinding. Renaming one side without the
     * other breaks that link.
     */
    public final String leftImageViewId = "horizontalContentLayoutLeftImageView";

    public final String floatFpsViewId = "mobileFloatFpsView";

    public final String getOffViewId = "mobileFloatGetOffView";

    public final String settingViewId = "mobileFloatSettingView";

    public final String keyboardViewId = "mobileKeyboardView";

    public final String rightImageViewId = "horizontalContentLayoutRightImageView";

    public final String leftSpaceId = "horizontalContentLayoutLeftSpace";

    public final String rightSpaceId = "horizontalContentLayoutRightSpace";

    /**
     * The four parent bounds are written by setBounds. parentMaxX and parentMaxY set the starting
     * position, and parentMinX is the left-side target in snapToEdge.
     */
    public float parentMaxX;

    public float parentMaxY;

    public float parentMinX;

    public float parentMinY;

    /**
     * Starts false, so the constructor's updateContentVisibility call shows the collapsed face. It
     * also picks which face dockLeft and dockRight restyle.
     */
    public boolean expanded;

    /**
     * Both dockLeft and dockRight store 2 here.
     */
    public int state;

    /**
     * Holds 0. No method in this class assigns it to state.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Builds the views in this order: collapsed container and its readout, expanded container,
     * then the row from left spacer to right spacer. Only after all are configured does it add
     * them to their parents and set the initial visibility.
     */
    public FloatingView(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, null);
        // These two temporaries are reused by every resize block below. Each block assigns them
        // again before use.
        ViewGroup.MarginLayoutParams resizedParams;
        ConstraintLayout.LayoutParams copiedParams;
        ConstraintLayout collapsedContainer = new ConstraintLayout(context);
        // Both dimensions are 31dp, matching the root's 31dp height.
        collapsedContainer.setLayoutParams(new ConstraintLayout.LayoutParams(dp2px(31.0f), dp2px(31.0f)));
        GradientDrawable collapsedBackground = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE. The corner radii set next give it its pill shape.
        collapsedBackground.setShape(0);
        collapsedBackground.setColor(ContextCompat.getColor(context, R.color.rating_blue_neutral));
        float collapsedRadius = dp2px(17.0f);
        // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the left corners are rounded here, which is the same collapsed shape
        // dockRight produces.
        collapsedBackground.setCornerRadii(new float[]{collapsedRadius, collapsedRadius, 0.0f, 0.0f, 0.0f, 0.0f, collapsedRadius, collapsedRadius});
        collapsedContainer.setBackground(collapsedBackground);
        // Each getConstraintLayoutParams call starts from the params the previous call left on the
        // view, and its result is set back before the next call. The order of these lines
        // therefore matters.
        collapsedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedContainer.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        collapsedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedContainer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 2)));
        collapsedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedContainer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 1)));
        collapsedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedContainer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        this.collapsedLayout = collapsedContainer;
        // Size 0 by 0 is MATCH_CONSTRAINT in ConstraintLayout, so the readout's size comes from
        // its constraints and not from its content.
        NetworkDelayView collapsedDelay = new NetworkDelayView(context, null, 2);
        collapsedDelay.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        collapsedDelay.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedDelay.getLayoutParams(), new ConstraintAnchorBinding("1:1", 0)));
        ViewGroup.LayoutParams collapsedDelayParams = collapsedDelay.getLayoutParams();
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so with the params set just
        // above this cast succeeds and the margins are applied.
        ViewGroup.MarginLayoutParams collapsedDelayMargins = collapsedDelayParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) collapsedDelayParams : null;
        if (collapsedDelayMargins != null) {
            // A 3.5dp gap above and below keeps the readout inside the 31dp container's rounded
            // edge.
            collapsedDelayMargins.topMargin = dp2px(3.5f);
            collapsedDelayMargins.bottomMargin = dp2px(3.5f);
        }
        collapsedDelay.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedDelay.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        collapsedDelay.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedDelay.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 2)));
        collapsedDelay.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedDelay.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 1)));
        collapsedDelay.setLayoutParams(ViewUtils.getConstraintLayoutParams(collapsedDelay.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        this.collapsedDelayView = collapsedDelay;
        ConstraintLayout expandedContainer = new ConstraintLayout(context);
        expandedContainer.setId(ViewUtils.hashKey("horizontalContentLayout"));
        // Width -2 is WRAP_CONTENT, so the expanded face grows with whichever row children are
        // visible.
        expandedContainer.setLayoutParams(new ConstraintLayout.LayoutParams(-2, dp2px(31.0f)));
        GradientDrawable expandedBackground = new GradientDrawable();
        expandedBackground.setShape(0);
        expandedBackground.setColor(ContextCompat.getColor(context, R.color.rating_blue_neutral));
        float expandedRadius = dp2px(17.0f);
        // Unlike the collapsed face, all four corners are rounded and a 1dp stroke is added.
        // dockLeft and dockRight rebuild exactly this drawable for the expanded state.
        expandedBackground.setCornerRadii(new float[]{expandedRadius, expandedRadius, expandedRadius, expandedRadius, expandedRadius, expandedRadius, expandedRadius, expandedRadius});
        expandedBackground.setStroke(dp2px(1.0f), ContextCompat.getColor(context, R.color.rating_blue));
        expandedContainer.setBackground(expandedBackground);
        expandedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(expandedContainer.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        expandedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(expandedContainer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 2)));
        // This container gets three bindings, while the collapsed container got four.
        expandedContainer.setLayoutParams(ViewUtils.getConstraintLayoutParams(expandedContainer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        this.expandedLayout = expandedContainer;
        Space leftSpacer = new Space(context);
        // This literal must stay equal to leftSpaceId, because leftArrow anchors to that field's
        // value.
        leftSpacer.setId(ViewUtils.hashKey("horizontalContentLayoutLeftSpace"));
        leftSpacer.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        leftSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftSpacer.getLayoutParams(), new ConstraintAnchorBinding("10:31", 0)));
        leftSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftSpacer.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        leftSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftSpacer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 2)));
        leftSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftSpacer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        this.leftSpace = leftSpacer;
        FloatIconView leftArrow = new FloatIconView(context);
        leftArrow.setId(ViewUtils.hashKey(leftImageViewId));
        leftArrow.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        leftArrow.setImageResource(R.drawable.ic_keyboard_arrow_left_small);
        // Size 0 by 0 plus CENTER_INSIDE below means the drawable is scaled down to fit the
        // constrained box and is never scaled up.
        leftArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftArrow.getLayoutParams(), new ConstraintAnchorBinding("16:27", 0)));
        leftArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftArrow.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        leftArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftArrow.getLayoutParams(), new ConstraintAnchorBinding(leftSpaceId, 2)));
        leftArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(leftArrow.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        leftArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.leftImage = leftArrow;
        NetworkDelayView fpsView = new NetworkDelayView(context, null, 2);
        fpsView.setId(ViewUtils.hashKey(floatFpsViewId));
        // Set the width, converting existing margin params to ConstraintLayout params when needed
        int fpsWidth = ViewUtils.dpToPx(-2);
        // Any non-positive result falls back to -2, which is WRAP_CONTENT.
        if (fpsWidth <= 0) {
            fpsWidth = -2;
        }
        ViewGroup.LayoutParams fpsBeforeWidth = fpsView.getLayoutParams();
        // The width pass keeps the current height. With no params yet, the height defaults to 0.
        int fpsKeptHeight = fpsBeforeWidth == null ? 0 : fpsBeforeWidth.height;
        // Three cases follow. With no params, plain MarginLayoutParams are created. Existing
        // ConstraintLayout params are edited in place. Plain MarginLayoutParams are copied into
        // new ConstraintLayout params.
        if (fpsView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(fpsWidth, fpsKeptHeight);
        } else {
            ViewGroup.LayoutParams current = fpsView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = fpsWidth;
                constraintParams.height = fpsKeptHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                // Only the width, height, top margin, bottom margin and the pivot handled by
                // AnimationPivot.copyPivot carry over into the new ConstraintLayout params.
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = fpsWidth;
                    copiedParams.height = fpsKeptHeight;
                }
                resizedParams = copiedParams;
            }
        }
        fpsView.setLayoutParams(resizedParams);
        // Set the height the same way
        ViewGroup.LayoutParams fpsBeforeHeight = fpsView.getLayoutParams();
        // The height pass keeps the width set by the previous pass, so the two passes must run in
        // this order.
        int fpsKeptWidth = fpsBeforeHeight == null ? 0 : fpsBeforeHeight.width;
        int fpsHeight = ViewUtils.dpToPx(0);
        // A non-positive result becomes 0, which is MATCH_CONSTRAINT once the params are
        // ConstraintLayout params.
        if (fpsHeight <= 0) {
            fpsHeight = 0;
        }
        if (fpsView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(fpsKeptWidth, fpsHeight);
        } else {
            ViewGroup.LayoutParams current = fpsView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = fpsKeptWidth;
                constraintParams.height = fpsHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = fpsKeptWidth;
                    copiedParams.height = fpsHeight;
                }
                resizedParams = copiedParams;
            }
        }
        fpsView.setLayoutParams(resizedParams);
        // The margins are applied after both resize passes. A pass that created new params would
        // otherwise drop them.
        ViewGroup.LayoutParams fpsFinalParams = fpsView.getLayoutParams();
        ViewGroup.MarginLayoutParams fpsMargins = fpsFinalParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) fpsFinalParams : null;
        if (fpsMargins != null) {
            fpsMargins.topMargin = dp2px(3.5f);
            fpsMargins.bottomMargin = dp2px(3.5f);
        }
        // 4dp of horizontal padding keeps the readout text clear of the arrows on either side.
        fpsView.setPadding(dp2px(4.0f), 0, dp2px(4.0f), 0);
        fpsView.setLayoutParams(ViewUtils.getConstraintLayoutParams(fpsView.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        // Anchors to the left arrow's hashed id. This readout is the third link in the row.
        fpsView.setLayoutParams(ViewUtils.getConstraintLayoutParams(fpsView.getLayoutParams(), new ConstraintAnchorBinding(leftImageViewId, 2)));
        fpsView.setLayoutParams(ViewUtils.getConstraintLayoutParams(fpsView.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        this.expandedDelayView = fpsView;
        FloatButtonView settingView = new FloatButtonView(context, null, 2);
        settingView.setId(ViewUtils.hashKey(settingViewId));
        // Width and height are both 0 (MATCH_CONSTRAINT) after the two passes below, so
        // ConstraintLayout sizes this button from its constraints.
        int settingWidth = ViewUtils.dpToPx(0);
        if (settingWidth <= 0) {
            settingWidth = 0;
        }
        ViewGroup.LayoutParams settingBeforeWidth = settingView.getLayoutParams();
        int settingKeptHeight = settingBeforeWidth == null ? 0 : settingBeforeWidth.height;
        if (settingView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(settingWidth, settingKeptHeight);
        } else {
            ViewGroup.LayoutParams current = settingView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = settingWidth;
                constraintParams.height = settingKeptHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = settingWidth;
                    copiedParams.height = settingKeptHeight;
                }
                resizedParams = copiedParams;
            }
        }
        settingView.setLayoutParams(resizedParams);
        ViewGroup.LayoutParams settingBeforeHeight = settingView.getLayoutParams();
        int settingKeptWidth = settingBeforeHeight == null ? 0 : settingBeforeHeight.width;
        int settingHeight = ViewUtils.dpToPx(0);
        if (settingHeight <= 0) {
            settingHeight = 0;
        }
        if (settingView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(settingKeptWidth, settingHeight);
        } else {
            ViewGroup.LayoutParams current = settingView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = settingKeptWidth;
                constraintParams.height = settingHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = settingKeptWidth;
                    copiedParams.height = settingHeight;
                }
                resizedParams = copiedParams;
            }
        }
        settingView.setLayoutParams(resizedParams);
        settingView.setLayoutParams(ViewUtils.getConstraintLayoutParams(settingView.getLayoutParams(), new ConstraintAnchorBinding("57:31", 0)));
        settingView.setLayoutParams(ViewUtils.getConstraintLayoutParams(settingView.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        // Anchors to floatFpsViewId, so the setting button follows the expanded readout.
        settingView.setLayoutParams(ViewUtils.getConstraintLayoutParams(settingView.getLayoutParams(), new ConstraintAnchorBinding(floatFpsViewId, 2)));
        settingView.setLayoutParams(ViewUtils.getConstraintLayoutParams(settingView.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        settingView.setIconAndText(R.drawable.ic_setting, context.getString(R.string.settings_title));
        this.settingButton = settingView;
        // Built with the same two-pass resize as the setting button, then anchored to
        // settingViewId.
        FloatButtonView keyboardView = new FloatButtonView(context, null, 2);
        keyboardView.setId(ViewUtils.hashKey(keyboardViewId));
        int keyboardWidth = ViewUtils.dpToPx(0);
        if (keyboardWidth <= 0) {
            keyboardWidth = 0;
        }
        ViewGroup.LayoutParams keyboardBeforeWidth = keyboardView.getLayoutParams();
        int keyboardKeptHeight = keyboardBeforeWidth == null ? 0 : keyboardBeforeWidth.height;
        if (keyboardView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(keyboardWidth, keyboardKeptHeight);
        } else {
            ViewGroup.LayoutParams current = keyboardView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = keyboardWidth;
                constraintParams.height = keyboardKeptHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = keyboardWidth;
                    copiedParams.height = keyboardKeptHeight;
                }
                resizedParams = copiedParams;
            }
        }
        keyboardView.setLayoutParams(resizedParams);
        ViewGroup.LayoutParams keyboardBeforeHeight = keyboardView.getLayoutParams();
        int keyboardKeptWidth = keyboardBeforeHeight == null ? 0 : keyboardBeforeHeight.width;
        int keyboardHeight = ViewUtils.dpToPx(0);
        if (keyboardHeight <= 0) {
            keyboardHeight = 0;
        }
        if (keyboardView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(keyboardKeptWidth, keyboardHeight);
        } else {
            ViewGroup.LayoutParams current = keyboardView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = keyboardKeptWidth;
                constraintParams.height = keyboardHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = keyboardKeptWidth;
                    copiedParams.height = keyboardHeight;
                }
                resizedParams = copiedParams;
            }
        }
        keyboardView.setLayoutParams(resizedParams);
        keyboardView.setLayoutParams(ViewUtils.getConstraintLayoutParams(keyboardView.getLayoutParams(), new ConstraintAnchorBinding("57:31", 0)));
        keyboardView.setLayoutParams(ViewUtils.getConstraintLayoutParams(keyboardView.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        keyboardView.setLayoutParams(ViewUtils.getConstraintLayoutParams(keyboardView.getLayoutParams(), new ConstraintAnchorBinding(settingViewId, 2)));
        keyboardView.setLayoutParams(ViewUtils.getConstraintLayoutParams(keyboardView.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        // Unlike the other two buttons, the label is given as a literal string and not as a string
        // resource.
        keyboardView.setIconAndText(R.drawable.ic_keyboard_black_24dp, "键盘");
        this.keyboardButton = keyboardView;
        // Built the same way, and anchored to keyboardViewId so it comes after the keyboard
        // button.
        FloatButtonView getOffView = new FloatButtonView(context, null, 2);
        getOffView.setId(ViewUtils.hashKey(getOffViewId));
        int getOffWidth = ViewUtils.dpToPx(0);
        if (getOffWidth <= 0) {
            getOffWidth = 0;
        }
        ViewGroup.LayoutParams getOffBeforeWidth = getOffView.getLayoutParams();
        int getOffKeptHeight = getOffBeforeWidth == null ? 0 : getOffBeforeWidth.height;
        if (getOffView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(getOffWidth, getOffKeptHeight);
        } else {
            ViewGroup.LayoutParams current = getOffView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = getOffWidth;
                constraintParams.height = getOffKeptHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = getOffWidth;
                    copiedParams.height = getOffKeptHeight;
                }
                resizedParams = copiedParams;
            }
        }
        getOffView.setLayoutParams(resizedParams);
        ViewGroup.LayoutParams getOffBeforeHeight = getOffView.getLayoutParams();
        int getOffKeptWidth = getOffBeforeHeight == null ? 0 : getOffBeforeHeight.width;
        int getOffHeight = ViewUtils.dpToPx(0);
        if (getOffHeight <= 0) {
            getOffHeight = 0;
        }
        if (getOffView.getLayoutParams() == null) {
            resizedParams = new ViewGroup.MarginLayoutParams(getOffKeptWidth, getOffHeight);
        } else {
            ViewGroup.LayoutParams current = getOffView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = current instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) current : null;
            if (constraintParams != null) {
                constraintParams.width = getOffKeptWidth;
                constraintParams.height = getOffHeight;
                resizedParams = constraintParams;
            } else {
                ViewGroup.MarginLayoutParams marginParams = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : null;
                copiedParams = marginParams == null ? null : new ConstraintLayout.LayoutParams(marginParams.width, marginParams.height);
                if (copiedParams != null) {
                    copiedParams.topMargin = marginParams.topMargin;
                    copiedParams.bottomMargin = marginParams.bottomMargin;
                    AnimationPivot.copyPivot(marginParams, copiedParams);
                    copiedParams.width = getOffKeptWidth;
                    copiedParams.height = getOffHeight;
                }
                resizedParams = copiedParams;
            }
        }
        getOffView.setLayoutParams(resizedParams);
        getOffView.setLayoutParams(ViewUtils.getConstraintLayoutParams(getOffView.getLayoutParams(), new ConstraintAnchorBinding("57:31", 0)));
        getOffView.setLayoutParams(ViewUtils.getConstraintLayoutParams(getOffView.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        getOffView.setLayoutParams(ViewUtils.getConstraintLayoutParams(getOffView.getLayoutParams(), new ConstraintAnchorBinding(keyboardViewId, 2)));
        getOffView.setLayoutParams(ViewUtils.getConstraintLayoutParams(getOffView.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        getOffView.setIconAndText(R.drawable.ic_get_off, context.getString(R.string.get_off));
        this.getOffButton = getOffView;
        FloatIconView rightArrow = new FloatIconView(context);
        rightArrow.setId(ViewUtils.hashKey(rightImageViewId));
        rightArrow.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        rightArrow.setImageResource(R.drawable.ic_keyboard_arrow_right_small);
        rightArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightArrow.getLayoutParams(), new ConstraintAnchorBinding("16:27", 0)));
        rightArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightArrow.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        // Anchors to getOffViewId, placing this arrow after the last button.
        rightArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightArrow.getLayoutParams(), new ConstraintAnchorBinding(getOffViewId, 2)));
        rightArrow.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightArrow.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        rightArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.rightImage = rightArrow;
        // Last link of the row, anchored to rightImageViewId. It is not stored in a field and can
        // be reached only as a child of expandedLayout.
        Space rightSpacer = new Space(context);
        rightSpacer.setId(ViewUtils.hashKey(rightSpaceId));
        rightSpacer.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        rightSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightSpacer.getLayoutParams(), new ConstraintAnchorBinding("10:31", 0)));
        rightSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightSpacer.getLayoutParams(), new ConstraintAnchorBinding(ViewUtils.ZERO_KEY, 3)));
        rightSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightSpacer.getLayoutParams(), new ConstraintAnchorBinding(rightImageViewId, 2)));
        rightSpacer.setLayoutParams(ViewUtils.getConstraintLayoutParams(rightSpacer.getLayoutParams(), new ConstraintParentBinding(ViewUtils.ZERO_KEY, 0)));
        // The root's own params are set here because this view builds itself. A parent that adds
        // it with other params replaces them.
        setLayoutParams(new ConstraintLayout.LayoutParams(-2, dp2px(31.0f)));
        // The readout must be inside its container before the container joins the root.
        collapsedContainer.addView(collapsedDelay);
        addView(collapsedContainer);
        ConstraintLayout expandedGroup = this.expandedLayout;
        expandedGroup.addView(leftArrow);
        expandedGroup.addView(fpsView);
        // The add order differs from the anchor order. ConstraintLayout places children by their
        // constraints, so this order only affects drawing order.
        expandedGroup.addView(getOffView);
        expandedGroup.addView(settingView);
        expandedGroup.addView(keyboardView);
        expandedGroup.addView(rightArrow);
        expandedGroup.addView(leftSpacer);
        expandedGroup.addView(rightSpacer);
        addView(this.expandedLayout);
        // expanded is still false here, so the collapsed face is visible and the expanded face is
        // GONE.
        updateContentVisibility();
        // Created once and kept, so that attach and detach register and remove the same listener.
        this.layoutListener = new LayoutChangeListener(this, 2);
    }

    /**
     * The cast truncates toward zero. If ViewUtils.dpToPxFloat returned 9.625 for 3.5dp, the
     * result would be 9.
     */
    public final int dp2px(float f) {
        return (int) ViewUtils.dpToPxFloat(f);
    }

    /**
     * Hit-tests a screen point against a view's on-screen rectangle. Callers must pass screen
     * coordinates, not coordinates relative to this view.
     */
    public final boolean isPointInView(View view, int x, int y) {
        // INVISIBLE and GONE views never report a hit.
        if (view.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            // The bounds use the measured size. A view that has not been measured yet spans 0 by 0
            // and matches only its top-left pixel.
            int right = view.getMeasuredWidth() + left;
            int bottom = view.getMeasuredHeight() + top;
            // Both edges are inclusive. With location (100, 200) and size 50x40, the point (150,
            // 240) counts as inside and (151, 240) does not.
            if (top <= y && y <= bottom) {
                if (left <= x && x <= right) {
                    return true;
                }
            }
        }
        return false;
    }

    // Docked at the left edge: rounds the side facing away from the edge
    public final void dockLeft() {
        // The corner radius is taken fresh from dp2px on every call, so it matches the
        // constructor's 17dp.
        this.state = 2;
        float radius = dp2px(17.0f);
        // Only the face that is current gets restyled. The collapsed background keeps its last
        // shape while the expanded face is visible.
        if (this.expanded) {
            ConstraintLayout expandedContainer = this.expandedLayout;
            GradientDrawable expandedBackground = new GradientDrawable();
            expandedBackground.setShape(0);
            expandedBackground.setColor(ContextCompat.getColor(getContext(), R.color.rating_blue_neutral));
            expandedBackground.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            expandedBackground.setStroke(dp2px(1.0f), ContextCompat.getColor(getContext(), R.color.rating_blue));
            expandedContainer.setBackground(expandedBackground);
            // When docked left, the arrow on the right, away from the edge, is shown, and the left
            // arrow is removed from the row.
            this.rightImage.setVisibility(View.VISIBLE);
            this.leftImage.setVisibility(View.GONE);
        } else {
            ConstraintLayout collapsedContainer = this.collapsedLayout;
            GradientDrawable collapsedBackground = new GradientDrawable();
            collapsedBackground.setShape(0);
            collapsedBackground.setColor(ContextCompat.getColor(getContext(), R.color.rating_blue_neutral));
            // Rounds top-right and bottom-right only, leaving the side against the left edge
            // square.
            collapsedBackground.setCornerRadii(new float[]{0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f});
            collapsedContainer.setBackground(collapsedBackground);
        }
    }

    // Docked at the right edge: rounds the side facing away from the edge
    public final void dockRight() {
        // Mirror of dockLeft for the right edge. Both methods store the same state value.
        this.state = 2;
        float radius = dp2px(17.0f);
        if (this.expanded) {
            ConstraintLayout expandedContainer = this.expandedLayout;
            GradientDrawable expandedBackground = new GradientDrawable();
            expandedBackground.setShape(0);
            expandedBackground.setColor(ContextCompat.getColor(getContext(), R.color.rating_blue_neutral));
            expandedBackground.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            expandedBackground.setStroke(dp2px(1.0f), ContextCompat.getColor(getContext(), R.color.rating_blue));
            expandedContainer.setBackground(expandedBackground);
            // When docked right, the left arrow, which faces into the screen, is shown.
            this.rightImage.setVisibility(View.GONE);
            this.leftImage.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout collapsedContainer = this.collapsedLayout;
            GradientDrawable collapsedBackground = new GradientDrawable();
            collapsedBackground.setShape(0);
            collapsedBackground.setColor(ContextCompat.getColor(getContext(), R.color.rating_blue_neutral));
            // Rounds top-left and bottom-left only. This is the same shape the constructor gives
            // the collapsed face.
            collapsedBackground.setCornerRadii(new float[]{radius, radius, 0.0f, 0.0f, 0.0f, 0.0f, radius, radius});
            collapsedContainer.setBackground(collapsedBackground);
        }
    }

    /**
     * Shows exactly one face. GONE rather than INVISIBLE lets the wrap-content root shrink to the
     * visible face's width.
     */
    public final void updateContentVisibility() {
        if (this.expanded) {
            this.collapsedLayout.setVisibility(View.GONE);
            this.expandedLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.collapsedLayout.setVisibility(View.VISIBLE);
        this.expandedLayout.setVisibility(View.GONE);
    }

    /**
     * Plain accessors for the bounds that setBounds writes. They do no validation, so min may
     * exceed max.
     */
    public final float getParentMaxX() {
        return this.parentMaxX;
    }

    public final void setParentMaxX(float f) {
        this.parentMaxX = f;
    }

    public final float getParentMaxY() {
        return this.parentMaxY;
    }

    public final void setParentMaxY(float f) {
        this.parentMaxY = f;
    }

    public final float getParentMinX() {
        return this.parentMinX;
    }

    public final void setParentMinX(float f) {
        this.parentMinX = f;
    }

    public final float getParentMinY() {
        return this.parentMinY;
    }

    public final void setParentMinY(float f) {
        this.parentMinY = f;
    }

    /**
     * Private mirrors of the bound getters, used by setBounds and snapToEdge.
     */
    private final float getMinY() {
        return this.parentMinY;
    }

    private final float getMaxY() {
        return this.parentMaxY;
    }

    private final float getMinX() {
        return this.parentMinX;
    }

    private final float getMaxX() {
        return this.parentMaxX;
    }

    /**
     * Stores the bounds first, because the position lines below read them back through getMaxX and
     * getMaxY.
     */
    public final void setBounds(float minX, float minY, float maxX, float maxY) {
        setParentMaxX(maxX);
        setParentMaxY(maxY);
        setParentMinX(minX);
        setParentMinY(minY);
        // With maxX 1080 and a measured width of 200, x becomes 880, flush with the right bound.
        // Before the first measure the width is 0 and x lands on maxX itself.
        setX(getMaxX() - getMeasuredWidth());
        // The y position is 15% of maxY: a maxY of 2000 gives y 300. minY is not added.
        setY(getMaxY() * 0.15f);
        // The view has just been placed at the right edge, so dockRight matches its position.
        dockRight();
    }

    /**
     * Does not restyle the collapsed face. It keeps whatever shape the last dock call gave it
     * while it was collapsed.
     */
    public final void collapse() {
        this.expanded = false;
        updateContentVisibility();
    }

    /**
     * Shows the expanded face, docked to the side the view is on.
     */
    public final void expand() {
        // Visibility is switched before docking, so the arrows set by dockLeft or dockRight apply
        // to the face that is now showing.
        this.expanded = true;
        updateContentVisibility();
        View parent = (View) getParent();
        // The centre is x plus half the measured width, using integer division. With x 880, width
        // 200 and parent width 1080, 980 > 540 chooses dockRight. With no parent, dockLeft is
        // used.
        if (parent != null && getX() + (getMeasuredWidth() / 2) > parent.getWidth() / 2.0f) {
            dockRight();
        } else {
            dockLeft();
        }
    }

    /**
     * Animates the given view to the nearer horizontal edge by setting translationX, then hands
     * the chosen side to EdgeAnimationEndListener when the animation ends.
     */
    public final void snapToEdge(View view, int viewWidth, int parentWidth) {
        Number number;
        // The side is chosen the same way as in expand. With x 700, width 200 and parent width
        // 1080, the centre 800 > 540, so it snaps right.
        boolean toRight = ((float) (view.getX() + (viewWidth / 2))) > ((float) parentWidth) / 2.0f;
        if (toRight) {
            // Right target is parentWidth - viewWidth (1080 - 200 = 880 in the example). The left
            // target is parentMinX. Both are boxed as Number so one floatValue call serves either
            // branch.
            number = Integer.valueOf(parentWidth - viewWidth);
        } else {
            number = Float.valueOf(getMinX());
        }
        // The move lasts 100ms and the DecelerateInterpolator slows it toward the edge. The end
        // action learns which side was chosen.
        view.animate().setInterpolator(new DecelerateInterpolator()).translationX(number.floatValue()).setDuration(100).withEndAction(new EdgeAnimationEndListener(toRight, this)).start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        if (getX() + (getMeasuredWidth() / 2) > ((float) getRootView().findViewById(android.R.id.content).getWidth()) / 2.0f) {
            dockRight();
        } else {
            dockLeft();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the listener instance added in onAttachedToWindow. A new instance here would
        // leave the original registered.
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    /**
     * Both readouts receive the value, so switching faces never shows a stale delay.
     */
    public final void setCurrentNetworkDelayMs(int i) {
        this.expandedDelayView.setCurrentNetworkDelayMs(i);
        this.collapsedDelayView.setCurrentNetworkDelayMs(i);
    }

    /**
     * Replaces any earlier listener. Passing null clears it.
     */
    public final void setMobileirdcFloatViewItemClickListener(FloatViewItemClickListener floatViewItemClickListener) {
        this.itemClickListener = floatViewItemClickListener;
    }

    /**
     * Callback for the three expanded-face buttons, one method per button.
     */
    public interface FloatViewItemClickListener{
        void onSettingClick();
        void onKeyboardClick();
        void onGetOffClick();
    }

}
