/*
 * Lottie shape group that builds child contents from a ShapeGroup model, applies an optional
 * animated transform, and passes drawing, path building, bounds and key-path lookups down to its
 * children. The constructor creates the transform animation, listens to it so that changes
 * invalidate the drawable, and lets each GreedyContent child absorb contents through an iterator.
 * Drawing, paths and bounds walk the children from last index to first, while key-path resolution
 * walks them from first to last. The matrix, path and bounds fields are scratch objects shared by
 * several methods, so each call overwrites what the previous one left there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements BaseKeyframeAnimation.AnimationListener, KeyPathElement, DrawingContent, PathContent {
    /**
     * Filled on the first getPathContents call and never rebuilt, so it holds the children as they
     * were at that moment.
     */
    @Nullable
    private List<PathContent> pathContents;
    /**
     * Shared by getPath, draw, getBounds and getTransformMatrix, so a Matrix returned from
     * getTransformMatrix changes whenever one of these runs again.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Reset and refilled on every getPath call, so a Path returned earlier is overwritten.
     */
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final String name;
    private final LottieDrawable drawable;
    private final List<Content> contents;
    /**
     * Null when the group model has no AnimatableTransform; then no matrix, opacity or value
     * callback comes from this group.
     */
    @Nullable
    private TransformKeyframeAnimation transform;

    /**
     * Models whose toContent returns null are dropped, so the result can be shorter than shapes.
     */
    private static List<Content> createContents(
            LottieDrawable drawable, BaseLayer composition, List<ContentModel> shapes) {
        List<Content> contents = new ArrayList<>(
                shapes.size());
        for (int i = 0; i < shapes.size(); i++) {
            Content content = shapes.get(i).toContent(drawable, composition);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Returns the first AnimatableTransform in list order, or null when there is none.
     */
    @Nullable
    static AnimatableTransform findShapeTransform(List<ContentModel> contents) {
        for (int i = 0; i < contents.size(); i++) {
            ContentModel content = contents.get(i);
            if (content instanceof AnimatableTransform) {
                return (AnimatableTransform) content;
            }
        }
        return null;
    }

    ContentGroup(LottieDrawable drawable, BaseLayer composition, String name,
                 List<Content> contents, @Nullable AnimatableTransform shapeTransform) {
        this.name = name;
        this.drawable = drawable;
        this.contents = contents;

        // Adding the animations to the layer and registering this group as listener is what makes
        // transform keyframes reach onValueChanged.
        if (shapeTransform != null) {
            this.transform = shapeTransform.createAnimation();
            transform.addAnimationsToLayer(composition);
            transform.addListener(this);
        }

        // The children are collected from last to first and then read back from the end, so
        // absorbContent runs in ascending index order. Each call gets a fresh iterator positioned
        // after the last element of this group's own contents list, so any change made through it
        // alters what this group holds.
        List<GreedyContent> pathContentsWithTrimPath = new ArrayList<>();
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof GreedyContent) {
                pathContentsWithTrimPath.add((GreedyContent) content);
            }
        }
        for (int i = pathContentsWithTrimPath.size() - 1; i >= 0; i--) {
            pathContentsWithTrimPath.get(i).absorbContent(contents.listIterator(contents.size()));
        }
    }

    public ContentGroup(LottieDrawable drawable, BaseLayer composition,
                        ShapeGroup contentGroup) {
        this(drawable, composition, contentGroup.getName(),
                createContents(drawable, composition, contentGroup.getItems()),
                findShapeTransform(contentGroup.getItems()));
    }

    @Override
    public void onValueChanged() {
        // Called by the transform listener registered in the constructor; asks the whole drawable
        // to redraw.
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> oldContents, List<Content> newContents) {
        // Children are visited from the last index down. Each receives the growing list as its
        // first argument and subList(0, i) as its second. With contents [a, b, c]: c gets
        // oldContents and [a, b]; b gets oldContents plus c and [a]; a gets oldContents, c and b,
        // and an empty list.
        List<Content> myNewContents = new ArrayList<>(oldContents.size() + contents.size());
        // Let the child contents of this group add things above the oldContents.
        myNewContents.addAll(oldContents);
        // Iterate through the existing contents from top to bottom. This ensures that contents
        // are added in the correct order.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            // Let the content update itself.
            content.setContents(myNewContents, contents.subList(0, i));
            // Then add itself.
            myNewContents.add(content);
        }
    }

    List<PathContent> getPathContents() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    /**
     * Without a transform this returns the shared scratch matrix reset to identity, which a later
     * getPath, draw or getBounds call overwrites.
     */
    Matrix getTransformMatrix() {
        if (transform != null) {
            return transform.getMatrix();
        }
        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        // The reset keeps a matrix left over from draw or getBounds out of the path when there is
        // no transform.
        matrix.reset();

        if (transform != null) {
            matrix.set(transform.getMatrix());
        }

        path.reset();
        // Each child path is transformed by this group's own matrix only, not by any parent
        // matrix.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            // Scale the parent alpha by the group's opacity percentage.
            int opacity = transform.getOpacity().getValue();
            // Works out to opacity / 100 * parentAlpha, truncated: opacity 50 with parentAlpha 200
            // gives 100. Nested groups multiply their opacities this way.
            parentAlpha = (int) (opacity / 100f * parentAlpha / 255f * 255f);
        }

        // Index 0 is drawn last, so it lands on top of the later children.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, matrix, parentAlpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }

        bounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(bounds, matrix);
                // An empty outBounds is replaced by the first child's box, and later boxes are
                // joined as a union. Children at (0,0,10,10) and (5,-2,20,8) give (0,-2,20,10). A
                // non-empty rectangle passed in by the caller stays part of the union.
                if (outBounds.isEmpty()) {
                    outBounds.set(bounds);
                } else {
                    outBounds.set(
                            Math.min(outBounds.left, bounds.left),
                            Math.min(outBounds.top, bounds.top),
                            Math.max(outBounds.right, bounds.right),
                            Math.max(outBounds.bottom, bounds.bottom));
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath
            currentPartialKeyPath) {
        // A mismatch at this depth ends the search here, so the children are not searched either.
        if (!keyPath.matches(getName(), depth)) {
            return;
        }

        // The root container contributes no key of its own.
        if (!"__container".equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

            if (keyPath.fullyResolvesTo(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }
        // Even the root container can pass the search down to its children. They are searched in
        // list order at the depth that keyPath says to advance to.
        if (keyPath.propagateToChildren(getName(), depth)) {
            int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                if (content instanceof KeyPathElement) {
                    ((KeyPathElement) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Only the transform takes value callbacks here. Without a transform the callback is
        // ignored, and none are passed on to the children.
        if (transform != null) {
            transform.applyValueCallback(property, callback);
        }
    }

}
