package com.lanrimex.hab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker view that remembers the screen rectangle it was last drawn into, so touches can be tested
 * against it.
 */
public class CustomMarketView extends MarkerView {

    private RectF mBound;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public CustomMarketView(Context context, int layoutResource) {
        super(context, layoutResource);

        mBound = new RectF();
    }

    @Override
    public void draw (Canvas canvas, float posX, float posY) {

        // The offset shifts the marker off the touched point; the same offset sets both the
        // drawing position and the stored bound.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();

        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        // Restoring to the saved count undoes the translate, so later chart drawing is not
        // shifted.
        canvas.restoreToCount(saveId);

        float left = posX + offset.x;
        float top = posY + offset.y;

        float right = left + getMeasuredWidth();
        float bottom = top + getMeasuredHeight();


        // The bound is only updated when the marker is drawn; before the first draw it stays an
        // empty rectangle, so no touch falls inside it.
        mBound.set(left, top, right, bottom);
    }

    public RectF getBound() {
        return mBound;
    }
}
