/*
 * Shows a triangle split into four buttons whose backgrounds swap between blue and white triangle
 * images as each is tapped, with selections tracked in a FractionData of four parts. onCreate
 * registers the eight triangle drawables with VectorDrawableCompat, which happens before
 * onCreateView inflates the layout. onCreateView then looks the buttons up by the static ids that
 * newInstance also packs into the arguments. setClickListeners gives each button a handler that
 * checks data, swaps the image and calls makeSelections with its index, 0 to 3. The host activity
 * must implement OnFragmentInteractionListener.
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

import com.bettervectordrawable.VectorDrawableCompat;
import com.dalrerex.elementarymath.R;

public class TriangleFourthFragment extends Fragment {

    // Argument keys for newInstance method
    private static final String ARG_PARAM1 = "one";
    private static final String ARG_PARAM2 = "two";
    private static final String ARG_PARAM3 = "three";
    private static final String ARG_PARAM4 = "four";

    // Ids used for parameters to newInstance method
    private static int first = R.id.oneFourthButton;
    /**
     * Each id is used both as an argument value in newInstance and as the lookup key in
     * onCreateView.
     */
    private static int second = R.id.twoFourthButton;
    private static int third = R.id.threeFourthButton;
    private static int fourth = R.id.fourFourthButton;

    // Number selected
    private int numSelected = 0;

    private OnFragmentInteractionListener mListener;

    private Button one;
    private Button two;
    private Button three;
    private Button four;

    // Reference to FractionData object that will be keeping track of selections
    private FractionData data = new FractionData(4);

    /**
     * Use this factory method to create a new instance of
     * this fragment with the button ids as arguments.
     *
     * @param param1 Unused.
     * @param param2 Unused.
     * @return A new instance of fragment TriangleFourthFragment.
     */
    public static TriangleFourthFragment newInstance(String param1, String param2) {
        TriangleFourthFragment fragment = new TriangleFourthFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, first);
        args.putInt(ARG_PARAM2, second);
        args.putInt(ARG_PARAM3, third);
        args.putInt(ARG_PARAM4, fourth);
        fragment.setArguments(args);
        return fragment;
    }

    public TriangleFourthFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The interception set up next lists the blue and white image of all four triangles, which
        // covers every drawable that setClickListeners assigns, and it runs before onCreateView
        // inflates the layout.
        super.onCreate(savedInstanceState);

        // Let the triangle resources be loaded as vector drawables
        VectorDrawableCompat.enableResourceInterceptionFor(getResources(),
                new int[]{
                        R.drawable.triangle_1_blue, R.drawable.triangle_1_white,
                        R.drawable.triangle_2_blue, R.drawable.triangle_2_white,
                        R.drawable.triangle_3_blue, R.drawable.triangle_3_white,
                        R.drawable.triangle_4_blue, R.drawable.triangle_4_white
                });

        // Guarded because arguments are null when the fragment is made with the public
        // constructor.
        if (getArguments() != null) {
            int buttonOne = getArguments().getInt(ARG_PARAM1);
            int buttonTwo = getArguments().getInt(ARG_PARAM2);
            int buttonThree = getArguments().getInt(ARG_PARAM3);
            int buttonFour = getArguments().getInt(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate specific layout as view to return
        FrameLayout layout = (FrameLayout)
                inflater.inflate(R.layout.fragment_triangle_fourth, container, false);

        // Get reference to four buttons and set click listeners
        one = (Button) layout.findViewById(first);
        two = (Button) layout.findViewById(second);
        three = (Button) layout.findViewById(third);
        four = (Button) layout.findViewById(fourth);
        // The handlers use all four button fields, so they are wired only after every lookup.
        setClickListeners();

        return layout;
    }

    public void onButtonPressed(Uri uri) {
        // Reaches the host only between onAttach and onDetach; otherwise mListener is null and
        // nothing happens.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails here, with a message that names the activity.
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

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    public void setClickListeners() {

        // button one click listener
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons do not map to images in order: one uses triangle_4, two uses triangle_1,
                // three uses triangle_3 and four uses triangle_2. The blue and white resources
                // inside one handler must share a number, and the state is read before
                // makeSelections records the tap.
                if (!data.isSelected(0)) {
                    one.setBackgroundResource(R.drawable.triangle_4_blue);
                } else {
                    one.setBackgroundResource(R.drawable.triangle_4_white);
                }
                data.makeSelections(0);
            }
        });

        // button two click listener
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isSelected(1)) {
                    two.setBackgroundResource(R.drawable.triangle_1_blue);
                } else {
                    two.setBackgroundResource(R.drawable.triangle_1_white);
                }
                data.makeSelections(1);
            }
        });

        // button three click listener
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 must match in both the isSelected check and the makeSelections call.
                if (!data.isSelected(2)) {
                    three.setBackgroundResource(R.drawable.triangle_3_blue);
                } else {
                    three.setBackgroundResource(R.drawable.triangle_3_white);
                }
                data.makeSelections(2);
            }
        });

        // button four click listener
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth button shows the triangle_2 images, not triangle_4.
                if (!data.isSelected(3)) {
                    four.setBackgroundResource(R.drawable.triangle_2_blue);
                } else {
                    four.setBackgroundResource(R.drawable.triangle_2_white);
                }
                data.makeSelections(3);
            }
        });

    }
}
