/*
 * Runs the order payment screen: it shows the order number, the amount, the payment deadline and
 * the user's balance, and turns a tap on the pay button into one presenter request. That request
 * pays from the balance alone, from the balance plus Alipay or WeChat, or from the third party
 * alone. The presenter reports back through the PayOrderContract.View methods. Third-party SDK
 * results arrive through the PayResultListener methods and are funnelled into the same dealPay*
 * handlers. The trade number recorded from either side is later used to ask the server for the
 * final result.
 */
package app.zalletix.zpage.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.quanqiuwa.bussinessutils.utils.BaseParser;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.entity.resulte.BalanceResultEntity;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.proxy.ThirdPayProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.pop.PwdPayPopupWindow;

/**
 * 订单支付页：余额（输入支付密码）、支付宝、微信，余额不足时可与其中一种组合
 */
public class PayActivity extends BaseActivity implements PayOrderContract.View, ThirdPayProxy.PayResultListener {
    /**
     * Read from the "successBean" extra and used for the order number and amount throughout, so
     * the extra must be present or onCreate fails on its first getOrderNo call.
     */
    private ConfirmSuccessBean successBean;
    private TextView tvPayTime;
    private TextView tvPayState;
    private CheckBox cbBalance;
    private RadioButton rbWxpay;
    private Button btnPay;
    PwdPayPopupWindow pwdPopup;
    private ThirdPayProxy thirdPayProxy;
    private PayOrderPresenter presenter;
    /**
     * Stays null until dealTradeNo runs, either from the presenter on the Alipay/WeChat paths or
     * from onDealOnNext; onResume checks for null so it never queries without a trade.
     */
    private String tradeNo;
    /**
     * Kept as the server's text; "0" lets the label render before loadBalance answers, and it is
     * also the amount sent for a part payment.
     */
    private String balance = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTitle(R.string.pay_title);
        successBean = (ConfirmSuccessBean) getIntent().getSerializableExtra("successBean");
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvPayState = (TextView) findViewById(R.id.tv_pay_state);
        cbBalance = (CheckBox) findViewById(R.id.cb_pay_balance);
        rbWxpay = (RadioButton) findViewById(R.id.rb_pay_wxpay);
        btnPay = (Button) findViewById(R.id.btn_pay);
        ((TextView) findViewById(R.id.tv_pay_order_no)).setText(getString(R.string.pay_order_no, successBean.getOrderNo()));
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(getString(R.string.pay_amount, successBean.getAmount()));
        cbBalance.setText(getString(R.string.pay_balance, balance));
        btnPay.setOnClickListener(v -> pay());

        // The proxy is built before the presenter because both share this one instance, and this
        // activity is its listener for SDK results.
        thirdPayProxy = new ThirdPayProxy();
        thirdPayProxy.setPayResultListener(this);
        presenter = new PayOrderPresenter(this, this, thirdPayProxy);
        // The deadline and balance requests run independently, and each updates only its own view
        // when it answers.
        presenter.getOrderPayTime(successBean.getOrderNo());
        loadBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 银联走支付宝没有回调，回到本页时查交易结果
        if (thirdPayProxy.isYinLianPay() && tradeNo != null) {
            thirdPayProxy.queryThirdPayResult(tradeNo);
        }
    }

    private void loadBalance() {
        // Needs a logged-in user for the customer id; only success is handled, so on failure the
        // label and field keep their last value.
        NetFactory.SERVICE_API.getUserBalance(LoginManager.getInstance().getUserInfo().getCustomerId(),
                getString(R.string.easy_channel_no), Constants.getChannelId())
                .subscribe(new SuccessObserver<BalanceResultEntity>() {
                    @Override
                    public void onSuccess(BalanceResultEntity model) {
                        balance = model.getBalance();
                        cbBalance.setText(getString(R.string.pay_balance, balance));
                    }
                });
    }

    /**
     * 勾选余额：余额够则只用余额，不够则余额加所选第三方；未勾选只用所选第三方
     */
    private void pay() {
        String orderNo = successBean.getOrderNo();
        // Anything other than WeChat, including no radio checked, falls back to Alipay.
        String third = rbWxpay.isChecked() ? Constants.PAYCHANNEL_WXPAY : Constants.PAYCHANNEL_ALIPAY;
        if (!cbBalance.isChecked()) {
            // Without balance the third channel is passed as both payType and thirdPayType, with
            // an empty password and "0" balance.
            presenter.dealBalancePayAndThirdPay(orderNo, third, "", "0", third);
            return;
        }
        // Evaluated at tap time and captured by the listener: balance "30" against amount "20"
        // pays 20 from the balance alone, while "12" against "20" pays 12 from the balance and the
        // rest through the third party.
        boolean enough = BaseParser.parseDouble(balance) >= BaseParser.parseDouble(successBean.getAmount());
        // Kept in a field so the later callbacks can dismiss it or show a password error on it.
        pwdPopup = PopUtils.getInstance().getPwdPopup(this, R.style.pay_pop_anim);
        pwdPopup.setOnPwdInputListener(pwd -> {
            if (enough) {
                // An empty third channel makes the presenter report success as soon as the balance
                // call succeeds.
                presenter.dealBalancePayAndThirdPay(orderNo, Constants.PAYCHANNEL_BALANCE, pwd, successBean.getAmount(), "");
            } else {
                presenter.dealBalancePayAndThirdPay(orderNo, Constants.PAYCHANNEL_BALANCE, pwd, balance, third);
            }
        });
        pwdPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The popup may never have been shown (third-party-only path) or may already be closed when a
     * callback arrives.
     */
    private void dismissPwdPopup() {
        if (pwdPopup != null && pwdPopup.isShowing()) {
            pwdPopup.dismiss();
        }
    }

    @Override
    public void dealBalanceResult(String thirdResult) {
        dismissPwdPopup();
        // The balance part is done; the presenter then starts the third-party part itself.
        tvPayState.setText(R.string.pay_balance_part);
    }

    @Override
    public void dealPayFail() {
        dismissPwdPopup();
        tvPayState.setText(R.string.pay_fail);
    }

    @Override
    public void dealPayUnknown(ThirdPayResultBean payResultBean) {
        tvPayState.setText(R.string.pay_unknown);
    }

    @Override
    public void dealPaySuccess(boolean isThird) {
        dismissPwdPopup();
        tvPayState.setText(R.string.pay_success);
        btnPay.setEnabled(false);
        if (!isThird) {
            loadBalance();
        }
    }

    @Override
    public void dealTradeNo(String orderNo) {
        tradeNo = orderNo;
    }

    @Override
    public void onPayPwdError(String theNum, String msg) {
        // theNum holds only the digits the presenter pulled from the message, so a message with no
        // digits is shown as is.
        pwdPopup.showError(TextUtils.isEmpty(theNum) ? msg : getString(R.string.pay_pwd_error, theNum));
    }

    @Override
    public void onLimitingError() {
        // After the lock, balance is unchecked and disabled, so the next pay() takes the
        // third-party-only branch.
        dismissPwdPopup();
        cbBalance.setChecked(false);
        cbBalance.setEnabled(false);
        tvPayState.setText(R.string.pay_locked);
    }

    @Override
    public void onGetOrderPayTime(String times) {
        // The value is treated as milliseconds since the epoch (what Date(long) takes), any
        // fraction is dropped by the cast, and it is formatted in the device time zone.
        long deadline = (long) BaseParser.parseDouble(times);
        tvPayTime.setText(getString(R.string.pay_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(deadline))));
    }

    /**
     * SDK 说成功后再向服务端确认交易
     */
    @Override
    public void onPaySuccess() {
        // The SDK's word alone does not mark success; the server query with tradeNo leads to
        // onThirdPaySuccess, onThirdPayFailed or onThirdPayUnknown.
        thirdPayProxy.queryThirdPayResult(tradeNo);
    }

    @Override
    public void onPayCancel() {
        // Cancel, SDK failure and both dealing errors all end in the same failed state, with the
        // popup closed.
        dealPayFail();
    }

    @Override
    public void onPayFail() {
        dealPayFail();
    }

    @Override
    public void onDealError(String errorCode, String errorMsg) {
        dealPayFail();
    }

    @Override
    public void onDealCancel() {
        dealPayFail();
    }

    @Override
    public void onDealOnNext(String tradeNo) {
        dealTradeNo(tradeNo);
    }

    @Override
    public void onThirdPaySuccess() {
        // Marked as a third-party success so the balance is not reloaded.
        dealPaySuccess(true);
    }

    @Override
    public void onThirdPayFailed() {
        dealPayFail();
    }

    @Override
    public void onThirdPayUnknown(ThirdPayResultBean model) {
        dealPayUnknown(model);
    }
}
