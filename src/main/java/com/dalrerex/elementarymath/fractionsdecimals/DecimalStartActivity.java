/*
 * Shows a menu of two conversion games and passes along the user name it was started with.
 * onCreate reads the name extra, finds the banner and the two buttons, and ties each button to
 * startGame with a fixed code. startGame turns code 1 into a FractionsToDecimalsActivity start and
 * code 2 into a DecimalsToFractionsActivity start, putting the name under the same extra key it
 * was read from.
 */
package com.dalrerex.elementarymath.fractionsdecimals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalrerex.elementarymath.R;

public class DecimalStartActivity extends ActionBarActivity {

    private ImageView banner;
    private Button fractionToDecimal;
    private Button decimalToFraction;

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fd_decimal_start);

        //Gets name information that was sent with the starting intent
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is then forwarded to
        // the game unchanged.
        name = intent.getStringExtra(getString(R.string.user_name));


        banner = (ImageView) findViewById(R.id.decimalBannerView);
        fractionToDecimal = (Button) findViewById(R.id.fractionToDecimalButton);
        decimalToFraction = (Button) findViewById(R.id.decimalToFractionButton);


        fractionToDecimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame(1);
            }
        });

        decimalToFraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame(2);
            }
        });

    }

    /**
     * Only codes 1 and 2 start anything; any other value returns without effect.
     */
    public void startGame(int gameChoice) {
        if(gameChoice == 1) {  //Fractions to decimals
            Intent intent = new Intent(this, FractionsToDecimalsActivity.class);
            intent.putExtra(getString(R.string.user_name), name);
            startActivity(intent);
        } else if (gameChoice == 2) { //Decimals to fractions
            Intent intent = new Intent(this, DecimalsToFractionsActivity.class);
            intent.putExtra(getString(R.string.user_name), name);
            startActivity(intent);
        }
    }

    /**
     * Only defers to the superclass; nothing is refreshed when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

}
