/*
 * Describes one animation segment: its start and end values, its start frame and an optional end
 * frame, and its easing. It converts those frames into fractions of the composition's frame range.
 * The segment carries either one interpolator or separate x and y interpolators, and isStatic is
 * true when it has none. Each fraction is computed on first request and then cached in a field.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import animation.Composition;

/**
 * Represents an object with a start and end time.
 */
public class Keyframe<T> {
  public final Composition composition;
  public final T startValue;
  /**
   * Not final, unlike startValue, so it can be replaced after construction.
   */
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  /**
   * Boxed so it can be null; while it is null, getEndProgress treats the segment as running to the
   * composition's end.
   */
  public Float endFrame;

  public float startFrameCache = -3.9876458E06f;
  public float endFrameCache = -3.9876458E06f;

  public int startFrameIntCache = 784923401;
  public int endFrameIntCache = 784923401;

  /**
   * Float.MIN_VALUE means not yet computed, and the getters fill these on first call. A real
   * fraction equal to that marker would be recomputed on every call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  // Cached start and end points.
  public PointF startPathPoint = null;
  public PointF endPathPoint = null;

  /**
   * Split-axis form: interpolator and endFrame stay null, so getEndProgress yields 1 unless
   * endFrame is set later.
   */
  public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constant segment with no composition or interpolators: isStatic is true and the progress
   * getters return 0 and 1.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * True only when all three interpolators are null.
   */
  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  /**
   * With no composition the result is 0. Otherwise startFrame is placed in the composition range:
   * frames 0 to 100 with startFrame 25 give 25 / 100 = 0.25. If the composition's start and end
   * frames are equal, the division gives infinity or NaN.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return startProgress;
  }

  /**
   * Adds the segment's share of the range to the start fraction. For frames 0 to 100, startFrame
   * 25 and endFrame 75: 0.25 + 50 / 100 = 0.75.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float endValueRange = endFrame - startFrame;
        float progressRange = composition.endFrame - composition.startFrame;
        endProgress = startProgress + (endValueRange / progressRange);
      }
    }
    return endProgress;
  }

  @Override
  public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }

}
