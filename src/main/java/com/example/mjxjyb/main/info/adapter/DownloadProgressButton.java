/*
 * Text button that paints a translucent bar from its left edge in proportion to progress, then
 * draws its text over the bar.
 */
package com.example.mjxjyb.main.info.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/*
* 下载进度按钮：已下载的部分画在文字后面
* */
public class DownloadProgressButton extends TextView {
    private Paint paint = new Paint();
    private int progress;
    private int state;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66F05A28);
    }

    public void setProgress(int progress) {
        // Clamped so the bar never goes past either edge: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps partial widths, so 37 on a 200 px view fills 74 px; drawing before
        // super keeps the text on top.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
