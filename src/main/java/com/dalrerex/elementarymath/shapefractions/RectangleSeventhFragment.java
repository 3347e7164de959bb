/*
 * Shows a rectangle split into seven tappable pieces and records which pieces the user has picked
 * in a FractionData sized to seven. onCreateView inflates the layout, binds seven buttons from the
 * static ids and calls setClickListeners, which needs every button field already set. Each handler
 * checks data for its own index, colors its button from that answer, then hands the index to
 * makeSelections. The host activity serves as the interaction listener between onAttach and
 * onDetach, and onButtonPressed forwards to it only in that window.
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

public class RectangleSeventhFragment extends Fragment {

    private static final String ARG_PARAM1 = "one";
    private static final String ARG_PARAM2 = "two";
    private static final String ARG_PARAM3 = "three";
    private static final String ARG_PARAM4 = "four";
    private static final String ARG_PARAM5 = "five";
    private static final String ARG_PARAM6 = "six";
    private static final String ARG_PARAM7 = "seven";
    /**
     * Layout ids of the seven pieces, in the same order as the button fields and the indices 0 to
     * 6 used by the handlers.
     */
    private static int first = (R.id.oneSeventhButton);
    private static int second = (R.id.twoSeventhButton);
    private static int third = R.id.threeSeventhButton;
    private static int fourth = R.id.fourSeventhButton;
    private static int fifth = R.id.fiveSeventhButton;
    private static int sixth = R.id.sixSeventhButton;
    private static int seventh = R.id.sevenSeventhButton;

    private Button one;
    private Button two;
    private Button three;
    private Button four;
    private Button five;
    private Button six;
    private Button seven;

    private int numSelected = 0;
    /**
     * Opaque ARGB color ints painted as button backgrounds: white when a piece is unpicked, blue
     * when picked.
     */
    private int white = 0xffffffff;
    private int blue = 0xff96DBF2;

    private OnFragmentInteractionListener mListener;
    /**
     * Created with 7, one slot per button; button one maps to index 0, five to index 4 and seven
     * to index 6.
     */
    private FractionData data = new FractionData(7);

    public RectangleSeventhFragment() {
    }

    /**
     * Builds a fragment whose arguments bundle carries all seven button ids under the keys "one"
     * to "seven".
     */
    public static RectangleSeventhFragment newInstance(String param1, String param2) {
        RectangleSeventhFragment fragment = new RectangleSeventhFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, first);
        args.putInt(ARG_PARAM2, second);
        args.putInt(ARG_PARAM3, third);
        args.putInt(ARG_PARAM4, fourth);
        args.putInt(ARG_PARAM5, fifth);
        args.putInt(ARG_PARAM6, sixth);
        args.putInt(ARG_PARAM7, seventh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the ids stored by newInstance; the null check covers a fragment made through
        // the public constructor, which sets no arguments.
        if (getArguments() != null) {
            int buttonOne = getArguments().getInt(ARG_PARAM1);
            int buttonTwo = getArguments().getInt(ARG_PARAM2);
            int buttonThree = getArguments().getInt(ARG_PARAM3);
            int buttonFour = getArguments().getInt(ARG_PARAM4);
            int buttonFive = getArguments().getInt(ARG_PARAM5);
            int buttonSix = getArguments().getInt(ARG_PARAM6);
            int buttonSeven = getArguments().getInt(ARG_PARAM7);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_rectangle_seventh must have a FrameLayout root for this cast; the view is not
        // attached here because the fragment manager places it in the container.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_rectangle_seventh, container, false);
        // findViewById returns null when an id is missing from the layout, and setClickListeners
        // would then throw a NullPointerException on that button, so all seven ids must be
        // present.
        one = (Button) view.findViewById(first);
        two = (Button) view.findViewById(second);
        three = (Button) view.findViewById(third);
        four = (Button) view.findViewById(fourth);
        five = (Button) view.findViewById(fifth);
        six = (Button) view.findViewById(sixth);
        seven = (Button) view.findViewById(seventh);
        setClickListeners();
        return view;
    }

    public void onButtonPressed(Uri uri) {
        // After onDetach clears mListener this does nothing rather than calling into a detached
        // activity.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // A host that does not implement the interface fails at attach time with its own name
            // in the message.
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
     * All seven handlers follow one pattern and differ only in the button and the index they pass
     * to data.
     */
    public void setClickListeners() {
        one.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Example: tapping button three while index 2 is unpicked makes it blue
                        // and then calls makeSelections(2).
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
                        if (!data.isSelected(3)) {
                            four.setBackgroundColor(blue);
                        } else {
                            four.setBackgroundColor(white);
                        }
                        data.makeSelections(3);
                    }
                }
        );
        five.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        if (!data.isSelected(4)) {
                            five.setBackgroundColor(blue);
                        } else {
                            five.setBackgroundColor(white);
                        }
                        data.makeSelections(4);
                    }
                }
        );
        six.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        if (!data.isSelected(5)) {
                            six.setBackgroundColor(blue);
                        } else {
                            six.setBackgroundColor(white);
                        }
                        data.makeSelections(5);
                    }
                }
        );
        seven.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The last handler uses index 6, the highest of the seven slots in data.
                        if (!data.isSelected(6)) {
                            seven.setBackgroundColor(blue);
                        } else {
                            seven.setBackgroundColor(white);
                        }
                        data.makeSelections(6);
                    }
                }
        );
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
