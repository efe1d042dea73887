// Stand-in for BackgroundLibrary's DrawableCreator (the library isn't served): a Builder that makes
// a GradientDrawable (corners, solid or gradient fill, stroke), a StateListDrawable for the
// enabled / selected variants, or a ColorStateList for text colours.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

public class DrawableCreator {

    public static class Builder {
        private float[] radii;
        private Integer solidColor;
        private Integer enabledSolidColor;
        private Integer unEnabledSolidColor;
        private int gradientAngle;
        private int[] gradientColors;
        private Integer strokeColor;
        private float strokeWidth;
        private Drawable selectedDrawable;
        private Drawable unSelectedDrawable;
        private Integer enabledTextColor;
        private Integer unEnabledTextColor;
        private Integer selectedTextColor;
        private Integer unSelectedTextColor;

        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        /** Per-corner radii, in this order: bottom-left, bottom-right, top-left, top-right. */
        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        /** Fill colour when enabled and when not enabled. */
        public Builder setEnabledSolidColor(int enabledColor, int unEnabledColor) {
            enabledSolidColor = enabledColor;
            unEnabledSolidColor = unEnabledColor;
            return this;
        }

        /** Degrees, counter-clockwise from left-to-right; rounded to the nearest multiple of 45. */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setSelectedDrawable(Drawable drawable) {
            selectedDrawable = drawable;
            return this;
        }

        public Builder setUnSelectedDrawable(Drawable drawable) {
            unSelectedDrawable = drawable;
            return this;
        }

        public Builder setEnabledTextColor(int color) {
            enabledTextColor = color;
            return this;
        }

        public Builder setUnEnabledTextColor(int color) {
            unEnabledTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setUnSelectedTextColor(int color) {
            unSelectedTextColor = color;
            return this;
        }

        public Drawable build() {
            if (selectedDrawable != null || unSelectedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (selectedDrawable != null) {
                    states.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                }
                if (unSelectedDrawable != null) {
                    states.addState(new int[]{}, unSelectedDrawable);
                }
                return states;
            }
            if (enabledSolidColor != null || unEnabledSolidColor != null) {
                StateListDrawable states = new StateListDrawable();
                if (unEnabledSolidColor != null) {
                    states.addState(new int[]{-android.R.attr.state_enabled}, shape(unEnabledSolidColor));
                }
                states.addState(new int[]{}, shape(enabledSolidColor != null ? enabledSolidColor : solidColor));
                return states;
            }
            return shape(solidColor);
        }

        public ColorStateList buildTextColor() {
            List<int[]> states = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            if (unEnabledTextColor != null) {
                states.add(new int[]{-android.R.attr.state_enabled});
                colors.add(unEnabledTextColor);
            }
            if (selectedTextColor != null) {
                states.add(new int[]{android.R.attr.state_selected});
                colors.add(selectedTextColor);
            }
            Integer fallback = enabledTextColor != null ? enabledTextColor : unSelectedTextColor;
            if (fallback != null) {
                states.add(new int[]{});
                colors.add(fallback);
            }
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colorArray.length; i++) {
                colorArray[i] = colors.get(i);
            }
            return new ColorStateList(states.toArray(new int[0][]), colorArray);
        }

        private GradientDrawable shape(Integer fillColor) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (radii != null) {
                drawable.setCornerRadii(radii.clone());
            }
            if (gradientColors != null) {
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(gradientColors.clone());
            } else if (fillColor != null) {
                drawable.setColor(fillColor);
            }
            if (strokeColor != null && strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            int step = Math.round((((angle % 360) + 360) % 360) / 45f) % 8;
            switch (step) {
                case 1: return GradientDrawable.Orientation.BL_TR;
                case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3: return GradientDrawable.Orientation.BR_TL;
                case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5: return GradientDrawable.Orientation.TR_BL;
                case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
