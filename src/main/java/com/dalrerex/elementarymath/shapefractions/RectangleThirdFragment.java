/*
 * Shows a rectangle split into three tappable pieces and records the user's picks in a
 * FractionData of three. onCreateView inflates the layout, binds the three buttons by their static
 * ids and then calls setClickListeners, which relies on those fields being set. Each handler reads
 * its piece's state from data, paints its button accordingly, then passes its index to
 * makeSelections. The host activity is the interaction listener from onAttach until onDetach.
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

public class RectangleThirdFragment extends Fragment {
    private static final String ARG_PARAM1 = "one";
    private static final String ARG_PARAM2 = "two";
    private static final String ARG_PARAM3 = "three";
    /**
     * Ids of the three rectangle pieces; they must exist in fragment_rectangle_third or the
     * matching button stays null.
     */
    private static int first = R.id.oneThirdRectangleButton;
    private static int second = R.id.twoThirdRectangleButton;
    private static int third = R.id.threeThirdRectangleButton;

    private Button one;
    private Button two;
    private Button three;

    private int numSelected = 0;
    /**
     * Opaque ARGB background colors for an unpicked piece and a picked piece.
     */
    private int white = 0xffffffff;
    private int blue = 0xff96DBF2;

    private OnFragmentInteractionListener mListener;
    /**
     * Created with 3, one per button, with buttons one, two and three using indices 0, 1 and 2.
     */
    private FractionData data = new FractionData(3);

    public RectangleThirdFragment() {
    }

    /**
     * Stores the three button ids in the arguments bundle under "one", "two" and "three".
     */
    public static RectangleThirdFragment newInstance(String param1, String param2) {
        RectangleThirdFragment fragment = new RectangleThirdFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, first);
        args.putInt(ARG_PARAM2, second);
        args.putInt(ARG_PARAM3, third);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment came from the public constructor instead of
        // newInstance.
        if (getArguments() != null) {
            int buttonOne = getArguments().getInt(ARG_PARAM1);
            int buttonTwo = getArguments().getInt(ARG_PARAM2);
            int buttonThree = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a FrameLayout for this cast; attachToRoot is false so the
        // fragment manager can add the view.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_rectangle_third, container, false);
        one = (Button) view.findViewById(first);
        two = (Button) view.findViewById(second);
        three = (Button) view.findViewById(third);
        // Must follow the three lookups, since the handlers are set directly on the button fields.
        setClickListeners();

        return view;
    }

    public void onButtonPressed(Uri uri) {
        // Calls the host only while attached; onDetach sets mListener back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnFragmentInteractionListener, or attaching throws
            // with its name in the message.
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

    public void setClickListeners() {
        one.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The state is read before makeSelections, so an unpicked piece turns blue
                        // and a picked one turns white.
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
                        // Button three works on index 2, the last slot in data.
                        if (!data.isSelected(2)) {
                            three.setBackgroundColor(blue);
                        } else {
                            three.setBackgroundColor(white);
                        }
                        data.makeSelections(2);
                    }
                }
        );
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
