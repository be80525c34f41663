/*
 * One read-only boolean flag, false by Java default until filled.
 */
package app.zalletix.entity.resulte;

/**
 * 渠道配置
 */
public class ChannelConfig {
    /**
     * 是否开启积分商城
     */
    private boolean openIntegralMall;

    public boolean isOpenIntegralMall() {
        return openIntegralMall;
    }
}
