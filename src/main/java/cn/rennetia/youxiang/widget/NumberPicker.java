/*
 * Horizontal control with reduce and add buttons around a number label. The label text is the
 * single source of truth. The buttons and setCurNumber only set the text, and a text watcher
 * parses it into curNumber, enables or disables each button against the bounds and notifies the
 * listener. Bounds are kept by disabling the buttons at the limits and by setCurNumber ignoring
 * out-of-range values.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.R;

import com.orhanobut.logger.Logger;

/**
 * 带加减按钮的数字选择控件
 */
public class NumberPicker extends LinearLayout {

    /**
     * The bounds are inclusive. Changing them does not re-check the current number or the button
     * states until the text next changes.
     */
    private int min = 0;
    private int max = 100;
    private int curNumber = 0;

    private OnNumberChangedListener onNumberChangedListener;

    ImageView btnReduce;
    FontTextView number;
    ImageView btnAdd;

    public NumberPicker(Context context) {
        this(context, null, 0);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_number_picker, this);
        setBackgroundResource(R.drawable.shape_number_picker_bg);

        btnReduce = (ImageView) findViewById(R.id.btn_reduce);
        number = (FontTextView) findViewById(R.id.number);
        btnAdd = (ImageView) findViewById(R.id.btn_add);

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the label passes through here, so text that is not a whole
                // number throws NumberFormatException.
                curNumber = Integer.valueOf(s.toString());
                // Example with max 100: at 99 add stays enabled, and once it sets 100 the add
                // button is disabled.
                btnAdd.setEnabled(curNumber < max);
                btnReduce.setEnabled(curNumber > min);
                if (onNumberChangedListener != null){
                    onNumberChangedListener.onNumberChanged(NumberPicker.this, curNumber);
                }
            }
        });

        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("btnReduce="+curNumber);
                // Only sets the text. The watcher then updates curNumber and notifies the
                // listener.
                number.setText(String.valueOf(curNumber - 1));
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("btnAdd="+curNumber);
                number.setText(String.valueOf(curNumber + 1));
            }
        });

        // Setting the text to 0 runs the watcher once to set curNumber and the button states. No
        // listener is set yet, so nothing is notified.
        setCurNumber(0);
    }

    public void setOnNumberChangedListener(OnNumberChangedListener onNumberChangedListener) {
        this.onNumberChangedListener = onNumberChangedListener;
    }

    public void setCurNumber(int number) {
        // Values outside min to max are ignored without notice and leave the number as it was.
        if (number >= min && number <= max){
            this.number.setText(String.valueOf(number));
        }
    }

    public int getCurNumber() {
        return curNumber;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public interface OnNumberChangedListener {
        void onNumberChanged(NumberPicker picker, int curNumber);
    }

}
