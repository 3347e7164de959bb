package com.dalrerex.elementarymath.countcompare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalrerex.elementarymath.R;

/**
 * Menu screen that passes the user name on to one of four counting and comparing games.
 */
public class NumberStartupActivity extends ActionBarActivity {

    EditText enterName;
    ImageView banner;
    String name;
    Button oddsEvens;
    Button numberPattern;
    Button numberOrder;
    Button greaterLesser;

    //game choice declared as 1 for default
    private int gameChoice = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Call the parent's method
        super.onCreate(savedInstanceState);

        //Set the layout for the activity
        setContentView(R.layout.activity_cc_number_startup);

        // Get user name from intent
        Intent i = getIntent();
        // The name is passed on unchanged to whichever game starts, and may be null.
        name = i.getStringExtra(getString(R.string.user_name));

        //Get reference to banner image
        banner = (ImageView) findViewById(R.id.bannerView);

        //Create animation for banner and start
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.cc_fadein);
        // The fade-in plays each time this activity is created, including when the quit button of
        // a game brings it back.
        banner.startAnimation(myFadeInAnimation);


        //*********************
        //Buttons for choice of game
        //*********************
        //Get references to all the buttons
        oddsEvens = (Button) findViewById(R.id.oddsEvensButton);
        numberPattern = (Button) findViewById(R.id.numberPatternButton);
        numberOrder = (Button) findViewById(R.id.numberOrderButton);
        greaterLesser = (Button) findViewById(R.id.greaterLesserButton);

        //Click listener for game options

        oddsEvens.setOnClickListener(new View.OnClickListener() {
            // Each button stores its game number and then calls startGame, which reads that
            // number. Odds and evens is 1, pattern is 2, order is 3, and greater or lesser is 4.
            @Override
            public void onClick(View view) {

                //Set the choice to odds and evens
                gameChoice = 1;

                //Start game
                startGame();
            }
        });

        // The field has to be set before startGame runs, because startGame takes no argument.
        numberPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Set the choice to number pattern
                gameChoice = 2;

                //Start game
                startGame();
            }
        });

        numberOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Set the choice to number order
                gameChoice = 3;

                //Start game
                startGame();
            }
        });

        // startGame only starts a game for the values 1 to 4.
        greaterLesser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Set the choice to greater than and less than
                gameChoice = 4;

                //Start game
                startGame();
            }
        });

    }  //End onCreate


    //*******************
    // A method to start the selected game (by the user from buttons)
    //*******************
    public void startGame() {

        //If odds and evens game selected
        if (gameChoice ==1) {

            //Start an intent for the odds and evens activity
            Intent startIntent = new Intent(this, EvensOddsActivity.class);

            //Send the name to the next activity
            startIntent.putExtra(getString(R.string.user_name), name);

            //Start the activity
            startActivity(startIntent);

        }

        //If number pattern game selected
        if (gameChoice ==2) {

            //Start an intent for the number pattern activity
            Intent startIntent = new Intent(this, NumberPatternActivity.class);

            //Send the name to the next activity
            startIntent.putExtra(getString(R.string.user_name), name);

            //Start the activity
            startActivity(startIntent);

        }

        //If number order game selected
        if (gameChoice ==3) {

            //Start an intent for the number order activity
            Intent startIntent = new Intent(this, NumberOrderActivity.class);

            //Send the name to the next activity
            startIntent.putExtra(getString(R.string.user_name), name);

            //Start the activity
            startActivity(startIntent);

        }

        //If greater or less game selected
        if (gameChoice ==4) {

            //Start an intent for the greater and lesser activity
            Intent startIntent = new Intent(this, GreaterLesserActivity.class);

            //Send the name to the next activity
            startIntent.putExtra(getString(R.string.user_name), name);

            //Start the activity
            startActivity(startIntent);

        }

    } //end startGame


    /**
     * Only calls the parent. gameChoice keeps the last value that was clicked.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

}
