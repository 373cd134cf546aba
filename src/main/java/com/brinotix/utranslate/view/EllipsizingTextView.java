/*
 * A text view that does its own ellipsizing across several lines. It keeps the full text set from
 * outside, and on the next draw it measures that text against the max line count. If the text is
 * too long, it cuts whole words at the start, end or middle and shows the result with "...".
 * onTextChanged stores the full text and raises needsEllipsizing, and onDraw does the work once
 * per change and then clears the flag. The settingText flag stops onDraw's own setText from
 * overwriting the stored full text. Registered listeners hear each change of the ellipsized state.
 */
package com.brinotix.utranslate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizingTextView extends AppCompatTextView {
    /**
     * Each EllipsizeListener here is called from onDraw whenever ellipsized flips.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Starts true so the first draw measures the text.
     */
    public boolean needsEllipsizing = true;
    /**
     * Copies of the view's line spacing, kept by setLineSpacing, so measured layouts use the same
     * spacing as the drawn text.
     */
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    /**
     * Untrimmed text last set from outside; it is the source for every trim.
     */
    public String fullText;
    public boolean settingText;
    /**
     * Whether the text shown after the last measure was shortened.
     */
    public boolean ellipsized;

    public interface EllipsizeListener {
        void ellipsizeStateChanged();
    }

    public EllipsizingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Reads TextView's private max-lines state by reflection; -1 unless the limit is set in lines.
    @Override
    public int getMaxLines() {
        int result;
        try {
            Field maxModeField = TextView.class.getDeclaredField("mMaxMode");
            maxModeField.setAccessible(true);
            int maxMode = maxModeField.getInt(this);
            Field maximumField = TextView.class.getDeclaredField("mMaximum");
            maximumField.setAccessible(true);
            int maximum = maximumField.getInt(this);
            Field linesField = TextView.class.getDeclaredField("LINES");
            linesField.setAccessible(true);
            // LINES is static, so getInt ignores the instance passed and reads the constant.
            if (maxMode == linesField.getInt(this)) {
                result = maximum;
                return result;
            }
            result = -1;
            return result;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Any reflection failure lands here too; onDraw then treats the view as having no line
        // limit and leaves the text whole.
        return -1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        boolean willEllipsize = false;
        if (this.needsEllipsizing) {
            int maxLines = getMaxLines();
            String text = this.fullText;
            if (maxLines != -1) {
                Layout layout = createLayout(text);
                int lineCount = layout.getLineCount();
                // For example, max 3 lines with the full text measuring 5 means a trim is needed.
                if (lineCount > maxLines) {
                    willEllipsize = true;
                    if (getEllipsize() == TextUtils.TruncateAt.START) {
                        // Starts at line (5 - 3) - 1 = 1 in that example, keeping the last four
                        // lines, one more than fits. Leading words are then dropped until "..."
                        // plus the tail fits.
                        String tail = this.fullText.substring(layout.getLineStart((lineCount - maxLines) - 1)).trim();
                        while (createLayout("..." + tail).getLineCount() > maxLines) {
                            // 32 is the space character: drop through the first space, or a single
                            // character when the tail has no space left.
                            int spaceIndex = tail.indexOf(32);
                            if (spaceIndex == -1) {
                                tail = tail.substring(1);
                            } else {
                                tail = tail.substring(spaceIndex + 1);
                            }
                        }
                        text = "..." + tail;
                    } else if (getEllipsize() == TextUtils.TruncateAt.END) {
                        // Keeps the text through the end of the last allowed line, then drops
                        // trailing words until the head plus "..." fits.
                        String head = this.fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                        while (createLayout(head + "...").getLineCount() > maxLines) {
                            int lastSpace = head.lastIndexOf(32);
                            if (lastSpace == -1) {
                                head = head.substring(0, head.length() - 1);
                            } else {
                                head = head.substring(0, lastSpace);
                            }
                        }
                        text = head + "...";
                    } else if (getEllipsize() == TextUtils.TruncateAt.MIDDLE) {
                        // tailStart sets the tail to about the same length as the head. With 200
                        // chars and lineEnd 80, tailStart is 121, so the tail is the last 79
                        // chars.
                        int lineEnd = layout.getLineEnd(maxLines / 2);
                        int tailStart = (layout.getLineEnd(lineCount - 1) - lineEnd) + 1;
                        String head = this.fullText.substring(0, lineEnd).trim();
                        String tail = this.fullText.substring(tailStart).trim();
                        // Alternately shorten the start of the tail and the end of the head.
                        boolean trimHead = false;
                        // trimHead starts false, so the tail is shortened first.
                        while (createLayout(head + "..." + tail).getLineCount() > maxLines) {
                            if (trimHead) {
                                int lastSpace = head.lastIndexOf(32);
                                if (lastSpace == -1) {
                                    head = head.substring(0, head.length() - 1);
                                } else {
                                    head = head.substring(0, lastSpace);
                                }
                                trimHead = false;
                            } else {
                                int spaceIndex = tail.indexOf(32);
                                if (spaceIndex == -1) {
                                    tail = tail.substring(1);
                                } else {
                                    tail = tail.substring(spaceIndex + 1);
                                }
                                trimHead = true;
                            }
                        }
                        text = head + "..." + tail;
                    }
                }
            } else {
                willEllipsize = false;
            }
            // Calls setText only when the result differs from what is shown.
            if (!text.equals(getText())) {
                // The flag makes onTextChanged keep fullText and needsEllipsizing as they are;
                // finally clears it even if setText throws.
                this.settingText = true;
                try {
                    setText(text);
                } finally {
                    this.settingText = false;
                }
            }
            // Later draws skip measuring until onTextChanged sees an outside change.
            this.needsEllipsizing = false;
            // Listeners are called only on a real change of state, not on every measure.
            if (willEllipsize != this.ellipsized) {
                this.ellipsized = willEllipsize;
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    ((EllipsizeListener) it.next()).ellipsizeStateChanged();
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a text change from outside replaces the full text.
        if (!this.settingText) {
            this.fullText = text.toString();
            this.needsEllipsizing = true;
        }
    }

    public final StaticLayout createLayout(String text) {
        // Measured with the view's own paint and spacing across its width less the horizontal
        // padding, so line counts match what is drawn.
        return new StaticLayout(text, getPaint(), (getWidth() - getPaddingLeft()) - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        // Stored before the super call so later measurements use the same spacing the view draws
        // with.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }
}
