/*
 * Presenter and view contract for listing the user's bound cards and unbinding one by card id and
 * phone number, each with a success callback on the view.
 */
package app.zalletix.zpage.petcard.contact;

import android.app.Activity;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PetCardEntity;

import java.util.List;

public interface PetCardCenterContact {
    interface Presenter {
        //获取绑定列表
        void getBindList(Activity activity);

        //解绑
        void unBind(Activity activity,String cardId,String phoneNo);
    }
    interface  View extends BaseView{
        //获取绑定列表成功
        void  getBindListSuccess(List<PetCardEntity> data);
        //解绑
        void getUnbindSuccess();
    }
}
