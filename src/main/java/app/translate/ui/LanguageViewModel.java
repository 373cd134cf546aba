package app.translate.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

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
}
