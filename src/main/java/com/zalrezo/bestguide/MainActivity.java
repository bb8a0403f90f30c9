/*
 * Hosts every screen in container_framelayout and puts the dashboard there on a fresh start. Each
 * onCreate builds and loads one interstitial, and the options menu swaps in a static screen that
 * Back undoes. The activity and its interstitial are kept in static fields, so they are null until
 * the first onCreate runs and point at the newest instance after a recreate.
 */
package com.zalrezo.bestguide;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Host of all the fragments. Shows FragmentDashboard in container_framelayout and holds the
 * interstitial that the dashboard cards show. Its options menu opens the static screens.
 */
public class MainActivity extends FragmentActivity {
    public static Context mContext;
    /**
     * Reassigned on every onCreate, so code that reads it always gets the ad of the latest
     * activity instance.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_id));
        // Loading here means one ad request is made for each activity creation, including after a
        // rotation.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On a restore the fragment manager brings the screens back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout, new FragmentDashboard()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.menu_about_us:
                fragment = new FragmentAboutUs();
                break;
            case R.id.menu_contact_us:
                fragment = new FragmentContactUs();
                break;
            case R.id.menu_privacy_policy:
                fragment = new FragmentPrivacyPolicy();
                break;
            default:
                // Items not handled here, such as ones a fragment adds, go to the framework
                // default.
                return super.onOptionsItemSelected(item);
        }
        // Like the dashboard cards: Back returns to the screen before.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout, fragment).addToBackStack(null).commit();
        // Returning true marks the item as handled, so no other handler receives it.
        return true;
    }
}
