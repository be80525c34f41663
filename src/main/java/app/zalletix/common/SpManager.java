/*
 * Wraps one SharedPreferences store that keeps the user's payout account details, several feature
 * switches, the hot-search text, a price-explanation value and a Gson-serialised channel config,
 * each under its own fixed key. init must run once with the store before getInstance is used.
 * After that, every getter reads straight from the store with a fixed default, and every keep
 * method writes one key through an editor with apply(). keepChannelConfig is the one method that
 * writes two keys: it stores the config JSON and also copies the config's integral-mall flag into
 * the integral switch.
 */
package app.zalletix.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.zalletix.entity.resulte.ChannelConfig;

import com.google.gson.Gson;

public class SpManager {
    /**
     * Set only by init and null until init runs; a second init call replaces it with a wrapper
     * around the new store.
     */
    private static SpManager INSTANCE;
    private static final String SP_KEY_INVOICE = "invoice";
    private static final String SP_KEY_BALANCE = "balance";
    private static final String SP_KEY_INTEGRAL = "Integral";
    private static final String SP_KEY_BANK_NO = "bankno";
    private static final String SP_KEY_PET_CARD = "petCard";
    private static final String SP_KEY_BANK_NAME = "bankName";
    private static final String SP_KEY_BANK_BRANCH = "bankBranch";
    private static final String SP_KEY_BANK_NUMBER = "banknumber";
    private static final String SP_KEY_WX_ACCOUNT = "wxaccount";
    private static final String SP_KEY_ALIPAY_NAME = "alipayname";
    private static final String SP_KEY_WX_NAME = "wxname";
    private static final String SP_KEY_CLOSE_APPLY = "close_apply";
    private static final String SP_KEY_HOT_SEARCH = "hot_search";
    private static final String SP_KEY_ALIPAY_ACCOUNT = "alipayaccount";
    private static final String SP_KEY_CHANNEL_CONFIG = "channel_config";
    private static final String SP_KEY_BANK_IDCARD_NAME = "bankIdCardName";
    private static final String SP_KEY_PET_PRICE_EXPLAIN = "priceExplain";
    private static final String SP_KEY_SELF_PICK_CANCEL = "self_pick_cancel";
    private final SharedPreferences sharedPreferences;
    /**
     * Used only for the channel config, to turn it into JSON on save and back into a ChannelConfig
     * on load.
     */
    private Gson gson;

    private SpManager(SharedPreferences sharedPreferences) {
        this.gson = new Gson();
        this.sharedPreferences = sharedPreferences;
    }

    public static void init(SharedPreferences sharedPreferences) {
        INSTANCE = new SpManager(sharedPreferences);
    }

    /**
     * Returns null if init has not been called yet, so a caller that runs before it fails with a
     * NullPointerException on its first get or keep.
     */
    public static SpManager getInstance() {
        return INSTANCE;
    }
    //保存银行卡号
    public  void keepBankNumber(String bankNo){ sharedPreferences.edit().putString(SP_KEY_BANK_NUMBER,bankNo).apply();}
    /**
     * Reads the "banknumber" key, which is separate from the "bankno" key behind getBankNo, so the
     * two values are kept and returned independently; a value never saved reads as the empty
     * string.
     */
    public String getBankNumber(){return sharedPreferences.getString(SP_KEY_BANK_NUMBER,"");}

    //保存银行账号
    public  void keepBankNo(String bankNo) {sharedPreferences.edit().putString(SP_KEY_BANK_NO,bankNo).apply();}
    public String getBankNo(){return sharedPreferences.getString(SP_KEY_BANK_NO,"");}

    //保存银行卡名
    public String getBankName(){return sharedPreferences.getString(SP_KEY_BANK_NAME,"");}
    public void keepBankName(String bankName){ sharedPreferences.edit().putString(SP_KEY_BANK_NAME,bankName).apply();}

    //保存银行支行名
    public String getBankBranch(){return sharedPreferences.getString(SP_KEY_BANK_BRANCH,"");}
    public void keepBankBranch(String bankBranch){ sharedPreferences.edit().putString(SP_KEY_BANK_BRANCH,bankBranch).apply();}

    //保存银行用户名
    public String getBankIdCardName(){return sharedPreferences.getString(SP_KEY_BANK_IDCARD_NAME,"");}
    public void keepBankIdCardName(String idcardName){ sharedPreferences.edit().putString(SP_KEY_BANK_IDCARD_NAME,idcardName).apply();}

    //alipayAccount支付宝账号
    public String getAlipayAccount(){return sharedPreferences.getString(SP_KEY_ALIPAY_ACCOUNT,"");}
    public void keepAlipayAccount(String account){ sharedPreferences.edit().putString(SP_KEY_ALIPAY_ACCOUNT,account).apply();}

    //wxAccount微信账号
    public String getWxAccount(){return sharedPreferences.getString(SP_KEY_WX_ACCOUNT,"");}
    public void keepWxAccount(String account){ sharedPreferences.edit().putString(SP_KEY_WX_ACCOUNT,account).apply();}

    //wxName微信名字
    public String getWxName(){return sharedPreferences.getString(SP_KEY_WX_NAME,"");}
    public void keepWxName(String name){ sharedPreferences.edit().putString(SP_KEY_WX_NAME,name).apply();}

    //invoice发票账号
    public String getInvoice(){return sharedPreferences.getString(SP_KEY_INVOICE,"");}
    public void keepInvoice(String invoice){ sharedPreferences.edit().putString(SP_KEY_INVOICE,invoice).apply();}

    //alipayName支付宝名字
    public String getAlipayName(){return sharedPreferences.getString(SP_KEY_ALIPAY_NAME,"");}
    public void keepAlipayName(String name){ sharedPreferences.edit().putString(SP_KEY_ALIPAY_NAME,name).apply();}

    //热门搜索
    public String getHotSearch() { return sharedPreferences.getString(SP_KEY_HOT_SEARCH, ""); }

    public  void keepHotSearch(String hotSearch) {
        sharedPreferences.edit().putString(SP_KEY_HOT_SEARCH, hotSearch).apply();
    }

    //余额
    public void keepBalance(boolean isOpenBalance) { sharedPreferences.edit().putBoolean(SP_KEY_BALANCE, isOpenBalance).apply();}
    /**
     * Defaults to true when nothing was saved, so the balance feature counts as open until
     * keepBalance(false) is stored; the primitive read is boxed into the returned Boolean.
     */
    public Boolean getIsOpenBalance(){ return sharedPreferences.getBoolean(SP_KEY_BALANCE,true);}

    //积分
    public void keepIntegral(boolean isOpenIntegral) { sharedPreferences.edit().putBoolean(SP_KEY_INTEGRAL, isOpenIntegral).apply();}
    /**
     * Also defaults to true; besides keepIntegral, keepChannelConfig overwrites this value with
     * the config's integral-mall flag.
     */
    public Boolean getIsOpenIntegral(){ return sharedPreferences.getBoolean(SP_KEY_INTEGRAL,true);}

    //是否开启petCard
    public void keepOpenPetCard(boolean isOpenPetCard) { sharedPreferences.edit().putBoolean(SP_KEY_PET_CARD, isOpenPetCard).apply();}
    /**
     * Unlike balance and integral, this switch defaults to false, so it stays off until true is
     * kept.
     */
    public Boolean getIsOpenPetCard(){ return sharedPreferences.getBoolean(SP_KEY_PET_CARD,false);}

    //关闭申请入口
    public  boolean getHasCloseLeader(){ return sharedPreferences.getBoolean(SP_KEY_CLOSE_APPLY,false);}
    /**
     * Reads false until a value is kept, so by default the apply entry is not marked closed.
     */
    public  void keepHasCloseLeader(boolean close){ sharedPreferences.edit().putBoolean(SP_KEY_CLOSE_APPLY,close).apply();}

    //是否显示自提单是否可以自动取消的天数
    public boolean getIsSelfPickOrderCancelDays(){ return sharedPreferences.getBoolean(SP_KEY_SELF_PICK_CANCEL,false);}
    public  void keepisSelfPickOrderCancelDays(boolean isShow){ sharedPreferences.edit().putBoolean(SP_KEY_SELF_PICK_CANCEL,isShow).apply();}

    //保存价格说明
    public String getPriceExplain() { return sharedPreferences.getString(SP_KEY_PET_PRICE_EXPLAIN, ""); }
    /**
     * The argument is stored as given and read back by getPriceExplain, which returns the empty
     * string if nothing was kept.
     */
    public  void keepPriceExplain(String priceUrl) {
        sharedPreferences.edit().putString(SP_KEY_PET_PRICE_EXPLAIN, priceUrl).apply();
    }

    public void keepChannelConfig(ChannelConfig configVo){
        // A null config is ignored, leaving both the stored JSON and the integral switch
        // unchanged.
        if (configVo != null && gson != null) {
            sharedPreferences.edit().putString(SP_KEY_CHANNEL_CONFIG, gson.toJson(configVo)).apply();
            // After this call getIsOpenIntegral agrees with the stored config's integral-mall
            // setting, until keepIntegral is called on its own.
            keepIntegral(configVo.isOpenIntegralMall());//是否开启积分商城，写在渠道配置里
        }
    }

    public ChannelConfig getChannelConfig(){
        String config = sharedPreferences.getString(SP_KEY_CHANNEL_CONFIG, "");
        // An empty string means no config was ever kept; that case returns null, so callers must
        // check for null before reading fields.
        if(!TextUtils.isEmpty(config) && gson != null){
            // Builds a new ChannelConfig from the saved JSON on each call, so changes to the
            // returned object are not saved until keepChannelConfig is called with it.
            return gson.fromJson(config,ChannelConfig.class);
        }
        return null;
    }
}
