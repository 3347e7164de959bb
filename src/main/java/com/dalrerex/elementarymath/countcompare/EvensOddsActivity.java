/*
 * An Android screen for an even/odd game. It shows five numbers from NumberData, asks the child to
 * touch those that are odd or even, records each selection and, on Done, writes a summary sentence
 * and colours each selected circle green or red. onCreate binds the views, starts a round with
 * newProblem and wires the three buttons; click toggles one option per tap; showResults and
 * resultsCircles read the state that click built up. Each option's text colour doubles as its
 * selection flag (black unselected, white selected), and the per-option ints must stay in step
 * with the counters held in gameData.
 */
package com.dalrerex.elementarymath.countcompare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

public class EvensOddsActivity extends ActionBarActivity {

    /**
     * Shared round state: the question word, the five numbers and the pressed, right, wrong, even
     * and odd counters. click and showResults both read and change it, and the one instance is
     * reused for every round, so newProblem resets it each time.
     */
    private NumberData gameData = new NumberData();

    /**
     * Player name taken from the launching intent; it is put into every result sentence and handed
     * back when quitting.
     */
    private String name;
    /**
     * String forms of the five numbers, written in newProblem and parsed back into numbers.
     */
    private String one, two, three, four, five;
    private TextView title, results;
    private TextView instructions;
    private TextView option1, option2, option3, option4, option5;
    private Button done, newGame, quit;
    /**
     * The five numbers as ints, used only to count how many are even and how many are odd.
     */
    private int[] numbers = new int[5];
    /**
     * Value of the option just tapped; it is set and read inside a single call to click.
     */
    private int number;
    /**
     * Per-option state: 3 means untouched or deselected, 1 means selected and matching the
     * question, 2 means selected and not matching. resultsCircles turns 1 into green and 2 into
     * red.
     */
    private int oneCorrect, twoCorrect, threeCorrect, fourCorrect, fiveCorrect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_evens_odds);

        Intent intent = getIntent();
        // The same string resource is the extra key here and in the quit handler, so the name is
        // carried back to the startup screen.
        name = intent.getStringExtra(getString(R.string.user_name));
        title = (TextView) findViewById(R.id.evenOddHeader);
        instructions = (TextView) findViewById(R.id.oddEvenInstructionView);

        option1 = (TextView) findViewById(R.id.optionView1);
        option2 = (TextView) findViewById(R.id.optionView2);
        option3 = (TextView) findViewById(R.id.optionView3);
        option4 = (TextView) findViewById(R.id.optionView4);
        option5 = (TextView) findViewById(R.id.optionView5);

        results = (TextView) findViewById(R.id.resultsTextEO);
        done = (Button) findViewById(R.id.doneButton);
        newGame = (Button) findViewById(R.id.newOddEvenButton);
        quit = (Button) findViewById(R.id.quitToMenuButton);

        // Must run after every findViewById above, since newProblem writes into the option,
        // instruction and result views.
        newProblem();

        newGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newProblem();
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NumberStartupActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                // With CLEAR_TOP, if the startup activity is already in the task, the activities
                // above it, including this one, are finished rather than stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order matters: showResults reads the counters, resultsCircles reads the
                // per-option states, and only then are the options whitened.
                showResults();
                resultsCircles();
                // Whitening every option means untouched options (state 3) no longer respond,
                // because click acts only on black text or on white text whose state is not 3.
                // Selected options can still be deselected, which changes the counters but not the
                // circles until Done is pressed again.
                option1.setTextColor(Color.WHITE);
                option2.setTextColor(Color.WHITE);
                option3.setTextColor(Color.WHITE);
                option4.setTextColor(Color.WHITE);
                option5.setTextColor(Color.WHITE);
            }
        });
    }

    public void newProblem() {

        // Draws a new question and a new set of five numbers; every line below depends on it.
        gameData.newEvenOdd();
        // Html.fromHtml renders the underline and bold tags, so the question word stands out.
        String instructionString = "Touch the numbers that are <u><b>" + gameData.getQuestion() + "</b></u>.";
        instructions.setText(Html.fromHtml(instructionString));

        // Concatenating with "" turns each int into text for the views; the same strings are
        // parsed back into ints further down.
        one = "" + gameData.getNum(1);
        two = "" + gameData.getNum(2);
        three = "" + gameData.getNum(3);
        four = "" + gameData.getNum(4);
        five = "" + gameData.getNum(5);
        option1.setText(one);
        option2.setText(two);
        option3.setText(three);
        option4.setText(four);
        option5.setText(five);

        // Black marks unselected. click compares getCurrentTextColor with Color.BLACK and
        // Color.WHITE exactly, so these colours must stay in sync with that check.
        option1.setTextColor(Color.BLACK);
        option2.setTextColor(Color.BLACK);
        option3.setTextColor(Color.BLACK);
        option4.setTextColor(Color.BLACK);
        option5.setTextColor(Color.BLACK);

        // Clears any green or red circle left by the last round's Done.
        option1.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option2.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option3.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option4.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option5.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));

        results.setText("");

        // Counters and per-option states are reset together, so no selection from the last round
        // is undone or counted again.
        gameData.resetRightWrong();
        gameData.resetNumPressed();
        oneCorrect = 3;
        twoCorrect = 3;
        threeCorrect = 3;
        fourCorrect = 3;
        fiveCorrect = 3;

        numbers[0] = Integer.parseInt(one);
        numbers[1] = Integer.parseInt(two);
        numbers[2] = Integer.parseInt(three);
        numbers[3] = Integer.parseInt(four);
        numbers[4] = Integer.parseInt(five);

        // The counts are zeroed first because gameData is reused. Example: 3, 8, 10, 7, 4 gives
        // numEven 3 and numOdd 2. Only a remainder of zero is tested, so a negative odd number
        // (remainder -1) still counts as odd.
        gameData.setNumEven(0);
        gameData.setNumOdd(0);
        for(int x = 0; x < numbers.length; x++) {
            if((numbers[x] % 2) == 0)
                gameData.incrementNumEven();
            else
                gameData.incrementNumOdd();
        }
    }

    /**
     * Handles a tap on one of the five options. A black option becomes selected: its number is
     * parsed, pressed is incremented, its parity is checked against the question, it turns white,
     * and right or wrong is incremented with the state set to 1 or 2. A white option with a state
     * other than 3 is deselected: the state tells which counter to decrement, then it returns to 3
     * and black, and pressed is decremented. Each select adds one to pressed and one to exactly
     * one of right or wrong, and each deselect removes that same pair.
     */
    public void click(View v) {

        switch (v.getId()) {
            case R.id.optionView1:
                if(option1.getCurrentTextColor() == Color.BLACK) {
                    number = Integer.parseInt(option1.getText().toString());
                    gameData.incrementNumPressed();
                    // Any question other than "ODD" is checked as an even question.
                    if(gameData.getQuestion().equals("ODD")) {
                        if(gameData.isOdd(number)) {
                            option1.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            oneCorrect = 1;
                        }
                        else {
                            option1.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            oneCorrect = 2;
                        }
                    }
                    else {
                        if(gameData.isEven(number)) {
                            option1.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            oneCorrect = 1;
                        }
                        else {
                            option1.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            oneCorrect = 2;
                        }
                    }
                }
                else if(option1.getCurrentTextColor() == Color.WHITE && oneCorrect != 3) {
                    if(oneCorrect == 1) {
                        gameData.decrementNumRight();
                    }
                    else if(oneCorrect == 2) {
                        gameData.decrementNumWrong();
                    }
                    oneCorrect = 3;
                    option1.setTextColor(Color.BLACK);
                    gameData.decrementNumPressed();
                }

                break;
            // Same toggle as the first option, tracked in twoCorrect.
            case R.id.optionView2:
                if(option2.getCurrentTextColor() == Color.BLACK) {
                    number = Integer.parseInt(option2.getText().toString());
                    gameData.incrementNumPressed();
                    if(gameData.getQuestion().equals("ODD")) {
                        if(gameData.isOdd(number)) {
                            option2.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            twoCorrect = 1;
                        }
                        else {
                            option2.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            twoCorrect = 2;
                        }
                    }
                    else {
                        if(gameData.isEven(number)) {
                            option2.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            twoCorrect = 1;
                        }
                        else {
                            option2.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            twoCorrect = 2;
                        }
                    }
                }
                else if(option2.getCurrentTextColor() == Color.WHITE && twoCorrect != 3) {
                    if(twoCorrect == 1) {
                        gameData.decrementNumRight();
                    }
                    else if(twoCorrect == 2) {
                        gameData.decrementNumWrong();
                    }
                    twoCorrect = 3;
                    option2.setTextColor(Color.BLACK);
                    gameData.decrementNumPressed();
                }
                break;
            // Same toggle, tracked in threeCorrect.
            case R.id.optionView3:
                if(option3.getCurrentTextColor() == Color.BLACK) {
                    number = Integer.parseInt(option3.getText().toString());
                    gameData.incrementNumPressed();
                    if(gameData.getQuestion().equals("ODD")) {
                        if(gameData.isOdd(number)) {
                            option3.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            threeCorrect = 1;
                        }
                        else {
                            option3.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            threeCorrect = 2;
                        }
                    }
                    else {
                        if(gameData.isEven(number)) {
                            option3.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            threeCorrect = 1;
                        }
                        else {
                            option3.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            threeCorrect = 2;
                        }
                    }
                }
                else if(option3.getCurrentTextColor() == Color.WHITE && threeCorrect != 3) {
                    if(threeCorrect == 1) {
                        gameData.decrementNumRight();
                    }
                    else if(threeCorrect == 2) {
                        gameData.decrementNumWrong();
                    }
                    threeCorrect = 3;
                    option3.setTextColor(Color.BLACK);
                    gameData.decrementNumPressed();
                }
                break;
            // Same toggle, tracked in fourCorrect.
            case R.id.optionView4:
                if(option4.getCurrentTextColor() == Color.BLACK) {
                    number = Integer.parseInt(option4.getText().toString());
                    gameData.incrementNumPressed();
                    if(gameData.getQuestion().equals("ODD")) {
                        if(gameData.isOdd(number)) {
                            option4.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            fourCorrect = 1;
                        }
                        else {
                            option4.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            fourCorrect = 2;
                        }
                    }
                    else {
                        if(gameData.isEven(number)) {
                            option4.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            fourCorrect = 1;
                        }
                        else {
                            option4.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            fourCorrect = 2;
                        }
                    }
                }
                else if(option4.getCurrentTextColor() == Color.WHITE && fourCorrect != 3){
                    if(fourCorrect == 1) {
                        gameData.decrementNumRight();
                    }
                    else if(fourCorrect == 2) {
                        gameData.decrementNumWrong();
                    }
                    fourCorrect = 3;
                    option4.setTextColor(Color.BLACK);
                    gameData.decrementNumPressed();
                }

                break;
            // Same toggle, tracked in fiveCorrect.
            case R.id.optionView5:
                if(option5.getCurrentTextColor() == Color.BLACK) {
                    number = Integer.parseInt(option5.getText().toString());
                    gameData.incrementNumPressed();
                    if(gameData.getQuestion().equals("ODD")) {
                        if(gameData.isOdd(number)) {
                            option5.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            fiveCorrect = 1;
                        }
                        else {
                            option5.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            fiveCorrect = 2;
                        }
                    }
                    else {
                        if(gameData.isEven(number)) {
                            option5.setTextColor(Color.WHITE);
                            gameData.incrementNumRight();
                            fiveCorrect = 1;
                        }
                        else {
                            option5.setTextColor(Color.WHITE);
                            gameData.incrementNumWrong();
                            fiveCorrect = 2;
                        }
                    }
                }
                else if(option5.getCurrentTextColor() == Color.WHITE && fiveCorrect != 3){
                    if(fiveCorrect == 1) {
                        gameData.decrementNumRight();
                    }
                    else if(fiveCorrect == 2) {
                        gameData.decrementNumWrong();
                    }
                    fiveCorrect = 3;
                    option5.setTextColor(Color.BLACK);
                    gameData.decrementNumPressed();
                }
                break;
        }
    }

    /**
     * Picks one of four sentences. It compares the target count (numOdd or numEven) with numRight
     * to see whether every match was found, and numRight with numPressed to see whether no wrong
     * number was picked. Example: question ODD with 3, 8, 10, 7, 4 gives numOdd 2. Tapping 3 and 8
     * gives pressed 2, right 1 and wrong 1, so both tests fail and the last branch reports 1
     * right, 1 wrong and 1 odd number forgotten.
     */
    public void showResults() {

        String res;

        if(gameData.getQuestion().equals("ODD")) {
            // Every target was found and nothing else was picked. With no taps at all, right and
            // pressed are both 0, so this branch is taken only when the target count is also 0.
            if(gameData.getNumOdd() == gameData.getNumRight() && gameData.getNumRight() == gameData.getNumPressed()) {
                res = "You got all of them right, " + name + ".";
            }
            else if(gameData.getNumOdd() == gameData.getNumRight() && gameData.getNumRight() != gameData.getNumPressed()) {
                res = name + ", you chose all of the odd numbers, but you also got " + gameData.getNumWrong() + " wrong.";
            }
            else if(gameData.getNumOdd() != gameData.getNumRight() && gameData.getNumRight() == gameData.getNumPressed()){
                res = name + ", great job not selecting any even numbers but you forgot to select " + (gameData.getNumOdd() - gameData.getNumRight()) + " odd";
                // Chooses "number" or "numbers" depending on whether exactly one was missed.
                if((gameData.getNumOdd() - gameData.getNumRight()) == 1)
                    res += " number.";
                else
                    res += " numbers.";
            }
            else {
                // Both missed targets and wrong picks; a round with no taps and a nonzero target
                // count lands in the third branch instead, since right equals pressed there.
                res = name + ", you got " + gameData.getNumRight() + " right, but had some mistakes. You selected " + gameData.getNumWrong() + " wrong and forgot to select " + (gameData.getNumOdd() - gameData.getNumRight()) + " odd";
                if((gameData.getNumOdd() - gameData.getNumRight()) == 1)
                    res += " number.";
                else
                    res += " numbers.";
            }
        }
        else {
            // Mirrors the odd branch, with numEven as the target count.
            if(gameData.getNumEven() == gameData.getNumRight() && gameData.getNumRight() == gameData.getNumPressed()) {
                res = "You got all of them right, " + name + ".";
            }
            else if(gameData.getNumEven() == gameData.getNumRight() && gameData.getNumRight() != gameData.getNumPressed()) {
                res = name + ", you chose all of the even numbers, but you got " + gameData.getNumWrong() + " wrong.";
            }
            else if(gameData.getNumEven() != gameData.getNumRight() && gameData.getNumRight() == gameData.getNumPressed()){
                res = name + ", great job not selecting any odd numbers but you forgot to select " + (gameData.getNumEven() - gameData.getNumRight()) + " even";
                if((gameData.getNumEven() - gameData.getNumRight()) == 1)
                    res += " number.";
                else
                    res += " numbers.";
            }
            else {
                res = name + ", you got " + gameData.getNumRight() + " right, but had some mistakes. You selected " + gameData.getNumWrong() + " wrong and forgot to select " + (gameData.getNumEven() - gameData.getNumRight()) + " even";
                if((gameData.getNumEven() - gameData.getNumRight()) == 1)
                    res += " number.";
                else
                    res += " numbers.";
            }
        }

        // The results view was blanked by newProblem, so this text stays until the next round or
        // the next Done.
        results.setText(res);
    }

    /**
     * Colours each option from its state: 1 gives a green circle and 2 a red one. An option in
     * state 3 keeps the plain circle that newProblem set.
     */
    public void resultsCircles() {
        if(oneCorrect == 1) {
            option1.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
        } else if (oneCorrect ==2) {
            option1.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
        }

        if(twoCorrect == 1) {
            option2.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
        } else if (twoCorrect == 2) {
            option2.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
        }

        if(threeCorrect == 1) {
            option3.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
        } else if (threeCorrect == 2) {
            option3.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
        }

        if(fourCorrect == 1) {
            option4.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
        } else if (fourCorrect == 2) {
            option4.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
        }

        if(fiveCorrect == 1) {
            option5.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
        } else if (fiveCorrect == 2) {
            option5.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
        }
    }
}
