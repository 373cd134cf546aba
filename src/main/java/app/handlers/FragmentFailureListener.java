package app.handlers;

import android.view.View;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed translation (a model missing or the translation failing) only hides the fragment's
 * progress bar.
 */
public final class FragmentFailureListener implements OnFailureListener {
    public final VoiceTranslatorFragment fragment;

    public FragmentFailureListener(VoiceTranslatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.fragment.getBinding().progressBar.setVisibility(View.INVISIBLE);
    }
}
