package app.translate.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * Turns the set of downloaded models into a list of their language codes and hands it to the
 * listener.
 */
public final class LanguageListAction extends Lambda implements Function1 {

    public final LocaleChanger.LanguageListener listener;

    public LanguageListAction(LocaleChanger.LanguageListener languageListener) {
        super(1);
        this.listener = languageListener;
    }

    @Override
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        // A null set throws here, before the listener is called.
        Intrinsics.checkNotNull(set);
        Iterable iterable = (Iterable) set;
        // The list is sized from the set where possible. Its order follows the set's iteration
        // order, with no sorting.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String language = ((TranslateRemoteModel) it.next()).getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            arrayList.add(language);
        }
        this.listener.onLanguagesLoaded(arrayList);
        return Unit.INSTANCE;
    }
}
