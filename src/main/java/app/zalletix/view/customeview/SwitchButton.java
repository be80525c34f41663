/*
 * Subclasses SwitchCompat with only the XML-inflation constructor and adds no behaviour of its
 * own.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关按钮
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
