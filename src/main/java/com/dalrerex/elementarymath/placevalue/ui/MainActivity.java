/*
 * Start screen of the place-value game. It offers a full start through the directions screen or a
 * quick start straight into the game, passing the player's name either way. It is also the return
 * target of GameOverActivity, which relaunches it with an EXIT extra that decides whether it stays
 * open.
 */
package com.dalrerex.elementarymath.placevalue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.dalrerex.elementarymath.R;

public class MainActivity extends ActionBarActivity {
    private String name;
    private Button startGame;
    private Button quickStartGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placevalue_start);

        // Get the name from the previous activity.
        Intent intent = getIntent();
        // The name is only stored here and forwarded by the two start buttons.
        name = intent.getStringExtra(getString(R.string.user_name));

        // GameOverActivity's quit button relaunches this activity with EXIT true, and finish()
        // then closes it. Because finish() only schedules the close, the button setup below still
        // runs. A missing extra defaults to false, so a normal launch stays open.
        if (getIntent().getBooleanExtra("EXIT",false)) {
            finish();
        }

        startGame = (Button) findViewById(R.id.startButton);
        quickStartGame = (Button) findViewById(R.id.quickStartButton);

        quickStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quickStartGame(name);
            }
        });

        startGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame(name);
            }
        });


    }

    /**
     * Full start: the directions come first, and HowToPlayActivity forwards the name on to the
     * game.
     */
    private void startGame(String name) {
        Intent intent = new Intent(this, HowToPlayActivity.class);
        intent.putExtra(getString(R.string.user_name),name);
        startActivity(intent);
    }

    /**
     * Quick start skips the directions and opens the game directly with the same name extra.
     */
    private void quickStartGame(String name) {
        Intent intent = new Intent(this, PlaceValueGameActivity.class);
        intent.putExtra(getString(R.string.user_name),name);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
