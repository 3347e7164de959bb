/*
 * Plays the place-value game through its screens with Robolectric: start or quick start from the
 * module's main screen, answer problems and read the game-over summary. Right and wrong counts are
 * kept by PlaceValueData and reset through fresh instances before each test. The tests rely on
 * those counts being seen by later instances and by GameOverActivity. scoreMessageBands sets
 * counts that way and then starts the game-over screen with a bare intent.
 */
package com.dalrerex.elementarymath.placevalue;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.module;
import static com.dalrerex.elementarymath.Screens.next;
import static com.dalrerex.elementarymath.Screens.nextIntent;
import static com.dalrerex.elementarymath.Screens.start;
import static com.dalrerex.elementarymath.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.placevalue.ui.GameOverActivity;
import com.dalrerex.elementarymath.placevalue.ui.HowToPlayActivity;
import com.dalrerex.elementarymath.placevalue.ui.MainActivity;
import com.dalrerex.elementarymath.placevalue.ui.PlaceValueGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceValueTest {

    @Before
    public void newScore() {
        // Both counters must start at zero, since the game-over text reports them.
        new PlaceValueData().resetNumRight();
        new PlaceValueData().resetNumWrong();
    }

    private PlaceValueGameActivity quickStart() {
        MainActivity start = module(R.id.buttonPlaceValue);
        click(start, R.id.quickStartButton);
        return next(start);
    }

    /** Picks a problem and answers it right or wrong. */
    private void answer(PlaceValueGameActivity game, int difficulty, boolean right) {
        click(game, difficulty);
        // Rebuilds the shown number from the three digit views, e.g. 3, 0, 7 gives 307; a wrong
        // answer is that total plus one.
        int total = Integer.parseInt(text(game, R.id.hNumTextView)) * 100
                + Integer.parseInt(text(game, R.id.tNumTextView)) * 10
                + Integer.parseInt(text(game, R.id.oNumTextView));
        ((EditText) game.findViewById(R.id.answerEditText)).setText("" + (right ? total : total + 1));
        click(game, R.id.checkButton);
    }

    @Test
    public void startShowsHowToPlayThenTheGameWithTheName() {
        MainActivity start = module(R.id.buttonPlaceValue);
        click(start, R.id.startButton);
        HowToPlayActivity howTo = next(start);
        click(howTo, R.id.continueButton);
        PlaceValueGameActivity game = next(howTo);
        answer(game, R.id.easyButton, false);
        assertTrue(text(game, R.id.resultTextView).endsWith("OOPS... TRY AGAIN Ada :)"));
    }

    @Test
    public void rightAndWrongAnswersEndInTheScoreScreen() {
        PlaceValueGameActivity game = quickStart();
        // No problem has been dealt yet, so the check button is hidden.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.checkButton).getVisibility());

        answer(game, R.id.hardButton, true);
        // The expected equation lists each place's value, e.g. "300 + 0 + 7 = ", taken from the
        // digits still shown after the check.
        String equation = Integer.parseInt(text(game, R.id.hNumTextView)) * 100 + " + "
                + Integer.parseInt(text(game, R.id.tNumTextView)) * 10 + " + "
                + text(game, R.id.oNumTextView) + " = ";
        assertTrue(text(game, R.id.resultTextView).startsWith("YOU ARE CORRECT"));
        assertTrue(text(game, R.id.resultTextView).contains(equation));
        assertEquals(View.VISIBLE, game.findViewById(R.id.easyButton).getVisibility());

        answer(game, R.id.advancedButton, false);
        assertTrue(text(game, R.id.resultTextView).startsWith("YOU ARE NOT CORRECT"));

        click(game, R.id.endGameButton);
        GameOverActivity over = next(game);
        // One right out of two tried must fall in the Not bad. band.
        assertEquals("Ada, you got 1 correct out of 2 problems that you tried.\n\nNot bad.",
                text(over, R.id.endResultTextView));
    }

    @Test
    public void blankAnswerIsCheckedAsZero() {
        PlaceValueGameActivity game = quickStart();
        click(game, R.id.easyButton);
        click(game, R.id.checkButton);
        // An empty answer field is reported as the answer 0.
        assertTrue(text(game, R.id.resultTextView).startsWith("YOU ARE NOT CORRECT\nThe answer is not 0."));
    }

    @Test
    public void newGameStartsAtZero() {
        PlaceValueGameActivity game = quickStart();
        answer(game, R.id.easyButton, true);
        click(game, R.id.endGameButton);
        GameOverActivity over = next(game);
        click(over, R.id.newGameButton);
        MainActivity start = next(over);
        // Leaving game over must reopen a live start screen, and the second game must count only
        // its own problem.
        assertFalse(start.isFinishing());
        click(start, R.id.quickStartButton);
        PlaceValueGameActivity second = next(start);
        answer(second, R.id.easyButton, false);
        click(second, R.id.endGameButton);
        assertTrue(text(next(second), R.id.endResultTextView).startsWith("Ada, you got 0 correct out of 1"));
    }

    @Test
    public void quitClosesThePlaceValueStartScreen() {
        PlaceValueGameActivity game = quickStart();
        click(game, R.id.endGameButton);
        GameOverActivity over = next(game);
        click(over, R.id.quitButton);
        Intent intent = nextIntent(over);
        // Quit sends CLEAR_TOP so the start screen already on the stack is reached, and started
        // from that intent it finishes itself, leaving the module.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity start = start(intent);
        assertTrue(start.isFinishing());
    }

    @Test
    public void scoreMessageBands() {
        // Right and wrong pairs with the message each must end with: 5 of 5 perfect, 17 of 20
        // excellent, 13 of 20 great, 9 of 20 not bad, 8 of 20 keep trying, and no problems also
        // keep trying.
        int[][] scores = {{5, 0}, {17, 3}, {13, 7}, {9, 11}, {8, 12}, {0, 0}};
        String[] messages = {"That was perfect!!!!!!!!!!", "That was excellent!!", "Great job!", "Not bad.",
                "Keep trying and you'll do better.", "Keep trying and you'll do better."};
        for (int i = 0; i < scores.length; i++) {
            // Called directly so each pair starts from zero counters within this one test.
            newScore();
            PlaceValueData data = new PlaceValueData();
            for (int r = 0; r < scores[i][0]; r++) {
                data.incrementNumRight();
            }
            for (int w = 0; w < scores[i][1]; w++) {
                data.incrementNumWrong();
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class);
            assertTrue(text(start(intent), R.id.endResultTextView).endsWith(messages[i]));
        }
    }
}
