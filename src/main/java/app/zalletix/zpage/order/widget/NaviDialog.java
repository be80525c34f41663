/*
 * Dialog fragment that shows a latitude and longitude passed through newInstance and, on the go
 * button, opens them as a geo URI in any installed app that handles map views. The values live in
 * the arguments Bundle, so they survive fragment recreation.
 */
package app.zalletix.zpage.order.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.zalletix.R;

/**
 * 查看地图和导航弹窗
 */
public class NaviDialog extends DialogFragment {

    private static final String LAT = "lat";
    private static final String LNG = "lng";

    public static NaviDialog newInstance(String lat, String lng) {
        NaviDialog dialog = new NaviDialog();
        Bundle args = new Bundle();
        args.putString(LAT, lat);
        args.putString(LNG, lng);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once here and captured by the click lambda below.
        String lat = getArguments().getString(LAT);
        String lng = getArguments().getString(LNG);
        View view = inflater.inflate(R.layout.dialog_navi, container, false);
        ((TextView) view.findViewById(R.id.dialog_navi_lat)).setText("纬度：" + lat);
        ((TextView) view.findViewById(R.id.dialog_navi_lng)).setText("经度：" + lng);
        view.findViewById(R.id.dialog_navi_go).setOnClickListener(v -> {
            // The same pair is used as position and query: lat "31.2", lng "121.5" give
            // "geo:31.2,121.5?q=31.2,121.5", so the map centers on the point and marks it. The
            // strings go in exactly as passed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
            // With no app to handle the intent, startActivity throws ActivityNotFoundException;
            // the dialog then stays open and a toast explains, while on success it dismisses.
            try {
                startActivity(intent);
                dismiss();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "未找到地图应用", Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
