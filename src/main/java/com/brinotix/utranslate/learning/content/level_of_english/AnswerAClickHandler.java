/*
 * Handles a choice of the first answer on LevelQuestionsFragment. It records index 0 in the
 * fragment's selectedAnswerIndex and calls selectAnswer with ANSWER_A. It then passes all four
 * answer views to highlightAnswer, with answerA first and the others in B, C, D order.
 */
package com.brinotix.utranslate.learning.content.level_of_english;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import kotlin.Unit;

public final class AnswerAClickHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LevelQuestionsFragment fragment;
    public AnswerAClickHandler(LevelQuestionsFragment levelQuestionsFragment) {
        super(1);
        this.fragment = levelQuestionsFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // The Boolean is unboxed but unused, so a null argument throws NullPointerException.
        bool.booleanValue();
        // Set before selectAnswer runs, so that call can already read the new index.
        this.fragment.selectedAnswerIndex = 0;
        this.fragment.selectAnswer(LevelQuestionsFragment.AnswerSlot.ANSWER_A);
        TextView answerA = this.fragment.getBinding().answerA;
        Intrinsics.checkNotNullExpressionValue(answerA, "answerA");
        TextView answerB = this.fragment.getBinding().answerB;
        Intrinsics.checkNotNullExpressionValue(answerB, "answerB");
        TextView answerC = this.fragment.getBinding().answerC;
        Intrinsics.checkNotNullExpressionValue(answerC, "answerC");
        TextView answerD = this.fragment.getBinding().answerD;
        Intrinsics.checkNotNullExpressionValue(answerD, "answerD");
        LevelQuestionsFragment.highlightAnswer(this.fragment, answerA, answerB, answerC, answerD);
        return Unit.INSTANCE;
    }
}
