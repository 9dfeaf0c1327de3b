/*
 * Draws a vertical letter index and reports the letter under the finger to a listener while the
 * user touches or drags. dispatchTouchEvent maps the touch y to a slot in LETTERS, stores it in
 * currentIndex, shows it in the optional overlay TextView and calls invalidate. onDraw then paints
 * every slot, tinting the current one. Lifting the finger resets the index to -1 and hides the
 * overlay.
 */
package cn.rennetia.youxiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * 列表右侧字母索引条 A-Z
 */

public class SideLetterBar extends View {
    private OnLetterChangedListener onLetterChangedListener;
    /**
     * There are 30 entries, the last four blank. Blank entries take equal slots in both drawing
     * and hit testing, and touching them reports the blank string.
     */
    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" ,"" ," " ," " ," "};
    /**
     * -1 means no slot is highlighted. It is only set to a valid index while a listener is
     * present.
     */
    private int currentIndex = -1;
    private TextView overlay;
    private Paint paint = new Paint();
    private boolean touching = false;

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(Color.TRANSPARENT);
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division, for example height 600 over 30 entries gives 20px per slot. The
        // leftover pixels from a non-divisible height sit at the bottom.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {

            paint.setTextSize(getResources().getDimension(R.dimen.dimens12sp));
            paint.setColor(Color.GRAY);
            paint.setAntiAlias(true);

            if (i == currentIndex) {
                paint.setColor(getResources().getColor(R.color.colorOrange));
            }
            // Centers the text horizontally. Slot i's baseline is at the bottom of its slot, so i
            // = 2 with 20px slots draws at y = 60.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset clears size, color and antialiasing, which is why all three are set again at
            // the start of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        final OnLetterChangedListener listener = onLetterChangedListener;
        // This local shadows the field. With y = 45 and height 600, the index is 45 / 600 × 30 =
        // 2.25, truncated to 2 ("C"). A slightly negative y truncates toward zero and still maps
        // to 0.
        final int currentIndex = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                touching = false;
                this.currentIndex = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                break;
            // Falls through into MOVE, so the first touch selects a letter just as a drag does.
            case MotionEvent.ACTION_DOWN:
                touching = true;
            case MotionEvent.ACTION_MOVE:
                // A letter is reported only when the slot changes, so moving within one slot fires
                // once.
                if (oldIndex != currentIndex) {
                    // With no listener, the highlight and overlay do not change either.
                    if (listener != null) {
                        if (currentIndex >= 0 && currentIndex < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[currentIndex]);
                            this.currentIndex = currentIndex;
                            invalidate();
                            if (overlay != null) {
                                overlay.setVisibility(VISIBLE);
                                overlay.setText(LETTERS[currentIndex]);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every event is consumed and super is not called, so the onTouchEvent override below is
        // not reached through this dispatch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
