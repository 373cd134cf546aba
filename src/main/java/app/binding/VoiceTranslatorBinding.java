/*
 * Resolves every view of the text translation screen and exposes them as typed fields, plus ten
 * extra fields that name views already bound. inflate makes the layout, attaches it on request and
 * hands it to bind, which runs the private constructor. The constructor first looks up
 * thirty-seven ids through find, in field order, and then copies some results into the alias
 * fields. find throws on the first missing id, so a returned binding has no null field. Each alias
 * is the same object as its source, so a change made through one name shows through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_voice. The text translator: the typed text (also read as inputText and sourceText), the result (translatedText, resultText) and both language rows
 */
public final class VoiceTranslatorBinding implements ViewBinding {
    /**
     * The inflated root, cast to ConstraintLayout in the constructor; another root type fails
     * there with ClassCastException.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.EditText text;
    public final android.widget.ImageView clearTextButton;
    public final android.widget.ProgressBar progressBarFrom;
    public final androidx.constraintlayout.widget.ConstraintLayout languageBack;
    public final android.widget.FrameLayout firstLangFlagTop;
    public final android.widget.ImageView firstLangFlagTopImage;
    public final android.widget.TextView firstLangNameTop;
    public final android.widget.ImageView swapLangButton;
    /**
     * Typed as LinearLayout, so the layout must use that class, or a subclass, at this id.
     */
    public final android.widget.LinearLayout secondLangButton;
    public final android.widget.FrameLayout secondLangFlagTop;
    public final android.widget.ImageView secondLangFlagTopImage;
    public final android.widget.TextView secondLangNameTop;
    public final android.widget.TextView secondLangOfflineNotice;
    public final android.widget.ImageView btnVoiceTranslate;
    public final android.widget.ImageView btnMic;
    public final android.widget.ImageView voiceButton;
    public final android.widget.ImageView btnWriteTo;
    public final android.widget.FrameLayout boxAppleWriteTo;
    public final android.widget.TextView text3;
    /**
     * Typed as a plain View, so any view class at this id passes the lookup.
     */
    public final android.view.View translateProgress1;
    public final android.widget.FrameLayout firstLangFlagBottom;
    public final android.widget.ImageView firstLangFlagBottomImage;
    public final android.widget.TextView firstLangNameBottom;
    public final android.widget.FrameLayout secondLangFlagBottom;
    public final android.widget.ImageView secondLangFlagBottomImage;
    public final android.widget.TextView secondLangNameBottom;
    public final android.widget.FrameLayout boxAppleTranslate;
    public final android.widget.ImageView btnCopyResult;
    public final android.widget.ImageView btnShareResult;
    public final android.widget.ImageView btnFavoriteResult;
    public final android.widget.ImageView btnExpandResult;
    public final android.widget.ImageView btnVoiceReport;
    public final android.widget.ImageView btnVoiceAssistant;
    public final android.widget.ImageView goBack;
    public final android.widget.ImageView btnPremium;
    public final android.widget.ImageView history;
    public final android.widget.FrameLayout nativeHolder2;
    /** The same view as {@link #languageBack}. */
    public final androidx.constraintlayout.widget.ConstraintLayout languageBackButton;
    /** The same view as {@link #text}. */
    public final android.widget.EditText inputText;
    /** The same view as {@link #text}. */
    public final android.widget.EditText sourceText;
    /** The same view as {@link #text3}. */
    public final android.widget.TextView translatedText;
    /** The same view as {@link #text3}. */
    public final android.widget.TextView resultText;
    /** The same view as {@link #progressBarFrom}. */
    public final android.widget.ProgressBar progressBar;
    /** The same view as {@link #firstLangNameTop}. */
    public final android.widget.TextView firstLangTopText;
    /** The same view as {@link #firstLangNameBottom}. */
    public final android.widget.TextView firstLangBottomText;
    /** The same view as {@link #secondLangNameTop}. */
    public final android.widget.TextView secondLangTopText;
    /** The same view as {@link #secondLangNameBottom}. */
    public final android.widget.TextView secondLangBottomText;

    /**
     * Each find call casts to its field's type by inference. A view of another type at an id ends
     * in ClassCastException rather than the missing-view message.
     */
    private VoiceTranslatorBinding(View root) {
        rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        text = find(root, R.id.text);
        clearTextButton = find(root, R.id.clearTextButton);
        progressBarFrom = find(root, R.id.progressBarFrom);
        languageBack = find(root, R.id.languageBack);
        firstLangFlagTop = find(root, R.id.firstLangFlagTop);
        firstLangFlagTopImage = find(root, R.id.firstLangFlagTopImage);
        firstLangNameTop = find(root, R.id.firstLangNameTop);
        swapLangButton = find(root, R.id.swapLangButton);
        secondLangButton = find(root, R.id.secondLangButton);
        secondLangFlagTop = find(root, R.id.secondLangFlagTop);
        secondLangFlagTopImage = find(root, R.id.secondLangFlagTopImage);
        secondLangNameTop = find(root, R.id.secondLangNameTop);
        secondLangOfflineNotice = find(root, R.id.secondLangOfflineNotice);
        btnVoiceTranslate = find(root, R.id.btnVoiceTranslate);
        btnMic = find(root, R.id.btnMic);
        voiceButton = find(root, R.id.voiceButton);
        btnWriteTo = find(root, R.id.btnWriteTo);
        boxAppleWriteTo = find(root, R.id.boxAppleWriteTo);
        text3 = find(root, R.id.text3);
        translateProgress1 = find(root, R.id.translateProgress1);
        firstLangFlagBottom = find(root, R.id.firstLangFlagBottom);
        firstLangFlagBottomImage = find(root, R.id.firstLangFlagBottomImage);
        firstLangNameBottom = find(root, R.id.firstLangNameBottom);
        secondLangFlagBottom = find(root, R.id.secondLangFlagBottom);
        secondLangFlagBottomImage = find(root, R.id.secondLangFlagBottomImage);
        secondLangNameBottom = find(root, R.id.secondLangNameBottom);
        boxAppleTranslate = find(root, R.id.boxAppleTranslate);
        btnCopyResult = find(root, R.id.btnCopyResult);
        btnShareResult = find(root, R.id.btnShareResult);
        btnFavoriteResult = find(root, R.id.btnFavoriteResult);
        btnExpandResult = find(root, R.id.btnExpandResult);
        btnVoiceReport = find(root, R.id.btnVoiceReport);
        btnVoiceAssistant = find(root, R.id.btnVoiceAssistant);
        goBack = find(root, R.id.goBack);
        btnPremium = find(root, R.id.btnPremium);
        history = find(root, R.id.history);
        nativeHolder2 = find(root, R.id.nativeHolder2);
        // The aliases are assigned after all lookups, so each one copies an already set final
        // field. Moving one above its source would not compile, because a blank final field must
        // be assigned before it is read.
        languageBackButton = languageBack;
        // Both names refer to the one EditText, so text set through inputText is what
        // sourceText.getText() returns.
        inputText = text;
        sourceText = text;
        // translatedText and resultText are the same TextView as text3, so setting the result
        // through either updates that one view.
        translatedText = text3;
        resultText = text3;
        // progressBar and progressBarFrom are one ProgressBar, so showing or hiding it through
        // either name affects the same bar.
        progressBar = progressBarFrom;
        firstLangTopText = firstLangNameTop;
        firstLangBottomText = firstLangNameBottom;
        secondLangTopText = secondLangNameTop;
        secondLangBottomText = secondLangNameBottom;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent and no attach, so the root carries no parent layout params.
     */
    public static VoiceTranslatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceTranslatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so root is the layout's own view. addView below
        // then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceTranslatorBinding bind(View root) {
        return new VoiceTranslatorBinding(root);
    }

    /**
     * The generic return lets each field take its own type without explicit casts. For a missing
     * id it throws a NullPointerException carrying the resource name, such as the name for
     * R.id.goBack.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
