/*
 * Supplies MaskedImage with an oval mask that fills the whole view, so the image shows as a circle
 * in a square view and as an ellipse otherwise.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形ImageView
 *
 */
public class CircularImage extends MaskedImage {
	
    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // The mask matches the current view size. A zero width or height makes createBitmap throw,
        // and MaskedImage's onDraw catches and reports that.
        Bitmap mask = Bitmap.createBitmap(
                this.getWidth(),
                this.getHeight(),
                Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the alpha matters under DST_IN, so any opaque color works here.
        paint.setColor(Color.BLACK);
        
        float cx = this.getWidth();
        float cy = this.getHeight();   
        RectF rect = new RectF(0,0,cx,cy);         
        canvas.drawOval(rect, paint);
        
        return mask;
    }
 }
