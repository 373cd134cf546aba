/*
 * Provides the app's TranslatorHost. It opens LanguageActivity as the language picker, exposes
 * languageFlow, and translates text through TranslationUtils. The constructor keeps the context
 * and database. It starts languageFlow at an English HeaderInfo and passes an AppTranslatorInit
 * bound to this instance to M1.m_2.j.
 */
package app.translate;

import app.camera2.TranslatorHost;
import app.detection.HeaderInfo;
import app.utils.TranslationUtils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cc.Q_2;

import com.brinotix.database.AppDatabase;
import com.brinotix.utranslate.ui.LanguageActivity;

import fc.J_2;
import fc.K_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppDependencies implements TranslatorHost {

    public final Context context;
    public final AppDatabase database;
    public final J_2 languageFlow;

    public AppDependencies(Application context, AppDatabase database) {
        this.context = context;
        this.database = database;
        hc.f_2 scope = cc.C_2.a(Q_2.b);
        // The flow starts at English ("en", "English") before anything else can set it.
        this.languageFlow = K_2.a(new HeaderInfo("en", "English"));
        M1.m_2.j(scope, null, null, new AppTranslatorInit(this, null), 3);
    }

    @Override
    public final void openLanguagePicker(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        intent.putExtra("lang", 2);
        context.startActivity(intent);
    }

    @Override
    public final J_2 getLanguageFlow() {
        return this.languageFlow;
    }

    @Override
    public final String translate(String text, String targetLanguage) {
        // The source language is always "en", whatever languageFlow currently holds.
        String result = TranslationUtils.translate(text, "en", targetLanguage);
        // Throws NullPointerException if TranslationUtils returns null, so callers never receive
        // null.
        Intrinsics.checkNotNullExpressionValue(result, "m3911a(...)");
        return result;
    }
}
