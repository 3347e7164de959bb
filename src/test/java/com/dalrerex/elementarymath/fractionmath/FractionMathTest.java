/*
 * Robolectric tests of the fraction math module, started from Home as Ada through the Screens
 * helpers. An answer is entered by tapping a number button and then an answer field. The tests
 * compute the right values from the shown fractions, then check the check button's text and the
 * green or red backgrounds. Other tests page through the help screens and check that leaving help
 * or quitting the game goes back to an earlier screen, using intent flags rather than stacking new
 * screens.
 */
package com.dalrerex.elementarymath.fractionmath;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.module;
import static com.dalrerex.elementarymath.Screens.next;
import static com.dalrerex.elementarymath.Screens.nextIntent;
import static com.dalrerex.elementarymath.Screens.resourceOf;
import static com.dalrerex.elementarymath.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.fractionmath.ui.FractionMathActivity;
import com.dalrerex.elementarymath.fractionmath.ui.LearnActivity;
import com.dalrerex.elementarymath.fractionmath.ui.StartFractionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FractionMathTest {

    /**
     * The button for value v sits at index v − 1, so only values 1 to 15 can be entered.
     */
    private static final int[] NUMBERS = {R.id.oneButton, R.id.twoButton, R.id.threeButton, R.id.fourButton,
            R.id.fiveButton, R.id.sixButton, R.id.sevenButton, R.id.eightButton, R.id.nineButton,
            R.id.tenButton, R.id.elevenButton, R.id.twelveButton, R.id.thirteenButton,
            R.id.fourteenButton, R.id.fifteenButton};

    private FractionMathActivity game() {
        StartFractionActivity start = module(R.id.buttonFractionMath);
        click(start, R.id.startButton);
        return next(start);
    }

    private int number(Activity activity, int id) {
        // trim drops surrounding whitespace; without it, parseInt would throw
        // NumberFormatException on padded text.
        return Integer.parseInt(text(activity, id).trim());
    }

    /** Picks a number button, then the answer field. */
    private void put(FractionMathActivity game, int value, int field) {
        click(game, NUMBERS[value - 1]);
        click(game, field);
    }

    private int background(Activity activity, int id) {
        return resourceOf(activity.findViewById(id).getBackground());
    }

    @Test
    public void easyAdditionRightThenWrong() {
        FractionMathActivity game = game();
        // The check button stays hidden until a problem is chosen.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.checkAnswerButton).getVisibility());

        click(game, R.id.newEasyAdditionButton);
        assertEquals("+", text(game, R.id.plus));
        int denominator = number(game, R.id.den1View);
        // An easy problem has equal denominators, so the answer keeps that denominator and adds
        // the numerators.
        assertEquals(denominator, number(game, R.id.den2View));
        int numerator = number(game, R.id.num1View) + number(game, R.id.num2View);
        put(game, numerator, R.id.num3View);
        put(game, denominator, R.id.den3View);
        click(game, R.id.checkAnswerButton);
        assertEquals("CORRECT!!!", text(game, R.id.checkAnswerButton));
        // On a right answer, both fields and the check button turn green.
        assertEquals(R.drawable.fractionmath_field_green_bg, background(game, R.id.num3View));
        assertEquals(R.drawable.fractionmath_field_green_bg, background(game, R.id.den3View));
        assertEquals(R.drawable.fractionmath_field_reverse_green, background(game, R.id.checkAnswerButton));

        click(game, R.id.newEasyAdditionButton);
        assertEquals("CHECK MY ANSWER", text(game, R.id.checkAnswerButton));
        numerator = number(game, R.id.num1View) + number(game, R.id.num2View);
        // Only the numerator is wrong. It turns red while the correct denominator still turns
        // green, so each field is graded on its own.
        put(game, numerator + 1, R.id.num3View);
        put(game, number(game, R.id.den1View), R.id.den3View);
        click(game, R.id.checkAnswerButton);
        assertEquals("INCORRECT", text(game, R.id.checkAnswerButton));
        assertEquals(R.drawable.fractionmath_field_red_bg, background(game, R.id.num3View));
        assertEquals(R.drawable.fractionmath_field_green_bg, background(game, R.id.den3View));
    }

    @Test
    public void checkWithAnEmptyAnswerFieldDoesNothing() {
        FractionMathActivity game = game();
        click(game, R.id.newEasySubtractionButton);
        assertEquals("-", text(game, R.id.plus));
        put(game, 1, R.id.num3View);
        // The picked number was used by the numerator field, so tapping the denominator now leaves
        // it empty.
        click(game, R.id.den3View);
        assertEquals("", text(game, R.id.den3View));
        // With a field empty, the check neither grades the answer nor hides the button.
        click(game, R.id.checkAnswerButton);
        assertEquals("CHECK MY ANSWER", text(game, R.id.checkAnswerButton));
        assertEquals(View.VISIBLE, game.findViewById(R.id.checkAnswerButton).getVisibility());
    }

    @Test
    public void learnFromTheStartPagesThroughFourHelpPagesAndReturns() {
        StartFractionActivity start = module(R.id.buttonFractionMath);
        click(start, R.id.learnButton);
        LearnActivity learn = next(start);
        ImageView page = (ImageView) learn.findViewById(R.id.helpImageView);
        int[] pages = {R.mipmap.fractionmath_help1, R.mipmap.fractionmath_help2, R.mipmap.fractionmath_help3,
                R.mipmap.fractionmath_help4};
        // Prev is hidden on the first page.
        assertEquals(View.INVISIBLE, learn.findViewById(R.id.prevHelpButton).getVisibility());
        // The first three Next clicks move through the pages; the fourth, on the last page, starts
        // the screen below.
        for (int i = 0; i < 4; i++) {
            assertEquals(pages[i], resourceOf(page.getDrawable()));
            click(learn, R.id.nextHelpButton);
        }
        assertReturnsTo(StartFractionActivity.class, learn);
        assertEquals("End Help", text(learn, R.id.nextHelpButton));
        // Prev from the last page shows the third page, and the button reads Next again.
        click(learn, R.id.prevHelpButton);
        assertEquals(pages[2], resourceOf(page.getDrawable()));
        assertEquals("Next", text(learn, R.id.nextHelpButton));
    }

    @Test
    public void learnFromTheGameReturnsToTheGameAndQuitToTheStart() {
        FractionMathActivity game = game();
        click(game, R.id.learnButton);
        LearnActivity learn = next(game);
        for (int i = 0; i < 4; i++) {
            click(learn, R.id.nextHelpButton);
        }
        // Help opened from the game returns to the game, not the start screen.
        assertReturnsTo(FractionMathActivity.class, learn);

        click(game, R.id.quitButton);
        Intent quit = nextIntent(game);
        assertEquals(StartFractionActivity.class.getName(), quit.getComponent().getClassName());
        assertTrue((quit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** End Help goes back to the screen below it instead of stacking a new one. */
    private void assertReturnsTo(Class<? extends Activity> screen, LearnActivity learn) {
        Intent back = nextIntent(learn);
        assertEquals(screen.getName(), back.getComponent().getClassName());
        // The mask ignores any other flags. Both are required: CLEAR_TOP closes the screens above
        // the target, and SINGLE_TOP reuses the target when it is on top rather than creating a
        // new one.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);
    }
}
