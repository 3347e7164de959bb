/*
 * Runs a round-based exercise in which the player taps one of nine numbers and checks whether it
 * is the lowest or the highest of the set. newNumbers asks the shared NumberData for fresh values
 * and an order, writes them into the nine option views, builds the prompt, and caches the view
 * that holds the answer in correctView. click marks the tapped option by turning its text white
 * and records its value. Selection state lives in that text colour, so isGuessed also reads
 * colours. The check button grades once per round, guarded by checked, until New Problem clears
 * it.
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

/*
 * Activity for Greater/Lesser feature
 */

public class GreaterLesserActivity extends ActionBarActivity {
    // variables associated to the GreaterLesserActivity
    private String name;                    // store user name
    private TextView title;                 // store header title
    private TextView instructions;          // store instructions to user
    /**
     * One NumberData instance is kept for the activity's lifetime and supplies the options, their
     * order and whether the lowest or highest is asked; it is created with the field so it exists
     * before onCreate calls newNumbers.
     */
    private NumberData gameData = new NumberData();
    private TextView option1;               // store the first TextView
    private TextView option2;               // store the second TextView
    private TextView option3;               // store the third TextView
    private TextView option4;               // store the fourth TextView
    private TextView option5;               // store the fifth TextView
    private TextView option6;               // store the sixth TextView
    private TextView option7;               // store the seventh TextView
    private TextView option8;               // store the eighth TextView
    private TextView option9;               // store the ninth TextView
    /**
     * Holds the chosen option's displayed text, which the check handler turns back into a number
     * with Integer.parseInt.
     */
    private String selectedValue;           // store the value of the selected option
    /**
     * Tells click whether assignedId names an earlier pick that must be turned back to black;
     * newNumbers does not reset it, and that is harmless because setNumbers has already made every
     * option black.
     */
    private boolean numberSelected;         // store whether a number has been picked in a round
    /**
     * Uses the same 1 to 9 option numbering that changeNumberOption and getCorrectView use.
     */
    private int assignedId;                 // store the identity of option selected
    private TextView results;               // store the results TextView
    private Button check;                   // store the check button
    private Button newProblem;              // store the new problem button
    private Button toMenu;                  // store the back to menu button
    /**
     * Set after grading and cleared only by New Problem, so pressing Check again in the same round
     * does nothing.
     */
    private boolean checked = false;        // have they hit the check answer button?
    /**
     * The check handler colours this view green or red, so it must point at the currently white
     * option.
     */
    private TextView selectedView;          // store selected view
    /**
     * Filled by getCorrectView during newNumbers; the wrong-answer message reads its text and the
     * check handler highlights it light green.
     */
    private TextView correctView;           // store answer view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_greater_lesser);

        // The user name arrives as an extra keyed by the user_name string resource; it is used in
        // messages and passed back to the menu.
        Intent intent = getIntent();
        name = intent.getStringExtra(getString(R.string.user_name));

        // assign the views from the layout
        title = (TextView) findViewById(R.id.titleViewGL);
        instructions = (TextView) findViewById(R.id.instructionViewGL);
        option1 = (TextView) findViewById(R.id.num1GLView);
        option2 = (TextView) findViewById(R.id.num2GLView);
        option3 = (TextView) findViewById(R.id.num3GLView);
        option4 = (TextView) findViewById(R.id.num4GLView);
        option5 = (TextView) findViewById(R.id.num5GLView);
        option6 = (TextView) findViewById(R.id.num6GLView);
        option7 = (TextView) findViewById(R.id.num7GLView);
        option8 = (TextView) findViewById(R.id.num8GLView);
        option9 = (TextView) findViewById(R.id.num9GLView);
        results = (TextView) findViewById(R.id.resultsGLView);
        check = (Button) findViewById(R.id.checkGLButton);
        newProblem = (Button) findViewById(R.id.newGLButton);
        toMenu = (Button) findViewById(R.id.toMenuFromGLButton);
        // This must come after every findViewById, because newNumbers writes into the option
        // views, results and instructions.
        newNumbers(); // set the problem
        
        // check the selected answer once per problem
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // A white option means something is picked, and checked false means this round has
                // not been graded yet, so a second press after one pick does nothing.
                if(isGuessed() == true && checked == false) {
                    // check the greater/lesser category
                    if (gameData.getLowHigh() == 0) {
                        // determine the correct response
                        if (Integer.parseInt(selectedValue) == gameData.getGLLowest()) {
                            results.setText(Html.fromHtml("<b>Great job, " + name
                                    + ".</b> You selected the lowest number."));
                            selectedView.setBackground(getResources().
                                    getDrawable(R.drawable.cc_circle_greenbg));
                        } else {
                            // determine the incorrect response
                            results.setText(Html.fromHtml("Sorry " + name
                                    + ", you picked the wrong number. The correct answer was <u><b>"
                                    + correctView.getText().toString()
                                    + "</b></u>. Try Again. :)"));
                            selectedView.setBackground(getResources().
                                    getDrawable(R.drawable.cc_circle_redbg));
                            correctView.setBackground(getResources().
                                    getDrawable(R.drawable.cc_circle_lightgreenbg));
                        }
                    } else {
                        // identify the selected value for highest number
                        if(Integer.parseInt(selectedValue) == gameData.getGLHighest()) {
                            results.setText(Html.fromHtml("<b>Great job, " + name
                                    + ".</b> You selected the highest number."));
                            selectedView.setBackground(getResources().
                                    getDrawable(R.drawable.cc_circle_greenbg));
                        } else {
                            // determine the incorrect response
                            results.setText(Html.fromHtml("Sorry " + name
                                    + ", you picked the wrong number. The correct answer was <u><b>"
                                    + correctView.getText().toString()
                                    + "</b></u>. Try Again. :)"));
                            selectedView.setBackground(getResources().
                                    getDrawable(R.drawable.cc_circle_redbg));
                            correctView.setBackground(getResources().
                                    getDrawable(R.drawable.cc_circle_lightgreenbg));
                        }
                    }
                    // Set on wrong answers too, so the player cannot retry the same problem by
                    // pressing Check again and must request a new one.
                    checked = true;
                }
            }
        });

        newProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // newNumbers resets the colours and answer view before checked is cleared, so
                // grading is re-enabled only for the fresh set.
                newNumbers();
                checked = false;
            }
        });

        toMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The user name is sent back so the menu can keep greeting the same player.
                Intent intent = new Intent(getApplicationContext(), NumberStartupActivity.class);
                intent.putExtra(getString(R.string.user_name),name);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing NumberStartupActivity in
                // the back stack and finish the activities above it, including this one, instead
                // of stacking another menu.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Refresh the view with a new set of numbers
     */
    @SuppressWarnings("deprecation")
    public void newNumbers () {
        // Options are generated and then ordered before setNumbers runs, because setNumbers reads
        // them by position 1 to 9.
        gameData.setGLOptions();
        gameData.setGLOrder();
        setNumbers();
        // Two blank lines clear the previous round's message while keeping the results area's
        // height.
        results.setText("\n\n");

        // setLowHigh is called here and its returned word goes into the prompt; getCorrectView
        // must run after it because it reads getLowHigh to choose the lowest or highest index.
        String instructionText = "Select the number that is the <b><u>"
                + gameData.setLowHigh() + "</u></b>.";
        instructions.setText(Html.fromHtml(instructionText));
        getCorrectView();
    }

    /**
     * Shows the current numbers in the option views and resets their look
     */
    @SuppressWarnings("deprecation")
    public void setNumbers () {
        // Concatenating with "" turns each int option into text; the same text is later parsed
        // back in the check handler.
        option1.setText(""+gameData.getGLOption(1));
        option2.setText(""+gameData.getGLOption(2));
        option3.setText(""+gameData.getGLOption(3));
        option4.setText(""+gameData.getGLOption(4));
        option5.setText(""+gameData.getGLOption(5));
        option6.setText(""+gameData.getGLOption(6));
        option7.setText(""+gameData.getGLOption(7));
        option8.setText(""+gameData.getGLOption(8));
        option9.setText(""+gameData.getGLOption(9));

        // reset the number texts
        option1.setTextColor(Color.BLACK);
        option2.setTextColor(Color.BLACK);
        option3.setTextColor(Color.BLACK);
        option4.setTextColor(Color.BLACK);
        option5.setTextColor(Color.BLACK);
        option6.setTextColor(Color.BLACK);
        option7.setTextColor(Color.BLACK);
        option8.setTextColor(Color.BLACK);
        option9.setTextColor(Color.BLACK);
        // The plain circle removes the green, red or light green marks left by the last check.
        option1.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option2.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option3.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option4.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option5.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option6.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option7.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option8.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
        option9.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
    }

    /**
     * Callback when the number OptionViews are clicked
     *
     * @param view the clicked option view
     */
    @SuppressWarnings("deprecation")
    public void click (View view) {
        // Each case follows one pattern: unmark the earlier pick, record the new one, then whiten
        // it.
        switch(view.getId()) {
            case R.id.num1GLView:
                // Tapping the option that is already white changes nothing, so the recorded value
                // and view stay as they are.
                if(option1.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if (numberSelected) {
                        // The earlier pick is turned black first, so at most one option is white;
                        // for example, picking option 3 and then option 7 blackens 3, whitens 7
                        // and sets assignedId to 7.
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    // The value is read from the view's text, so it matches what the player saw.
                    selectedValue = option1.getText().toString();
                    assignedId = 1;
                    selectedView = option1;
                    option1.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num2GLView:
                if(option2.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if(numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option2.getText().toString();
                    assignedId = 2;
                    selectedView = option2;
                    option2.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num3GLView:
                if(option3.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if(numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option3.getText().toString();
                    assignedId = 3;
                    selectedView = option3;
                    option3.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num4GLView:
                if(option4.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if(numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option4.getText().toString();
                    assignedId = 4;
                    selectedView = option4;
                    option4.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num5GLView:
                if(option5.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if (numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option5.getText().toString();
                    assignedId = 5;
                    selectedView = option5;
                    option5.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num6GLView:
                if(option6.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if (numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option6.getText().toString();
                    assignedId = 6;
                    selectedView = option6;
                    option6.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num7GLView:
                if(option7.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if (numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option7.getText().toString();
                    assignedId = 7;
                    selectedView = option7;
                    option7.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num8GLView:
                if(option8.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if (numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option8.getText().toString();
                    assignedId = 8;
                    selectedView = option8;
                    option8.setTextColor(Color.WHITE);
                }
                break;

            case R.id.num9GLView:
                if(option9.getCurrentTextColor() != Color.WHITE) {
                    // needs to reset previously selected numbers
                    if (numberSelected) {
                        changeNumberOption(assignedId);
                    }
                    numberSelected = true;
                    selectedValue = option9.getText().toString();
                    assignedId = 9;
                    selectedView = option9;
                    option9.setTextColor(Color.WHITE);
                }
                break;
        }
    }

    /**
     * Resets the text color of the previous option after a new option is selected
     *
     * @param current the previously selected option
     */
    public void changeNumberOption (int current) {
        // Only values 1 to 9 recolour a view; any other value leaves every option unchanged.
        if(current == 1) {
            option1.setTextColor(Color.BLACK);
        } else if(current == 2) {
            option2.setTextColor(Color.BLACK);
        } else if(current == 3) {
            option3.setTextColor(Color.BLACK);
        } else if(current == 4) {
            option4.setTextColor(Color.BLACK);
        } else if(current == 5) {
            option5.setTextColor(Color.BLACK);
        } else if(current == 6) {
            option6.setTextColor(Color.BLACK);
        } else if(current == 7) {
            option7.setTextColor(Color.BLACK);
        } else if(current == 8) {
            option8.setTextColor(Color.BLACK);
        } else if(current == 9) {
            option9.setTextColor(Color.BLACK);
        }
    }

    /**
     * Finds and stores the view holding the correct answer
     *
     * @return the view with the lowest or highest number
     */
    public TextView getCorrectView () {
        int correct;
        // NumberData's indexes are 1-based positions that match getGLOption, so they map directly
        // onto option1 to option9.
        if(gameData.getLowHigh() == 0) {
            correct = gameData.getGLLowestIndex();
        } else {
            correct = gameData.getGLHighestIndex();
        }
        if(correct == 1) {
            correctView = option1;
        } else if(correct == 2) {
            correctView = option2;
        } else if(correct == 3) {
            correctView = option3;
        } else if(correct == 4) {
            correctView = option4;
        } else if(correct == 5) {
                correctView = option5;
        } else if(correct == 6) {
            correctView = option6;
        } else if(correct == 7) {
            correctView = option7;
        } else if(correct == 8) {
            correctView = option8;
        } else {
            correctView = option9;
        }
        return correctView;
    }

    /* Is any option selected? */
    public boolean isGuessed() {
        // Selection is judged only from text colour, so a white option counts as picked even after
        // its round has been graded.
        return (option1.getCurrentTextColor() == Color.WHITE ||
                option2.getCurrentTextColor() == Color.WHITE ||
                option3.getCurrentTextColor() == Color.WHITE ||
                option4.getCurrentTextColor() == Color.WHITE ||
                option5.getCurrentTextColor() == Color.WHITE ||
                option6.getCurrentTextColor() == Color.WHITE ||
                option7.getCurrentTextColor() == Color.WHITE ||
                option8.getCurrentTextColor() == Color.WHITE ||
                option9.getCurrentTextColor() == Color.WHITE
        );
    }
}
