package com.dalrerex.elementarymath.shapefractions;

/**
 * Keeps which parts of a shape are selected, one slot per part, all unselected at first.
 */
public class FractionData {

    private boolean[] selections;

    public FractionData(int parts) {
        selections = new boolean[parts];
    }

    public boolean isSelected(int part) {
        return selections[part];
    }

    // Flips the part between selected and unselected.
    public void makeSelections(int part) {
        selections[part] = !selections[part];
    }
}
