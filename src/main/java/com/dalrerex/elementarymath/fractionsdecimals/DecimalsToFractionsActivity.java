/*
 * Runs a four-option quiz where a whole number plus a decimal is shown and the player picks the
 * matching mixed fraction. newDecimalQuestion drives the shared FractionDecimalData with
 * conversion code 2, and click records which option is picked in chosenAnswer (1 to 4, 0 for none)
 * and choiceSelected. The check button compares the picked text with the stored answer and colours
 * it. Quit returns to DecimalStartActivity with the name.
 */
package com.dalrerex.elementarymath.fractionsdecimals;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

public class DecimalsToFractionsActivity extends ActionBarActivity {


    private TextView question;
    private TextView aLabel;
    private TextView bLabel;
    private TextView cLabel;
    private TextView dLabel;
    private TextView aChoice;
    private TextView bChoice;
    private TextView cChoice;
    private TextView dChoice;
    private TextView results;
    private Button check;
    private Button newQuestion;
    private Button quit;

    private FractionDecimalData data = new FractionDecimalData();

    private String selectedString;
    private int chosenAnswer;
    private boolean choiceSelected = false;
    /**
     * An ARGB colour used both to highlight the picked option and as a marker: click compares a
     * label's current colour with it to tell whether that option is already picked.
     */
    private int selected = 0xFFF99CF1;

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the fractions-to-decimals game, so every view id looked up
        // below has to exist in it.
        setContentView(R.layout.activity_fd_fractions_to_decimals);

        //Gets information that was sent from DecimalStartActivity
        Intent intent = getIntent();
        name = intent.getStringExtra(getString(R.string.user_name));

        question = (TextView) findViewById(R.id.questionView);
        aLabel = (TextView) findViewById(R.id.aView);
        bLabel = (TextView) findViewById(R.id.bView);
        cLabel = (TextView) findViewById(R.id.cView);
        dLabel = (TextView) findViewById(R.id.dView);
        aChoice = (TextView) findViewById(R.id.aChoiceView);
        bChoice = (TextView) findViewById(R.id.bChoiceView);
        cChoice = (TextView) findViewById(R.id.cChoiceView);
        dChoice = (TextView) findViewById(R.id.dChoiceView);
        results = (TextView) findViewById(R.id.resultsView);
        check = (Button) findViewById(R.id.checkAnswerButton);
        newQuestion = (Button) findViewById(R.id.newQuestionButton);
        quit = (Button) findViewById(R.id.quitButton);


        // Must run after the views are found, since it writes into them.
        newDecimalQuestion();


        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact string equality works because the choices and the answer are built by the
                // same code in the same format, e.g. whole number 3 and table entry 1/4 give "3
                // 1/4" with two spaces in both.
                if(choiceSelected) {
                    //Contains the answer in the correct format
                    if (getChosenOption(chosenAnswer).getText().toString().equals(data.getAnswer())){
                        getChosenOption(chosenAnswer).setTextColor(Color.GREEN);
                        //The name is user input, so it is escaped before being rendered as HTML
                        String safeName = name == null ? null : TextUtils.htmlEncode(name);
                        results.setText(Html.fromHtml("<br>" + "<font size = 40sp>" + "<b>" + "AWESOME JOB " + safeName + " !!" + "</b>" + "<br><br><br>" + "You picked the correct answer!" + "<br>"));
                    } else {
                        getChosenOption(chosenAnswer).setTextColor(Color.RED);
                        // This branch is plain text, not HTML, so the name is shown as is;
                        // correctionString(2) states only the table pair, e.g. "The decimal .25 is
                        // equal to 1/4.", without the whole number.
                        results.setText("\n" + "Sorry " + name + " .\n\n" + "You picked the wrong answer!\n" + data.correctionString(2) + "\n");
                    }
                } else {
                    // Reached when nothing is picked since the last new question.
                    results.setText("\n\n" + "Please choose an option first." + "\n\n\n");
                }
            }
        });

        newQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDecimalQuestion();
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Create a new intent and go back to the Start Activity
                Intent intent = new Intent(getApplicationContext(), DecimalStartActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                // With CLEAR_TOP, an existing DecimalStartActivity in the back stack is brought
                // forward and the activities above it, this one included, are finished; the name
                // is passed again so the start screen still has it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * The data calls must run in this order: resetValues clears the old answer, question(2) picks
     * the whole number and table index, setAnswer(2) builds the answer from them, and
     * getAnswerArray(2) needs that answer as its first choice. The colour and selection resets
     * afterwards keep the last highlight and the green or red mark from carrying over.
     */
    public void newDecimalQuestion() {
        data.resetValues();
        question.setText(data.question(2));
        data.setAnswer(2);
        String[] choices = data.getAnswerArray(2);
        aChoice.setText(choices[0]);
        bChoice.setText(choices[1]);
        cChoice.setText(choices[2]);
        dChoice.setText(choices[3]);
        results.setText("\n\n\n\n\n");

        choiceSelected = false;

        aLabel.setTextColor(Color.BLACK);
        bLabel.setTextColor(Color.BLACK);
        cLabel.setTextColor(Color.BLACK);
        dLabel.setTextColor(Color.BLACK);
        aChoice.setTextColor(Color.BLACK);
        bChoice.setTextColor(Color.BLACK);
        cChoice.setTextColor(Color.BLACK);
        dChoice.setTextColor(Color.BLACK);

        choiceSelected = false;
        chosenAnswer = 0;
        selectedString = "";
    }

    /**
     * A letter label and its choice text share a case, so tapping either picks the same option.
     * Tapping the option already highlighted does nothing. Otherwise changeAnswer has to run
     * before chosenAnswer is overwritten, because it blackens whichever option chosenAnswer still
     * names; e.g. going from B to D first resets B and then sets chosenAnswer to 4.
     */
    public void click(View view) {
        switch(view.getId()){
            case R.id.aView:
            case R.id.aChoiceView:
                if(aLabel.getCurrentTextColor() != (selected)) {
                    if(choiceSelected == true) {
                        changeAnswer(chosenAnswer);
                    }
                    choiceSelected = true;
                    selectedString = aChoice.getText().toString();
                    chosenAnswer = 1;

                    aLabel.setTextColor(selected);
                    aChoice.setTextColor(selected);
                }
                break;
            case R.id.bView:
            case R.id.bChoiceView:
                if(bLabel.getCurrentTextColor() != (selected)) {
                    if(choiceSelected == true) {
                        changeAnswer(chosenAnswer);
                    }
                    choiceSelected = true;
                    selectedString = bChoice.getText().toString();
                    chosenAnswer = 2;

                    bLabel.setTextColor(selected);
                    bChoice.setTextColor(selected);
                }
                break;
            case R.id.cView:
            case R.id.cChoiceView:
                if(cLabel.getCurrentTextColor() != (selected)) {
                    if(choiceSelected == true) {
                        changeAnswer(chosenAnswer);
                    }
                    choiceSelected = true;
                    selectedString = cChoice.getText().toString();
                    chosenAnswer = 3;

                    cLabel.setTextColor(selected);
                    cChoice.setTextColor(selected);
                }
                break;
            case R.id.dView:
            case R.id.dChoiceView:
                if(dLabel.getCurrentTextColor() != (selected)) {
                    if(choiceSelected == true) {
                        changeAnswer(chosenAnswer);
                    }
                    choiceSelected = true;
                    selectedString = dChoice.getText().toString();
                    chosenAnswer = 4;

                    dLabel.setTextColor(selected);
                    dChoice.setTextColor(selected);
                }
                break;
        }
    }

    /**
     * Resets the option numbered in chosenAnswer to black; with 0 no branch matches and nothing
     * changes.
     */
    public void changeAnswer(int oldChoice) {
        if(chosenAnswer == 1) {
            aLabel.setTextColor(Color.BLACK);
            aChoice.setTextColor(Color.BLACK);
        } else if(chosenAnswer == 2) {
            bLabel.setTextColor(Color.BLACK);
            bChoice.setTextColor(Color.BLACK);
        } else if(chosenAnswer == 3) {
            cLabel.setTextColor(Color.BLACK);
            cChoice.setTextColor(Color.BLACK);
        } else if(chosenAnswer == 4) {
            dLabel.setTextColor(Color.BLACK);
            dChoice.setTextColor(Color.BLACK);
        }
    }

    /**
     * Any number other than 1, 2 or 3, including 0, gives the fourth option; check calls this only
     * when choiceSelected is true, when chosenAnswer is 1 to 4.
     */
    public TextView getChosenOption(int choice) {
        return (choice == 1) ? aChoice : (choice == 2) ? bChoice : (choice == 3) ? cChoice : dChoice;
    }
}
