/*
 * Applies a two-color linear gradient shader to a TextView's paint and then redraws it. Because it
 * is a Runnable, it can be posted to run later, for example once layout has measured the view.
 */
package com.noober.background.drawable;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public final class GradientShaderRunnable implements Runnable {
    public final int mode;
    public final TextViewGradientColor colors;
    public final TextView textView;

    public GradientShaderRunnable(TextViewGradientColor colors, TextView textView, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.textView = textView;
    }

    @Override
    public final void run() {
        // mode 0: vertical gradient over the text height; otherwise horizontal over the measured width
        switch (mode) {
            case 0:
                // Ascent is negative, so descent minus ascent is the line height. For example,
                // ascent -20 and descent 5 give a 25 px span, and REPEAT restarts the gradient
                // every 25 px down.
                textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, textView.getPaint().descent() - textView.getPaint().ascent(), colors.startColor, colors.endColor, Shader.TileMode.REPEAT));

                // Changing the paint's shader does not repaint the view on its own.
                textView.invalidate();
                return;
            default:
                // Before measurement getMeasuredWidth() is 0, which gives a zero-length gradient.
                textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, (float) textView.getMeasuredWidth(), 0.0f, colors.startColor, colors.endColor, Shader.TileMode.REPEAT));
                textView.invalidate();
                return;
        }
    }
}
