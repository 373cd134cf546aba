/*
 * Applies the app language chosen at one position of a language list sheet. It reads the code at
 * that index, turns it into a Locale, and stores the locale's language in shared preferences. It
 * then restarts the main activity in a fresh task and closes the sheet.
 */
package app.dialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.brinotix.utranslate.ui.MainActivity;

import java.util.Locale;

public final class LanguageSwitchListener implements View.OnClickListener {

    public final LanguageListSheet fragment;
    /**
     * Position in the sheet's subtitles array; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int index;

    public LanguageSwitchListener(LanguageListSheet fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {

        LanguageListSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String tag = "en";
        Resources resources = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Configuration configuration = resources.getConfiguration();

        String[] langCodeList = fragment.subtitles;
        if (langCodeList != null) {
            String langTag = langCodeList[index];
            // Lowercasing with a fixed English locale keeps the result the same whatever the
            // device's current locale is.
            String langToLower = langTag.toLowerCase(new Locale(tag));
            Intrinsics.checkNotNullExpressionValue(langToLower, "toLowerCase(...)");

            Locale locale = new Locale(langToLower);

            // Both Chinese variants are mapped to Locale.CHINA.
            if (langToLower.toLowerCase(new Locale(tag)).equals("zh-cn")) {
                locale = Locale.CHINA;
            } else {
                String langToLower_ = langToLower.toLowerCase(new Locale(tag));
                Intrinsics.checkNotNullExpressionValue(langToLower_, "toLowerCase(...)");

                if (langToLower_.equals("zh-tw")) {
                    locale = Locale.CHINA;
                }
            }

            configuration.setLocale(locale);
            // The preferences file "Locale" is opened in private mode (0). For code "ZH-TW", the
            // chain gives "zh-tw", then Locale.CHINA, and "zh" is stored under current_locale.
            SharedPreferences sharedPref = fragment.requireActivity().getSharedPreferences("Locale", 0);
            SharedPreferences.Editor edit = sharedPref.edit();
            String language = null;
            if (locale != null) {
                language = locale.getLanguage();
            }
            edit.putString("current_locale", language != null ? language : tag);
            // apply updates memory at once and writes to disk in the background, so the click does
            // not block.
            edit.apply();
            // The intent is built from the sheet's context, so this must happen before the dismiss
            // at the end.
            Intent intent = new Intent(fragment.getContext(), MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(335544320);
            fragment.startActivity(intent);
            fragment.dismiss();
            return;
        }
        // Reached only when subtitles was never set; it throws with the name langCodeList.
        Intrinsics.throwUninitializedPropertyAccessException("langCodeList");
        throw null;
    }
}
