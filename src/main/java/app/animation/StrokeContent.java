/*
 * Draws an animated stroke, leaving geometry, width, dashes and opacity to BaseStrokeContent and
 * adding an animated color and an optional color filter. The constructor turns the model's cap and
 * join enums into Paint constants and registers the color animation with the layer.
 * addValueCallback lets callers override the color or attach a filter animation. draw applies both
 * to the inherited paint just before it delegates.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;

import app.drawable.AnimatedDrawable;
import app.drawable.AnimationProperty;
import app.keyframe.ColorAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ValueCallbackAnimation;
import app.layer.BaseLayer;
import app.model.ShapeStroke;
import app.value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorAnimation colorAnimation;
    /**
     * Null until a color-filter callback is set, and null again after one is cleared with a null
     * callback.
     */
    public ValueCallbackAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
        // Chosen by ordinal: cap 0 is BUTT, 1 is ROUND and anything else is SQUARE; join 0 is
        // MITER, 1 is ROUND, 2 is BEVEL, and any later ordinal passes null.
        super(drawable, layer, stroke.capType.ordinal() != 0 ? stroke.capType.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT, stroke.joinType.ordinal() != 0 ? stroke.joinType.ordinal() != 1 ? stroke.joinType.ordinal() != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER, stroke.miterLimit, stroke.opacity, stroke.width, (ArrayList) stroke.dashPattern, stroke.dashOffset);

        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        KeyframeAnimation<Integer, Integer> colorAnimation = stroke.color.createAnimation();
        this.colorAnimation = (ColorAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        // The superclass handles its own properties first; this method only adds the color and
        // color-filter cases.
        super.addValueCallback(callback, property);
        PointF point = AnimationProperty.POINT;
        // property key of the stroke color
        Integer colorKey = 2;
        KeyframeAnimation colorAnimation = this.colorAnimation;
        // Compared by reference: a property autoboxed from 2 matches because Java reuses boxed
        // Integers from -128 to 127, while an Integer created some other way would not.
        if (property == colorKey) {
            colorAnimation.setValueCallback(callback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            ValueCallbackAnimation colorFilterAnimation = this.colorFilterAnimation;
            // The old filter animation leaves the layer before any replacement is added, so at
            // most one stays registered.
            if (colorFilterAnimation != null) {
                this.layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackAnimation valueCallbackKeyframeAnimation = new ValueCallbackAnimation<>(callback, null);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation;
            valueCallbackKeyframeAnimation.addUpdateListener(this);
            this.layer.addAnimation(valueCallbackKeyframeAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        ColorAnimation colorAnimation = this.colorAnimation;
        // The color is computed on every draw from the current keyframe and interpolated progress.
        int intValue = colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(intValue);
        ValueCallbackAnimation colorFilterAnimation = this.colorFilterAnimation;
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        // Color and filter must already be on the paint when this call does the drawing.
        super.draw(canvas, matrix, parentAlpha);
    }
}
