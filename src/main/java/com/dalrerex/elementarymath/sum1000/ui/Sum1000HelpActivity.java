package com.dalrerex.elementarymath.sum1000.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.dalrerex.elementarymath.R;

/**
 * Shows the rules of the game, with one button back to the setup screen.
 */
public class Sum1000HelpActivity extends ActionBarActivity {

    private String name;
    private Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum1000_help);

        name = getIntent().getStringExtra(getString(R.string.user_name));
        back = (Button) findViewById(R.id.backToSetupButton);

        // back button listener
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setup screen finished itself when help opened, so it is started again.
                Intent goToSetup = new Intent(getApplicationContext(), Sum1000SetupActivity.class);
                goToSetup.putExtra(getString(R.string.user_name), name);
                startActivity(goToSetup);
                finish();
            }
        });
    }
}
