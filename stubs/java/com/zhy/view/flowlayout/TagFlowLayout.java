// Stand-in for hongyang's flowlayout-lib TagFlowLayout (no registry serves it): a FlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views go in bare, unlike the library, which wraps each in a selectable TagView.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
