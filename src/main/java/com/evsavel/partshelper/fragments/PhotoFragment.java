/*
 * Shows one zoomable picture inside a pager. newInstance stores the address in the fragment
 * arguments, and onCreateView reads it back and has Glide load it into a PhotoView. A tap on the
 * picture then hands control to the activity's back handling.
 */
package com.evsavel.partshelper.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of PhotoPagerAdapter: the picture at the "url" argument, zoomable. A tap leaves the
 * viewer the same way the back key does.
 */
public class PhotoFragment extends Fragment {

    /**
     * Keeping the address in the arguments rather than in a field means it is still there when the
     * system re-creates the fragment from saved state.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        // Without arguments the address is null, Glide gets a null model and no picture is shown.
        String url = getArguments() == null ? null : getArguments().getString("url");
        Glide.with(this).load(url).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that arrives after the fragment has left its activity finds no activity,
                // so it does nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        return view;
    }
}
