// Stands in for BackgroundLibrary (com.noober.background.BackgroundLibrary): the app's layouts use no bl_ attributes, so there is nothing to inject.
package com.noober.background;

import android.content.Context;

public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    /**
     * Does nothing, unlike the library, which installs a layout inflater factory that reads bl_
     * attributes.
     */
    public static void inject(Context context) {
    }
}
