/*
 * Moves objects between two points along a supplied pattern. setPattern normalizes the pattern
 * once so that it starts at the origin and ends at (1,0), and stores it in path. getPath then
 * scales, rotates and translates that unit pattern onto each requested start and end.
 */
package app.motion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Path motion that moves objects along a pattern Path. The pattern is scaled, rotated and
 * offset so that it runs from the start point to the end point.
 * The pattern is read from the patternPathData attribute.
 */
public final class PatternPathMotion extends BasePathMotion {

    public final android.graphics.Path path = new android.graphics.Path();
    public final Matrix matrix = new Matrix();

    @SuppressLint("RestrictedApi")
    public PatternPathMotion(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PATTERN_PATH_MOTION);
        try {
            String pathData = res.TypedArrayHelper.getNamedString(a, (XmlPullParser) attrs, "patternPathData", 0);
            if (pathData == null) {
                // A pattern is mandatory; the finally block still recycles the TypedArray when
                // this throws.
                throw new RuntimeException("pathData must be supplied for patternPathMotion");
            }
            Path pattern = pathdata.PathDataParser.createPath(pathData);
            setPattern(pattern);
        } finally {
            a.recycle();
        }
    }


    @Override
    public final android.graphics.Path getPath(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        double angle = Math.atan2(dy, dx);
        // Example: start (0,0) and end (3,4) give length 5 and an angle of about 53.13 degrees, so
        // the unit end (1,0) scales to (5,0), rotates to (3,4), then shifts by the start. If start
        // equals end, length is 0 and the path collapses onto the start point.
        matrix.setScale(length, length);
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(startX, startY);

        // A new Path is returned, so the normalized pattern in the field stays unchanged for later
        // calls.
        android.graphics.Path path = new android.graphics.Path();
        this.path.transform(matrix, path);
        return path;
    }
    public final void setPattern(final Path pattern) {
        PathMeasure pathMeasure = new PathMeasure(pattern, false);
        float length = pathMeasure.getLength();
        float[] pos = new float[2];
        pathMeasure.getPosTan(length, pos, null);
        float endX = pos[0];
        float endY = pos[1];
        pathMeasure.getPosTan(0, pos, null);
        float startX = pos[0];
        float startY = pos[1];
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }
        // Example: a pattern from (10,0) to (10,5) translates to (0,0)-(0,5), scales by 1/5 to end
        // at (0,1), then rotates by -90 degrees to end at (1,0).
        matrix.setTranslate(-startX, -startY);
        float dx = endX - startX;
        float dy = endY - startY;
        float length2 = (float) Math.sqrt(dx * dx + dy * dy);
        float scale = 1 / length2;
        matrix.postScale(scale, scale);
        double angle = Math.atan2(dy, dx);
        matrix.postRotate((float) -Math.toDegrees(angle));
        pattern.transform(matrix, path);
    }
}
