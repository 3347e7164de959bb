/*
 * Shows the end-of-game summary. It reads the right and wrong counts from its own PlaceValueData
 * instance and builds a message with the player's name from the launching intent, adding a praise
 * line chosen by the fraction correct. Both buttons return to MainActivity with the activities
 * above it cleared. The EXIT extra tells MainActivity whether to offer a new round or close.
 */
package com.dalrerex.elementarymath.placevalue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.placevalue.PlaceValueData;

public class GameOverActivity extends ActionBarActivity {

    private int right;
    private int total;
    private int wrong;
    private String result;
    private PlaceValueData gameData = new PlaceValueData();
    private String name;
    private TextView gameOver;
    private TextView thanks;
    private TextView finalResult;
    private Button startOver;
    private Button quit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placevalue_game_over);
        Intent intent = getIntent();
        // If the intent carries no name extra, name is null and string concatenation prints "null"
        // in the message.
        name = intent.getStringExtra(getString(R.string.user_name));
        gameOver = (TextView) findViewById(R.id.gameOverTextView);
        thanks = (TextView) findViewById(R.id.thanksTextView);
        finalResult = (TextView) findViewById(R.id.endResultTextView);
        startOver = (Button) findViewById(R.id.newGameButton);
        quit = (Button) findViewById(R.id.quitButton);
        right = gameData.getNumRight();
        wrong = gameData.getNumWrong();
        total = right + wrong;
        result = name + ", you got " + right + " correct out of " + total + " problems that you tried.\n\n";
        // The bands are tested from highest down, so the first match wins. For example, 9 right
        // and 1 wrong gives 0.9, which fails the perfect test and matches the 0.85 band. With a
        // total of 0, 0.0/0.0 is NaN, every comparison fails and the last message is used.
        if ((double)right/(double)total == 1.00)
            result = result + "That was perfect!!!!!!!!!!";
        else if ((double)right/(double)total >= .85)
            result = result + "That was excellent!!";
        else if ((double)right/(double)total >= .65)
            result = result + "Great job!";
        else if ((double)right/(double)total >= .45)
            result = result + "Not bad.";
        else
            result = result + "Keep trying and you'll do better.";

        finalResult.setText(result);

        startOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counters are cleared before a new round. The name is sent back so later
                // screens can still greet the player.
                gameData.resetNumRight();
                gameData.resetNumWrong();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so
                // the game and result screens do not stay in the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT",false);
                intent.putExtra(getString(R.string.user_name),name);
                startActivity(intent);
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // EXIT true makes MainActivity call finish() in its onCreate. No name is passed
                // because that screen only closes.
                intent.putExtra("EXIT",true);
                startActivity(intent);
            }
        });


    }

}
