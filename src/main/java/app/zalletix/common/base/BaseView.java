package app.zalletix.common.base;

/**
 * MVP 中 View 的基础接口
 */
public interface BaseView {
}
