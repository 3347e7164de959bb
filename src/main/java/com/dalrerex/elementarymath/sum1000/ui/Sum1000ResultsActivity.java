package com.dalrerex.elementarymath.sum1000.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

/**
 * Shows the final scores from the game screen and offers play again or quit, both of which go
 * through the setup screen.
 */
public class Sum1000ResultsActivity extends ActionBarActivity {

    // game variables
    private String name;
    private int userScore;
    private int bestScore;
    private int difference;
    private String resultText;
    private String resultTextEnd;

    // layout controls
    private TextView user;
    private TextView best;
    private TextView result;
    private Button again;
    private Button quit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum1000_results);

        Bundle extras = getIntent().getExtras();
        name = extras.getString(getString(R.string.user_name));
        userScore = extras.getInt(getString(R.string.user_score));
        bestScore = extras.getInt(getString(R.string.best_score));

        // difference between user score and best score
        difference = Math.abs(bestScore-userScore);

        // UI controls
        user = (TextView) findViewById(R.id.userScoreView);
        best = (TextView) findViewById(R.id.bestScoreView);
        result = (TextView) findViewById(R.id.endResultView);
        again = (Button) findViewById(R.id.playAgainButton);
        quit = (Button) findViewById(R.id.quitButton);

        // set top two textviews directly
        user.setText(name+", your total score was "+userScore+".");
        best.setText("The best (lowest) score you could have had was "+bestScore+".");

        // set up string values for the third textview - will give result along with encouraging message
        resultText = "You were "+difference+" away from the best possible score.";
        // difference is never negative. For example, a user score of 45 and a best score of 30
        // give 15, which falls in the 11 to 30 message.
        resultTextEnd = getMessage(difference);
        result.setText(resultText+"\n"+resultTextEnd);

        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replay the game by returning to the setup page
                Intent playAgain = new Intent(getApplicationContext(), Sum1000SetupActivity.class);
                // sets the setup activity to top of stack
                playAgain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this value helps avoid exit and stay on page
                playAgain.putExtra("EXIT", false);
                playAgain.putExtra(getString(R.string.user_name), name);
                // FLAG_ACTIVITY_CLEAR_TOP removes the screens above an existing setup screen.
                // Without FLAG_ACTIVITY_SINGLE_TOP, a standard-mode setup screen is recreated, so
                // its onCreate reads EXIT.
                startActivity(playAgain);
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // return to the setup page, which exits on the EXIT extra
                Intent quit = new Intent(getApplicationContext(), Sum1000SetupActivity.class);
                // Same route as play again. Here EXIT true makes the setup screen finish itself.
                quit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this value is picked up by the triggered activity's on create and exits
                quit.putExtra("EXIT", true);
                startActivity(quit);
            }
        });

    }

    // return the message for the score difference shown in the third textview
    public String getMessage(int difference){
        String result;
        // Bands are 0, 1 to 10, 11 to 30, 31 to 60, 61 to 100, and anything above 100. The
        // lower-bound checks only restate what earlier branches already exclude.
        if (difference == 0){
            result = "That was PERFECT!!!!! You're an expert at this game!";
        }
        else if (difference <= 10){
            result = "Excellent!!! That was very close!!";
        }
        else if (difference > 10 && difference <= 30){
            result = "That was a great game! :)";
        }
        else if (difference > 30 && difference <= 60){
            result = "Good game. Some of those cards were tough to place.";
        }
        else if (difference > 60 && difference <=100){
            result = "That game was ok. Maybe try again and see if you can improve your score.";
        }
        else {
            result = "That was a tough game. Keep practicing and you are sure to improve.";
        }
        return result;
    }

}
