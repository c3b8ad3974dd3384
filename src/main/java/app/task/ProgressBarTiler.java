/*
 * Reads a ProgressBar's indeterminate and progress drawables from its style attributes and
 * rebuilds their bitmap parts as rounded shapes with a repeating shader, so images tile across the
 * bar instead of stretching. setupDrawables is the entry point. It hands each drawable to tileify,
 * which recurses through layer lists and keeps every layer's id, gravity, size and insets. Only
 * progress and secondary-progress layers, and indeterminate animation frames, are wrapped in a
 * ClipDrawable, so that fill tracks the drawable level. The first bitmap tileify converts is kept
 * in sampleBitmap.
 */
package app.task;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarTiler {
    /**
     * The order is significant: index 0 is read as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] ATTRS;
    /**
     * Holds the first bitmap tileify converts; later bitmaps never replace it, and it stays null
     * if no BitmapDrawable is seen.
     */
    public Bitmap sampleBitmap;
    public final ProgressBar progressBar;

    static {
        ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    }

    public ProgressBarTiler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setupDrawables(AttributeSet attrs, int defStyleAttr) {
        ProgressBar progressBar = this.progressBar;
        // Passes 0 as the default style resource, so values come only from attrs, the theme and
        // defStyleAttr.
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs, ATTRS, defStyleAttr, 0);
        Drawable indeterminate = styledAttrs.getDrawable(0);
        if (indeterminate != null) {
            // Only an AnimationDrawable is rebuilt frame by frame; any other indeterminate
            // drawable is set unchanged.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable source = (AnimationDrawable) indeterminate;
                int frameCount = source.getNumberOfFrames();
                AnimationDrawable animation = new AnimationDrawable();
                // Keeps the one-shot flag and each frame's duration, so timing matches the source
                // animation.
                animation.setOneShot(source.isOneShot());
                for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                    Drawable frame = this.tileify(source.getFrame(frameIndex), true);
                    // Frames are tileified with clip true. Level 10000 is a drawable's maximum, so
                    // each clipped frame is drawn in full.
                    frame.setLevel(10000);
                    animation.addFrame(frame, source.getDuration(frameIndex));
                }
                animation.setLevel(10000);
                indeterminate = animation;
            }

            progressBar.setIndeterminateDrawable(indeterminate);
        }

        Drawable progress = styledAttrs.getDrawable(1);
        if (progress != null) {
            progressBar.setProgressDrawable(this.tileify(progress, false));
        }

        // Recycled only after both reads, since the drawables were already extracted.
        styledAttrs.recycle();
    }

    // Rebuilds bitmap layers as repeating shader drawables; progress layers get clipped.
    public final Drawable tileify(Drawable drawable, boolean clip) {
        // A WrappedDrawable is returned unchanged.
        if (drawable instanceof WrappedDrawable) {
            ((WrappedDrawable) drawable).getClass();
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable source = (LayerDrawable) drawable;
                int layerCount = source.getNumberOfLayers();
                Drawable[] layers = new Drawable[layerCount];

                for (int index = 0; index < layerCount; ++index) {
                    int id = source.getId(index);
                    boolean clipLayer;
                    // The clip flag is decided per layer from its id; the flag passed to this call
                    // is not handed down. A background layer is therefore tiled but never clipped.
                    if (id != android.R.id.progress && id != android.R.id.secondaryProgress) {
                        clipLayer = false;
                    } else {
                        clipLayer = true;
                    }

                    layers[index] = this.tileify(source.getDrawable(index), clipLayer);
                }

                // The constructor takes only the drawables, so the loop below copies each layer's
                // id and geometry by index.
                LayerDrawable result = new LayerDrawable(layers);

                for (int index = 0; index < layerCount; ++index) {
                    result.setId(index, source.getId(index));
                    result.setLayerGravity(index, source.getLayerGravity(index));
                    result.setLayerWidth(index, source.getLayerWidth(index));
                    result.setLayerHeight(index, source.getLayerHeight(index));
                    result.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
                    result.setLayerInsetRight(index, source.getLayerInsetRight(index));
                    result.setLayerInsetTop(index, source.getLayerInsetTop(index));
                    result.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
                    result.setLayerInsetStart(index, source.getLayerInsetStart(index));
                    result.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
                }

                return result;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.sampleBitmap == null) {
                    this.sampleBitmap = bitmap;
                }

                // Eight values give x and y radii of 5 px for each of the four corners.
                float[] radii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
                RoundRectShape shape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
                Drawable tiled = shapeDrawable;
                // Repeats along x and clamps along y. A 10 px wide bitmap on a 100 px bar repeats
                // 10 times, and its edge rows extend vertically.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(shader);
                // Carries over the source bitmap's color filter so tinting survives the
                // conversion.
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                if (clip) {
                    // The fill grows from the left as the level rises.
                    return new ClipDrawable(tiled, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                }
                return tiled;
            }
        }
        // Any other drawable type is returned unchanged.
        return drawable;
    }
}
