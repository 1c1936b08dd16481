/*
 * A RelativeLayout that measures itself with a single measure spec for both width and height, so
 * its sides come out equal. Its constructors only pass their arguments through to the parent.
 */
package com.galveza.qrcode.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument parent constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(21)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        // The packed spec ints are compared directly; for example, with width EXACTLY 300 and
        // height EXACTLY 500, the height spec is larger and both sides measure 500.
        if (widthMeasureSpec > heightMeasureSpec) {
            size = widthMeasureSpec;
        } else {
            size = heightMeasureSpec;
        }
        super.onMeasure(size, size);
    }
}
