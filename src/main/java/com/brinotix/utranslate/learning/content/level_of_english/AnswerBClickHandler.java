/*
 * Handles a choice of the second answer on LevelQuestionsFragment. It stores index 1 in
 * selectedAnswerIndex and calls selectAnswer with ANSWER_B. It then hands highlightAnswer the four
 * answer views, with answerB leading and the remaining three in A, C, D order.
 */
package com.brinotix.utranslate.learning.content.level_of_english;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import kotlin.Unit;

public final class AnswerBClickHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LevelQuestionsFragment fragment;

    public AnswerBClickHandler(LevelQuestionsFragment levelQuestionsFragment) {
        super(1);
        this.fragment = levelQuestionsFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // The Boolean is unboxed but ignored, so a null argument throws NullPointerException.
        bool.booleanValue();
        // Assigned before selectAnswer so that call can already read index 1.
        this.fragment.selectedAnswerIndex = 1;
        this.fragment.selectAnswer(LevelQuestionsFragment.AnswerSlot.ANSWER_B);
        TextView answerB = this.fragment.getBinding().answerB;
        Intrinsics.checkNotNullExpressionValue(answerB, "answerB");
        TextView answerA = this.fragment.getBinding().answerA;
        Intrinsics.checkNotNullExpressionValue(answerA, "answerA");
        TextView answerC = this.fragment.getBinding().answerC;
        Intrinsics.checkNotNullExpressionValue(answerC, "answerC");
        TextView answerD = this.fragment.getBinding().answerD;
        Intrinsics.checkNotNullExpressionValue(answerD, "answerD");
        LevelQuestionsFragment.highlightAnswer(this.fragment, answerB, answerA, answerC, answerD);
        return Unit.INSTANCE;
    }
}
