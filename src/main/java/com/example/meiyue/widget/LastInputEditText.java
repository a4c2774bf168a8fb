/*
 * An EditText subclass whose three constructors and selection hook all just call EditText, so it
 * behaves like a plain EditText.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText{

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LastInputEditText(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Only forwards to EditText; the selection stays where the user or caller placed it.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

    }


}
