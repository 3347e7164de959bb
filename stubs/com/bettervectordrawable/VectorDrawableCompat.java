/*
 * Stand-in for the BetterVectorDrawable library's VectorDrawableCompat, which no package registry
 * reachable here serves. Only the member that the app calls is here. On the library, this call lets
 * the listed drawables load as vector drawables on Android versions before 5.0 (API 21); from API
 * 21 on the platform loads them itself, so there is nothing to intercept and the call does nothing.
 */
package com.bettervectordrawable;

import android.content.res.Resources;

public class VectorDrawableCompat {

    public static void enableResourceInterceptionFor(Resources resources, int[] drawableIds) {
    }
}
