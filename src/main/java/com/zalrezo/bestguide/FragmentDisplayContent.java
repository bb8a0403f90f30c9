/*
 * Pages through one string array chosen by the MODE argument, showing one entry at a time in a
 * single TextView. The next and previous buttons move within the array's bounds, and a home button
 * pushes a new dashboard. loadContentToDisplay must run after the views are found, because it sets
 * titleImage's icon and background as well as the array, and before the first entry is shown.
 * currentPage is the only paging state and is shared by the three listeners. Each view creation
 * also loads a banner and a fresh interstitial, which the home button shows if it has loaded by
 * then.
 */
package com.zalrezo.bestguide;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FragmentDisplayContent extends Fragment {
    private ImageView nextButton;
    private ImageView previousButton;
    private ImageView homeButton;
    /**
     * Set by loadContentToDisplay from one of three string arrays; the page buttons index into it
     * with currentPage.
     */
    private String[] contentToDisplay;
    /**
     * Index of the entry on screen; the buttons keep it between 0 and length minus 1, so with 3
     * entries it only takes 0, 1 and 2.
     */
    private int currentPage=0;
    private TextView textViewToDisplayContent;
    private ImageView titleImage;
    private AdView mAdView;
    /**
     * This fragment's own interstitial, separate from the one the dashboard shows through
     * MainActivity; a new one is created each time the view is created.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The fragment manager calls this no-argument constructor when it recreates the fragment,
     * which is why the mode comes through getArguments instead.
     */
    public FragmentDisplayContent() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_display_content, container, false);

        textViewToDisplayContent = view.findViewById(R.id.textViewDisplay);
        nextButton = view.findViewById(R.id.button_next_display);
        previousButton = view.findViewById(R.id.button_previous_display);
        homeButton = view.findViewById(R.id.button_home_display);
        titleImage = view.findViewById(R.id.titleImage);
        mAdView = view.findViewById(R.id.adViewBannerDisplay);
        // Request banner ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);

        // Built with MainActivity's static context and requested straight away, so it may be ready
        // by the time the home button is tapped.
        mInterstitialAd = new InterstitialAd(MainActivity.mContext);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Must come after the findViewById calls above, since it writes to titleImage.
        loadContentToDisplay();
        // An array length can't be negative, so this only catches an empty array, which gets the
        // nothing_to_show text instead.
        if (contentToDisplay.length<=0){
            textViewToDisplayContent.setText(getResources().getString(R.string.nothing_to_show));
        }else {
            textViewToDisplayContent.setText(contentToDisplay[0]);
            // Resets the page so a view rebuilt for this same instance, for example when it
            // returns from the back stack, starts at the first entry again.
            currentPage=0;
        }
        //Handle buttons cliks
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Back, this commits a new FragmentDashboard and adds the step to the back
                // stack instead of popping to the existing one, so each tap adds another entry.
                homeButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_animation));
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                ((FragmentActivity)getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout,new FragmentDashboard()).addToBackStack(null).commit();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_animation));
                // Moves forward only while a later entry exists: with 3 entries, taps from page 0
                // go to 1 and then 2, and further taps at 2 only play the animation.
                if(currentPage< contentToDisplay.length-1){
                    //loop through all the contentToDisplay to display
                    currentPage++;
                    textViewToDisplayContent.setText(contentToDisplay[currentPage]);
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_animation));
                // Stops at the first entry; at page 0 the tap only plays the animation.
                if(currentPage>0){
                    //Loop backwards through all the contentToDisplay
                    currentPage--;
                    textViewToDisplayContent.setText(contentToDisplay[currentPage]);
                }
            }
        });
        return view;
    }

    /**
     * load correct contentToDisplay from the array resources according to the MODE argument string
     * passed to the fragment.
     */
    public void loadContentToDisplay(){
        // Stays null when no arguments bundle was set, and then nothing below is loaded.
        String mode = null;
        //test if there are arguments passed to the fragment.
        if (getArguments()!=null) {
            // Uses the literal key, which must equal FragmentDashboard.MODE.
            mode = getArguments().getString("MODE");
        }
        if(mode!=null) {
            // Set contentToDisplay in the array and correct image accoordingly.
            switch (mode) {
                case "GUIDE_MODE":
                    contentToDisplay = getResources().getStringArray(R.array.guide_content);
                    // Drawables are fetched through MainActivity's static context, so that field
                    // must already be set when this runs.
                    titleImage.setBackground(ContextCompat.getDrawable(MainActivity.mContext, R.drawable.cercle_background_purple));
                    titleImage.setImageResource(R.drawable.guide_icon);
                    break;
                case "TIPS_MODE":
                    contentToDisplay = getResources().getStringArray(R.array.tips_content);
                    titleImage.setBackground(ContextCompat.getDrawable(MainActivity.mContext, R.drawable.cercle_color_background_pink));
                    titleImage.setImageResource(R.drawable.tips_icon);
                    break;
                case "TRIKS_MODE":
                    contentToDisplay = getResources().getStringArray(R.array.triks_content);
                    titleImage.setBackground(ContextCompat.getDrawable(MainActivity.mContext, R.drawable.cercle_background_bleu_sky));
                    titleImage.setImageResource(R.drawable.tricks_icon);
                    break;
            }
        }
    }
}
