package app.translate.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends AndroidViewModel {
    public final Application application;
    public final MutableLiveData<List<String>> languages;

    /**
     * Stores the application for later use; the languages list holds no value until something
     * posts one.
     */
    public LanguageViewModel(Application application2) {
        super(application2);
        Intrinsics.checkNotNullParameter(application2, "mApplication");
        this.application = application2;
        this.languages = new MutableLiveData<>();
    }

    /** Codes whose model download was started and has not succeeded yet; shared by all screens. */
    private static final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    /** Posts the codes still downloading, so their rows show LOADING. */
    public final void loadLanguages() {
        synchronized (downloading) {
            languages.postValue(new ArrayList<>(downloading));
        }
    }

    /**
     * Shows the row as LOADING and downloads the model; onDone runs when the download succeeds. A
     * refused or failed download drops the code, so later loads show the row as not downloaded.
     */
    public final void downloadLanguage(String code, Function0<?> onDone) {
        downloading.add(code);
        synchronized (downloading) {
            languages.setValue(new ArrayList<>(downloading));
        }
        LocaleChanger.changeLocale(application, code, () -> {
            downloading.remove(code);
            onDone.invoke();
            return Unit.INSTANCE;
        }, () -> {
            downloading.remove(code);
            return Unit.INSTANCE;
        });
    }
}
