/*
 * Opens customer service for the current user. Depending on the commercial string resource, it
 * either starts an online chat carrying an order-tagged parameter string, or shows a dialog
 * offering to phone a fixed number. The chat path depends on Constants holding a platform template
 * id and the logged-in customer info as JSON.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BuildConfig;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.xiaonengchat.CustomerServiceChatUtils;
import app.quanqiuwa.bussinessutils.utils.StringUtils;

import cn.hotapk.fastandrutils.utils.FToastUtils;
import cn.ntalker.manager.bean.ChatParamsBody;

import com.google.gson.Gson;

public class CallServiceUtils {
    public static CallServiceUtils callInstance;
    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static CallServiceUtils getInstance() {
        if (callInstance == null) {
            synchronized (CallServiceUtils.class) {
                callInstance = new CallServiceUtils();
                return callInstance;
            }
        }
        return callInstance;
    }

    /**
     * 联系客服
     */
    public void callService(Activity context, TextView tv_call, String orderNo) {
        // For "0", the visibility of tv_call follows UIHelper.isShowService; a value other than
        // "0" or "1" does nothing.
        if ("0".equals(context.getResources().getString(R.string.commercial))) {
            //是否开通在线客服
            if (UIHelper.isShowService(context)) {
                tv_call.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(Constants.getPlatFormTemplatedId())) {
                    // Constants.getInfo is parsed as JSON into the customer bean, whose id and
                    // phone go into erpparam.
                    LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
                    ChatParamsBody body = new ChatParamsBody();
                    body.templateId = Constants.getPlatFormTemplatedId();
                    // Fields are joined with underscores in a fixed order: customer id, the
                    // literal 2, app version name, Android, app name, phone, channel id and
                    // orderNo; a null orderNo appears as the text null.
                    body.erpparam = "" + customerInfoBean.getCustomerId() + "_2_" + BuildConfig.VERSION_NAME + "_Android_" + context.getResources().getString(R.string.app_name) + "_" + customerInfoBean.getPhone() + "_" + Constants.getChannelId() + "_" + orderNo;
                    CustomerServiceChatUtils.getInstance().startChat(context, body);
                } else {
                    FToastUtils.init().setGrivity(Gravity.CENTER);
                    FToastUtils.init().show("当前门店暂未开通在线客服业务，请联系平台客服");
                }
            } else {
                tv_call.setVisibility(View.GONE);
            }
        } else if ("1".equals(context.getResources().getString(R.string.commercial))) {
            String phoneNum = "400-000-0000";
            showCallDialog(context, phoneNum);
        }
    }

    public void showCallDialog(Activity context, final String phoneNum) {
        final HintDialog hintDialog = DialogUtils.getInstance()
                .getHintDialog(context, phoneNum, "", "取消", "呼叫", null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                // The dialog closes before the dial screen opens; the left button only closes it.
                hintDialog.dismiss();
                UIHelper.startToPhone(context, phoneNum);
            }

            @Override
            public void onCentreClickListener() {

            }
        });
        hintDialog.show();
    }
}
