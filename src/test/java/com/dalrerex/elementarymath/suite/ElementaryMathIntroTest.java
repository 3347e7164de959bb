/*
 * Checks that the name typed at launch reaches the home screen, with an empty name replaced by
 * Math Student. It also checks that each of the six home buttons starts its module's first
 * activity carrying that name.
 */
package com.dalrerex.elementarymath.suite;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.home;
import static com.dalrerex.elementarymath.Screens.nextIntent;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.countcompare.NumberStartupActivity;
import com.dalrerex.elementarymath.fractionmath.ui.StartFractionActivity;
import com.dalrerex.elementarymath.fractionsdecimals.DecimalStartActivity;
import com.dalrerex.elementarymath.placevalue.ui.MainActivity;
import com.dalrerex.elementarymath.shapefractions.FractionFinderStartupActivity;
import com.dalrerex.elementarymath.sum1000.ui.Sum1000SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElementaryMathIntroTest {

    private String nameAtHome(ElementaryMathHomeActivity home) {
        // The name travels as an intent extra keyed by the user_name string resource, not by a
        // literal.
        return home.getIntent().getStringExtra(home.getString(R.string.user_name));
    }

    @Test
    public void launcherTakesTheTypedNameHome() {
        assertEquals("Ada", nameAtHome(home("Ada")));
    }

    @Test
    public void emptyNameArrivesAsMathStudent() {
        // An empty string typed at launch is the input that must fall back to the default name.
        assertEquals("Math Student", nameAtHome(home("")));
    }

    @Test
    public void eachHomeButtonOpensItsModuleWithTheName() {
        ElementaryMathHomeActivity home = home("Ada");
        // buttons and modules are parallel arrays, so index i in one pairs with index i in the
        // other and both must change together.
        int[] buttons = {R.id.buttonCountAndCompare, R.id.buttonPlaceValue, R.id.buttonSum1000,
                R.id.buttonShapeFractions, R.id.buttonFractionMath, R.id.buttonFractionsDecimals};
        Class<?>[] modules = {NumberStartupActivity.class, MainActivity.class, Sum1000SetupActivity.class,
                FractionFinderStartupActivity.class, StartFractionActivity.class, DecimalStartActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            Intent intent = nextIntent(home);
            // Only the target class of the intent is compared here.
            assertEquals(modules[i].getName(), intent.getComponent().getClassName());
            assertEquals("Ada", intent.getStringExtra(home.getString(R.string.user_name)));
        }
    }
}
