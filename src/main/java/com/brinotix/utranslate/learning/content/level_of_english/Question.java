package com.brinotix.utranslate.learning.content.level_of_english;

import kotlin.jvm.internal.Intrinsics;

import util.PrimitiveHashHelper;

import java.util.List;

/**
 * Equality and hash cover the text and every answer, including each answer's selection state, so
 * two questions differ once any answer is selected.
 */
public final class Question {

    public final String text;
    public final List<Option> options;

    public Question(String str, List<Option> list) {
        this.text = str;
        this.options = list;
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
        return Intrinsics.areEqual(this.text, question2.text) && Intrinsics.areEqual(this.options, question2.options);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, although equals accepts nulls. For example, a
        // question hash of 1 and an options hash of 2 give 2 + 1 * 31 = 33.
        return this.options.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuestionDTO(question='");
        sb.append(this.text);
        sb.append("', options=");
        sb.append(this.options);
        sb.append(')');
        return sb.toString();
    }

    public static final class Option {
        public final String text;
        public final boolean isCorrect;
        public boolean isSelected;

        public Option(String str, boolean z) {
            this(str, z, 0);
        }

        public Option(String str, boolean z, int i) {
            boolean z3;
            // Bit 2 of the mask means isCorrect was left at its default
            if ((i & 2) != 0) {
                z3 = false;
            } else {
                z3 = z;
            }
            this.text = str;
            this.isCorrect = z3;
            // Selection always starts false, whatever the arguments.
            this.isSelected = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Option)) {
                return false;
            }
            Option answer = (Option) obj;
            // isSelected is part of equality and hash, so selecting an answer changes both; don't
            // mutate it while the answer is in a hashed set or map.
            return Intrinsics.areEqual(this.text, answer.text) && this.isCorrect == answer.isCorrect && this.isSelected == answer.isSelected;
        }

        @Override
        public int hashCode() {
            // text must be non-null here, or hashing throws.
            int c = PrimitiveHashHelper.combine(this.text.hashCode() * 31, 31, this.isCorrect);
            return Boolean.hashCode(this.isSelected) + c;
        }

        @Override
        public String toString() {
            String str = this.text;
            boolean z = this.isCorrect;
            boolean z2 = this.isSelected;
            StringBuilder sb = new StringBuilder("Option(text='");
            sb.append(str);
            sb.append("', isCorrect=");
            sb.append(z);
            sb.append(", isSelected=");
            sb.append(z2);
            sb.append(')');
            return sb.toString();
        }
    }
}
