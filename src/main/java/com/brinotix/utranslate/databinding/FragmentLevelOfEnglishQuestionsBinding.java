/*
 * Binds the thirteen controls of fragment_level_of_english_questions to a root the caller
 * inflated. They are two icons, a progress seek bar, three question texts, four answer views,
 * previous and next buttons and a banner holder. bind is the only public entry and builds the
 * binding only when every view is found, so code holding a binding can use any field without null
 * checks.
 */
package com.brinotix.utranslate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for fragment_level_of_english_questions. */
public final class FragmentLevelOfEnglishQuestionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView adSwitch;
    /**
     * A SeekBar, so its position is set through setProgress within the range given by its max.
     */
    public final SeekBar progressSeekbar;
    public final TextView questionText;
    public final TextView ofText;
    public final TextView questionInput;
    /**
     * The four answers are separate fields, one for each id from answerA to answerD, all
     * TextViews.
     */
    public final TextView answerA;
    public final TextView answerB;
    public final TextView answerC;
    public final TextView answerD;
    /**
     * The views with these two ids must be AppCompatButton or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    public final AppCompatButton btnPrevious;
    public final AppCompatButton btnNext;
    public final FrameLayout bannerHolder;

    private FragmentLevelOfEnglishQuestionsBinding(ConstraintLayout rootView, ImageView back, ImageView adSwitch, SeekBar progressSeekbar, TextView questionText, TextView ofText, TextView questionInput, TextView answerA, TextView answerB, TextView answerC, TextView answerD, AppCompatButton btnPrevious, AppCompatButton btnNext, FrameLayout bannerHolder) {
        this.rootView = rootView;
        this.back = back;
        this.adSwitch = adSwitch;
        this.progressSeekbar = progressSeekbar;
        this.questionText = questionText;
        this.ofText = ofText;
        this.questionInput = questionInput;
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches the descendants of rootView for one id and returns null when none
     * matches. The typed assignment casts the result, so a view of the wrong class throws here
     * rather than later.
     */
    public static FragmentLevelOfEnglishQuestionsBinding bind(View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        ImageView adSwitch = ViewBindings.findChildViewById(rootView, R.id.adSwitch);
        SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, R.id.progressSeekbar);
        TextView questionText = ViewBindings.findChildViewById(rootView, R.id.questionText);
        TextView ofText = ViewBindings.findChildViewById(rootView, R.id.ofText);
        TextView questionInput = ViewBindings.findChildViewById(rootView, R.id.questionInput);
        TextView answerA = ViewBindings.findChildViewById(rootView, R.id.answerA);
        TextView answerB = ViewBindings.findChildViewById(rootView, R.id.answerB);
        TextView answerC = ViewBindings.findChildViewById(rootView, R.id.answerC);
        TextView answerD = ViewBindings.findChildViewById(rootView, R.id.answerD);
        AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, R.id.btnPrevious);
        AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
        FrameLayout bannerHolder = ViewBindings.findChildViewById(rootView, R.id.bannerHolder);
        // One absent id out of thirteen is enough to reject the layout.
        if (back != null && adSwitch != null && progressSeekbar != null && questionText != null && ofText != null && questionInput != null && answerA != null && answerB != null && answerC != null && answerD != null && btnPrevious != null && btnNext != null && bannerHolder != null) {
            // The root cast throws ClassCastException unless the layout's root is a
            // ConstraintLayout.
            return new FragmentLevelOfEnglishQuestionsBinding((ConstraintLayout) rootView, back, adSwitch, progressSeekbar, questionText, ofText, questionInput, answerA, answerB, answerC, answerD, btnPrevious, btnNext, bannerHolder);
        }
        // The message names only the layout, so finding the missing view means checking each of
        // the thirteen ids against the layout XML.
        throw new NullPointerException("Missing required view in layout fragment_level_of_english_questions");
    }
}
