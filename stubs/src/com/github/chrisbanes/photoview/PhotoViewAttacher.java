// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView 2, not served here):
// keeps an ImageView's zoom. The drawable is fitted to the view by its scale type, then scaled by the
// zoom about a focus point; the view shows the product of the two matrices. Touch gestures are not
// read: the zoom changes only through setScale.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float minScale = 1f;
    private float midScale = 1.75f;
    private float maxScale = 3f;
    private boolean zoomable = true;
    private OnScaleChangedListener onScaleChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        update();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        imageView.setOnLongClickListener(listener);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangeListener = listener;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType != ImageView.ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        midScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale (within the minimum and maximum) about the focus point; the animation is not played. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (!zoomable || scale < minScale || scale > maxScale) return;
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
        if (onScaleChangeListener != null) onScaleChangeListener.onScaleChange(factor, focalX, focalY);
    }

    public Matrix getImageMatrix() {
        return drawMatrix;
    }

    /** The drawable's bounds on the view, or null without a drawable. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return null;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Fits the drawable to the view again and resets the zoom (or drops it when not zoomable). */
    public void update() {
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (zoomable && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, toFit(scaleType));
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static Matrix.ScaleToFit toFit(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            default:
                return Matrix.ScaleToFit.CENTER;
        }
    }
}
