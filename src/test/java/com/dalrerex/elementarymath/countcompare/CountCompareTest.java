/*
 * Robolectric tests that drive the four count-and-compare games through their real screens,
 * entering as the player Ada by way of the Screens helpers. Each game is reached by clicking its
 * menu button and starting the intent that click fired, so the tests also cover the path from Home
 * to the game. The numbers are random, so helpers read the values on screen and work out the right
 * picks before clicking. The tests then check the feedback text, the text colours and the
 * background drawables of the circles.
 */
package com.dalrerex.elementarymath.countcompare;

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
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountCompareTest {

    /**
     * View ids in display order, so the tests can loop over the circles and map a value's position
     * back to its view.
     */
    private static final int[] EO_OPTIONS = {R.id.optionView1, R.id.optionView2, R.id.optionView3,
            R.id.optionView4, R.id.optionView5};
    private static final int[] PATTERN = {R.id.numberView1, R.id.numberView2, R.id.numberView3,
            R.id.numberView4, R.id.numberView5};
    private static final int[] ORDER_OPTIONS = {R.id.numberOption1View, R.id.numberOption2View,
            R.id.numberOption3View, R.id.numberOption4View, R.id.numberOption5View};
    private static final int[] ORDER_BLANKS = {R.id.numberBlank1View, R.id.numberBlank2View,
            R.id.numberBlank3View, R.id.numberBlank4View, R.id.numberBlank5View};
    private static final int[] GL_OPTIONS = {R.id.num1GLView, R.id.num2GLView, R.id.num3GLView,
            R.id.num4GLView, R.id.num5GLView, R.id.num6GLView, R.id.num7GLView, R.id.num8GLView,
            R.id.num9GLView};

    /** A game, started from the menu's button; the menu from Home's intent. */
    private <T extends Activity> T game(int menuButton) {
        NumberStartupActivity menu = module(R.id.buttonCountAndCompare);
        click(menu, menuButton);
        return next(menu);
    }

    private int number(Activity activity, int id) {
        return Integer.parseInt(text(activity, id));
    }

    private int background(Activity activity, int id) {
        return resourceOf(activity.findViewById(id).getBackground());
    }

    // Evens & Odds

    /** A round that shows numbers of both parities. */
    private EvensOddsActivity evensOdds() {
        // Rerolls until the five numbers mix parities. The loop counts the odd numbers by summing
        // value mod 2, so a count of 0 or 5 means all are even or all are odd, and a test would
        // then lack a right or a wrong circle. For example, 2, 4, 7, 8, 10 sums to 1 and is kept.
        EvensOddsActivity game = game(R.id.oddsEvensButton);
        while (true) {
            int odd = 0;
            for (int id : EO_OPTIONS) {
                odd += number(game, id) % 2;
            }
            if (odd > 0 && odd < 5) {
                return game;
            }
            click(game, R.id.newOddEvenButton);
        }
    }

    private boolean asked(EvensOddsActivity game, int id) {
        // The instruction decides the target: if it contains ODD, a number is asked for when value
        // mod 2 is 1; otherwise when it is 0.
        int remainder = text(game, R.id.oddEvenInstructionView).contains("ODD") ? 1 : 0;
        return number(game, id) % 2 == remainder;
    }

    @Test
    public void evensOddsAllRightPicksGreenCircles() {
        EvensOddsActivity game = evensOdds();
        for (int id : EO_OPTIONS) {
            if (asked(game, id)) {
                click(game, id);
            }
        }
        click(game, R.id.doneButton);
        // Picking exactly the asked numbers must give the all-right message, green circles on
        // those numbers and plain circles everywhere else.
        assertEquals("You got all of them right, Ada.", text(game, R.id.resultsTextEO));
        for (int id : EO_OPTIONS) {
            assertEquals(asked(game, id) ? R.drawable.cc_circle_greenbg : R.drawable.cc_circle_nobg,
                    background(game, id));
        }
    }

    @Test
    public void evensOddsWrongPickIsRedAndSecondTapUndoesAPick() {
        EvensOddsActivity game = evensOdds();
        // Finds the first asked circle and the first unasked one. evensOdds guarantees both exist,
        // so neither id stays 0.
        int right = 0, wrong = 0;
        for (int id : EO_OPTIONS) {
            if (asked(game, id) && right == 0) {
                right = id;
            } else if (!asked(game, id) && wrong == 0) {
                wrong = id;
            }
        }
        // One tap selects a circle (white text) and a second tap deselects it (black text). So
        // right ends up unselected and counts as forgotten, while wrong counts as one mistake.
        click(game, right);
        assertEquals(Color.WHITE, ((TextView) game.findViewById(right)).getCurrentTextColor());
        click(game, right);
        assertEquals(Color.BLACK, ((TextView) game.findViewById(right)).getCurrentTextColor());
        click(game, wrong);
        click(game, R.id.doneButton);
        String parity = text(game, R.id.oddEvenInstructionView).contains("ODD") ? "odd" : "even";
        // The result is 0 right and 1 wrong with at least one forgotten. Only the start of the
        // message and the parity word are checked, because the forgotten count depends on the
        // round.
        assertTrue(text(game, R.id.resultsTextEO).startsWith(
                "Ada, you got 0 right, but had some mistakes. You selected 1 wrong and forgot to select"));
        assertTrue(text(game, R.id.resultsTextEO).contains(" " + parity + " number"));
        assertEquals(R.drawable.cc_circle_redbg, background(game, wrong));
        // A forgotten circle gets no colour; only the wrong pick turns red.
        assertEquals(R.drawable.cc_circle_nobg, background(game, right));
    }

    // Number Pattern

    private int blank(NumberPatternActivity game) {
        // Takes the first enabled box as the one to type in, which relies on the shown numbers
        // being disabled.
        for (int i = 0; i < 5; i++) {
            if (game.findViewById(PATTERN[i]).isEnabled()) {
                return i;
            }
        }
        throw new AssertionError("no blank box");
    }

    /** The missing number, from the step between the shown ones. */
    private int missing(NumberPatternActivity game, int blank) {
        // Gets the step from two neighbouring shown boxes: boxes 3 and 4 when the blank is at 0 or
        // 1, otherwise boxes 0 and 1, so neither is ever the blank. For example, blank 1 with 11
        // and 14 at indexes 3 and 4 gives step 3, and 11 + 3 × (1 − 3) = 5.
        int a = blank < 2 ? 3 : 0;
        int step = number(game, PATTERN[a + 1]) - number(game, PATTERN[a]);
        return number(game, PATTERN[a]) + step * (blank - a);
    }

    @Test
    public void numberPatternChecksTheTypedNumber() {
        NumberPatternActivity game = game(R.id.numberPatternButton);
        int blank = blank(game);
        EditText box = (EditText) game.findViewById(PATTERN[blank]);

        // Checking an empty box must leave the results blank instead of grading it.
        click(game, R.id.checkButton);
        assertEquals("", text(game, R.id.resultsView));

        // One more than the answer counts as wrong, and the message then reveals the right number.
        box.setText("" + (missing(game, blank) + 1));
        click(game, R.id.checkButton);
        assertEquals("Sorry Ada that is not the correct answer. The missing number is actually "
                + missing(game, blank) + ".", text(game, R.id.resultsView));

        box.setText("" + missing(game, blank));
        click(game, R.id.checkButton);
        assertEquals("Great Job Ada. You got the correct answer!!!", text(game, R.id.resultsView));

        // A new problem clears the result and the newly chosen blank, which may sit at a different
        // index.
        click(game, R.id.newProblemButton);
        assertEquals("", text(game, R.id.resultsView));
        assertEquals("", text(game, PATTERN[blank(game)]));
    }

    // Number Order

    @Test
    public void numberOrderInOrderScoresFiveOfFive() {
        NumberOrderActivity game = game(R.id.numberOrderButton);
        // The shown values are kept so indexOf can find the circle for each sorted value. This
        // assumes the values are distinct, which NumberDataTest checks for setOptions.
        List<Integer> options = new ArrayList<>();
        for (int id : ORDER_OPTIONS) {
            options.add(number(game, id));
        }
        List<Integer> sorted = new ArrayList<>(options);
        // Passing null to sort means natural ascending order.
        sorted.sort(null);
        for (int i = 0; i < 5; i++) {
            // Placing a number takes two taps: the option circle first, then the blank it goes
            // into.
            click(game, ORDER_OPTIONS[options.indexOf(sorted.get(i))]);
            click(game, ORDER_BLANKS[i]);
        }
        click(game, R.id.checkOrderButton);
        assertTrue(text(game, R.id.resultsView).startsWith("Ada, you got 5 out of 5 correct."));
        for (int id : ORDER_BLANKS) {
            assertEquals(R.drawable.cc_circle_greenbg, background(game, id));
        }
    }

    @Test
    public void numberOrderAsksToFillEveryBlankAndUndoesAPlacement() {
        NumberOrderActivity game = game(R.id.numberOrderButton);
        // Tapping an option that is already placed takes it back out of its blank.
        click(game, ORDER_OPTIONS[0]);
        click(game, ORDER_BLANKS[2]);
        assertEquals(text(game, ORDER_OPTIONS[0]), text(game, ORDER_BLANKS[2]));
        click(game, ORDER_OPTIONS[0]);
        assertEquals("", text(game, ORDER_BLANKS[2]));
        click(game, ORDER_OPTIONS[1]);
        click(game, ORDER_BLANKS[0]);
        // Only one blank holds a number, so checking asks for all blanks to be filled instead of
        // grading.
        click(game, R.id.checkOrderButton);
        assertEquals("Please fill all the blanks first. \n", text(game, R.id.resultsView));
    }

    @Test
    public void numberOrderNewGameDropsAnUnplacedPick() {
        NumberOrderActivity game = game(R.id.numberOrderButton);
        // A new game must drop a pick that was not yet placed: a blank tapped afterwards stays
        // empty, and the option's text is black again.
        click(game, ORDER_OPTIONS[0]);
        click(game, R.id.newNumberOrderButton);
        click(game, ORDER_BLANKS[0]);
        assertEquals("", text(game, ORDER_BLANKS[0]));
        assertEquals(Color.BLACK, ((TextView) game.findViewById(ORDER_OPTIONS[0])).getCurrentTextColor());
    }

    // Greater / Lesser

    private int answer(GreaterLesserActivity game) {
        // The right circle holds the minimum when the instruction says LOWEST, otherwise the
        // maximum. indexOf maps that value back to a view, and the match is unique because
        // NumberDataTest finds the nine options distinct.
        List<Integer> values = new ArrayList<>();
        for (int id : GL_OPTIONS) {
            values.add(number(game, id));
        }
        boolean lowest = text(game, R.id.instructionViewGL).contains("LOWEST");
        Integer target = lowest ? values.stream().min(Integer::compare).get()
                : values.stream().max(Integer::compare).get();
        return GL_OPTIONS[values.indexOf(target)];
    }

    @Test
    public void greaterLesserGradesTheRightPick() {
        GreaterLesserActivity game = game(R.id.greaterLesserButton);
        int answer = answer(game);
        String word = text(game, R.id.instructionViewGL).contains("LOWEST") ? "lowest" : "highest";
        click(game, answer);
        click(game, R.id.checkGLButton);
        assertEquals("Great job, Ada. You selected the " + word + " number.", text(game, R.id.resultsGLView));
        assertEquals(R.drawable.cc_circle_greenbg, background(game, answer));
    }

    @Test
    public void greaterLesserGradesAWrongPickOnce() {
        GreaterLesserActivity game = game(R.id.greaterLesserButton);
        int answer = answer(game);
        // Any other circle is a wrong pick: the first one, or the second if the first is the
        // answer.
        int wrong = answer == GL_OPTIONS[0] ? GL_OPTIONS[1] : GL_OPTIONS[0];
        click(game, wrong);
        click(game, R.id.checkGLButton);
        assertEquals("Sorry Ada, you picked the wrong number. The correct answer was "
                + text(game, answer) + ". Try Again. :)", text(game, R.id.resultsGLView));
        // After a wrong check, the pick turns red and the right circle light green.
        assertEquals(R.drawable.cc_circle_redbg, background(game, wrong));
        assertEquals(R.drawable.cc_circle_lightgreenbg, background(game, answer));

        // Picking the right circle after a graded wrong check still reports Sorry, so each round
        // is graded once.
        click(game, answer);
        click(game, R.id.checkGLButton);
        assertTrue(text(game, R.id.resultsGLView).startsWith("Sorry"));

        // A new round resets the circle backgrounds.
        click(game, R.id.newGLButton);
        assertEquals(R.drawable.cc_circle_nobg, background(game, answer));
    }

    @Test
    public void eachGameQuitsToTheMenuWithTheName() {
        // Each row pairs a game's menu button with that game's quit button, since the quit button
        // ids differ between screens.
        int[][] games = {{R.id.oddsEvensButton, R.id.quitToMenuButton},
                {R.id.numberPatternButton, R.id.toMenuButton},
                {R.id.numberOrderButton, R.id.toMenuButton},
                {R.id.greaterLesserButton, R.id.toMenuFromGLButton}};
        for (int[] pair : games) {
            Activity game = game(pair[0]);
            click(game, pair[1]);
            Intent intent = nextIntent(game);
            assertEquals(NumberStartupActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Ada", intent.getStringExtra(game.getString(R.string.user_name)));
            // If the menu is already in the task, CLEAR_TOP closes the screens above it instead of
            // stacking a second menu.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
