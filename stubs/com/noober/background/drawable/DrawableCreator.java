// Stands in for BackgroundLibrary's DrawableCreator (com.noober.background.drawable): builds a rounded GradientDrawable with a solid colour or a two-colour gradient.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableCreator {
    private DrawableCreator() {
    }

    public static final class Builder {
        /** Gradient directions for angles 0, 45, ... 315, counter-clockwise from left-to-right. */
        private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR,
        };

        private float cornersRadius;
        private Integer solidColor;
        private int gradientAngle;
        private int[] gradientColors;

        /** Callers pass the radius in px as an Int or a Float. */
        public Builder setCornersRadius(Number radius) {
            cornersRadius = radius.floatValue();
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[] {startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            if (gradientColors != null) {
                drawable.setOrientation(ORIENTATIONS[Math.floorMod(gradientAngle, 360) / 45]);
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            return drawable;
        }
    }
}
