/*
 * Holds the animated start, end and offset of a trim and relays their changes. All three
 * animations are registered with the layer. Each update reaches onValueChanged, which forwards it
 * to every listener added through addListener, such as a merged path that must rebuild its
 * geometry.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

import app.keyframe.FloatAnimation;
import app.keyframe.KeyframeAnimation;
import app.layer.BaseLayer;
import app.model.TrimPath;

public final class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final TrimPath.Type type;
    public final FloatAnimation startAnimation;
    public final FloatAnimation endAnimation;
    public final FloatAnimation offsetAnimation;
    /**
     * Notified in the order added; a listener added twice is called twice per change.
     */
    public final ArrayList listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer baseLayer, TrimPath trimPath) {
        this.hidden = trimPath.hidden;
        this.type = trimPath.type;
        KeyframeAnimation<Float, Float> startAnimation = trimPath.start.createAnimation();
        this.startAnimation = (FloatAnimation) startAnimation;
        KeyframeAnimation<Float, Float> endAnimation = trimPath.end.createAnimation();
        this.endAnimation = (FloatAnimation) endAnimation;
        KeyframeAnimation<Float, Float> offsetAnimation = trimPath.offset.createAnimation();
        this.offsetAnimation = (FloatAnimation) offsetAnimation;
        baseLayer.addAnimation(startAnimation);
        baseLayer.addAnimation(endAnimation);
        baseLayer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((KeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}

    public final void addListener(KeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }
}
