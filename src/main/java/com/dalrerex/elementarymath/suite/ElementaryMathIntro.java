/*
 * Asks for the student's name and opens the home menu with it. A tap on the begin button takes the
 * field's text, or "Math Student" when it is empty, and passes it to ElementaryMathHomeActivity
 * under the user_name resource key.
 */
package com.dalrerex.elementarymath.suite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

/**
 * Class representing intro Activity for the Elementary Math app suite.
 */
public class ElementaryMathIntro extends ActionBarActivity {

    // Needed references for intro activity
    private TextView enterName;
    private Button beginButton;
    private ImageView bannerView;
    private EditText nameField;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementary_math_intro);

        // Assign all needed references
        bannerView = (ImageView) findViewById(R.id.introBannerView);
        enterName = (TextView) findViewById(R.id.enterNameBelowText);
        beginButton = (Button) findViewById(R.id.beginButton);
        nameField = (EditText) findViewById(R.id.nameEditText);

        // Setup button click listeners
        beginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field gets the default; a name of only spaces passes
                // through unchanged.
                if (!nameField.getText().toString().equals("")) {
                    name = nameField.getText().toString();
                } else {
                    name = "Math Student";
                }
                Intent intent = new Intent(ElementaryMathIntro.this, ElementaryMathHomeActivity.class);
                // The home screen reads the name with this same resource key.
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });

    }

}
