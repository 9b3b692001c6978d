/*
 * Shows one grammar lesson as HTML in a WebView, choosing the lesson from two intent extras: a
 * drawer section string and a position within that section. onCreate first reads the dark-theme
 * preference, which selects both the activity theme and the text color. It then reads the matching
 * raw resource as text, wraps it in a font tag of that color and loads it into the WebView, and
 * finally requests a banner ad and colors the status bar. onResume installs the toolbar and an ad
 * listener that shows or hides the banner, so it depends on onCreate having already assigned
 * adView. Menu items step the WebView text zoom up or down, or close the screen.
 */
package com.ralbetra.czrudictionaryfree.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralbetra.czrudictionaryfree.R;

import core.common.base.settings.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GrammarTextActivity extends AppCompatActivity {

    /**
     * Looked up again on every onResume rather than in onCreate.
     */
    private Toolbar toolbar;
    /**
     * Section key from the DRAWER_LIST_NUMBER extra, compared as an exact string ("1" to "10")
     * when choosing the lesson resource.
     */
    private String drawerListNumber;
    /**
     * Position inside the section from the LIST_POSITION_NUMBER extra; Bundle.getInt gives 0 when
     * the key is absent, which selects the first lesson of the section.
     */
    private int listPosition;
    /**
     * Renders the lesson HTML; its text zoom is the only setting the menu changes.
     */
    private WebView webView;
    private TextView linkToSite;
    private TextView adsWithoutWifiText;
    private RelativeLayout relativeLayout;

    /**
     * Banner view, assigned inside the try block in onCreate and used again by the listener set in
     * onResume.
     */
    private AdView adView;

    /**
     * CSS color name ("white" or "black") inserted into the font tag that wraps each lesson, so
     * the text stays readable over the theme background.
     */
    private String fontColor;
    /**
     * Holds first the raw resource text and then the same text wrapped in the font tag, which is
     * what the WebView receives.
     */
    private String grammarText;

    /**
     * Reads a whole raw resource into a String by copying its bytes into a ByteArrayOutputStream
     * and decoding them. It is used for every lesson, in both theme branches.
     */
    private String readRawResource(int resource) {

        InputStream inputStream = getApplicationContext().getResources().openRawResource(resource);
        ByteArrayOutputStream bytes = null;
        try {
            // The buffer is sized from available() and filled by one read call, so the returned
            // text is exactly what that single read delivers.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            bytes = new ByteArrayOutputStream();
            bytes.write(buffer);
            bytes.close();
            inputStream.close();
        } catch (IOException err) {
            err.printStackTrace();
        }
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset, not
        // with the "utf-8" passed later to the WebView.
        return bytes.toString();
    }

    /**
     * Colors the status bar to match the theme, on Lollipop and later only, because
     * Window.setStatusBarColor does not exist on earlier versions.
     */
    private void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            int statusBarColor;
            if (isDarkTheme()) {
                // The color resource is read in its text form and parsed back into an int with
                // Color.parseColor, one resource for each theme.
                statusBarColor = Color.parseColor(getResources().getString(R.color.dark_theme_900));
            } else {
                statusBarColor = Color.parseColor(getResources().getString(R.color.md_blue_800));
            }

            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            // The flag is cleared only when the chosen color and the current navigation bar color
            // are both pure black, and set in every other case.
            if ((statusBarColor == Color.BLACK) && (window.getNavigationBarColor() == Color.BLACK)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Text zoom is a percentage, 100 by default. Each call adds ten points, so 100 becomes 110 and
     * then 120. TargetApi marks the WebSettings text zoom calls for lint.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void increaseTextSize() {
        WebSettings webSettings = webView.getSettings();
        int zoom = webSettings.getTextZoom();
        webSettings.setTextZoom(zoom + 10);
    }

    /**
     * Subtracts ten points per call, so 100 becomes 90 and then 80. Nothing here stops the value
     * at a minimum.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void decreaseTextSize() {
        WebSettings webSettings = webView.getSettings();
        int zoom = webSettings.getTextZoom();
        webSettings.setTextZoom(zoom - 10);
    }

    /**
     * Reads the shared dark-theme flag from the default SharedPreferences and returns false when
     * it has never been set. Both onCreate and applyStatusBarColor call this, so the theme and the
     * bar color follow the same preference.
     */
    boolean isDarkTheme() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(SettingsActivity.IS_USED_DARK_THEME, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme runs after super.onCreate but before setContentView, so the layout is inflated
        // with the chosen theme.
        if (isDarkTheme()) {
            setTheme(R.style.DarkTheme);
            fontColor = "white";
        } else {
            setTheme(R.style.LightTheme);
            fontColor = "black";
        }

        setContentView(R.layout.activity_grammar_text);

        // The launching intent is expected to carry both extras. A missing position reads as 0,
        // and the section string is dereferenced by the lesson lookup below.
        Bundle extras = getIntent().getExtras();
        drawerListNumber = extras.getString("DRAWER_LIST_NUMBER");
        listPosition = extras.getInt("LIST_POSITION_NUMBER");

        webView = findViewById(R.id.tv_grammar_text);
        // A transparent background lets the themed activity background show through the page,
        // which is why the text color must follow the theme.
        webView.setBackgroundColor(Color.TRANSPARENT);

        linkToSite = findViewById(R.id.link_to_site);
        adsWithoutWifiText = findViewById(R.id.tv_ads_without_wifi);

        relativeLayout = findViewById(R.id.relativeLayout);

        // A click opens the site in whatever app handles ACTION_VIEW for that web address.
        linkToSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://speakasap.com/"));
                startActivity(browserIntent);
            }
        });

        // LinkMovementMethod lets links inside this TextView's text respond to taps, in addition
        // to the click listener on the whole view.
        linkToSite.setMovementMethod(LinkMovementMethod.getInstance());

        // fontColor is assigned again here with the same value set above, and this flag decides
        // which family of lesson resources is loaded.
        if (isDarkTheme()) {
            fontColor = "white";

            // Each section and position pair maps to exactly one resource. In the dark theme,
            // sections 2, 3, 4, 5 and 8 use the raw_grammar_dark variants, while sections 1, 6, 7,
            // 9 and 10 use the same resources as the light theme. For example, section "2" with
            // position 3 loads raw_grammar_dark_7 here and raw_grammar_7 in the light branch.
            // contentEquals compares whole strings, so "10" never matches the "1" cases.
            if (drawerListNumber.contentEquals("1") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_1);
                // Wrapping the whole page in a font tag sets the default text color to white for
                // content that does not set its own color.
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                // loadDataWithBaseURL is called with a null base URL and a null history URL, with
                // the HTML declared as text/html in utf-8.
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("1") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_2);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("1") && listPosition == 2) {
                grammarText = readRawResource(R.raw.raw_grammar_3);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_4);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_5);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 2) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_6);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 3) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_7);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 4) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_8);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 5) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_9);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_10);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_11);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 2) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_12);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 3) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_13);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 4) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_14);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 5) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_15);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("4") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_16);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("5") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_17);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("5") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_18);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("6") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_19);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("7") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_20);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("8") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_dark_21);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("9") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_22);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("10") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_23);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            }

        } else {
            // The light branch uses black text over the light theme background.
            fontColor = "black";

            // Same section and position table as the dark branch, but every entry uses the plain
            // raw_grammar resources, numbered 1 to 23 in table order. Any pair not listed, such as
            // section "4" with position 1, loads nothing, and the WebView stays empty.
            if (drawerListNumber.contentEquals("1") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_1);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("1") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_2);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("1") && listPosition == 2) {
                grammarText = readRawResource(R.raw.raw_grammar_3);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_4);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_5);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 2) {
                grammarText = readRawResource(R.raw.raw_grammar_6);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 3) {
                grammarText = readRawResource(R.raw.raw_grammar_7);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 4) {
                grammarText = readRawResource(R.raw.raw_grammar_8);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("2") && listPosition == 5) {
                grammarText = readRawResource(R.raw.raw_grammar_9);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_10);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_11);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 2) {
                grammarText = readRawResource(R.raw.raw_grammar_12);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 3) {
                grammarText = readRawResource(R.raw.raw_grammar_13);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 4) {
                grammarText = readRawResource(R.raw.raw_grammar_14);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("3") && listPosition == 5) {
                grammarText = readRawResource(R.raw.raw_grammar_15);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("4") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_16);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("5") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_17);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("5") && listPosition == 1) {
                grammarText = readRawResource(R.raw.raw_grammar_18);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("6") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_19);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("7") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_20);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("8") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_21);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("9") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_22);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            } else if (drawerListNumber.contentEquals("10") && listPosition == 0) {
                grammarText = readRawResource(R.raw.raw_grammar_23);
                grammarText = "<font color='" + fontColor + "'>" + grammarText + "</font>";
                webView.loadDataWithBaseURL(null, grammarText, "text/html", "utf-8", null);
            }
        }

        // A failure while finding the banner or building and loading the ad request is swallowed,
        // so the lesson still shows even when no ad is requested.
        try {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        // Runs last, after the content view exists, so the theme check and the window flags apply
        // to the fully created window.
        applyStatusBarColor();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.grammar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Both zoom items act on the WebView directly and return true, so the event is not
            // passed on to the superclass.
            case R.id.inc_grammar_text_size:
                increaseTextSize();
                return true;
            case R.id.dec_grammar_text_size:
                decreaseTextSize();
                return true;
            // The toolbar's home arrow closes this activity with finish() rather than navigating
            // through a declared parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar view skip the action bar setup entirely, and the back arrow is
        // then never shown.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.grammar_text_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Uses the AppCompat back-arrow drawable and a white title so both stand out against
            // the toolbar color.
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha_white));
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        // Hide the banner when loading fails, show it once an ad is in
        adView.setAdListener(new AdListener() {
            // The listener replaces any earlier one on each resume. This override takes an int
            // error code in the ad library's callback.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE also frees the banner's layout space, so the lesson view can use the full
                // height.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible only once an ad has actually arrived.
                adView.setVisibility(View.VISIBLE);
            }
        });
    }
}
