package com.dalrerex.elementarymath.fractionmath.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.fractionmath.data.FractionBuilder;

/**
 * This Activity presents the user with the current problem and accepts the users
 * response, then validates it or tells the user he has made a mistake.
 */
public class FractionMathActivity extends ActionBarActivity {

    //save the latest selected button
    private Button selectedButton;
    //store the latest selected value (1 - 15)
    private String selectedAnswerValue = "";
    /**
     * Sent to LearnActivity to say where to return; it stays false in this activity.
     */
    private boolean isStart = false;
    //We'll need the problemType to check the calculations and set the symbol
    private String problemType;
    /********************************************************
     * All of these view widgets belong to this activity.
     ********************************************************/
    private Button newEasyAddition;
    private Button newHardAddition;
    private Button newEasySubtraction;

    private Button learn;
    private Button checkAnswer;
    private Button quit;

    private TextView numerator1;
    private TextView numerator2;
    private TextView numerator3;
    private TextView denominator1;
    private TextView denominator2;
    private TextView denominator3;
    private TextView mathSign;

    private Button one;
    private Button two;
    private Button three;
    private Button four;
    private Button five;
    private Button six;
    private Button seven;
    private Button eight;
    private Button nine;
    private Button ten;
    private Button eleven;
    private Button twelve;
    private Button thirteen;
    private Button fourteen;
    private Button fifteen;
    private TextView answerInstructions;

    //Our Java object for managing fraction problems
    private FractionBuilder fb = new FractionBuilder();

    /**
     * Count of wrong parts in the latest check; any value above 0 shows INCORRECT.
     */
    private int anyWrong = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inflate the main GUI widget for this activity
        setContentView(R.layout.activity_fractionmath_fraction_math);
        //initialize the GUI Widgets
        newEasyAddition = (Button) findViewById(R.id.newEasyAdditionButton);
        newHardAddition = (Button) findViewById(R.id.newHardAdditionButton);
        newEasySubtraction = (Button) findViewById(R.id.newEasySubtractionButton);

        learn = (Button) findViewById(R.id.learnButton);
        checkAnswer = (Button) findViewById(R.id.checkAnswerButton);
        quit = (Button) findViewById(R.id.quitButton);

        numerator1 = (TextView) findViewById(R.id.num1View);
        numerator2 = (TextView) findViewById(R.id.num2View);
        numerator3 = (TextView) findViewById(R.id.num3View);
        denominator1 = (TextView) findViewById(R.id.den1View);
        denominator2 = (TextView) findViewById(R.id.den2View);
        denominator3 = (TextView) findViewById(R.id.den3View);
        mathSign = (TextView) findViewById(R.id.plus);

        one = (Button) findViewById(R.id.oneButton);
        two = (Button) findViewById(R.id.twoButton);
        three = (Button) findViewById(R.id.threeButton);
        four = (Button) findViewById(R.id.fourButton);
        five = (Button) findViewById(R.id.fiveButton);
        six = (Button) findViewById(R.id.sixButton);
        seven = (Button) findViewById(R.id.sevenButton);
        eight = (Button) findViewById(R.id.eightButton);
        nine = (Button) findViewById(R.id.nineButton);
        ten = (Button) findViewById(R.id.tenButton);
        eleven = (Button) findViewById(R.id.elevenButton);
        twelve = (Button) findViewById(R.id.twelveButton);
        thirteen = (Button) findViewById(R.id.thirteenButton);
        fourteen = (Button) findViewById(R.id.fourteenButton);
        fifteen = (Button) findViewById(R.id.fifteenButton);
        answerInstructions = (TextView) findViewById(R.id.instructionText);
        //set current
        selectedButton = one;
        // This must run after all the number buttons are found above, and before any reset. The
        // resets below also touch checkAnswer and the answer views, so they need findViewById done
        // first.
        setNumberListeners();
        //set initial values for GUI
        changeNumberOptionVisibility(true);
        resetAnswer();
        resetProblem();
        // The check button stays hidden until a problem button has filled fractions 1 and 2 and
        // set problemType.
        checkAnswer.setVisibility(View.INVISIBLE);

        //set listeners
        newEasyAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset all the values and fields
                fb.resetValues();
                // resetValues() must come first so the setters act on a cleared builder. Each
                // problem button passes its own value, the same one to both setters. Only
                // fractions 1 and 2 are shown; fraction 3 is the user's answer.
                fb.setDenominator(11);
                fb.setNumerator(11);
                denominator1.setText(""+fb.getDenominator(1));
                denominator2.setText(""+fb.getDenominator(2));
                numerator1.setText(""+fb.getNumerator(1));
                numerator2.setText(""+fb.getNumerator(2));
                // problemType is passed as-is to getAnswerNumerator when checking, so this string
                // and the sign shown must describe the same operation.
                problemType = "addition";
                mathSign.setText("+");
                //change visibility
                newEasyAddition.setVisibility(View.INVISIBLE);
                newHardAddition.setVisibility(View.INVISIBLE);
                newEasySubtraction.setVisibility(View.INVISIBLE);
                checkAnswer.setVisibility(View.VISIBLE);
                //show the number buttons
                changeNumberOptionVisibility(false);
                //reset the good/bad background colors
                resetAnswer();
            }
        });
        newHardAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset all the values and fields
                fb.resetValues();
                // Same sequence as easy addition; only the value passed to the builder differs.
                fb.setDenominator(12);
                fb.setNumerator(12);
                denominator1.setText(""+fb.getDenominator(1));
                denominator2.setText(""+fb.getDenominator(2));
                numerator1.setText(""+fb.getNumerator(1));
                numerator2.setText(""+fb.getNumerator(2));
                problemType = "addition";
                mathSign.setText("+");
                //change visibility
                newEasyAddition.setVisibility(View.INVISIBLE);
                newHardAddition.setVisibility(View.INVISIBLE);
                newEasySubtraction.setVisibility(View.INVISIBLE);
                checkAnswer.setVisibility(View.VISIBLE);
                //show the number buttons
                changeNumberOptionVisibility(false);
                //reset the good/bad background colors
                resetAnswer();
            }
        });
        newEasySubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset all the values and fields
                fb.resetValues();
                // Same sequence as the addition buttons, with its own builder value, the
                // "subtraction" type and a minus sign.
                fb.setDenominator(21);
                fb.setNumerator(21);
                denominator1.setText(""+fb.getDenominator(1));
                denominator2.setText(""+fb.getDenominator(2));
                numerator1.setText(""+fb.getNumerator(1));
                numerator2.setText(""+fb.getNumerator(2));
                problemType = "subtraction";
                mathSign.setText("-");
                //change visibility
                newEasyAddition.setVisibility(View.INVISIBLE);
                newHardAddition.setVisibility(View.INVISIBLE);
                newEasySubtraction.setVisibility(View.INVISIBLE);
                checkAnswer.setVisibility(View.VISIBLE);
                //show the number buttons
                changeNumberOptionVisibility(false);
                //reset the good/bad background colors
                resetAnswer();
            }
        });
        // Nothing happens until both answer fields are filled. The answer fields only ever get
        // text copied from a number button's label in click(), so parseInt depends on those labels
        // being plain integers.
        checkAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //if both the numerator and denominator have values we can continue
                if(!numerator3.getText().toString().equals("") && !denominator3.getText().toString().equals("")){
                    //get the correct common denominator
                    int d = fb.getLowestCommonDenominator();
                    //retrieve the numerator based on the type of operation
                    int n = fb.getAnswerNumerator(problemType);
                    //Now we check the user's values against the correct one, and change background colors
                    if( n == Integer.parseInt(numerator3.getText().toString())){
                        numerator3.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_green_bg));
                    }else{
                        numerator3.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_red_bg));
                        // Each check adds 0, 1 or 2 here. Only resetAnswer() sets it back to 0,
                        // and every new-problem button calls that before the next check.
                        anyWrong++;
                    }
                    // The denominator must equal the value from getLowestCommonDenominator(), not
                    // just any equivalent one. If that value is 6, an entry of 12 turns the
                    // denominator red even when the whole fraction is equal.
                    if( d == Integer.parseInt(denominator3.getText().toString())){
                        denominator3.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_green_bg));
                    }else{
                        denominator3.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_red_bg));
                        anyWrong++;
                    }
                    //if anyWrong has a value, the user will be told he's incorrect
                    if(anyWrong > 0){
                        // Either part being wrong is enough for INCORRECT. Both must match for
                        // CORRECT.
                        checkAnswer.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_reverse_red));
                        checkAnswer.setText("INCORRECT");
                    }else{
                        checkAnswer.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_reverse_green));
                        //I'm emphasizing the correct answer making it bold
                        checkAnswer.setText(Html.fromHtml("<b>CORRECT!!!</b>"));
                    }
                    // After a check the number buttons are hidden and the selection is cleared.
                    // From then on click() ignores taps on the answer fields until a new problem
                    // is chosen.
                    changeNumberOptionVisibility(true);
                    newEasyAddition.setVisibility(View.VISIBLE);
                    newHardAddition.setVisibility(View.VISIBLE);
                    newEasySubtraction.setVisibility(View.VISIBLE);
                    //reset the selected button and value
                    selectedButton = one;
                    selectedAnswerValue = "";
                }
            }
        });
        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //This activity handles our Learn screen sequence
                startHelp();
            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //return to the main menu screen
                startOver();
            }
        });

    }//end of on create
    /**
     * The problem fractions are blanked with a space. The answer fields in resetAnswer() use ""
     * instead, because the check tests for exactly "".
     */
    public void resetProblem(){
        //nice simple method that gives the main GUI a start stance
        numerator1.setText(" ");
        numerator2.setText(" ");
        denominator1.setText(" ");
        denominator2.setText(" ");
    }
    /**
     * Every new problem calls this. It clears the answer, restores the neutral backgrounds and
     * button label, and zeroes anyWrong so earlier mistakes don't carry over.
     */
    public void resetAnswer(){
        //nice simple method that gives the main GUI a start stance
        numerator3.setText("");
        denominator3.setText("");
        //we want the text to be black to start with
        denominator3.setTextColor(Color.BLACK);
        numerator3.setTextColor(Color.BLACK);
        //we want to give the answer fields a no background so it doesn't conflict with the red/green one
        numerator3.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_no_bg));
        denominator3.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_no_bg));
        //we reset the submit button we may have change on an incorrect result
        checkAnswer.setBackground(getResources().getDrawable(R.drawable.fractionmath_field_reverse));
        checkAnswer.setText("CHECK MY ANSWER");
        //just making sure to reset the anyWrong counter
        anyWrong = 0;
    }
    public void startHelp(){
        //this method sets up our Learn screens and starts the LearnActivity
        Intent intent = new Intent(this, LearnActivity.class);
        // isStart is never set true in this class, so LearnActivity always returns to
        // FractionMathActivity from here.
        intent.putExtra(getString(R.string.help_location),isStart);
        startActivity(intent);
    }
    /**
     * With CLEAR_TOP, an existing StartFractionActivity in the task is brought forward and
     * everything above it is finished.
     */
    public void startOver(){
        //return to the main menu screen
        Intent intent = new Intent(getApplicationContext(), StartFractionActivity.class);
        //clear the activities above StartFractionActivity so no back history is left
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * reset == true hides the number buttons and instructions; false shows them. INVISIBLE, unlike
     * GONE, keeps their layout space, so the surrounding views don't shift.
     */
    public void changeNumberOptionVisibility(boolean reset){
        if(reset){//make them not visible
            one.setVisibility(View.INVISIBLE);
            two.setVisibility(View.INVISIBLE);
            three.setVisibility(View.INVISIBLE);
            four.setVisibility(View.INVISIBLE);
            five.setVisibility(View.INVISIBLE);
            six.setVisibility(View.INVISIBLE);
            seven.setVisibility(View.INVISIBLE);
            eight.setVisibility(View.INVISIBLE);
            nine.setVisibility(View.INVISIBLE);
            ten.setVisibility(View.INVISIBLE);
            eleven.setVisibility(View.INVISIBLE);
            twelve.setVisibility(View.INVISIBLE);
            thirteen.setVisibility(View.INVISIBLE);
            fourteen.setVisibility(View.INVISIBLE);
            fifteen.setVisibility(View.INVISIBLE);
            answerInstructions.setVisibility(View.INVISIBLE);
        }else{
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.VISIBLE);
            six.setVisibility(View.VISIBLE);
            seven.setVisibility(View.VISIBLE);
            eight.setVisibility(View.VISIBLE);
            nine.setVisibility(View.VISIBLE);
            ten.setVisibility(View.VISIBLE);
            eleven.setVisibility(View.VISIBLE);
            twelve.setVisibility(View.VISIBLE);
            thirteen.setVisibility(View.VISIBLE);
            fourteen.setVisibility(View.VISIBLE);
            fifteen.setVisibility(View.VISIBLE);
            answerInstructions.setVisibility(View.VISIBLE);
        }
    }
    /**
     * setNumberListeners method attaches OnClickListeners to our 15 number buttons
     *
     * We make the selected value green and the previous one, if any, turns back to the default color, we do this by
     * keeping track of the last button selected.
     */
    public void setNumberListeners(){
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore the previous button's default color before painting this one green. If
                // the same button is tapped twice, it ends up green. This ARGB literal is the
                // default text color used everywhere a button is deselected.
                selectedButton.setTextColor(0xfff58cec);
                one.setTextColor(Color.GREEN);
                // The chosen value is the button's label text. It is copied into an answer field
                // later and parsed as an int by the check.
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = one;
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                two.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = two;
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                three.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = three;
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                four.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = four;
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                five.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = five;
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                six.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = six;
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                seven.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = seven;
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                eight.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = eight;
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                nine.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = nine;
            }
        });
        ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                ten.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = ten;
            }
        });
        eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                eleven.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = eleven;
            }
        });
        twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                twelve.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = twelve;
            }
        });
        thirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                thirteen.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = thirteen;
            }
        });
        fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                fourteen.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = fourteen;
            }
        });
        fifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedButton.setTextColor(0xfff58cec);
                fifteen.setTextColor(Color.GREEN);
                selectedAnswerValue = ((Button)v).getText().toString();
                selectedButton = fifteen;
            }
        });
    }
    /**
     * click() is an onClick method we've inserted (in xml) into our two answer TextViews:
     * num3View and den3View. This single method handles both clicks
     *
     * @param view - the specific TextView clicked by the user
     */
    public void click(View view){
        //called from the layout's onClick attribute
        switch(view.getId()){
            // The layout's onClick attribute calls click() by name, so it must stay public, return
            // void and take a single View. An empty selection means no number is picked, so the
            // tap is ignored and the field keeps its value.
            case R.id.num3View:
                //if selected value is valid
                if(!selectedAnswerValue.equals("")){
                    numerator3.setText(selectedAnswerValue);
                    //change button back to default color and reset variables
                    selectedButton.setTextColor(0xfff58cec);
                    // Back to one so the next number tap has a valid previous button to recolor.
                    // The user must pick a number again for each field.
                    selectedButton = one;
                    selectedAnswerValue = "";
                }
                break;
            case R.id.den3View:
                //if selected value is valid
                if(!selectedAnswerValue.equals("")){
                    denominator3.setText(selectedAnswerValue);
                    //change button back to default color and reset variables
                    selectedButton.setTextColor(0xfff58cec);
                    selectedButton = one;
                    selectedAnswerValue = "";
                }
                break;
            default:
                break;
        }
    }
}
