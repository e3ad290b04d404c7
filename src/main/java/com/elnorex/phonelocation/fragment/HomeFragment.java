/*
 * Inflates the home layout and makes a click on its root view open AddressActivity with null as
 * the second argument. getActivity() supplies the context, so the click needs the fragment to be
 * attached.
 */
package com.elnorex.phonelocation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnorex.phonelocation.R;
import com.elnorex.phonelocation.activity.AddressActivity;

public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.setOnClickListener(v -> AddressActivity.startIntent(getActivity(), null));
        return view;
    }
}
