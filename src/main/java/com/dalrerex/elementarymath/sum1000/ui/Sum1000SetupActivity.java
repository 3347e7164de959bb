package com.dalrerex.elementarymath.sum1000.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

public class Sum1000SetupActivity extends ActionBarActivity {

    private EditText roundsValue;
    private TextView roundsLabel;
    private Spinner dropdown;
    private Button start;
    private Button help;
    private int rounds = 1;
    private String name = "Math Student";
    private ImageView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum1000_setup);

        // Extras from intent
        Intent getname = getIntent();
        // With no name extra the default "Math Student" stays. The name is passed on unchanged
        // to the game.
        if (getname.hasExtra(getString(R.string.user_name))) {
            name = getname.getStringExtra(getString(R.string.user_name));
        }

        // check for intent extra to detect user requests to exit the app
        if (getIntent().getBooleanExtra("EXIT", false)) {
            // finish does not end onCreate, so the controls and listeners below are still set up.
            finish();
        }

        // control settings
        roundsLabel = (TextView) findViewById(R.id.roundsLabel);
        roundsValue = (EditText) findViewById(R.id.roundsValue);
        start = (Button) findViewById(R.id.startButton);
        help = (Button) findViewById(R.id.helpButton);
        banner = (ImageView)findViewById(R.id.bannerImage);


        // help button listener
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHelp();
            }
        });

        // start button listener
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get user input value for number of rounds
                if (!roundsValue.getText().toString().equals("")){
                    // An empty field means one round.
                    try {
                        rounds = Integer.parseInt(roundsValue.getText().toString());
                    }
                    catch (NumberFormatException e) {
                        // A number too long for an int is out of range like any other.
                        rounds = 0;
                    }
                }
                else{
                    rounds = 1;
                }
                // check for valid number of rounds
                if (rounds > 0 && rounds < 11){
                    // Only 1 to 10 rounds start a game. Other values do nothing and show no
                    // message.
                    startGame(name, rounds);
                }
            }
        });

    }

    // start the game and pass the user name and number of rounds to the bundle
    private void startGame(String name, int rounds){
        Bundle user = new Bundle();
        Intent goToSum1000Activity = new Intent(this, Sum1000Activity.class);
        // add the name and number of rounds to the bundle
        user.putString(getString(R.string.user_name), name);
        user.putInt(getString(R.string.num_rounds), rounds);
        goToSum1000Activity.putExtras(user);
        startActivity(goToSum1000Activity);
    }

    //get instructions on how to play
    private void getHelp(){
        Intent goToHelp = new Intent(this, Sum1000HelpActivity.class);
        goToHelp.putExtra(getString(R.string.user_name), name);
        startActivity(goToHelp);
        // The setup screen finishes when help opens, so back from help does not return here.
        finish();
    }


    @Override
    protected void onResume() {
        // Clears the rounds field on each return, so an untouched field starts a one-round game.
        super.onResume();
        // prevents roundsValue from holding previous entry
        roundsValue.setText("");
    }
}
