/*
 * Shows a square split into six buttons, each turning blue or white as it is tapped, with
 * selection state kept in a FractionData sized for six parts. newInstance stores the six button
 * ids in the arguments. onCreateView inflates the layout, looks the buttons up by those same
 * static ids and then wires their handlers through setClickListeners. Each handler reads its
 * part's state from data, paints the button, then calls makeSelections with that part's index, 0
 * to 5. The host activity must implement OnFragmentInteractionListener; onAttach enforces this and
 * onDetach clears the reference.
 */
package com.dalrerex.elementarymath.shapefractions;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalrerex.elementarymath.R;

public class SquareSixthFragment extends Fragment {

    // Argument keys for newInstance method
    private static final String ARG_PARAM1 = "one";
    private static final String ARG_PARAM2 = "two";
    private static final String ARG_PARAM3 = "three";
    private static final String ARG_PARAM4 = "four";
    private static final String ARG_PARAM5 = "five";
    private static final String ARG_PARAM6 = "six";

    // Ids used for parameters to newInstance method
    private static int first = R.id.oneSixthSquareButton;
    /**
     * These ids serve twice, as argument values in newInstance and as lookup keys in onCreateView,
     * so renaming a button in the layout means changing it here.
     */
    private static int second = R.id.twoSixthSquareButton;
    private static int third = R.id.threeSixthSquareButton;
    private static int fourth = R.id.fourSixthSquareButton;
    private static int fifth = R.id.fiveSixthSquareButton;
    private static int sixth = R.id.sixSixthSquareButton;

    // Reference to listener for interacting with parent activity
    private OnFragmentInteractionListener mListener;

    // Button references for ease of access
    private Button one;
    private Button two;
    private Button three;
    private Button four;
    private Button five;
    private Button six;

    // Number of sections selected
    private int numSelected = 0;

    // Reusable colors used by buttons
    private int white = 0XFFFFFFFF;
    /**
     * Both are ARGB ints whose alpha byte is FF, so setBackgroundColor paints them fully opaque;
     * white marks an unselected part and blue a selected one.
     */
    private int blue = 0XFF96DBF2;

    // Reference to FractionData object that will be keeping track of selections
    private FractionData data = new FractionData(6);

    /**
     * Use this factory method to create a new instance of
     * this fragment with the button ids as arguments.
     *
     * @param param1 Unused.
     * @param param2 Unused.
     * @return A new instance of fragment SquareSixthFragment.
     */
    public static SquareSixthFragment newInstance(String param1, String param2) {
        SquareSixthFragment fragment = new SquareSixthFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, first);
        args.putInt(ARG_PARAM2, second);
        args.putInt(ARG_PARAM3, third);
        args.putInt(ARG_PARAM4, fourth);
        args.putInt(ARG_PARAM5, fifth);
        args.putInt(ARG_PARAM6, sixth);
        // The Bundle is attached before the fragment is returned, so it is in place when the
        // framework later calls onCreate, including after it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    public SquareSixthFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the public constructor rather than
        // newInstance, so every read is guarded.
        if (getArguments() != null) {
            int buttonOne = getArguments().getInt(ARG_PARAM1);
            int buttonTwo = getArguments().getInt(ARG_PARAM2);
            int buttonThree = getArguments().getInt(ARG_PARAM3);
            int buttonFour = getArguments().getInt(ARG_PARAM4);
            int buttonFive = getArguments().getInt(ARG_PARAM5);
            int buttonSix = getArguments().getInt(ARG_PARAM6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate specific layout as view to return
        FrameLayout layout = (FrameLayout)
                inflater.inflate(R.layout.fragment_square_sixth, container, false);

        // Get reference to six buttons and set click listeners
        one = (Button) layout.findViewById(first);
        two = (Button) layout.findViewById(second);
        three = (Button) layout.findViewById(third);
        four = (Button) layout.findViewById(fourth);
        five = (Button) layout.findViewById(fifth);
        six = (Button) layout.findViewById(sixth);
        // setClickListeners dereferences all six button fields, so it must run after the lookups;
        // an id missing from this layout gives null from findViewById and fails there.
        setClickListeners();

        return layout;
    }

    /**
     * Forwards to the host only while attached; once onDetach has set mListener to null, the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails when the host does not implement the interface; the rethrow keeps the
            // exception type but names the offending activity in its message.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach keeps the fragment from calling into an activity it
        // no longer belongs to.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    // Method to set the button click listeners including color setting
    public void setClickListeners() {

        // button one click listener
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The color is chosen from the state before this tap, and only then does
                // makeSelections record the press: a part that is not yet selected turns blue, and
                // a selected one turns white.
                if (!data.isSelected(0)) {
                    one.setBackgroundColor(blue);
                } else {
                    one.setBackgroundColor(white);
                }
                data.makeSelections(0);
            }
        });

        // button two click listener
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first button; the index tested and the index passed to
                // makeSelections must be the same, here 1.
                if (!data.isSelected(1)) {
                    two.setBackgroundColor(blue);
                } else {
                    two.setBackgroundColor(white);
                }
                data.makeSelections(1);
            }
        });

        // button three click listener
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isSelected(2)) {
                    three.setBackgroundColor(blue);
                } else {
                    three.setBackgroundColor(white);
                }
                data.makeSelections(2);
            }
        });

        // button four click listener
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isSelected(3)) {
                    four.setBackgroundColor(blue);
                } else {
                    four.setBackgroundColor(white);
                }
                data.makeSelections(3);
            }
        });

        // button five click listener
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isSelected(4)) {
                    five.setBackgroundColor(blue);
                } else {
                    five.setBackgroundColor(white);
                }
                data.makeSelections(4);
            }
        });

        // button six click listener
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last part uses index 5, the highest slot of the six-part FractionData.
                if (!data.isSelected(5)) {
                    six.setBackgroundColor(blue);
                } else {
                    six.setBackgroundColor(white);
                }
                data.makeSelections(5);
            }
        });
    }
}
