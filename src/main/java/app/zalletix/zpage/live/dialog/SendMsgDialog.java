/*
 * Dialog fragment that fills the shared dialog_message layout with the live message title and
 * dismisses itself from the close button. newInstance passes no arguments, so nothing needs
 * restoring from a Bundle when the fragment is recreated.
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
 * 直播发送消息弹窗
 */
public class SendMsgDialog extends DialogFragment {

    public static SendMsgDialog newInstance() {
        return new SendMsgDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText("直播发送消息");
        view.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
