/*
 * Tracks one press at a time in a TextView's text. On touch down it either highlights the link
 * under the finger with a temporary background span and selection, or colors the whole view and
 * marks the press as idle. On touch up it fires the pressed link's click, and on up or cancel it
 * removes the span, the selection and the view background. Every event returns false, so the
 * TextView's own touch handling still runs as well.
 */
package cn.rennetia.youxiang.view;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击链接时给被按下的链接加背景色的 LinkMovementMethod.
 * 按下的位置不在链接上时，整个 TextView 显示按下背景，且 {@link #isIdle()} 为 true，
 * 调用方据此决定是否把这次点击当作条目点击.
 */
public class HighlightLinkMovementMethod extends LinkMovementMethod {

    /**
     * 按下链接时链接的背景色
     */
    private final int linkPressedColor;
    /**
     * 按下链接以外的文字时 TextView 的背景色
     */
    private final int textPressedColor;

    /**
     * The span added on touch down and removed in reset. It is kept so that exactly this span can
     * be taken off again.
     */
    private BackgroundColorSpan pressedSpan;
    /**
     * The link pressed on the last touch down, or null when that press missed every link.
     */
    private ClickableSpan pressedLink;
    /**
     * 最近一次按下不在链接上
     */
    private boolean idle = true;

    public HighlightLinkMovementMethod(int linkPressedColor, int textPressedColor) {
        this.linkPressedColor = linkPressedColor;
        this.textPressedColor = textPressedColor;
    }

    public boolean isIdle() {
        return idle;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan[] links = findLinks(widget, buffer, event);
            if (links.length > 0) {
                idle = false;
                // When several spans cover the touched offset, only the first one returned is
                // used.
                pressedLink = links[0];
                int start = buffer.getSpanStart(pressedLink);
                int end = buffer.getSpanEnd(pressedLink);
                pressedSpan = new BackgroundColorSpan(linkPressedColor);
                buffer.setSpan(pressedSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, start, end);
            } else {
                idle = true;
                pressedLink = null;
                widget.setBackgroundColor(textPressedColor);
            }
            // 返回 false 让 TextView 继续处理，文字区域的点击和长按才能触发
            return false;
        } else if (action == MotionEvent.ACTION_UP) {
            // Move events are not checked, so the link fires on release even if the finger has
            // slid off it.
            if (pressedLink != null) {
                pressedLink.onClick(widget);
            }
            // idle is not reset here; it keeps the value from the last touch down.
            reset(widget, buffer);
            return false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            reset(widget, buffer);
            return false;
        }
        // Move and other actions change nothing, so the highlight stays until up or cancel.
        return false;
    }

    private void reset(TextView widget, Spannable buffer) {
        if (pressedSpan != null) {
            buffer.removeSpan(pressedSpan);
            pressedSpan = null;
        }
        pressedLink = null;
        Selection.removeSelection(buffer);
        widget.setBackgroundColor(Color.TRANSPARENT);
    }

    private ClickableSpan[] findLinks(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return new ClickableSpan[0];
        }
        // Converts the touch point into layout coordinates by subtracting the padding and adding
        // the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Takes the character offset nearest to x on that line and returns the clickable spans
        // covering it, or an empty array.
        int offset = layout.getOffsetForHorizontal(line, x);
        return buffer.getSpans(offset, offset, ClickableSpan.class);
    }
}
