package app.zalletix.model.javabean;

/**
 * @desChinese 门店配置
 */

public class ConfigVo {
	/**
	 * priceDescUrl	String	可选	价保规则
	 * isOpenPetCard       Boolean	可选	true：开启，false：关闭
	 * selfPickOrderCancelDays	int	可选	自取单取消时间
	 */

	private String priceDescUrl;
	private boolean isOpenPetCard;
	private boolean isOpenBalance;
	private int selfPickOrderCancelDays;

	public String getPriceDescUrl() {
		return priceDescUrl;
	}

	public boolean isOpenPetCard() {
		return isOpenPetCard;
	}

	public boolean isOpenBalance() {
		return isOpenBalance;
	}

	/**
	 * The day count is 0 when the config omits the field.
	 */
	public int getSelfPickOrderCancelDays() {
		return selfPickOrderCancelDays;
	}
}
