package com.brinotix.utranslate.learning.content.level_of_english;

import kotlin.jvm.internal.Intrinsics;

import app.util.PrimitiveHashHelper;

import java.util.List;

/**
 * Equality and hash cover the text and every answer, including each answer's selection state, so
 * two questions differ once any answer is selected.
 */
public final class Question {

    public final String question;
    public final List<Answer> answers;

    public Question(String str, List<Answer> list) {
        this.question = str;
        this.answers = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Question)) {
            return false;
        }
        Question question2 = (Question) obj;
        return Intrinsics.areEqual(this.question, question2.question) && Intrinsics.areEqual(this.answers, question2.answers);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, although equals accepts nulls. For example, a
        // question hash of 1 and an answers hash of 2 give 2 + 1 * 31 = 33.
        return this.answers.hashCode() + (this.question.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuestionDTO(question='");
        sb.append(this.question);
        sb.append("', answers=");
        sb.append(this.answers);
        sb.append(')');
        return sb.toString();
    }

    public static final class Answer {
        public final String text;
        public final boolean isTrue;
        public boolean isSelect;

        public Answer(String str, boolean z, int i) {
            boolean z3;
            // Bit 2 of the mask means isTrue was left at its default
            if ((i & 2) != 0) {
                z3 = false;
            } else {
                z3 = z;
            }
            this.text = str;
            this.isTrue = z3;
            // Selection always starts false, whatever the arguments.
            this.isSelect = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Answer)) {
                return false;
            }
            Answer answer = (Answer) obj;
            // isSelect is part of equality and hash, so selecting an answer changes both; don't
            // mutate it while the answer is in a hashed set or map.
            return Intrinsics.areEqual(this.text, answer.text) && this.isTrue == answer.isTrue && this.isSelect == answer.isSelect;
        }

        @Override
        public int hashCode() {
            // text must be non-null here, or hashing throws.
            int c = PrimitiveHashHelper.combineHash(this.text.hashCode() * 31, 31, this.isTrue);
            return Boolean.hashCode(this.isSelect) + c;
        }

        @Override
        public String toString() {
            String str = this.text;
            boolean z = this.isTrue;
            boolean z2 = this.isSelect;
            StringBuilder sb = new StringBuilder("Answer(text='");
            sb.append(str);
            sb.append("', isTrue=");
            sb.append(z);
            sb.append(", isSelect=");
            sb.append(z2);
            sb.append(')');
            return sb.toString();
        }
    }
}
