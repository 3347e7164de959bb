/*
 * Main menu that passes the user's name on to whichever of six exercise activities is tapped.
 * onCreate reads the name once from the launching intent into the name field, which all six
 * handlers share. It then finds the buttons and gives each a handler that builds an explicit
 * intent for its activity, stores the same name under the same key and starts it.
 */
package com.dalrerex.elementarymath.suite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.countcompare.NumberStartupActivity;
import com.dalrerex.elementarymath.fractionmath.ui.StartFractionActivity;
import com.dalrerex.elementarymath.fractionsdecimals.DecimalStartActivity;
import com.dalrerex.elementarymath.placevalue.ui.MainActivity;
import com.dalrerex.elementarymath.shapefractions.FractionFinderStartupActivity;
import com.dalrerex.elementarymath.sum1000.ui.Sum1000SetupActivity;

/**
 * Class representing main activity for the Elementary Math app suite.
 */
public class ElementaryMathHomeActivity extends ActionBarActivity {

    // All reference variables for activity
    private ImageView banner;
    private Button countCompare;
    private Button placeValue;
    private Button sum1000;
    private Button shapeFractions;
    private Button fractionMath;
    private Button fractionsDecimals;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below search this layout, so it must be set first or every lookup
        // returns null.
        setContentView(R.layout.activity_elementary_math_home);

        // Get user name passed in, to hand on to each activity
        Intent intent = getIntent();
        // The key is the text of the user_name string resource, so the intro screen and every
        // exercise must look it up the same way. getStringExtra yields null when the extra is
        // absent, and that null is forwarded as is.
        name = intent.getStringExtra(getString(R.string.user_name));

        // Assign references
        banner = (ImageView) findViewById(R.id.homeBannerImage);
        countCompare = (Button) findViewById(R.id.buttonCountAndCompare);
        placeValue = (Button) findViewById(R.id.buttonPlaceValue);
        sum1000 = (Button) findViewById(R.id.buttonSum1000);
        shapeFractions = (Button) findViewById(R.id.buttonShapeFractions);
        fractionMath = (Button) findViewById(R.id.buttonFractionMath);
        fractionsDecimals = (Button) findViewById(R.id.buttonFractionsDecimals);

        // Setup Button click listeners
        countCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer class's this supplies the Context, because a plain this here would be
                // the click listener.
                Intent intent = new Intent(ElementaryMathHomeActivity.this, NumberStartupActivity.class);
                // name is read when the button is tapped, so each target gets the value stored in
                // onCreate.
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });
        placeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This MainActivity is the place-value screen imported from the placevalue.ui
                // package.
                Intent intent = new Intent(ElementaryMathHomeActivity.this, MainActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });
        sum1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementaryMathHomeActivity.this, Sum1000SetupActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });
        shapeFractions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementaryMathHomeActivity.this, FractionFinderStartupActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });
        fractionMath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementaryMathHomeActivity.this, StartFractionActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });
        fractionsDecimals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same forwarding as the other five buttons, under the same key.
                Intent intent = new Intent(ElementaryMathHomeActivity.this, DecimalStartActivity.class);
                intent.putExtra(getString(R.string.user_name), name);
                startActivity(intent);
            }
        });

    }

}
