/*
 * Builds the settings screen from an XML preference resource, and PreferenceActivity itself saves
 * each checkbox change to the default shared preferences under that preference's key.
 */
package core.common.base.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralbetra.czrudictionaryfree.R;

/**
 * The settings screen: one "Dark theme" checkbox, stored under IS_USED_DARK_THEME in the default
 * shared preferences, where GrammarTextActivity reads it.
 */
public class SettingsActivity extends PreferenceActivity {

    // The same key is the checkbox's android:key in res/xml/settings.xml.
    public static final String IS_USED_DARK_THEME = "is_used_dark_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which sets up the preference manager that this call
        // inflates into.
        addPreferencesFromResource(R.xml.settings);
    }
}
