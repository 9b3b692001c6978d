package com.ralbetra.czrudictionaryfree.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(SettingsActivity.IS_USED_DARK_THEME, Boolean.getBoolean("dark")).commit();
        Intent intent = new Intent(context, GrammarTextActivity.class)
                .putExtra("DRAWER_LIST_NUMBER", System.getProperty("section", "1"))
                .putExtra("LIST_POSITION_NUMBER", Integer.parseInt(System.getProperty("position", "0")));
        GrammarTextActivity activity = Robolectric.buildActivity(GrammarTextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) activity.findViewById(R.id.tv_grammar_text)).getLastLoadDataWithBaseURL();
        System.out.println(loaded == null ? "No article was loaded." : "Article HTML:\n" + loaded.data);
        boolean bannerShows = activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
        System.out.println("Banner: " + (bannerShows ? "shows" : "does not show"));
    }
}
