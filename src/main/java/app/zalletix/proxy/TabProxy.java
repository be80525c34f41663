/*
 * Wraps a MagicIndicator tab strip. The Builder collects a context, the indicator, an optional
 * ViewPager, a template title view, a template indicator and the adjust-mode flag. The private
 * constructor turns these into a CommonNavigator whose adapter copies the templates for each tab.
 * Titles arrive later through setTitleList, which calls notifyData so the navigator rebuilds;
 * until then the strip has no tabs. Tab clicks move the bound ViewPager and report the index to
 * the click observer. setIndexObserver instead reports page selections coming from the pager
 * itself, which can be given at build time or attached later through bind.
 */
package app.zalletix.proxy;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import app.zalletix.common.base.BaseObserver;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 代理模式封装TAB组件管理
 */

public class TabProxy {
    private Context context;
    /**
     * May be null. Every use except bind checks for null. The tab click handler reads this field
     * at click time, so a pager attached later through bind is the one that clicks switch.
     */
    private ViewPager viewPager;
    private MagicIndicator indicator;
    /**
     * Stored by reference, so edits made to the list later appear only after notifyData.
     */
    private List<String> titleList;//标题
    /**
     * Read inside each click handler when the click happens, so setting it after the tabs exist
     * still takes effect.
     */
    private BaseObserver<Integer> observer;//自定义tab点击监听
    private CommonNavigator commonNavigator;

    /**
     * @param context         上下文
     * @param indicator       磁性指示器
     * @param viewPager       页面
     * @param iPagerTitleView tab样式
     * @param iPagerIndicator 指示器样式
     * @param isAdjustMode    是否自适应模式
     */
    private TabProxy(Context context, MagicIndicator indicator, ViewPager viewPager,
                     IPagerTitleView iPagerTitleView, IPagerIndicator iPagerIndicator, boolean isAdjustMode) {
        // The template views are captured by the adapter below and are never placed in the strip
        // themselves. Each tab gets a fresh copy, because one Android view instance cannot have
        // two parents.
        this.context = context;
        this.viewPager = viewPager;
        this.indicator = indicator;
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(isAdjustMode);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero tabs while no titles are set, so building before setTitleList draws an
                // empty strip.
                return titleList != null ? titleList.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView subiPagerTitleView = null;
                // Only a ColorTransitionPagerTitleView template is handled. For any other template
                // type, or a null one, this method returns null.
                if (iPagerTitleView instanceof ColorTransitionPagerTitleView) {
                    ColorTransitionPagerTitleView template = ((ColorTransitionPagerTitleView) iPagerTitleView);
                    subiPagerTitleView = new ColorTransitionPagerTitleView(context);
                    subiPagerTitleView.setNormalColor(template.getNormalColor());
                    subiPagerTitleView.setSelectedColor(template.getSelectedColor());
                    subiPagerTitleView.setLeft(template.getLeft());
                    subiPagerTitleView.setRight(template.getRight());
                    subiPagerTitleView.setPadding(template.getPaddingLeft(), template.getPaddingTop(), template.getPaddingRight(), template.getPaddingBottom());
                    // getTextSize reports pixels, so the copy uses COMPLEX_UNIT_PX. A 16sp
                    // template on a 3x screen reads 48, and setTextSize(48) without a unit would
                    // treat that as 48sp and give 144px.
                    subiPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
                    // A null list leaves the tab without text rather than throwing.
                    if (titleList != null) {
                        subiPagerTitleView.setText(titleList.get(index));
                    }

                    // Bold is forced on every tab, whatever typeface the template has.
                    subiPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // index is fixed per tab, while the pager and observer fields are read at
                    // click time. The page switch runs before the observer is told.
                    subiPagerTitleView.setOnClickListener(v -> {
                        if (TabProxy.this.viewPager != null) {
                            TabProxy.this.viewPager.setCurrentItem(index);
                        }
                        if (observer != null) {
                            observer.onNext(index);
                        }
                    });
                }
                return subiPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                IPagerIndicator subiPagerIndicator = null;
                // Two indicator template types are copied: their mode, line size, colors, radius,
                // offsets and interpolators. Any other type yields null.
                if (iPagerIndicator instanceof LinePagerIndicator) {
                    LinePagerIndicator template = ((LinePagerIndicator) iPagerIndicator);
                    subiPagerIndicator = new LinePagerIndicator(context);
                    ((LinePagerIndicator) subiPagerIndicator).setMode(template.getMode());
                    ((LinePagerIndicator) subiPagerIndicator).setLineWidth(template.getLineWidth());
                    ((LinePagerIndicator) subiPagerIndicator).setLineHeight(template.getLineHeight());
                    // Colors are copied only when the template has a list. The list is turned into
                    // an Integer array for setColors.
                    if (template.getColors() != null) {
                        ((LinePagerIndicator) subiPagerIndicator).setColors(template.getColors().toArray(new Integer[]{}));
                    }
                    ((LinePagerIndicator) subiPagerIndicator).setRoundRadius(template.getRoundRadius());
                    ((LinePagerIndicator) subiPagerIndicator).setYOffset(template.getYOffset());
                    ((LinePagerIndicator) subiPagerIndicator).setXOffset(template.getXOffset());
                    ((LinePagerIndicator) subiPagerIndicator).setStartInterpolator(template.getStartInterpolator());
                    ((LinePagerIndicator) subiPagerIndicator).setEndInterpolator(template.getEndInterpolator());
                } else if (iPagerIndicator instanceof CustomerLinePagerIndicator) {
                    // The same copy as the branch above, plus the gradient color that only this
                    // type carries.
                    CustomerLinePagerIndicator template = ((CustomerLinePagerIndicator) iPagerIndicator);
                    subiPagerIndicator = new CustomerLinePagerIndicator(context);
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setMode(template.getMode());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setLineWidth(template.getLineWidth());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setLineHeight(template.getLineHeight());
                    if (template.getColors() != null) {
                        ((CustomerLinePagerIndicator) subiPagerIndicator).setColors(template.getColors().toArray(new Integer[]{}));
                    }
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setRoundRadius(template.getRoundRadius());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setYOffset(template.getYOffset());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setXOffset(template.getXOffset());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setStartInterpolator(template.getStartInterpolator());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setEndInterpolator(template.getEndInterpolator());
                    ((CustomerLinePagerIndicator) subiPagerIndicator).setGradientColor(template.getGradientColor());
                }

                return subiPagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Binding is skipped when no pager is given; bind can attach one later.
        if (this.viewPager != null) {
            ViewPagerHelper.bind(indicator, this.viewPager);
        }
    }

    /**
     * Has no null check, unlike the constructor. Besides binding the indicator, it redirects tab
     * clicks to this pager, because clicks read the field.
     */
    public void bind(ViewPager viewPager) {
        this.viewPager = viewPager;
        ViewPagerHelper.bind(indicator, this.viewPager);
    }

    /**
     * Keeps the caller's list rather than a copy, and refreshes the tabs at once.
     */
    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
        notifyData();
    }

    public void setTitleList(String... titleList) {
        // Arrays.asList gives a fixed-size list backed by the arguments. Calling with no arguments
        // yields an empty list, so the strip shows no tabs.
        this.titleList = Arrays.asList(titleList);
        notifyData();
    }

    /**
     * 通知数据变化
     */
    public void notifyData() {
        if (commonNavigator != null) {
            commonNavigator.notifyDataSetChanged();
        }
    }

    public CommonNavigator getCommonNavigator() {
        return commonNavigator;
    }

    /**
     * 设置tab选中监听
     *
     * @param observer 监听器
     */
    public void setIndexObserver(BaseObserver<Integer> observer) {
        // Adds a new listener on each call and never removes older ones, so after two calls both
        // observers receive every selection. A pager must already be bound, since
        // addOnPageChangeListener drops the listener when there is none.
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires when the page actually changes, whether by swipe or by setCurrentItem. A
                // tab click can therefore notify both this observer and the click observer.
                if (observer != null) {
                    observer.onNext(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Does nothing when no pager is bound yet.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * 设置tab自定义点击监听
     *
     * @param observer 监听器
     */
    public void setTabOnClickObserver(BaseObserver<Integer> observer) {
        this.observer = observer;
    }

    /**
     * Only the context reference is dropped. The pager, indicator, navigator, titles and click
     * observer stay referenced.
     */
    public void destroy() {
        this.context = null;
    }

    /**
     * 构造器
     */
    public static class Builder {
        private Context context;
        private MagicIndicator indicator;
        private ViewPager viewPager;
        private IPagerTitleView iPagerTitleView;
        private IPagerIndicator iPagerIndicator;
        private boolean isAdjustMode;

        /**
         * Each add method returns the builder for chaining. Values never added stay null, or false
         * for the adjust flag.
         */
        public Builder addContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addMagicIndicator(MagicIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder addViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder addIPagerTitleView(IPagerTitleView iPagerTitleView) {
            this.iPagerTitleView = iPagerTitleView;
            return this;
        }


        public Builder addIPagerIndicator(IPagerIndicator iPagerIndicator) {
            this.iPagerIndicator = iPagerIndicator;
            return this;
        }

        public Builder addIsAdjustMode(boolean isAdjustMode) {
            this.isAdjustMode = isAdjustMode;
            return this;
        }

        /**
         * indicator must be set, because the constructor calls setNavigator on it. viewPager may
         * be left out and bound later through bind.
         */
        public TabProxy build() {
            return new TabProxy(context, indicator, viewPager, iPagerTitleView, iPagerIndicator, isAdjustMode);
        }
    }
}
