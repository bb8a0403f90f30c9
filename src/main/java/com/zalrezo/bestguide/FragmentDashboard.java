/*
 * Builds the home screen of four tappable cards and a banner ad. Three cards replace this fragment
 * with a FragmentDisplayContent in the same container, passing a MODE argument that picks which
 * string array it pages through; the fourth opens the system share chooser. Before each of those
 * three swaps, the interstitial held statically by MainActivity is shown if it has finished
 * loading. onCreateView stores the context in a static field that the click listeners read later,
 * so they rely on it having run first.
 */
package com.zalrezo.bestguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FragmentDashboard extends Fragment {
    /**
     * Set from getContext() in onCreateView; the listeners cast it to FragmentActivity to reach
     * the fragment manager, so the host must be an activity of that type.
     */
    public static Context mContext;
    public CardView buttonGuide;
    public CardView buttonTriks;
    public CardView buttonTips;
    public CardView buttonShare;
    public TextView titleText;
    public AdView mAdView;

    //Add some constantes
    public static final String GUIDE_MODE = "GUIDE_MODE";
    /**
     * Key and values of the argument bundle; FragmentDisplayContent.loadContentToDisplay matches
     * these same strings as literals, so both sides must change together.
     */
    public static final String TIPS_MODE = "TIPS_MODE";
    public static final String TRIKS_MODE = "TRIKS_MODE";
    public static final String MODE = "MODE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        mContext = getContext();
        // Initialises the mobile ads SDK with the app id from resources before the banner at the
        // end of this method requests an ad.
        MobileAds.initialize(mContext, getResources().getString(R.string.admob_app_id));
        buttonGuide = view.findViewById(R.id.cardviewGuide);
        buttonTips = view.findViewById(R.id.cardviewTips);
        buttonTriks = view.findViewById(R.id.cardviewTriks);
        buttonShare = view.findViewById(R.id.cardviewShare);
        mAdView = view.findViewById(R.id.adViewBannerMain);

        // Listeners of the dashboard buttons
        buttonGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonGuide.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bubble_animation_cardview));
                FragmentDisplayContent fragmentDisplayContent = new FragmentDisplayContent();
                // The mode travels as a fragment argument rather than through a constructor, so
                // the empty constructor the fragment manager uses to recreate
                // FragmentDisplayContent still yields the right content.
                Bundle args = new Bundle();
                args.putString(MODE,GUIDE_MODE);
                fragmentDisplayContent.setArguments(args);
                // The ad is shown only if it has already loaded; otherwise a debug line is logged.
                // Either way the transaction that follows still runs, swapping the dashboard out
                // of container_framelayout and adding the step to the back stack so Back returns
                // here.
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout, fragmentDisplayContent).addToBackStack(null).commit();
            }
        });

        // Same flow as the guide card; only the TIPS_MODE value differs.
        buttonTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTips.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bubble_animation_cardview));
                FragmentDisplayContent fragmentDisplayContent = new FragmentDisplayContent();
                Bundle args = new Bundle();
                args.putString(MODE, TIPS_MODE);
                fragmentDisplayContent.setArguments(args);
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout,fragmentDisplayContent).addToBackStack(null).commit();
            }
        });
        // Same flow as the guide card; only the TRIKS_MODE value differs.
        buttonTriks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTriks.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bubble_animation_cardview));
                FragmentDisplayContent fragmentDisplayContent = new FragmentDisplayContent();
                Bundle args = new Bundle();
                args.putString(MODE,TRIKS_MODE);
                fragmentDisplayContent.setArguments(args);
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout,fragmentDisplayContent).addToBackStack(null).commit();
            }
        });
        // Sends a plain-text ACTION_SEND intent with the app name as subject and, as body, the
        // share description followed by the app's store page address, letting the user pick the
        // target app from a chooser.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonShare.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bubble_animation_cardview));
                // Any exception thrown while building or launching the intent is caught and
                // ignored, so a failed share leaves the dashboard as it was.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = getResources().getString(R.string.share_description) + "  https://play.google.com/store/apps/details?id=com.zalrezo.bestguide" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Choose One"));
                } catch (Exception e) {
                }
            }
        });
        // Request banner ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);
        // Ad loading runs asynchronously, so the view is returned without waiting for the banner
        // to fill.
        return view;
    }
}
