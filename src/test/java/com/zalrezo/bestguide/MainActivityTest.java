/*
 * Robolectric tests that drive the real MainActivity and its fragments through clicks, the options
 * menu and Back, then read the shown fragment and its views. Ads come from the stub classes: a
 * banner's text becomes "Ad" and each interstitial show adds one toast, so the tests can count
 * them.
 */
package com.zalrezo.bestguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setupActivity runs create, start and resume, so the dashboard transaction is committed
        // before each test.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs pending fragment transactions and posted work before the
        // test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnDashboardWithBanner() {
        assertTrue(shown() instanceof FragmentDashboard);
        // The stub AdView sets this text in loadAd, so it proves the dashboard requested its
        // banner.
        assertEquals("Ad", text(R.id.adViewBannerMain));
    }

    @Test
    public void cardsOpenTheirContent() {
        // Each row holds the card to click, the string array it shows, and the expected background
        // and icon resources of the title image.
        int[][] cards = {
                {R.id.cardviewGuide, R.array.guide_content, R.drawable.cercle_background_purple, R.drawable.guide_icon},
                {R.id.cardviewTips, R.array.tips_content, R.drawable.cercle_color_background_pink, R.drawable.tips_icon},
                {R.id.cardviewTriks, R.array.triks_content, R.drawable.cercle_background_bleu_sky, R.drawable.tricks_icon}};
        for (int i = 0; i < cards.length; i++) {
            int[] card = cards[i];
            click(card[0]);
            assertTrue(shown() instanceof FragmentDisplayContent);
            // Each card click shows MainActivity's interstitial, and the content page loads its banner.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Ad", text(R.id.adViewBannerDisplay));
            assertEquals(activity.getResources().getStringArray(card[1])[0], text(R.id.textViewDisplay));
            ImageView titleImage = activity.findViewById(R.id.titleImage);
            // getCreatedFromResId names the resource a drawable was inflated from, which checks
            // the right image without comparing bitmaps.
            assertEquals(card[2], shadowOf(titleImage.getBackground()).getCreatedFromResId());
            assertEquals(card[3], shadowOf(titleImage.getDrawable()).getCreatedFromResId());
            // Returning to the dashboard at once makes the next card's view findable in the
            // following pass.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void pagingStopsAtBothEnds() {
        click(R.id.cardviewGuide);
        String[] guide = activity.getResources().getStringArray(R.array.guide_content);
        // Pressing previous on the first page must leave it at index 0.
        click(R.id.button_previous_display);
        assertEquals(guide[0], text(R.id.textViewDisplay));
        // A guide of 5 pages needs 4 clicks to reach index 4, so 5 clicks also check that next
        // stops there.
        for (int i = 0; i < guide.length; i++) {
            click(R.id.button_next_display);
        }
        assertEquals(guide[guide.length - 1], text(R.id.textViewDisplay));
        click(R.id.button_previous_display);
        // This step needs the guide array to hold at least two entries.
        assertEquals(guide[guide.length - 2], text(R.id.textViewDisplay));
    }

    @Test
    public void homeStacksDashboardAndBackReturnsToContent() {
        click(R.id.cardviewTips);
        click(R.id.button_home_display);
        assertTrue(shown() instanceof FragmentDashboard);
        // The content page's own interstitial shows too.
        assertEquals(2, ShadowToast.shownToastCount());
        // Back pops the dashboard added by home, bringing the tips page back at its first entry.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof FragmentDisplayContent);
        assertEquals(activity.getResources().getStringArray(R.array.tips_content)[0], text(R.id.textViewDisplay));
    }

    @Test
    public void shareCardOffersStoreLink() {
        click(R.id.cardviewShare);
        // getNextStartedActivity returns the intent the share card started, here a chooser
        // wrapping the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the description, two spaces, the store link and two newlines.
        assertEquals(activity.getString(R.string.share_description)
                        + "  https://play.google.com/store/apps/details?id=com.zalrezo.bestguide\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuOpensStaticScreensAndBackReturns() {
        // RoboMenu gives a menu the activity can inflate into without a real options panel.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        int[][] items = {
                {R.id.menu_about_us, R.string.about_us_text},
                {R.id.menu_contact_us, R.string.contact_us_text},
                {R.id.menu_privacy_policy, R.string.privacy_policy_text}};
        for (int[] item : items) {
            // Selecting through the options panel feature routes to onOptionsItemSelected, as a
            // real menu tap does.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item[0]));
            shadowOf(Looper.getMainLooper()).idle();
            // The static screens' root view is read as a TextView holding their whole text.
            assertEquals(activity.getString(item[1]), ((TextView) shown().getView()).getText().toString());
            // Back works here because the menu transaction was added to the back stack.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown() instanceof FragmentDashboard);
        }
    }
}
