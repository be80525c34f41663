/*
 * Lets the user enter or edit a real name and ID card number and saves them through checkCard.
 * When a RealNameResult arrives under REAL_NAME_ID, the fields are prefilled and its id is sent so
 * the request refers to that record. The screen closes only from onSuccess, after a success toast.
 */
package app.zalletix.zpage.confirmorder;

import android.os.Bundle;
import android.widget.EditText;

import java.util.HashMap;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.RealResult;
import app.zalletix.remote.NetFactory;

/**
 * 实名认证：填写或修改姓名与身份证号（extra REAL_NAME_ID 带入要修改的信息）
 */
public class RealNameActivity extends BaseActivity {
    public static final String REAL_NAME_ID = "realNameId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        setTitle("实名认证");
        EditText etName = (EditText) findViewById(R.id.et_real_name);
        EditText etIdCard = (EditText) findViewById(R.id.et_id_card);
        // Null when the extra is absent, the new-entry case: fields start empty and no "id" key is
        // sent.
        RealNameResult realName = (RealNameResult) getIntent().getSerializableExtra(REAL_NAME_ID);
        if (realName != null) {
            etName.setText(realName.getName());
            etIdCard.setText(realName.getIdCardNo());
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Rebuilt on every tap from the current field text, trimmed, so surrounding spaces are
            // never sent.
            HashMap<String, Object> map = new HashMap<>();
            if (realName != null) {
                map.put("id", realName.getId());
            }
            map.put("name", etName.getText().toString().trim());
            map.put("idCardNo", etIdCard.getText().toString().trim());
            // This code finishes the activity only in onSuccess; any other outcome is left to
            // SuccessObserver and the screen stays open.
            NetFactory.SERVICE_API.checkCard(map).subscribe(new SuccessObserver<RealResult>() {
                @Override
                public void onSuccess(RealResult result) {
                    ToastCenter.init().showCenter("保存成功");
                    finish();
                }
            });
        });
    }
}
