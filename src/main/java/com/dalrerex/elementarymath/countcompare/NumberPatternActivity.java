package com.dalrerex.elementarymath.countcompare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

/**
 * Shows five numbers from a pattern with one box left blank, and checks the number the player
 * types into that box.
 */
public class NumberPatternActivity extends ActionBarActivity {

    NumberData gameData = new NumberData();
    String name;
    TextView title;
    TextView instructions;
    EditText num1;
    EditText num2;
    EditText num3;
    EditText num4;
    EditText num5;
    TextView results;
    Button check;
    Button newProblem;
    Button quit;
    String instructionLabel;
    int answerNumber;
    String blankView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cc_number_pattern);

        //Get user name from the startup activity intent
        Intent i = getIntent();
        // The name can be null if the starting intent did not carry it; the greetings below would
        // then show "null".
        name = i.getStringExtra(getString(R.string.user_name));

        //Get the references to all of the views
        title = (TextView) findViewById(R.id.titleView);
        instructions = (TextView) findViewById(R.id.instructionView);
        num1 = (EditText) findViewById(R.id.numberView1);
        num2 = (EditText) findViewById(R.id.numberView2);
        num3 = (EditText) findViewById(R.id.numberView3);
        num4 = (EditText) findViewById(R.id.numberView4);
        num5 = (EditText) findViewById(R.id.numberView5);
        results = (TextView) findViewById(R.id.resultsView);
        check = (Button) findViewById(R.id.checkButton);
        newProblem = (Button) findViewById(R.id.newProblemButton);
        quit = (Button) findViewById(R.id.toMenuButton);

        //Put instructions in a String so that it can be reused
        instructionLabel = "Enter the missing number in the pattern in the empty circle.\nFor example, count by twos, count by fives...";

        //Set instruction text view
        instructions.setText(instructionLabel);

        //Create the list of pattern numbers and choose random blank number to place in pattern
        gameData.newNumberPattern();

        // Must run after the views are looked up and after newNumberPattern, because it fills the
        // boxes from gameData.
        startNewProblem();


        //Click listener for check button
        check.setOnClickListener(new View.OnClickListener() {
            // The click does nothing until all five boxes hold text, so an empty blank never
            // reaches Integer.parseInt in isCorrect.
            @Override
            public void onClick(View view) {

                //Check if all edit-text views are filled and if so check for correct answer
                if ((!num1.getText().toString().equals("")) && (!num2.getText().toString().equals("")) && (!num3.getText().toString().equals("")) && (!num4.getText().toString().equals("")) && (!num5.getText().toString().equals(""))) {

                    //Check if answer is correct
                    if (isCorrect()) {

                        //Display answer is true
                        results.setText(Html.fromHtml("<b>Great Job " + name + ".</b> You got the correct answer!!!"));
                    } else {

                        //Display answer is false
                        results.setText(Html.fromHtml("Sorry " + name + " that is not the correct answer. The missing number is actually <u><b>" + gameData.getPatternAnswer() + "</b></u>."));
                    }
                }
            }
        });

        //Click listener for new problem select button
        newProblem.setOnClickListener(new View.OnClickListener() {
            // A new pattern is built before startNewProblem, which only reads the current data and
            // would otherwise redisplay the old problem.
            @Override
            public void onClick(View view) {

                //Create a new problem
                gameData.newNumberPattern();

                //Start new problem
                startNewProblem();
            }
        });


        //Click listener for quit game button
        quit.setOnClickListener(new View.OnClickListener() {
            // FLAG_ACTIVITY_CLEAR_TOP removes this activity and any others above the startup
            // screen from the back stack, so the name is sent again for the screen that is shown.
            @Override
            public void onClick(View view) {

                //Start intent to go back to main game menu
                Intent startIntent = new Intent(getApplicationContext(), NumberStartupActivity.class);

                //Send the name to the next activity
                startIntent.putExtra(getString(R.string.user_name), name);

                //Clear all previous activities when returning to main menu
                startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                //Start the activity
                startActivity(startIntent);
            }
        });
    }

    /**
     * All five boxes are filled and locked first, then the one chosen by getBlank is emptied and
     * unlocked. blankView records that box for isCorrect.
     */
    public void startNewProblem() {

        //Set edit-text boxes for number pattern numbers
        num1.setText(gameData.getPatternNumber(1) + "");
        num2.setText(gameData.getPatternNumber(2) + "");
        num3.setText(gameData.getPatternNumber(3) + "");
        num4.setText(gameData.getPatternNumber(4) + "");
        num5.setText(gameData.getPatternNumber(5) + "");

        //Set all the number views disabled
        num1.setEnabled(false);
        num2.setEnabled(false);
        num3.setEnabled(false);
        num4.setEnabled(false);
        num5.setEnabled(false);

        //Get which edit-text box is blank
        int blankChoice = gameData.getBlank();

        //Blank edit-text box for player to answer
        if (blankChoice == 1) {
            num1.setText("");
            blankView = "num1";
            num1.setEnabled(true);
        }
        else if (blankChoice == 2) {
            num2.setText("");
            blankView = "num2";
            num2.setEnabled(true);
        }
        else if (blankChoice == 3) {
            num3.setText("");
            blankView = "num3";
            num3.setEnabled(true);
        }
        else if (blankChoice == 4) {
            num4.setText("");
            blankView = "num4";
            num4.setEnabled(true);
        }
        else {
            // Any blank value other than 1 to 4 ends up here, so the fifth box is the fallback.
            num5.setText("");
            blankView = "num5";
            num5.setEnabled(true);
        }

        //Clear results
        results.setText("");
    }

    /**
     * Reads only the blank box. blankView is always one of the five names set by startNewProblem,
     * so one branch always assigns answerNumber.
     */
    public boolean isCorrect() {

        //Read the answer from the blank view
        if (blankView.equals("num1")) {
            answerNumber = Integer.parseInt(num1.getText().toString());
        }
        else if (blankView.equals("num2")) {
            answerNumber = Integer.parseInt(num2.getText().toString());
        }
        else if (blankView.equals("num3")) {
            answerNumber = Integer.parseInt(num3.getText().toString());
        }
        else if (blankView.equals("num4")) {
            answerNumber = Integer.parseInt(num4.getText().toString());
        }
        else if (blankView.equals("num5")) {
            answerNumber = Integer.parseInt(num5.getText().toString());
        }


        // The typed number is compared with the pattern's answer, not with the box's neighbours.
        if (answerNumber == gameData.getPatternAnswer()) {
            return true;
        } else {
            return false;
        }
    }
}
