/*
 * Shows a static privacy policy screen: a fragment whose whole view is inflated from one layout,
 * with no arguments, state or click handling.
 */
package com.zalrezo.bestguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentPrivacyPolicy extends Fragment {
    public FragmentPrivacyPolicy() {
        // Required empty public constructor
    }

    /**
     * Passes false for attach because the fragment manager, not the inflater, adds the returned
     * view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }
}
