/*
 * Draws its drawable clipped to a shape. Subclasses return a mask bitmap from createMask. onDraw
 * draws the image into an offscreen layer, then draws the mask over it with DST_IN, so only pixels
 * where the mask is opaque survive. The mask is cached and rebuilt when the view size changes.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brateza.loan.util.ErrorReporter;

/**
 *
 * 把图片通过按位与的操作显示为指定形状,遮罩层由子类实现.
 * 
 */
public abstract class MaskedImage extends ImageView {

    private static final Xfermode XFERMODE =
        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Bitmap maskBitmap;
    private Paint maskPaint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }        
        
        try {

            if (maskPaint == null) {
                maskPaint = new Paint();
                maskPaint.setFilterBitmap(false);
                maskPaint.setXfermode(XFERMODE);
            }

            // The offscreen layer keeps DST_IN from erasing what is already drawn behind the view.
            int sc = canvas.saveLayer(0, 0,
                    getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

            // The drawable is stretched to the full view size and super.onDraw is not called, so
            // the ImageView scale type plays no part.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);

            // The mask is built once and reused while the size stays; a recycled mask, or one of an
            // old size, is rebuilt.
            if(maskBitmap == null || maskBitmap.isRecycled() || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()) {
                maskBitmap = createMask();
            }

            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            canvas.restoreToCount(sc);
        } catch (Exception e) {

			ErrorReporter.report(getContext(), e);
			String message = "Attempting to draw with recycled bitmap. View ID = ";
			System.out.println("localStringBuilder==" + message);
        }
    }

    /**
     * Called from onDraw once the view has a size. The bitmap should be getWidth by getHeight, or
     * it is rebuilt on every draw.
     */
    public abstract Bitmap createMask();
}
