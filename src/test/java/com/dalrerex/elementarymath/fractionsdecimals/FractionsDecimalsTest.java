/*
 * Plays the fractions-and-decimals game through Robolectric in both directions. Each run opens the
 * module's start screen, picks a direction and plays one right and one wrong answer. The right
 * choice is found by parsing each choice and the question with value, so the test does not depend
 * on choice order. It checks choice colors, result text and the quit intent along the way.
 */
package com.dalrerex.elementarymath.fractionsdecimals;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.module;
import static com.dalrerex.elementarymath.Screens.next;
import static com.dalrerex.elementarymath.Screens.nextIntent;
import static com.dalrerex.elementarymath.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FractionsDecimalsTest {

    /**
     * Parallel arrays: index i is a choice's text view in CHOICES and its letter label in LABELS,
     * and a click on either selects that choice.
     */
    private static final int[] CHOICES = {R.id.aChoiceView, R.id.bChoiceView, R.id.cChoiceView, R.id.dChoiceView};
    private static final int[] LABELS = {R.id.aView, R.id.bView, R.id.cView, R.id.dView};

    /** The value of "7.25", "7  1/4" or "1/4". */
    static double value(String number) {
        String[] parts = number.trim().split("\\s+");
        // Two whitespace-separated parts form a mixed number, e.g. "7  1/4" gives 7 + 0.25 = 7.25.
        if (parts.length == 2) {
            return Integer.parseInt(parts[0]) + value(parts[1]);
        }
        // One slash means a fraction, "1/4" gives 0.25; any other text is parsed as a decimal.
        String[] fraction = number.trim().split("/");
        return fraction.length == 2
                ? Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1])
                : Double.parseDouble(number);
    }

    /** The number that the question asks about. */
    private double asked(Activity game) {
        String question = text(game, R.id.questionView);
        return value(question.replaceAll("^What \\w+ means the same as (.*)\\?$", "$1"));
    }

    private int right(Activity game) {
        for (int i = 0; i < 4; i++) {
            // The tolerance absorbs rounding, since a quotient such as 1/3 need not equal a
            // decimal's text exactly.
            if (Math.abs(value(text(game, CHOICES[i])) - asked(game)) < 1e-9) {
                return i;
            }
        }
        throw new AssertionError("no choice matches " + text(game, R.id.questionView));
    }

    private int color(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getCurrentTextColor();
    }

    private void play(int startButton, String correctionStart) {
        DecimalStartActivity start = module(R.id.buttonFractionsDecimals);
        click(start, startButton);
        Activity game = next(start);

        click(game, R.id.checkAnswerButton);
        assertEquals("Please choose an option first.", text(game, R.id.resultsView).trim());

        int right = right(game);
        // The next index modulo 4 is always a different choice, e.g. right 3 gives wrong 0.
        int wrong = (right + 1) % 4;
        click(game, LABELS[wrong]);
        // Selecting through a label highlights its choice; picking another choice returns the
        // earlier one to black.
        assertEquals(0xFFF99CF1, color(game, CHOICES[wrong]));
        click(game, CHOICES[right]);
        assertEquals(Color.BLACK, color(game, CHOICES[wrong]));
        click(game, R.id.checkAnswerButton);
        assertEquals(Color.GREEN, color(game, CHOICES[right]));
        assertTrue(text(game, R.id.resultsView).contains("AWESOME JOB Ada !!"));

        String question = text(game, R.id.questionView);
        // Questions are random, so the button is pressed until the text changes; otherwise the
        // later checks could run on the old problem.
        do {
            click(game, R.id.newQuestionButton);
        } while (question.equals(text(game, R.id.questionView)));
        assertEquals(Color.BLACK, color(game, CHOICES[right]));
        right = right(game);
        wrong = (right + 1) % 4;
        click(game, CHOICES[wrong]);
        click(game, R.id.checkAnswerButton);
        assertEquals(Color.RED, color(game, CHOICES[wrong]));
        assertTrue(text(game, R.id.resultsView).startsWith("\nSorry Ada .\n\nYou picked the wrong answer!\n"
                + correctionStart));

        click(game, R.id.quitButton);
        Intent quit = nextIntent(game);
        assertEquals(DecimalStartActivity.class.getName(), quit.getComponent().getClassName());
        assertEquals("Ada", quit.getStringExtra(game.getString(R.string.user_name)));
    }

    @Test
    public void fractionsToDecimals() {
        play(R.id.fractionToDecimalButton, "The fraction ");
    }

    @Test
    public void decimalsToFractions() {
        play(R.id.decimalToFractionButton, "The decimal ");
    }
}
