/*
 * Builds a shape's outline from its animated path keyframes and caches it in one reused Path. The
 * constructor registers the keyframe animation with the layer and listens to it. setContents also
 * subscribes to simultaneous trim contents. Either kind of change lands in onValueChanged, which
 * clears the cache flag and invalidates the drawable. The next getPath call then rebuilds the
 * path, sets even-odd fill and passes it to mergeHelper.
 */
package app.animation;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.drawable.AnimatedDrawable;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ShapeAnimation;
import app.layer.BaseLayer;
import app.model.ShapePath;
import app.model.TrimPath;
import app.tasks.CompoundTrimPath;

public final class MergePathsContent implements PathContent, KeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final AnimatedDrawable drawable;
    public final ShapeAnimation mergeAnimation;
    /**
     * True while path holds the result for the current values; onValueChanged sets it back to
     * false.
     */
    public boolean dirty;
    public final Path path;
    public final CompoundTrimPath mergeHelper;

    public MergePathsContent(AnimatedDrawable lottieDrawable, BaseLayer baseLayer, ShapePath shapePath) {
        this.path = new Path();
        this.mergeHelper = new CompoundTrimPath(2);
        this.hidden = shapePath.hidden;
        this.drawable = lottieDrawable;
        ShapeAnimation shapeAnimation = new ShapeAnimation((List) shapePath.shapeData.keyframes);
        this.mergeAnimation = shapeAnimation;
        baseLayer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final Path getPath() {
        // the cached path is reused until a value change resets the flag
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields the reset, empty path, and that empty result is cached like any
        // other.
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        Path path = (Path) this.mergeAnimation.getValue();
        // A null value returns the reset, empty path without setting dirty, so the next call tries
        // again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Runs after set and setFillType, so mergeHelper receives the finished outline.
        this.mergeHelper.apply(this.path);
        this.dirty = true;
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        ArrayList arrayList = null;
        for (int i = 0; i < contentsBefore.size(); ++i) {
            Content content = contentsBefore.get(i);
            // Only simultaneous trims go to mergeHelper; making this their listener lets a trim
            // change clear the cache just as a keyframe change does.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == TrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimCont = (TrimPathContent) content;
                ((ArrayList) this.mergeHelper.contents).add(trimCont);
                trimCont.addListener(this);
            } else if (content instanceof ShapeModifier) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((ShapeModifier) content);
            }
        }
        // Stays null when contentsBefore holds no ShapeModifier; one simultaneous trim plus one
        // modifier leaves a one-item list here.
        this.mergeAnimation.shapeModifiers = (List<ShapeModifier>) arrayList;
    }
}
