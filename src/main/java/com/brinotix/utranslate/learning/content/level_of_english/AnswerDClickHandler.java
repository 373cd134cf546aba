/*
 * Handles a choice of the fourth answer on LevelQuestionsFragment. It stores index 3 in
 * selectedAnswerIndex and calls selectAnswer with ANSWER_D. It then gives highlightAnswer all four
 * answer views, with answerD in front and the other three following in A, B, C order.
 */
package com.brinotix.utranslate.learning.content.level_of_english;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import kotlin.Unit;

public final class AnswerDClickHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LevelQuestionsFragment fragment;

    public AnswerDClickHandler(LevelQuestionsFragment levelQuestionsFragment) {
        super(1);
        this.fragment = levelQuestionsFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {


        // The Boolean is unboxed only, its value unused, so a null argument throws
        // NullPointerException.
        bool.booleanValue();
        // Written before selectAnswer so that call can already read index 3.
        this.fragment.selectedAnswerIndex = 3;
        this.fragment.selectAnswer(LevelQuestionsFragment.AnswerSlot.ANSWER_D);
        TextView answerD = this.fragment.getBinding().answerD;
        Intrinsics.checkNotNullExpressionValue(answerD, "answerD");
        TextView answerA = this.fragment.getBinding().answerA;
        Intrinsics.checkNotNullExpressionValue(answerA, "answerA");
        TextView answerB = this.fragment.getBinding().answerB;
        Intrinsics.checkNotNullExpressionValue(answerB, "answerB");
        TextView answerC = this.fragment.getBinding().answerC;
        Intrinsics.checkNotNullExpressionValue(answerC, "answerC");
        LevelQuestionsFragment.highlightAnswer(this.fragment, answerD, answerA, answerB, answerC);
        return Unit.INSTANCE;
    }
}
