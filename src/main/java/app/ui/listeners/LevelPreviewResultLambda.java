/*
 * Kotlin function object of one argument: when invoked, it navigates from its level preview
 * fragment to a fixed destination id and returns Unit.
 */
package app.ui.listeners;

import androidx.navigation.fragment.FragmentKt;

import com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelPreviewResultLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LevelPreviewFragment fragment;

    public LevelPreviewResultLambda(LevelPreviewFragment levelPreviewFragment) {
        super(1);
        this.fragment = levelPreviewFragment;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        LevelPreviewFragment levelPreviewFragment = this.fragment;
        // The Boolean argument is ignored, and every call navigates the same way, with no
        // arguments, options or extras.
        FragmentKt.findNavController(levelPreviewFragment).navigate(2131361864, null, null, null);
        return Unit.INSTANCE;
    }
}
