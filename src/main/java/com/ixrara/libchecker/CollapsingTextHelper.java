/*
 * Moves one line of title text between an expanded and a collapsed rectangle of a host view,
 * animating position, size, color, letter spacing and shadow. recalculate lays the text out at
 * both ends by calling calculateLayout at fraction 1 and then at 0. After each call it reads
 * textPaint to place collapsedDraw and expandedDraw from gravity, then applies the current
 * expandedFraction. interpolate blends the end values for one fraction and posts an animation
 * invalidate on the view. Setters for color, gravity and typeface call recalculate, and
 * setExpandedFraction clamps and calls interpolate. Every step mutates the shared textPaint, so
 * the call order decides what gets measured.
 */
package com.ixrara.libchecker;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.Objects;

public final class CollapsingTextHelper {
    private static final String TAG = "CollapsingTextHelper";

    public final Rect collapsedBounds;
    public final Rect expandedBounds;
    /**
     * Set by interpolate between expandedBounds and collapsedBounds, except that its top follows
     * the draw Y values.
     */
    public final RectF currentBounds;
    public final TextPaint textPaint;
    public final TextPaint measurePaint;
    public TimeInterpolator positionInterpolator;
    public TimeInterpolator textSizeInterpolator;
    public float collapsedTextSize;
    public float expandedTextSize;
    public float collapsedDrawX;
    public float collapsedDrawY;
    public float expandedDrawX;
    public float expandedDrawY;
    public float currentDrawX;
    public float currentDrawY;
    public float currentTextSize;
    public float currentLetterSpacing;
    public float expandedFraction;
    public boolean isRtl;
    public Bitmap expandedTitleTexture;
    /**
     * Interpolated text size as a multiple of collapsedTextSize, or 1 at either end; any other
     * value turns on linear text in calculateLayout.
     */
    public float textScale;
    public float collapsedTextWidth;
    public ColorStateList collapsedTextColor;
    public ColorStateList expandedTextColor;
    public StaticLayout textLayout;
    public CharSequence text;
    public CharSequence collapsedText;
    public CharSequence displayedText;
    public float expandedLetterSpacing;
    public float collapsedLetterSpacing;
    public float shadowRadius;
    public float shadowRadiusMax;
    public float shadowDx;
    public float shadowDxMax;
    public float shadowDy;
    public float shadowDyMax;
    public int shadowColor;
    public ColorStateList shadowColorList;
    /**
     * State set used to resolve every ColorStateList; when null, resolveColor falls back to each
     * list's default color.
     */
    public int[] stateColors;
    public Typeface collapsedTypefaceBase;
    public Typeface collapsedTypeface;
    public Typeface collapsedTypefaceLocalized;
    public Typeface expandedTypefaceBase;
    public Typeface expandedTypeface;
    public Typeface expandedTypefaceLocalized;
    public Typeface currentTypeface;
    /**
     * Forces the next calculateLayout with a positive width to rebuild the layout even when size
     * and spacing are unchanged; that call clears it.
     */
    public boolean needsRecalculate;
    public final View view;
    /**
     * Only its cancelled flag is touched here, and it is set whenever an expanded typeface is
     * applied.
     */
    public FontLoadCallback callback;
    public float textBlendFactor;
    /**
     * Both fade values are rewritten by interpolate; collapsedFadeAlpha falls from 1 at fraction 0
     * to 0 at fraction 1.
     */
    public float expandedFadeAlpha;
    public float collapsedFadeAlpha;
    public boolean isLaidOut;
    /**
     * Both gravities start as vertical centering, which takes the default vertical branch in
     * recalculate, and with no horizontal part they draw from the left edge.
     */
    public int expandedGravity = Gravity.CENTER_VERTICAL;
    public int collapsedGravity = Gravity.CENTER_VERTICAL;

    {
        // Both sizes start equal, so the size ratio in calculateLayout is 1 until one is changed;
        // collapsedTextSize is a divisor there and must stay non-zero.
        collapsedTextSize = 15;
        expandedTextSize = 15;

        textBlendFactor = 0.5f;
    }

    public CollapsingTextHelper(View view) {
        this.view = view;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

        // A separate copy, so getExpandedTextHeight can set expanded metrics without disturbing
        // the size, typeface and spacing that textPaint holds for drawing.
        measurePaint = new TextPaint(textPaint);

        collapsedBounds = new Rect();
        expandedBounds = new Rect();
        currentBounds = new RectF();

        // Runs last because on API 31 and above it ends in recalculate(true), which needs the
        // paints and bounds created above; the typeface bases are still null here, so the
        // typefaces stay null.
        onConfigurationChanged(view.getContext().getResources().getConfiguration());
    }

    public static float lerp(
            float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        // The fraction goes through the interpolator first, or passes unchanged when the
        // interpolator is null, before reaching Animations.lerp.
        return Animations.lerp(startValue, endValue, interpolator != null ? interpolator.getInterpolation(fraction) : fraction);
    }

    /**
     * Mixes each ARGB channel by weight, ratio 0 giving color1 and 1 giving color2; for ratio 0.25
     * an alpha of 0 against 255 gives 0*0.75 + 255*0.25 = 63.75, rounded to 64.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb(Math.round(a), Math.round(r), Math.round(g), Math.round(b));
    }

    public static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        // True only when all four edges match the given values exactly.
        return !(r.left != left || r.top != top || r.right != right || r.bottom != bottom);
    }

    public final boolean isRtlText(CharSequence text) {
        TextDirectionCheck direction;
        View view = this.view;
        // A layout direction of 1, View.LAYOUT_DIRECTION_RTL, selects the first-strong RTL
        // heuristic; any other value selects first-strong LTR, and either is applied to the whole
        // text.
        direction = (((ViewSupport.Direction) null).getLayoutDirection(view) == 1)
                ? TextDirections.FIRST_STRONG_RTL
                : TextDirections.FIRST_STRONG_LTR;
        final int length = text.length();
        return ((TextDirections.Heuristic) direction).isRtl(text, 0, length);
    }

    public final void interpolate(float fraction) {
        // Fraction 0 yields the expanded bounds and draw position and 1 the collapsed ones; the
        // top edge tracks the draw Y instead of the bounds' top, so it follows the positions
        // computed in recalculate.
        currentBounds.left =
                lerp(expandedBounds.left, collapsedBounds.left, fraction, positionInterpolator);
        currentBounds.top = lerp(expandedDrawY, collapsedDrawY, fraction, positionInterpolator);
        currentBounds.right =
                lerp(expandedBounds.right, collapsedBounds.right, fraction, positionInterpolator);
        currentBounds.bottom =
                lerp(expandedBounds.bottom, collapsedBounds.bottom, fraction, positionInterpolator);
        currentDrawX = lerp(expandedDrawX, collapsedDrawX, fraction, positionInterpolator);
        currentDrawY = lerp(expandedDrawY, collapsedDrawY, fraction, positionInterpolator);

        // Runs calculateLayout for the same fraction, which may rebuild the layout and reset the
        // textPaint size, typeface and spacing before the color and shadow below are applied.
        updateTextAndInvalidate(fraction);

        // expandedFadeAlpha is 1 minus the eased complement of the fraction, and
        // collapsedFadeAlpha eases from 1 down to 0, both through Animations.DEFAULT_INTERPOLATOR.
        expandedFadeAlpha = 1f - lerp(0f, 1f, 1f - fraction, Animations.DEFAULT_INTERPOLATOR);
        ViewSupport.Invalidation.postInvalidateOnAnimation(view);
        collapsedFadeAlpha = lerp(1f, 0f, fraction, Animations.DEFAULT_INTERPOLATOR);
        ViewSupport.Invalidation.postInvalidateOnAnimation(view);

        // Reference comparison: two distinct ColorStateList objects are blended even if they hold
        // the same colors, while a shared one skips blending; fraction 0 gives the expanded color.
        if (collapsedTextColor != expandedTextColor) {
            textPaint.setColor(
                    blendColors(
                            resolveColor(expandedTextColor),
                            getCollapsedTextColor(),
                            fraction));
        } else {
            textPaint.setColor(getCollapsedTextColor());
        }

        // Here fraction 0 gives collapsedLetterSpacing and 1 gives expandedLetterSpacing, the
        // reverse direction of the position lerps above.
        if (expandedLetterSpacing != collapsedLetterSpacing) {
            // 文本间距动画
            textPaint.setLetterSpacing(
                    lerp(collapsedLetterSpacing, expandedLetterSpacing, fraction, Animations.DEFAULT_INTERPOLATOR));
        } else {
            textPaint.setLetterSpacing(expandedLetterSpacing);
        }

        // 文本阴影动画
        shadowRadius = lerp(0, shadowRadiusMax, fraction, null);
        shadowDx = lerp(0, shadowDxMax, fraction, null);
        shadowDy = lerp(0, shadowDyMax, fraction, null);
        // The shadow grows from nothing at fraction 0 to its maximum radius and offsets at 1, and
        // its color blends from resolveColor(null), which is 0, toward the shadowColorList color.
        shadowColor = blendColors(resolveColor(null), resolveColor(shadowColorList), fraction);

        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        ViewSupport.Invalidation.postInvalidateOnAnimation(view);
    }

    /**
     * 计算文本的绘制参数。
     *
     * @param fraction 文本收缩的动画比例。
     * @param forceRecalculate 为 true 时直接使用展开边界的宽度
     */
    public final void calculateLayout(float fraction, boolean forceRecalculate) {
        // With no text there is nothing to lay out, and all draw state is left as it was.
        if (text == null) {
            return;
        }
        float currentCollapsedWidth = collapsedBounds.width();
        final float currentExpandedWidth = expandedBounds.width();
        // 计算收缩和展开的文本大小
        final float newTextSize;
        final float newLetterSpacing;
        boolean updateDrawText = false;
        // A fraction within 0.00001 of 1 uses the expanded size, spacing and typeface at scale 1
        // and keeps the collapsed bounds width; every other fraction uses the collapsed values and
        // may narrow the width below.
        if (isClose(fraction, 1f)) {
            newTextSize = expandedTextSize;
            newLetterSpacing = expandedLetterSpacing;
            textScale = 1f;
            // A typeface change alone is enough to force a rebuild, even when size and spacing
            // match.
            if (currentTypeface != expandedTypeface) {
                currentTypeface = expandedTypeface;
                updateDrawText = true;
            }
        } else {
            newTextSize = collapsedTextSize;
            newLetterSpacing = collapsedLetterSpacing;
            if (currentTypeface != collapsedTypeface) {
                currentTypeface = collapsedTypeface;
                updateDrawText = true;
            }
            if (isClose(fraction, 0f)) {
                textScale = 1f;
            } else {
                textScale = lerp(collapsedTextSize, expandedTextSize, fraction, textSizeInterpolator)
                        / collapsedTextSize;
            }
            final float textSizeRatio = expandedTextSize / collapsedTextSize;

            // Example: expanded 30 and collapsed 15 give ratio 2; with an expanded width of 100
            // and a collapsed width of 300, 100*2 = 200 does not exceed 300, so the width becomes
            // 100. With an expanded width of 200, 400 > 300, so the width becomes min(300/2, 200)
            // = 150.
            if (forceRecalculate || !((currentExpandedWidth * textSizeRatio) > currentCollapsedWidth)) {
                currentCollapsedWidth = currentExpandedWidth;
            } else {
                //如果文本放不下边界矩形，根据已知的大小比按比例缩小可用宽度。
                currentCollapsedWidth = Math.min(currentCollapsedWidth / textSizeRatio, currentExpandedWidth);
            }
        }
        // Only a positive width commits the new size and spacing and clears needsRecalculate; at
        // zero or negative width the old values stay, and only a typeface change can trigger the
        // rebuild below.
        if (currentCollapsedWidth > 0) {
            updateDrawText = currentTextSize != newTextSize
                    || currentLetterSpacing != newLetterSpacing
                    || needsRecalculate
                    || updateDrawText;
            currentTextSize = newTextSize;
            currentLetterSpacing = newLetterSpacing;
            needsRecalculate = false;
        }
        // Rebuilds when nothing has been laid out yet or something changed; textPaint is
        // reconfigured first because both ellipsizing and the StaticLayout measure with it.
        if (displayedText == null || updateDrawText) {
            textPaint.setTextSize(currentTextSize);
            textPaint.setTypeface(currentTypeface);
            textPaint.setLetterSpacing(currentLetterSpacing);
            // Linear text is on whenever the text is scaled, that is, away from both ends.
            textPaint.setLinearText(textScale != 1f);

            isRtl = isRtlText(text);
            StaticLayout layout = null;
            try {
                if (false) {
                    throw (LayoutBuildException) null;
                }
                Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                CharSequence text = this.text;
                TextPaint textPaint = this.textPaint;
                int length = text.length();
                Layout.Alignment alignment1 = Layout.Alignment.ALIGN_NORMAL;
                final TextUtils.TruncateAt where = TextUtils.TruncateAt.END;
                // The width is truncated to an int and floored at 0, and this value is used both
                // for ellipsizing and as the layout width.
                final int max = Math.max(0, (int) currentCollapsedWidth);
                // The text is ellipsized to the width before building, and the built layout is
                // also capped at one line with end ellipsizing.
                CharSequence parsed = TextUtils.ellipsize(text, textPaint, max, where);
                // Keeps the end index within both the ellipsized text and the original text.
                final int textLength = Math.min(parsed.length(), length);
                // Right-to-left text uses ALIGN_OPPOSITE and the RTL direction heuristic;
                // left-to-right text keeps ALIGN_NORMAL and LTR.
                alignment = isRtl ? Layout.Alignment.ALIGN_OPPOSITE : alignment;
                StaticLayout.Builder maxLines = StaticLayout.Builder.obtain(parsed, 0, textLength, textPaint, max)
                        .setAlignment(alignment)
                        .setIncludePad(false)
                        .setTextDirection(
                                isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
                if (where != null) {
                    maxLines.setEllipsize(where);
                }
                maxLines.setMaxLines(1);
                layout = maxLines.build();
            } catch (LayoutBuildException e) {
                // After logging, layout stays null and requireNonNull below throws
                // NullPointerException.
                Log.e(TAG, e.getCause().getMessage(), e);
            }
            textLayout = Objects.requireNonNull(layout);
            // displayedText holds the layout's text, possibly in ellipsized form, and its being
            // non-null lets later calls skip the rebuild until something changes.
            displayedText = textLayout.getText();
        }
    }

    /**
     * 返回展开文本的高度。
     */
    public float getExpandedTextHeight() {
        // Measures with measurePaint so textPaint keeps its drawing state; ascent is negative, so
        // negating it gives the height above the baseline, without the descent.
        measurePaint.setTextSize(expandedTextSize);
        measurePaint.setTypeface(expandedTypeface);
        measurePaint.setLetterSpacing(expandedLetterSpacing);
        return -measurePaint.ascent();
    }


    private static boolean isClose(float value, float targetValue) {
        // The tolerance is 0.00001, so 0.999995 counts as 1 while 0.9999 does not.
        return Math.abs(value - targetValue) < 0.00001f;
    }

    public final boolean isStateful() {
        // Reports false regardless of the color lists.
        return false;
    }

    /**
     * 返回折叠文本的当前颜色。
     */
    public int getCollapsedTextColor() {
        return resolveColor(collapsedTextColor);
    }

    public final int resolveColor(ColorStateList color) {
        // A null list resolves to 0 (fully transparent); otherwise the result is the color for
        // stateColors, or the list's default color when no state is set.
        return color == null ? 0 : stateColors != null ? color.getColorForState(stateColors, 0) : color.getDefaultColor();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Below API 31 nothing happens, not even a recalculation. From 31 on, each base typeface
        // is re-adjusted for the new configuration, and the localized one is used when
        // TypefaceAdjuster returns non-null.
        if (Build.VERSION.SDK_INT >= 31) {
            if (expandedTypefaceBase != null) {
                expandedTypefaceLocalized = TypefaceAdjuster.adjust(newConfig, expandedTypefaceBase);
            }
            if (collapsedTypefaceBase != null) {
                collapsedTypefaceLocalized = TypefaceAdjuster.adjust(newConfig, collapsedTypefaceBase);
            }
            expandedTypeface =
                    expandedTypefaceLocalized != null ? expandedTypefaceLocalized : expandedTypefaceBase;

            collapsedTypeface =
                    collapsedTypefaceLocalized != null ? collapsedTypefaceLocalized : collapsedTypefaceBase;

            // Forced, so it runs even before the view has a size, as happens when it is called
            // from the constructor.
            recalculate(true);
        }
    }

    public void updateIsLaidOut() {
        // True only when both rectangles have positive width and height.
        isLaidOut = collapsedBounds.width() > 0
                && collapsedBounds.height() > 0
                && expandedBounds.width() > 0
                && expandedBounds.height() > 0;
    }
    public void recalculate(boolean forceRecalculate) {
        // Skips while the view has no width or height, unless forced.
        if ((view.getHeight() <= 0 || view.getWidth() <= 0) && !forceRecalculate) {
            return;
        }

        // 计算比例为 1 时的布局与绘制位置
        calculateLayout(1f, forceRecalculate);

        // Re-ellipsizes the laid-out text to the layout width; with no layout yet, collapsedText
        // keeps its previous value, and the width below is 0 if that value is null.
        if (displayedText != null && textLayout != null) {
            collapsedText = TextUtils.ellipsize(
                    displayedText, textPaint, (float) textLayout.getWidth(), TextUtils.TruncateAt.END);
        }
        collapsedTextWidth =
                collapsedText != null ? textPaint.measureText(collapsedText, 0, collapsedText.length()) : 0;

        // Resolves START and END in collapsedGravity to LEFT and RIGHT using the text direction
        // found during layout.
        final int absGravity =
                Gravity.getAbsoluteGravity(
                        collapsedGravity, isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        switch (absGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                // ascent is negative, so the draw Y sits one ascent above the bottom edge.
                collapsedDrawY = collapsedBounds.bottom + textPaint.ascent();
                break;
            case Gravity.TOP:
                collapsedDrawY = collapsedBounds.top;
                break;
            default:
                // Example: centerY 50, ascent -12 and descent 4 give a text height of 16 and a
                // draw Y of 50 - 8 = 42.
                final float textHeight = textPaint.descent() - textPaint.ascent();
                final float textOffset = (textHeight / 2f);
                collapsedDrawY = collapsedBounds.centerY() - textOffset;
                break;
        }

        switch (absGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                collapsedDrawX = collapsedBounds.centerX() - (collapsedTextWidth / 2f);
                break;
            case Gravity.RIGHT:
                collapsedDrawX = collapsedBounds.right - collapsedTextWidth;
                break;
            // LEFT, and any gravity whose horizontal part is neither centered nor right, draws
            // from the left edge.
            default:
                collapsedDrawX = collapsedBounds.left;
                break;
        }
        // 计算比例为 0 时的布局与绘制位置
        calculateLayout(0f, forceRecalculate);
        // These measurements read textLayout and textPaint as the fraction 0 layout just left
        // them, so they must come after that call.
        final float expandedTextHeight = textLayout != null ? textLayout.getHeight() : 0;
        final float expandedTextWidth =
                displayedText != null ? textPaint.measureText(displayedText, 0, displayedText.length()) : 0;
        final int expandedLineCount = textLayout != null ? textLayout.getLineCount() : 0;

        final int expandedAbsGravity =
                Gravity.getAbsoluteGravity(
                        expandedGravity, isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        switch (expandedAbsGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                // Example: bottom 100, layout height 20 and descent 5 give 100 - 20 + 5 = 85.
                expandedDrawY = expandedBounds.bottom - expandedTextHeight;
                expandedDrawY += textPaint.descent();
                break;
            case Gravity.TOP:
                expandedDrawY = expandedBounds.top;
                break;
            default:
                expandedDrawY = expandedBounds.centerY() - (expandedTextHeight / 2f);
                break;
        }

        switch (expandedAbsGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                expandedDrawX = expandedBounds.centerX() - (expandedTextWidth / 2f);
                break;
            case Gravity.RIGHT:
                expandedDrawX = expandedBounds.right - expandedTextWidth;
                break;
            default:
                expandedDrawX = expandedBounds.left;
                break;
        }

        if (expandedTitleTexture != null) {
            // The cached texture is recycled and dropped so that no bitmap drawn for the previous
            // layout is kept.
            expandedTitleTexture.recycle();
            expandedTitleTexture = null;
        }

        // Re-lays out at the current fraction, then interpolate brings bounds, colors and shadow
        // to it; interpolate itself calls updateTextAndInvalidate again.
        updateTextAndInvalidate(expandedFraction);
        interpolate(expandedFraction);
    }

    /**
     * 设置折叠文本颜色。
     */
    public void setCollapsedTextColor(ColorStateList textColor) {
        // Reference comparison; recalculate(false) does nothing until the view has a size.
        if (collapsedTextColor != textColor) {
            collapsedTextColor = textColor;
            recalculate(false);
        }
    }

    /**
     * 设置折叠文本对齐方式。
     */
    public void setCollapsedTextGravity(int gravity) {
        if (collapsedGravity != gravity) {
            collapsedGravity = gravity;
            recalculate(false);
        }
    }

    /**
     * 设置展开文本的 {@link Typeface}
     */
    public final boolean setExpandedTypeface(Typeface typeface) {
        // Any pending font load callback is marked cancelled on every call, even when the typeface
        // is unchanged.
        if (callback != null) {
            callback.cancelled = true;
        }
        // Returns whether the base typeface changed; it does not recalculate, so callers must do
        // so.
        if (expandedTypefaceBase != typeface) {
            expandedTypefaceBase = typeface;
            expandedTypefaceLocalized =
                    TypefaceAdjuster.adjust(
                            view.getContext().getResources().getConfiguration(),
                            typeface);
            expandedTypeface =
                    expandedTypefaceLocalized != null ? expandedTypefaceLocalized : expandedTypefaceBase;
            return true;
        }
        return false;
    }

    public void setExpandedFraction(float fraction) {
        // Clamps to the range 0 to 1, so 1.3 becomes 1 and -0.2 becomes 0; interpolation runs only
        // if the clamped value differs from the stored one.
        if (fraction < 0) {
            fraction = 0f;
        } else if (fraction > 1) {
            fraction = 1f;
        }
        if (fraction != expandedFraction) {
            expandedFraction = fraction;
            interpolate(expandedFraction);
        }
    }


    public final void updateTextAndInvalidate(float fraction) {
        // Only lays out and invalidates; colors, bounds and shadow are left to interpolate.
        calculateLayout(fraction, false);
        ViewSupport.Invalidation.postInvalidateOnAnimation(view);
    }

    /** Sets the typefaces for both collapsed and expanded text. */
    public void setCollapsedTypeface(Typeface typeface) {
        // Applies the typeface to the expanded text first, cancelling any pending callback, then
        // to the collapsed text, and recalculates once if either side changed.
        final boolean typefaceChanged = setExpandedTypeface(typeface);
        final boolean collapsedTypefaceChanged = collapsedTypefaceBase != typeface;
        if (collapsedTypefaceChanged) {
            collapsedTypefaceBase = typeface;
            collapsedTypefaceLocalized =
                    TypefaceAdjuster.adjust(
                            view.getContext().getResources().getConfiguration(),
                            typeface);
            collapsedTypeface =
                    collapsedTypefaceLocalized != null ? collapsedTypefaceLocalized : collapsedTypefaceBase;
        }
        if (typefaceChanged || collapsedTypefaceChanged) {
            recalculate(false);
        }
    }
}
