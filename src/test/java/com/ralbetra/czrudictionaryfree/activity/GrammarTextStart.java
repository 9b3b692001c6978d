/*
 * Builds and starts GrammarTextActivity under Robolectric with the two intent extras that choose
 * the article. It also exposes the WebView's shadow, so callers can read the last HTML that view
 * was given. The start and webView helpers serve GrammarTextActivityTest. The start test method
 * first sets the dark theme preference from a system property. It then prints the title, the
 * loaded HTML or its absence, and whether the banner shows.
 */
package com.ralbetra.czrudictionaryfree.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.ralbetra.czrudictionaryfree.R;

import core.common.base.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the grammar screen in its host, Robolectric, and prints what it shows. Not a test: the
 * README runs it as mvn -q test -Dtest=GrammarTextStart -Dsection=2 -Dposition=3 -Ddark=false
 */
@RunWith(RobolectricTestRunner.class)
public class GrammarTextStart {

    /** Starts the screen as Android does, with the extras that the drawer puts in, and lets the main looper run. */
    static GrammarTextActivity start(String section, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammarTextActivity.class)
                .putExtra("DRAWER_LIST_NUMBER", section)
                .putExtra("LIST_POSITION_NUMBER", position);
        GrammarTextActivity activity = Robolectric.buildActivity(GrammarTextActivity.class, intent).setup().get();
        // Runs whatever was posted while the activity started, such as the AdView's failed load,
        // so callers see the banner's final visibility.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ShadowWebView webView(GrammarTextActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.tv_grammar_text));
    }

    @Test
    public void start() {
        // Boolean.getBoolean is true only when the dark property is "true" in any case, so an
        // absent property means the light theme. Commit writes synchronously, so the activity sees
        // the value when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SettingsActivity.IS_USED_DARK_THEME, Boolean.getBoolean("dark")).commit();
        // This call resolves to the two-argument helper, not to this method. A non-numeric
        // position property throws NumberFormatException.
        GrammarTextActivity activity = start(System.getProperty("section", "1"), Integer.parseInt(System.getProperty("position", "0")));

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ShadowWebView.LoadDataWithBaseURL loaded = webView(activity).getLastLoadDataWithBaseURL();
        System.out.println(loaded == null ? "No article was loaded." : "Article HTML:\n" + loaded.data);
        boolean bannerShows = activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
        System.out.println("Banner: " + (bannerShows ? "shows" : "does not show"));
    }
}
