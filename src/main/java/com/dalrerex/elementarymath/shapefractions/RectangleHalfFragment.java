/*
 * Shows a rectangle split into two tappable halves and records which halves the user has picked.
 * onCreateView inflates the layout, finds both buttons by their static ids and only then calls
 * setClickListeners, so the buttons exist before handlers are attached. Each handler asks data
 * whether its piece is selected, paints the button with the picked or plain color, then passes the
 * piece index to makeSelections. The host activity is held as the interaction listener from
 * onAttach until onDetach.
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

public class RectangleHalfFragment extends Fragment {
    private static final String ARG_PARAM1 = "one";
    private static final String ARG_PARAM2 = "two";

    /**
     * Layout ids of the two halves; newInstance copies them into the arguments and onCreateView
     * finds the buttons with them.
     */
    private static int first = (R.id.oneHalfButton);
    private static int second = (R.id.twoHalfButton);

    private Button one;
    private Button two;

    private int numSelected = 0;
    /**
     * Opaque ARGB color ints: white for an unpicked piece, blue for a picked one.
     */
    private int white = 0xffffffff;
    private int blue = 0xff96DBF2;


    private OnFragmentInteractionListener mListener;
    /**
     * Created with 2, the number of piece buttons; button one uses index 0 and button two index 1.
     */
    private FractionData data = new FractionData(2);

    public RectangleHalfFragment() {

    }

    public static RectangleHalfFragment newInstance(String param1, String param2) {
        RectangleHalfFragment fragment = new RectangleHalfFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, first);
        args.putInt(ARG_PARAM2, second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int buttonOne = getArguments().getInt(ARG_PARAM1);
            int buttonTwo = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_rectangle_half must be a FrameLayout or this cast throws;
        // attachToRoot is false because the fragment manager adds the returned view itself.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_rectangle_half, container, false);
        one = (Button) view.findViewById(first);
        two = (Button) view.findViewById(second);
        setClickListeners();
        return view;
    }

    public void onButtonPressed(Uri uri) {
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
            // Replaces the bare cast failure with a message naming the host activity that lacks
            // the interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void setClickListeners() {
        one.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The color comes from the state before makeSelections runs, so an
                        // unpicked half turns blue and a picked one turns white.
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
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
