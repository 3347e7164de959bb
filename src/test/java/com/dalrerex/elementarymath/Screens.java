package com.dalrerex.elementarymath;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dalrerex.elementarymath.suite.ElementaryMathHomeActivity;
import com.dalrerex.elementarymath.suite.ElementaryMathIntro;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Walks the app as a player does: each screen is started from the Intent that the screen before it
 * started.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the activity that the intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent that the activity started last. */
    public static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) {
        return start(nextIntent(from));
    }

    /** The launcher activity, started from the manifest's launcher intent. */
    public static ElementaryMathIntro launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalrerex.elementarymath");
        assertNotNull("the manifest names no launcher activity", intent);
        return start(intent);
    }

    /** Home, reached from the intro with the given name typed in. */
    public static ElementaryMathHomeActivity home(String name) {
        ElementaryMathIntro intro = launch();
        ((TextView) intro.findViewById(R.id.nameEditText)).setText(name);
        click(intro, R.id.beginButton);
        return next(intro);
    }

    /** The module that the Home button with the given id opens, for the player "Ada". */
    public static <T extends Activity> T module(int homeButton) {
        ElementaryMathHomeActivity home = home("Ada");
        click(home, homeButton);
        return next(home);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource that a drawable was loaded from. */
    public static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
