/*
 * Dialog fragment that shows a live shop path in the shared dialog_message layout. newInstance
 * stores the path in the arguments Bundle, which the framework keeps when it recreates the
 * fragment, and onCreateView reads it back into the content text.
 */
package app.zalletix.zpage.live.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 直播店铺弹窗
 */
public class ShopListDialog extends DialogFragment {

    private static final String LIVE_PATH = "livePath";

    /**
     * Create the dialog through this factory: with the bare constructor getArguments returns null
     * and onCreateView fails reading the path.
     */
    public static ShopListDialog newInstance(String livePath) {
        ShopListDialog dialog = new ShopListDialog();
        Bundle args = new Bundle();
        args.putString(LIVE_PATH, livePath);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText("直播店铺");
        ((TextView) view.findViewById(R.id.dialog_content)).setText(getArguments().getString(LIVE_PATH));
        view.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
