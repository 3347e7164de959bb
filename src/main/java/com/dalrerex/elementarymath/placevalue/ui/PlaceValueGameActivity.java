/*
 * Runs the place-value quiz one problem at a time. A difficulty button asks PlaceValueData for
 * hundreds, tens and ones digit text and shows it. The player types a total, and the check button
 * scores it against the same data object and bumps its right or wrong count. The handlers swap
 * which buttons are visible, so each problem is checked once before a new one can be requested.
 * The end button hands the name to GameOverActivity.
 */
package com.dalrerex.elementarymath.placevalue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.placevalue.PlaceValueData;

public class PlaceValueGameActivity extends ActionBarActivity {
    private String name;           // The user's name.
    /**
     * Holds the current problem and the score counters. Every handler in this activity reads or
     * updates this one instance.
     */
    private PlaceValueData gameData = new PlaceValueData();
    private String result;         // The result of the user's guess.
    private boolean correct;       // Is the guess correct?

    private TextView hLabel;       // Hundreds label
    private TextView tLabel;       // Tens label
    private TextView oLabel;       // Ones label
    private TextView hNumber;      // Hundreds digit
    private TextView tNumber;      // Tens digit.
    private TextView oNumber;      // Ones digit.
    private TextView resultsView;   // The results view.
    private EditText enterAnswer;  // The user's guess.
    private Button easyProblemButton;      // New problem button.
    private Button hardProblemButton;
    private Button advancedProblemButton;
    private Button checkAnswerButton;      // Button to check the user's answer.
    private Button endGameButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_value_game);

        // Get the name from the previous activity.
        Intent intent = getIntent();
        name = intent.getStringExtra(getString(R.string.user_name));

        easyProblemButton = (Button) findViewById(R.id.easyButton);
        hardProblemButton = (Button) findViewById(R.id.hardButton);
        advancedProblemButton = (Button) findViewById(R.id.advancedButton);
        checkAnswerButton = (Button) findViewById(R.id.checkButton);
        endGameButton = (Button) findViewById(R.id.endGameButton);
        hLabel = (TextView) findViewById(R.id.hLabelTextView);
        tLabel = (TextView) findViewById(R.id.tLabelTextView);
        oLabel = (TextView) findViewById(R.id.oLabelTextView);
        hNumber = (TextView) findViewById(R.id.hNumTextView);
        tNumber = (TextView) findViewById(R.id.tNumTextView);
        oNumber = (TextView) findViewById(R.id.oNumTextView);
        resultsView = (TextView) findViewById(R.id.resultTextView);
        enterAnswer = (EditText) findViewById(R.id.answerEditText);
        // Hidden until a problem is requested, so nothing can be checked before digits are shown.
        checkAnswerButton.setVisibility(View.INVISIBLE);

        /** Set the event handlers for the buttons. */
        easyProblemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler asks for level 1; the next two ask for levels 2 and 3. Each clears
                // the answer box and the previous result, then hides the problem buttons until
                // this problem is checked.
                getProblem(1);
                enterAnswer.setText("");
                resultsView.setText("");
                checkAnswerButton.setVisibility(View.VISIBLE);
                easyProblemButton.setVisibility(View.INVISIBLE);
                hardProblemButton.setVisibility(View.INVISIBLE);
                advancedProblemButton.setVisibility(View.INVISIBLE);
            }
        });

        hardProblemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProblem(2);
                enterAnswer.setText("");
                resultsView.setText("");
                checkAnswerButton.setVisibility(View.VISIBLE);
                easyProblemButton.setVisibility(View.INVISIBLE);
                hardProblemButton.setVisibility(View.INVISIBLE);
                advancedProblemButton.setVisibility(View.INVISIBLE);
            }
        });

        advancedProblemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProblem(3);
                enterAnswer.setText("");
                resultsView.setText("");
                checkAnswerButton.setVisibility(View.VISIBLE);
                easyProblemButton.setVisibility(View.INVISIBLE);
                hardProblemButton.setVisibility(View.INVISIBLE);
                advancedProblemButton.setVisibility(View.INVISIBLE);
            }
        });

        checkAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only entry is scored as "0". Any other entry is passed to
                // isCorrect untrimmed.
                String answer = "0";
                if (enterAnswer.getText().toString().trim().length() != 0)
                    answer = enterAnswer.getText().toString();
                // Multiplication binds before concatenation. With digits 3, 4 and 5, this reads
                // "300 + 40 + 5 = " followed by getTotal().
                String equation = gameData.getH()*100 + " + " + gameData.getT()*10 + " + " + gameData.getO()*1 +
                        " = " + gameData.getTotal();
                // Exactly one counter is incremented per check. The check button is then hidden,
                // so each problem adds one to either right or wrong, never both.
                if (gameData.isCorrect(answer)){
                    result = "YOU ARE CORRECT\nThe answer is " + answer + ".\n" + equation + "\nGREAT JOB!!!!";
                    gameData.incrementNumRight();
                }
                else {
                    result = "YOU ARE NOT CORRECT\nThe answer is not " + answer + ".\n" +
                            equation + "\nOOPS... TRY AGAIN " + name + " :)";
                    gameData.incrementNumWrong();
                }

                resultsView.setText(result);
                // Restores the problem buttons and hides the check button, returning to the
                // choose-a-problem state.
                easyProblemButton.setVisibility(View.VISIBLE);
                hardProblemButton.setVisibility(View.VISIBLE);
                advancedProblemButton.setVisibility(View.VISIBLE);
                checkAnswerButton.setVisibility(View.INVISIBLE);
            }
        });

        endGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endGame(name);
            }
        });

    }

    /**
     * Requests each place with the same level and its own key, "h", "t" or "o", and shows the text
     * in the matching digit view.
     */
    public void getProblem(int choice) {
        hNumber.setText(gameData.getNumberString(choice,"h"));
        tNumber.setText(gameData.getNumberString(choice,"t"));
        oNumber.setText(gameData.getNumberString(choice,"o"));
    }

    /**
     * Only the name is sent; GameOverActivity reads the scores from its own PlaceValueData. This
     * activity is not finished here; GameOverActivity's buttons remove it by relaunching
     * MainActivity with CLEAR_TOP.
     */
    private void endGame(String name) {
        Intent intent = new Intent(this, GameOverActivity.class);
        intent.putExtra(getString(R.string.user_name),name);
        startActivity(intent);
    }

}
