/*
 * Shows the how-to-play directions. When the continue button is pressed, it opens
 * PlaceValueGameActivity and forwards the player's name, which it received under the user_name
 * string resource key. The heading and direction views are looked up here, but their text is not
 * set in this code.
 */
package com.dalrerex.elementarymath.placevalue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

public class HowToPlayActivity extends ActionBarActivity {
    String name;
    TextView dirHeading;
    TextView directions1;
    TextView directions2;
    TextView directions3;
    TextView directions4;
    Button continueToGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placevalue_howto);

        Intent intent = getIntent();
        // The name may be null if the launching intent had no such extra. It is passed on
        // unchanged.
        name = intent.getStringExtra(getString(R.string.user_name));

        dirHeading = (TextView) findViewById(R.id.howtoHeadingTextView);
        directions1 = (TextView) findViewById(R.id.directionsTextView1);
        directions2 = (TextView) findViewById(R.id.directionsTextView2);
        directions3 = (TextView) findViewById(R.id.directionsTextView3);
        directions4 = (TextView) findViewById(R.id.directionsTextView4);
        continueToGame = (Button) findViewById(R.id.continueButton);

        continueToGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame(name);
            }
        });

    }

    /**
     * Uses the same resource-string key that the game reads, so the name survives the hop. This
     * activity stays on the back stack beneath the game.
     */
    private void startGame(String name) {
        Intent intent = new Intent(this, PlaceValueGameActivity.class);
        intent.putExtra(getString(R.string.user_name),name);
        startActivity(intent);
    }
}
