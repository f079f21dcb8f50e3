/*
 * A TextView with only the constructor that layout inflation uses, so it is meant for XML layouts.
 */
package com.brinobex.phonelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BlackTextView extends TextView {

    public BlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
