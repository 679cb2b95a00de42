package com.lanrimex.hab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker that remembers the rectangle it was last drawn in, so callers can hit-test it.
 */
public class MarkViewHab extends MarkerView {


    private RectF mBound=new RectF();

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public MarkViewHab(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // Save and restore keep the translation from leaking into later chart drawing.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        this.draw(canvas);
        canvas.restoreToCount(saveId);
        // Bound uses the same offset as the translation so it matches where the view was painted.
        float lef=posX + offset.x;
        float to=posY + offset.y;
        float rig=this.getMeasuredWidth()+lef;
        float bot=this.getMeasuredHeight()+to;
        mBound.set(lef, to, rig, bot);
    }



    /**
     * Returns the live rectangle, updated on every draw; it is empty until the first draw.
     */
    public RectF getBound() {
        return mBound;
    }

}
