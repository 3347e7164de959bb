/*
 * Shows a square split into four tappable quarters and records which quarters the user has picked.
 * onCreateView inflates the layout, binds the four buttons from the static ids and then wires
 * their handlers through setClickListeners, so the lookups must come first. Each handler asks data
 * about its own index, picks the blue or white background from the answer, then hands the index to
 * makeSelections. The host activity is kept as the interaction listener from onAttach until
 * onDetach.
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

public class SquareFourthFragment extends Fragment {

    private static final String ARG_PARAM1 = "one";
    private static final String ARG_PARAM2 = "two";
    private static final String ARG_PARAM3 = "three";
    private static final String ARG_PARAM4 = "four";
    /**
     * Ids of the four square quarters, in the same order as the button fields and indices 0 to 3.
     */
    private static int first = R.id.oneFourthSquareButton;
    private static int second = R.id.twoFourthSquareButton;
    private static int third = R.id.threeFourthSquareButton;
    private static int fourth = R.id.fourFourthSquareButton;

    private Button one;
    private Button two;
    private Button three;
    private Button four;


    private int numSelected = 0;
    /**
     * Opaque ARGB color ints used as backgrounds: white for an unpicked quarter, blue for a picked
     * one.
     */
    private int white = 0xffffffff;
    private int blue = 0xff96DBF2;

    private OnFragmentInteractionListener mListener;
    /**
     * Created with 4, one slot per quarter; button one uses index 0 and button four index 3.
     */
    private FractionData data = new FractionData(4);

    public SquareFourthFragment() {

    }

    /**
     * Puts the four quarter ids in the arguments bundle under the keys "one" to "four".
     */
    public static SquareFourthFragment newInstance(String param1, String param2) {
        SquareFourthFragment fragment = new SquareFourthFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, first);
        args.putInt(ARG_PARAM2, second);
        args.putInt(ARG_PARAM3, third);
        args.putInt(ARG_PARAM4, fourth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check covers a fragment built by the public constructor, which has no arguments
        // bundle.
        if (getArguments() != null) {
            int buttonOne = getArguments().getInt(ARG_PARAM1);
            int buttonTwo = getArguments().getInt(ARG_PARAM2);
            int buttonThree = getArguments().getInt(ARG_PARAM3);
            int buttonFour = getArguments().getInt(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_square_fourth needs a FrameLayout root for this cast; the view is returned
        // unattached so the fragment manager can place it.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_square_fourth, container, false);
        // A missing id gives a null button here, and setClickListeners would then throw a
        // NullPointerException, so every quarter id must be in the layout.
        one = (Button) view.findViewById(first);
        two = (Button) view.findViewById(second);
        three = (Button) view.findViewById(third);
        four = (Button) view.findViewById(fourth);
        setClickListeners();
        return view;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while a host is attached; after onDetach this call is a no-op.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching to an activity without the interface fails here with a message that names
            // the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * All four handlers share one pattern and differ only in the button and the data index they
     * use.
     */
    public void setClickListeners() {
        one.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Example: tapping button one while index 0 is unpicked turns it blue and
                        // then calls makeSelections(0); if index 0 is already selected it turns
                        // white instead.
                        if (!data.isSelected(0)) {
                            one.setBackgroundColor(blue);
                        } else {
                            one.setBackgroundColor(white);
                        }
                        data.makeSelections(0);
                    }
                }
        );
        two.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        if (!data.isSelected(1)) {
                            two.setBackgroundColor(blue);
                        } else {
                            two.setBackgroundColor(white);
                        }
                        data.makeSelections(1);
                    }
                }
        );
        three.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        if (!data.isSelected(2)) {
                            three.setBackgroundColor(blue);
                        } else {
                            three.setBackgroundColor(white);
                        }
                        data.makeSelections(2);
                    }
                }
        );
        four.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Button four uses index 3, the highest of the four slots in data.
                        if (!data.isSelected(3)) {
                            four.setBackgroundColor(blue);
                        } else {
                            four.setBackgroundColor(white);
                        }
                        data.makeSelections(3);
                    }
                }
        );
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
