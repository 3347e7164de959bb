/*
 * Plays the sum-to-1000 game through its setup, game, help and results screens with Robolectric. A
 * round deals six digit cards, and placing them on six addend slots forms two three-digit numbers
 * whose sum should be near 1000. A round scores the sum's distance from 1000. The tests check the
 * shown sum, the best split the game reports, and the running and best scores. They also check the
 * round limits from the setup field and the navigation, including the name passed along.
 */
package com.dalrerex.elementarymath.sum1000;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.module;
import static com.dalrerex.elementarymath.Screens.next;
import static com.dalrerex.elementarymath.Screens.nextIntent;
import static com.dalrerex.elementarymath.Screens.start;
import static com.dalrerex.elementarymath.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.sum1000.ui.Sum1000Activity;
import com.dalrerex.elementarymath.sum1000.ui.Sum1000HelpActivity;
import com.dalrerex.elementarymath.sum1000.ui.Sum1000ResultsActivity;
import com.dalrerex.elementarymath.sum1000.ui.Sum1000SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class Sum1000Test {

    /**
     * Parallel arrays: card i goes on addend i, and playRound treats the first three addends as
     * one number and the last three as the other.
     */
    private static final int[] CARDS = {R.id.cardView1, R.id.cardView2, R.id.cardView3,
            R.id.cardView4, R.id.cardView5, R.id.cardView6};
    private static final int[] ADDENDS = {R.id.add1View, R.id.add2View, R.id.add3View,
            R.id.add4View, R.id.add5View, R.id.add6View};
    /**
     * Each answer view holds one digit, and four suffice because two three-digit numbers sum to at
     * most 1998.
     */
    private static final int[] ANSWER = {R.id.ans1View, R.id.ans2View, R.id.ans3View, R.id.ans4View};

    private Sum1000SetupActivity setup(String rounds) {
        Sum1000SetupActivity setup = module(R.id.buttonSum1000);
        ((EditText) setup.findViewById(R.id.roundsValue)).setText(rounds);
        click(setup, R.id.startButton);
        return setup;
    }

    /** Deals new cards, places each on the addend of the same number and checks; returns the sum. */
    private int playRound(Sum1000Activity game) {
        click(game, R.id.newCardsButton);
        String digits = "";
        for (int i = 0; i < 6; i++) {
            // Card texts are joined in order, e.g. cards 1 to 6 give 123 + 456 = 579.
            digits += text(game, CARDS[i]);
            click(game, CARDS[i]);
            click(game, ADDENDS[i]);
        }
        int sum = Integer.parseInt(digits.substring(0, 3)) + Integer.parseInt(digits.substring(3));
        String shown = "";
        for (int id : ANSWER) {
            shown += text(game, id);
        }
        // The answer views are padded with blanks, so the text is trimmed; a zero sum must show as
        // blank.
        assertEquals(sum == 0 ? "" : "" + sum, shown.trim());
        click(game, R.id.checkButton);
        return sum;
    }

    @Test
    public void twoRoundsEndInTheResultsScreen() {
        Sum1000Activity game = next(setup("2"));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.checkButton).getVisibility());

        int total = 0;
        int best = 0;
        for (int round = 1; round <= 2; round++) {
            int sum = playRound(game);
            Matcher message = Pattern.compile("Your sum was " + sum
                    + "\\. The closest sum to 1000 with these cards was (\\d+) \\+ (\\d+) = (\\d+)\\.")
                    .matcher(text(game, R.id.resultsView));
            assertTrue(text(game, R.id.resultsView), message.matches());
            int closest = Integer.parseInt(message.group(3));
            assertEquals(closest, Integer.parseInt(message.group(1)) + Integer.parseInt(message.group(2)));
            // The game's best split can never be farther from 1000 than the player's own sum.
            assertTrue(Math.abs(1000 - closest) <= Math.abs(1000 - sum));
            // Scores add distances from 1000, e.g. sums 987 and 1012 give 13 + 12 = 25; best adds
            // the same for the closest sums.
            total += Math.abs(1000 - sum);
            best += Math.abs(1000 - closest);
            assertEquals("" + total, text(game, R.id.playerScoreView));
            assertEquals("" + best, text(game, R.id.bestScoreView));
            // The new cards button shows only between rounds and hides after the last one.
            assertEquals(round == 1 ? View.VISIBLE : View.INVISIBLE,
                    game.findViewById(R.id.newCardsButton).getVisibility());
        }

        // After the last round, tapping the results view opens the results screen.
        click(game, R.id.resultsView);
        Sum1000ResultsActivity results = next(game);
        assertEquals("Ada, your total score was " + total + ".", text(results, R.id.userScoreView));
        assertEquals("The best (lowest) score you could have had was " + best + ".",
                text(results, R.id.bestScoreView));
        // The message depends only on the gap between total and best.
        assertEquals("You were " + (total - best) + " away from the best possible score.\n"
                + results.getMessage(total - best), text(results, R.id.endResultView));

        click(results, R.id.playAgainButton);
        Sum1000SetupActivity again = next(results);
        assertFalse(again.isFinishing());
        assertNameReachesTheGame(again);
        // Quit is tapped on the same results activity after play again; CLEAR_TOP returns to the
        // setup screen, which finishes when started from that intent.
        click(results, R.id.quitButton);
        Intent quit = nextIntent(results);
        assertTrue((quit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(((Sum1000SetupActivity) start(quit)).isFinishing());
    }

    @Test
    public void checkBeforeAllCardsArePlacedOnlyPrompts() {
        // An empty rounds field still starts a game.
        Sum1000Activity game = next(setup(""));
        click(game, R.id.newCardsButton);
        click(game, CARDS[0]);
        click(game, ADDENDS[0]);
        click(game, R.id.checkButton);
        assertEquals("You have not yet used all of your numbers.", text(game, R.id.resultsView));
        assertEquals("0", text(game, R.id.playerScoreView));
        click(game, R.id.resultsView);
        // With cards still unplaced, tapping the results view starts nothing.
        assertNull(shadowOf(game).getNextStartedActivity());

        // taking a placed card back frees its addend
        click(game, CARDS[0]);
        assertEquals(" ", text(game, ADDENDS[0]));

        // tapping a picked card again cancels the pick
        click(game, CARDS[0]);
        click(game, CARDS[0]);
        click(game, ADDENDS[0]);
        assertEquals(" ", text(game, ADDENDS[0]));
        // a picked card that is not yet placed is not used
        for (int i = 0; i < 5; i++) {
            click(game, CARDS[i]);
            click(game, ADDENDS[i]);
        }
        // The sixth card is only picked, not placed, so the check still sees an unfinished hand.
        click(game, CARDS[5]);
        click(game, R.id.checkButton);
        assertEquals("You have not yet used all of your numbers.", text(game, R.id.resultsView));
        assertEquals("0", text(game, R.id.playerScoreView));
    }

    @Test
    public void emptyRoundsFieldPlaysOneRound() {
        Sum1000Activity game = next(setup(""));
        playRound(game);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.newCardsButton).getVisibility());
        click(game, R.id.resultsView);
        assertEquals(Sum1000ResultsActivity.class.getName(), nextIntent(game).getComponent().getClassName());
    }

    @Test
    public void roundsOutsideOneToTenStartNothing() {
        // 0 and 11 test both sides of the accepted range of 1 to 10.
        assertNull(shadowOf(setup("0")).getNextStartedActivity());
        assertNull(shadowOf(setup("11")).getNextStartedActivity());
    }

    @Test
    public void helpOpensAndReturnsToSetup() {
        Sum1000SetupActivity setup = module(R.id.buttonSum1000);
        click(setup, R.id.helpButton);
        // Help finishes the setup screen, and its back button starts a new setup that still
        // carries the name.
        assertTrue(setup.isFinishing());
        Sum1000HelpActivity help = next(setup);
        click(help, R.id.backToSetupButton);
        assertNameReachesTheGame(next(help));
    }

    @Test
    public void setupWithoutANameKeepsTheDefault() {
        Sum1000SetupActivity setup = start(new Intent(RuntimeEnvironment.getApplication(),
                Sum1000SetupActivity.class));
        click(setup, R.id.startButton);
        // Without a user_name extra the setup passes on Math Student; here the key is the literal
        // string user_name.
        assertEquals("Math Student", nextIntent(setup).getStringExtra("user_name"));
    }

    private void assertNameReachesTheGame(Sum1000SetupActivity setup) {
        click(setup, R.id.startButton);
        assertEquals("Ada", nextIntent(setup).getStringExtra("user_name"));
    }

    @Test
    public void resultMessageBands() {
        Sum1000ResultsActivity results = start(new Intent(RuntimeEnvironment.getApplication(),
                Sum1000ResultsActivity.class).putExtra("user_name", "Ada"));
        // Distances at the band edges: 10 and 11 fall in different bands, as do 100 and 101, while
        // 11 and 30 share one.
        assertTrue(results.getMessage(0).startsWith("That was PERFECT"));
        assertTrue(results.getMessage(10).startsWith("Excellent"));
        assertTrue(results.getMessage(11).startsWith("That was a great game"));
        assertTrue(results.getMessage(30).startsWith("That was a great game"));
        assertTrue(results.getMessage(60).startsWith("Good game"));
        assertTrue(results.getMessage(100).startsWith("That game was ok"));
        assertTrue(results.getMessage(101).startsWith("That was a tough game"));
    }
}
