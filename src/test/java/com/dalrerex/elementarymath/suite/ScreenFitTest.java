/*
 * Opens several game screens with native graphics so text is laid out as drawn. It walks each view
 * tree and fails if a view's right edge passes the window width. It also fails if a button's label
 * takes more than two lines or breaks inside a word.
 */
package com.dalrerex.elementarymath.suite;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.module;
import static com.dalrerex.elementarymath.Screens.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalrerex.elementarymath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The games' controls fit the default 320dp-wide screen, with text measured as drawn. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ScreenFitTest {

    private void assertFits(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view's width is the bound every descendant is checked against.
        assertFits(root, root.getWidth());
    }

    private void assertFits(View view, int width) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Views without an id are named by their toString so the failure still points at a view.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "" + view;
        // Location plus width gives the right edge, e.g. a view at 300 that is 40 wide ends at 340
        // and fails a 320 wide window.
        assertTrue(name + " runs off the screen", at[0] + view.getWidth() <= width);
        if (view instanceof Button) {
            Layout lines = ((Button) view).getLayout();
            assertTrue(name + " takes more than two lines", lines.getLineCount() <= 2);
            // Every line but the last must end in whitespace, so a break inside a word fails; the
            // last line ends the text and is skipped.
            for (int i = 0; i < lines.getLineCount() - 1; i++) {
                assertTrue(name + " breaks a word",
                        Character.isWhitespace(lines.getText().charAt(lines.getLineEnd(i) - 1)));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertFits(((ViewGroup) view).getChildAt(i), width);
            }
        }
    }

    @Test
    public void gamesFitTheScreen() {
        for (int game : new int[] {R.id.oddsEvensButton, R.id.numberPatternButton, R.id.numberOrderButton}) {
            // A fresh menu is opened for each of the three games.
            Activity menu = module(R.id.buttonCountAndCompare);
            click(menu, game);
            assertFits(next(menu));
        }
        Activity sum1000 = module(R.id.buttonSum1000);
        click(sum1000, R.id.startButton);
        assertFits(next(sum1000));
        assertFits(module(R.id.buttonShapeFractions));
        Activity fractionMath = module(R.id.buttonFractionMath);
        click(fractionMath, R.id.startButton);
        assertFits(next(fractionMath));
    }
}
