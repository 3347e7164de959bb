/*
 * Checks the shape-fractions module. Each shape button puts a fragment into the shape container,
 * and tapping a part of the shape toggles it between white and blue. Rectangle and square parts
 * use plain color backgrounds, while triangle parts swap drawable resources. FractionData is
 * checked directly for flipping a single selection flag.
 */
package com.dalrerex.elementarymath.shapefractions;

import static com.dalrerex.elementarymath.Screens.click;
import static com.dalrerex.elementarymath.Screens.module;
import static com.dalrerex.elementarymath.Screens.resourceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalrerex.elementarymath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeFractionsTest {

    /**
     * Full-alpha ARGB colors, compared with each part's ColorDrawable color.
     */
    private static final int WHITE = 0xffffffff;
    private static final int BLUE = 0xff96DBF2;

    /** Shows a shape from its button and returns the fragment in the container. */
    private Fragment show(FractionFinderStartupActivity shapes, int button) {
        click(shapes, button);
        // Fragment transactions run on the main looper, so it is idled first; without this the
        // container may still hold the previous fragment or none.
        shadowOf(Looper.getMainLooper()).idle();
        return shapes.getSupportFragmentManager().findFragmentById(R.id.shapeContainer);
    }

    private int color(View part) {
        return ((ColorDrawable) part.getBackground()).getColor();
    }

    @Test
    public void eachShapeButtonShowsItsFragmentAndPartsShadeBackAndForth() {
        FractionFinderStartupActivity shapes = module(R.id.buttonShapeFractions);
        // Each row holds the shape button, the fragment class it must show and the ids of that
        // shape's parts, one per fraction piece.
        Object[][] cases = {
                {R.id.rectangleHalfButton, RectangleHalfFragment.class,
                        new int[]{R.id.oneHalfButton, R.id.twoHalfButton}},
                {R.id.rectangleThirdButton, RectangleThirdFragment.class,
                        new int[]{R.id.oneThirdRectangleButton, R.id.twoThirdRectangleButton,
                                R.id.threeThirdRectangleButton}},
                {R.id.rectangleSeventhButton, RectangleSeventhFragment.class,
                        new int[]{R.id.oneSeventhButton, R.id.twoSeventhButton, R.id.threeSeventhButton,
                                R.id.fourSeventhButton, R.id.fiveSeventhButton, R.id.sixSeventhButton,
                                R.id.sevenSeventhButton}},
                {R.id.squareFourthButton, SquareFourthFragment.class,
                        new int[]{R.id.oneFourthSquareButton, R.id.twoFourthSquareButton,
                                R.id.threeFourthSquareButton, R.id.fourFourthSquareButton}},
                {R.id.squareSixthButton, SquareSixthFragment.class,
                        new int[]{R.id.oneSixthSquareButton, R.id.twoSixthSquareButton,
                                R.id.threeSixthSquareButton, R.id.fourSixthSquareButton,
                                R.id.fiveSixthSquareButton, R.id.sixSixthSquareButton}}};
        for (Object[] shape : cases) {
            // One activity shows every shape in turn, so this also checks that each button
            // replaces the previous fragment.
            Fragment fragment = show(shapes, (Integer) shape[0]);
            assertEquals(shape[1], fragment.getClass());
            for (int id : (int[]) shape[2]) {
                View part = fragment.getView().findViewById(id);
                assertEquals(WHITE, color(part));
                part.performClick();
                assertEquals(BLUE, color(part));
                part.performClick();
                assertEquals(WHITE, color(part));
                // A third tap leaves the part blue, so after the loop every part must read blue.
                part.performClick();
            }
            for (int id : (int[]) shape[2]) {
                assertEquals(BLUE, color(fragment.getView().findViewById(id)));
            }
        }
    }

    @Test
    public void trianglePartsSwitchBetweenTheirBlueAndWhiteDrawables() {
        FractionFinderStartupActivity shapes = module(R.id.buttonShapeFractions);
        Fragment fragment = show(shapes, R.id.triangleFourthButton);
        // Each row holds a part id, its white drawable and its blue drawable; the drawable numbers
        // do not follow part order, e.g. the second part uses triangle_1.
        int[][] parts = {{R.id.oneFourthButton, R.drawable.triangle_4_white, R.drawable.triangle_4_blue},
                {R.id.twoFourthButton, R.drawable.triangle_1_white, R.drawable.triangle_1_blue},
                {R.id.threeFourthButton, R.drawable.triangle_3_white, R.drawable.triangle_3_blue},
                {R.id.fourFourthButton, R.drawable.triangle_2_white, R.drawable.triangle_2_blue}};
        for (int[] part : parts) {
            View button = fragment.getView().findViewById(part[0]);
            assertEquals(part[1], resourceOf(button.getBackground()));
            button.performClick();
            assertEquals(part[2], resourceOf(button.getBackground()));
            button.performClick();
            assertEquals(part[1], resourceOf(button.getBackground()));
        }
    }

    @Test
    public void fractionDataFlipsOnePart() {
        // Three flags start unselected; makeSelections(1) flips only index 1, and a second call
        // clears it again.
        FractionData data = new FractionData(3);
        data.makeSelections(1);
        assertFalse(data.isSelected(0));
        assertTrue(data.isSelected(1));
        assertFalse(data.isSelected(2));
        data.makeSelections(1);
        assertFalse(data.isSelected(1));
    }
}
