/*
 * Shows a menu of six shape buttons, and each click swaps a shape's fragment into the shape
 * container. onCreate sets the layout first, then looks up the buttons and gives each one a
 * listener. Every listener creates a fresh fragment through its newInstance factory, passing two
 * empty strings, and hands it to showShape. So a shape is never reused between clicks: reopening
 * one from the menu always builds a new instance. The single onFragmentInteraction method serves
 * all six listener interfaces, because they share the same signature.
 */
package com.dalrerex.elementarymath.shapefractions;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.dalrerex.elementarymath.R;

/**
 * Menu of shapes. Each button shows its shape's fragment in the container, in place of the one
 * shown. Every fragment requires its host to implement its listener.
 */
public class FractionFinderStartupActivity extends ActionBarActivity implements
        RectangleHalfFragment.OnFragmentInteractionListener,
        RectangleThirdFragment.OnFragmentInteractionListener,
        RectangleSeventhFragment.OnFragmentInteractionListener,
        SquareFourthFragment.OnFragmentInteractionListener,
        SquareSixthFragment.OnFragmentInteractionListener,
        TriangleFourthFragment.OnFragmentInteractionListener {

    /**
     * The buttons are looked up and wired once, in onCreate, and are not used after that.
     */
    private Button rectangleHalf;
    private Button rectangleThird;
    private Button rectangleSeventh;
    private Button squareFourth;
    private Button squareSixth;
    private Button triangleFourth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup: findViewById returns null until then, and the
        // setOnClickListener calls below would throw.
        setContentView(R.layout.activity_fraction_finder_startup);

        rectangleHalf = (Button) findViewById(R.id.rectangleHalfButton);
        rectangleThird = (Button) findViewById(R.id.rectangleThirdButton);
        rectangleSeventh = (Button) findViewById(R.id.rectangleSeventhButton);
        squareFourth = (Button) findViewById(R.id.squareFourthButton);
        squareSixth = (Button) findViewById(R.id.squareSixthButton);
        triangleFourth = (Button) findViewById(R.id.triangleFourthButton);

        // Each click creates a new fragment instead of keeping one per shape, so a shape opened
        // again starts from a fresh instance.
        rectangleHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShape(RectangleHalfFragment.newInstance("", ""));
            }
        });
        rectangleThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShape(RectangleThirdFragment.newInstance("", ""));
            }
        });
        rectangleSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShape(RectangleSeventhFragment.newInstance("", ""));
            }
        });
        squareFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShape(SquareFourthFragment.newInstance("", ""));
            }
        });
        squareSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShape(SquareSixthFragment.newInstance("", ""));
            }
        });
        triangleFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShape(TriangleFourthFragment.newInstance("", ""));
            }
        });
    }

    // Shows the shape's fragment in place of the one shown.
    public void showShape(Fragment shape) {
        // replace removes whatever fragment the container holds and adds this one, and commit
        // schedules the change rather than running it at once. No back-stack entry is added, so
        // Back leaves the activity rather than returning to the previous shape.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.shapeContainer, shape)
                .commit();
    }

    // Called by all six fragments; none of them sends anything yet.
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
