package com.sybevo.voicechangerzh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Bars of the recording's level, newest at the right; older bars scroll off at the left. Once the
 * take is over the bars turn grey and no more values are taken until clear().
 */
public class WaveView extends View {
    private static final int BAR_WIDTH = 6;
    private static final int BAR_GAP = 4;
    private final LinkedList<Integer> values = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasOver = false;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * value is a bar height from 0 to 99.
     */
    public void putValue(int value) {
        if (hasOver) {
            return;
        }
        values.add(Math.max(0, Math.min(99, value)));
        int max = Math.max(1, getWidth() / (BAR_WIDTH + BAR_GAP));
        while (values.size() > max) {
            values.removeFirst();
        }
        invalidate();
    }

    public void setHasOver(boolean hasOver) {
        this.hasOver = hasOver;
        invalidate();
    }

    public void clear() {
        values.clear();
        hasOver = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(hasOver ? Color.GRAY : Color.rgb(0xE5, 0x39, 0x35));
        int height = getHeight();
        float x = getWidth() - BAR_WIDTH;
        for (int i = values.size() - 1; i >= 0 && x >= 0; i--) {
            float bar = Math.max(2, height * values.get(i) / 100f);
            float top = (height - bar) / 2;
            canvas.drawRect(x, top, x + BAR_WIDTH, top + bar, paint);
            x -= BAR_WIDTH + BAR_GAP;
        }
    }
}
