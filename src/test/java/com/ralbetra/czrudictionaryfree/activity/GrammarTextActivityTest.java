/*
 * Robolectric tests of the grammar screen. Each test starts the screen through
 * GrammarTextStart.start with a section string and a position. It then checks the last HTML the
 * WebView was given, the status bar color, the title, the menu actions, the site link and the
 * banner. The dark case ticks the checkbox on a real SettingsActivity, so it uses the same stored
 * preference the settings screen writes. The HTML is compared as exact strings, so any change to
 * the markup breaks these assertions.
 */
package com.ralbetra.czrudictionaryfree.activity;

import static com.ralbetra.czrudictionaryfree.activity.GrammarTextStart.start;
import static com.ralbetra.czrudictionaryfree.activity.GrammarTextStart.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.ralbetra.czrudictionaryfree.R;

import core.common.base.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarTextActivityTest {

    /**
     * A color resource read as a string comes back in its text form. Parsing that text back to an
     * int makes the expected status bar color follow whatever the resource holds rather than a
     * fixed number.
     */
    private static int parsedColor(GrammarTextActivity activity, int colorId) {
        return Color.parseColor(activity.getResources().getString(colorId));
    }

    @Test
    public void lightThemeShowsTheArticleInBlackUnderTheTitle() {
        GrammarTextActivity activity = start("2", 3);

        assertEquals("<font color='black'><h3>Статья 7</h3>\n<p>Пример: <font color='#1565C0'>Dobrý den!</font></p>\n</font>",
                webView(activity).getLastLoadDataWithBaseURL().data);
        assertEquals(parsedColor(activity, R.color.md_blue_800), activity.getWindow().getStatusBarColor());
        assertEquals("Грамматика", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void darkThemeTickedInSettingsShowsTheDarkVariantInWhite() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Row 0 is the dark theme checkbox, and clicking it toggles the stored value before the
        // grammar screen starts and reads it.
        shadowOf(settings.getListView()).performItemClick(0);

        GrammarTextActivity activity = start("2", 3);

        assertEquals("<font color='white'><h3>Статья 7</h3>\n<p>Пример: <font color='#90CAF9'>Dobrý den!</font></p>\n</font>",
                webView(activity).getLastLoadDataWithBaseURL().data);
        assertEquals(parsedColor(activity, R.color.dark_theme_900), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void aSectionWithNoArticleLoadsNothing() {
        assertNull(webView(start("11", 0)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void textSizeItemsStepTheZoomByTen() {
        GrammarTextActivity activity = start("1", 0);
        WebView webView = activity.findViewById(R.id.tv_grammar_text);

        // WebSettings start at a text zoom of 100, so one increase gives 110, and two decreases
        // from there give 90.
        shadowOf(activity).clickMenuItem(R.id.inc_grammar_text_size);
        assertEquals(110, webView.getSettings().getTextZoom());
        shadowOf(activity).clickMenuItem(R.id.dec_grammar_text_size);
        shadowOf(activity).clickMenuItem(R.id.dec_grammar_text_size);
        assertEquals(90, webView.getSettings().getTextZoom());
    }

    @Test
    public void backArrowClosesTheScreen() {
        GrammarTextActivity activity = start("1", 0);

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkOpensTheSiteInABrowser() {
        GrammarTextActivity activity = start("1", 0);

        activity.findViewById(R.id.link_to_site).performClick();

        Intent browserIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browserIntent.getAction());
        assertEquals(Uri.parse("http://speakasap.com/"), browserIntent.getData());
    }

    @Test
    public void bannerIsGoneWhenNoAdLoads() {
        // The AdView stub always reports a failed load, and start idles the main looper, so that
        // posted failure has already run.
        assertEquals(View.GONE, start("1", 0).findViewById(R.id.adView).getVisibility());
    }
}
