// Stands in for BackgroundLibrary's TextViewGradientColor (com.noober.background.drawable): the two colours the app's GradientShaderRunnable paints text with.
package com.noober.background.drawable;

public final class TextViewGradientColor {
    public int startColor;
    public int endColor;
}
