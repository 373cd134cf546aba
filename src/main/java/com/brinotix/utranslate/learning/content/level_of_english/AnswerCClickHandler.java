/*
 * Handles a choice of the third answer on LevelQuestionsFragment. It stores index 2 in
 * selectedAnswerIndex and calls selectAnswer with ANSWER_C. It then gives highlightAnswer the four
 * answer views, with answerC first and the remaining three in A, B, D order.
 */
package com.brinotix.utranslate.learning.content.level_of_english;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import kotlin.Unit;

public final class AnswerCClickHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LevelQuestionsFragment fragment;

    public AnswerCClickHandler(LevelQuestionsFragment levelQuestionsFragment) {
        super(1);
        this.fragment = levelQuestionsFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Unboxing the unused Boolean makes a null argument throw NullPointerException.
        bool.booleanValue();
        // Written before selectAnswer so that call can already read index 2.
        this.fragment.selectedAnswerIndex = 2;
        this.fragment.selectAnswer(LevelQuestionsFragment.AnswerSlot.ANSWER_C);
        TextView answerC = this.fragment.getBinding().answerC;
        Intrinsics.checkNotNullExpressionValue(answerC, "answerC");
        TextView answerA = this.fragment.getBinding().answerA;
        Intrinsics.checkNotNullExpressionValue(answerA, "answerA");
        TextView answerB = this.fragment.getBinding().answerB;
        Intrinsics.checkNotNullExpressionValue(answerB, "answerB");
        TextView answerD = this.fragment.getBinding().answerD;
        Intrinsics.checkNotNullExpressionValue(answerD, "answerD");
        LevelQuestionsFragment.highlightAnswer(this.fragment, answerC, answerA, answerB, answerD);
        return Unit.INSTANCE;
    }
}
