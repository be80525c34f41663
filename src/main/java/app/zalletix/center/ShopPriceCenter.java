/*
 * Fills a PriceTagsView price row and a TAGFlowLayout row of promotion tags for one commodity list
 * entry, through one lazily created shared instance. The price entry points pick a branch from the
 * user's VIP type (or a given one) and the entry's price strings. A deposit presale price ends the
 * work early; otherwise ordinary, BJ or HJ handling decides whether the source price is struck
 * through, shown as a badge or hidden. dealPromotion clears the tag row and adds extend tags,
 * reordered promotion tags, a shipping tag and a purchase-limit tag, or a sold-count tag when
 * there is nothing else, and returns a tip string. The bindType value and the source view
 * remembered by dealSpikePrice live on the instance and carry over from one call to the next.
 */
package app.zalletix.center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ExtendTagEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.quanqiuwa.bussinessutils.utils.ListUtils;
import app.quanqiuwa.bussinessutils.utils.StringUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopPriceCenter {

    /**
     * The one shared instance; every caller that goes through getInstance works on it, so the
     * bindType and mSourceView fields below are shared by all of them.
     */
    private static ShopPriceCenter shopPriceCenter = null;

    private ShopPriceCenter() {
    }

    /**
     * Creates the instance on first use. The outer null check skips the lock once the instance
     * exists.
     */
    public static ShopPriceCenter getInstance() {
        if (shopPriceCenter == null) {

            synchronized (ShopPriceCenter.class) {
                // Checked again inside the lock so that two threads that both passed the first
                // check do not each create an instance.
                if (shopPriceCenter == null) {
                    shopPriceCenter = new ShopPriceCenter();
                }
            }
        }
        return shopPriceCenter;
    }


    /**
     * Shows the remaining-stock text only for a stock of 1 to 5. For example, a stock of 3 gives
     * "仅剩3件", while a stock of 0, a negative stock or a stock of 6 hides the text.
     */
    private void showOnlyLeft(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView) {
        if (listBean.getStock() <= 5 && listBean.getStock() > 0) {
            priceTagsView.setOnlyLeftText("仅剩" + listBean.getStock() + "件");

        } else {
            priceTagsView.hideOnlyLeft();
        }
    }

    /**
     * Passes -1 as the visibility, which makes the presale path hide the source price with
     * INVISIBLE.
     */
    public void dealPrice(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView, PriceConfig priceConfig) {
        dealPrice(listBean, priceTagsView, priceConfig, -1);


    }

    public void dealPrice(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView, PriceConfig priceConfig, int sourcePriceVisibility) {
        LoginResult.CustomerInfoBean customerInfoBean = LoginManager.getInstance().getUserInfo();
        // A user without VIP type info gets type 0. dealPriceByVipType has no case for 0, so only
        // the layout settings are applied and no price styling runs.
        dealPriceByVipType(listBean, priceTagsView, priceConfig, customerInfoBean.getVipType() != null ? customerInfoBean.getVipType().getVipType() : 0,sourcePriceVisibility);
    }

    /**
     * Applies the layout settings (the remaining-stock text, orientation, source-price margins)
     * before any price branch, so they take effect even when the presale check returns early.
     */
    public void dealPriceByVipType(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView, PriceConfig priceConfig, int vipType,int sourcePriceVisibility) {
        // A null config is replaced by a default PriceConfig, so every getter below can be called
        // without a null check.
        if (priceConfig == null)
            priceConfig = new PriceConfig();
        boolean isShowOnlyLeft = priceConfig.isShowOnlyLeft();
        if (isShowOnlyLeft) {
            showOnlyLeft(listBean, priceTagsView);
        }else {
            priceTagsView.hideOnlyLeft();
        }

        int orientation = priceConfig.getOrientation();
        priceTagsView.setOrientation(orientation);
        priceTagsView.setOriginalPriceMargin(priceConfig.getOriginalPriceLeftMargin(), priceConfig.getOriginalPriceTopMargin(), priceConfig.getOriginalPriceRightMargin(), priceConfig.getOriginalPriceBottomsMargin());
        // Removes any badge icon that an earlier call left on the same source TextView. The
        // strike-through branches do not clear it themselves.
        priceTagsView.getSourceText().setCompoundDrawables(null, null, null, null);

        // 如果是预售价格。
        if (checkAndDealPreSalePrice(priceTagsView,listBean,sourcePriceVisibility)) {
            return;
        }

        // Reached only when the entry has no deposit presale price. Type 1 goes through the
        // promotion-aware ordinary path, and types 2 and 3 compare the final and source prices.
        // dealBJ and dealHJ only change the visibility and style of the source text, not the price
        // strings.
        switch (vipType) {
            case 1:
                dealOrdinaryPrice(listBean, priceTagsView, priceConfig);
                break;
            case 2:
                dealBJ(listBean.getFinalPrice(), listBean.getSourcePrice(), priceTagsView, priceConfig);
                break;
            case 3:
                dealHJ(listBean.getFinalPrice(), listBean.getSourcePrice(), priceTagsView, priceConfig);
                break;
            default:
                break;
        }
    }


    /**
     * Returns true, after filling the view, only when the entry has a deposit presale map with a
     * non-empty source price. A null entry or view returns false and changes nothing.
     */
    public boolean checkAndDealPreSalePrice(PriceTagsView priceTagsView, CategoryCommoditiesResult.ListBean listBean, int sourcePriceVisibility) {

        boolean isPreSalePrice = false;

        if (listBean == null || priceTagsView == null) {
            return isPreSalePrice;
        }
        CategoryCommoditiesResult.ListBean.DepositPreSalePriceMap priceMap = listBean.getDepositPreSalePriceMap();
        if (priceMap != null && (!TextUtils.isEmpty(priceMap.getDepositPreSaleSourcePrice()))) {
            priceTagsView.setVipNormal();
            //数据装填
            TextView sourcePrice = priceTagsView.getSourceText();
            priceTagsView.setText(priceMap.getDepositPreSaleSourcePrice());
            // -1 means the caller gave no visibility. INVISIBLE is then used, which hides the
            // source price but keeps its space in the layout.
            if (sourcePriceVisibility != -1) {
                sourcePrice.setVisibility(sourcePriceVisibility);
            } else {
                sourcePrice.setVisibility(View.INVISIBLE);
            }
            isPreSalePrice = true;
        }
        return isPreSalePrice;
    }


    /**
     * Set by dealSpikePrice to the source TextView of the view it last filled, and read by
     * getSourceView. Because the instance is shared, it always points to the most recent spike
     * call, whichever list item that was.
     */
    private TextView mSourceView;


    /**
     * Styles a spike entry from the user's VIP type and a status value. With status 2 the final
     * price is the main text and the source price is struck through. With status 1 the source
     * price is the main text and the final price sits in a badge with an expand icon. Any other
     * status falls back to the normal VIP handling.
     */
    public void  dealSpikePrice(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView, int status, PriceConfig priceConfig) {

        if (priceConfig == null)
            priceConfig = new PriceConfig();
        // Reads the user from the JSON that Constants.getInfo returns, not from LoginManager as
        // dealPrice does.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        boolean isShowOnlyLeft = priceConfig.isShowOnlyLeft();
        if (isShowOnlyLeft) {
            showOnlyLeft(listBean, priceTagsView);
        }else {
            priceTagsView.hideOnlyLeft();
        }

        int orientation = priceConfig.getOrientation();
        priceTagsView.setOrientation(orientation);
        mSourceView = priceTagsView.getSourceText();
        // Made visible at the start because earlier calls on the same view may have set it to
        // INVISIBLE or GONE.
        mSourceView.setVisibility(View.VISIBLE);
        priceTagsView.setOriginalPriceMargin(priceConfig.getOriginalPriceLeftMargin(), priceConfig.getOriginalPriceTopMargin(), priceConfig.getOriginalPriceRightMargin(), priceConfig.getOriginalPriceBottomsMargin());


        // A missing VIP type counts as 1 here, but as 0 in dealPrice. Only types 1 and 2 have a
        // case, so any other type leaves just the layout settings applied.
        int vipType = customerInfoBean.getVipType() != null ? customerInfoBean.getVipType().getVipType() : 1;
        mSourceView.setCompoundDrawables(null, null, null, null);
        // The configured sizes are used only for special deals; otherwise the fixed sizes 13
        // (struck-through price) and 12 (badge) apply.
        float originalPriceUnderlineTextSize = priceConfig.isSpecialDeal() ? priceConfig.getOriginalPriceUnderlineTextSize() : 13;
        float originalPriceTextSize = priceConfig.isSpecialDeal() ? priceConfig.getOriginalPriceTextSize() : 12;
        switch (vipType) {

            case 1:
                // Resetting the background to white removes a spike badge background that an
                // earlier status-1 call may have left on this view.
                if (status == 2) {
                    priceTagsView.setText(listBean.getFinalPrice());
                    priceTagsView.setSourceText(listBean.getSourcePrice());
                    mSourceView.setBackgroundResource(R.color.white);
                    mSourceView.setTextColor(Color.parseColor("#b2b2b0"));
                    // Paint.setFlags replaces every paint flag, so it also clears anti-aliasing;
                    // this is why setAntiAlias(true) follows.
                    mSourceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mSourceView.setTextSize(originalPriceUnderlineTextSize);
                    mSourceView.getPaint().setAntiAlias(true);
                } else if (status == 1) {
                    // The price strings are swapped: the source price becomes the main text and
                    // the final price goes into the badge with spaces around it. For example,
                    // final "59" gives the badge text " ¥59 ".
                    priceTagsView.setText(listBean.getSourcePrice());
                    mSourceView.setText(" ¥" + listBean.getFinalPrice() + " ");
                    Drawable drawable = getDrawable(mSourceView.getContext(), priceConfig.getExpandIconRes());
                    mSourceView.setCompoundDrawables(null, null, drawable, null);
                    mSourceView.setBackgroundResource(R.drawable.bg_spike_price);
                    mSourceView.setTextColor(Color.parseColor("#ffffff"));
                    mSourceView.setTextSize(originalPriceTextSize);
                    // Clearing all paint flags removes a strike-through left from an earlier
                    // status-2 call on this view.
                    mSourceView.getPaint().setFlags(0);
                    mSourceView.getPaint().setAntiAlias(true);

                } else {
                    // The texts are filled first, and dealOrdinaryPrice then only restyles the
                    // source view (only its badge case writes new text).
                    priceTagsView.setText(listBean.getFinalPrice());
                    mSourceView.setText("¥" + listBean.getSourcePrice());
                    dealOrdinaryPrice(listBean, priceTagsView, priceConfig);

                }


                break;
            case 2:
                if (status == 2) {
                    priceTagsView.setText(listBean.getFinalPrice());
                    priceTagsView.setSourceText(listBean.getSourcePrice());

                    // When the two price strings are equal there is nothing to strike through, so
                    // the row becomes a single price and the source view is hidden while its space
                    // is kept.
                    if (!StringUtils.isEquals(listBean.getFinalPrice(), listBean.getSourcePrice())) {
                        priceTagsView.setVipBJ();
                        priceTagsView.getIv_bj().setImageResource(priceConfig.getBjVipIconRes());
                        mSourceView.setBackgroundResource(R.color.white);
                        mSourceView.setTextColor(Color.parseColor("#b2b2b0"));
                        mSourceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mSourceView.setTextSize(originalPriceUnderlineTextSize);
                        mSourceView.getPaint().setAntiAlias(true);
                    } else {
                        priceTagsView.setVipNormal();
                        mSourceView.setVisibility(View.INVISIBLE);
                    }
                } else if (status == 1) {
                    priceTagsView.setText(listBean.getSourcePrice());
                    mSourceView.setText(" ¥" + listBean.getFinalPrice() + " ");
                    // The VIP icon is reset before the equality check, so a BJ icon set by an
                    // earlier status-2 call does not remain on either outcome.
                    priceTagsView.setVipNormal();

                    if (!StringUtils.isEquals(listBean.getFinalPrice(), listBean.getSourcePrice())) {
                        Drawable drawable = getDrawable(mSourceView.getContext(), priceConfig.getExpandIconRes());
                        mSourceView.setCompoundDrawables(null, null, drawable, null);
                        mSourceView.setBackgroundResource(R.drawable.bg_spike_price);
                        mSourceView.setTextColor(Color.parseColor("#ffffff"));
                        mSourceView.setTextSize(originalPriceTextSize);
                        mSourceView.getPaint().setFlags(0);
                        mSourceView.getPaint().setAntiAlias(true);
                    } else {
                        mSourceView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    priceTagsView.setText(listBean.getFinalPrice());
                    mSourceView.setText("¥" + listBean.getSourcePrice());
                    dealBJ(listBean.getFinalPrice(), listBean.getSourcePrice(), priceTagsView, priceConfig);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Hides the source view that the last dealSpikePrice call remembered. It does nothing until
     * that method has run at least once.
     */
    public void getSourceView() {
        if (mSourceView != null) {
            mSourceView.setVisibility(View.GONE);
        }
    }


    //非贵宾价格处理
    public void dealOrdinaryPrice(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView, PriceConfig priceConfig) {

        // Scans every promotion once. Any entry with scope 1 sets isDiscount, and any entry of
        // type 1, 3, 4 or 6 sets isPromotion. The promotion list must not be null, because size()
        // is called on it.
        boolean isDiscount = false;
        boolean isPromotion = false;
        for (int i = 0; i < listBean.getPromotionSummaryInfos().size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean infosBean = listBean.getPromotionSummaryInfos().get(i);
            if (infosBean.getScope() == 1) {
                isDiscount = true;
            }
            if (infosBean.getPromotionType() == 1 || infosBean.getPromotionType() == 4 || infosBean.getPromotionType() == 3|| infosBean.getPromotionType() == 6) {
                isPromotion = true;
            }
        }
        // Without a price map nothing below runs, so the source view keeps whatever state an
        // earlier call gave it.
        if (listBean.getPriceMap() != null) {

            // isDiscount is passed as the isPromotionPriceDeal argument, which chooses between the
            // strike-through style and the badge style when the final price differs from the
            // get_$2 price.
            dealOrdinary(isPromotion, listBean.getFinalPrice(), listBean.getSourcePrice(), listBean.getPriceMap().get_$2(), priceTagsView, isDiscount, priceConfig);

        }
    }

    //黄金贵宾价格处理
    public void dealHJ(String salePrice, String normalPrice, PriceTagsView priceTagsView, PriceConfig priceConfig) {
        if (priceConfig == null)
            priceConfig = new PriceConfig();
        // Unequal prices show the HJ icon and a struck-through source price in the configured
        // color and size. That color string must be valid for Color.parseColor, which throws
        // otherwise.
        if (!StringUtils.isEquals(salePrice, normalPrice)) {
            priceTagsView.getSourceText().setVisibility(View.VISIBLE);
            priceTagsView.setVipHJ();
            priceTagsView.getIv_hj().setImageResource(priceConfig.getHjVipIconRes());
            priceTagsView.getSourceText().setBackgroundResource(R.color.white);
            priceTagsView.getSourceText().setTextColor(Color.parseColor(priceConfig.getOriginalPriceUnderlineTextColor()));
            priceTagsView.getSourceText().setTextSize(priceConfig.getOriginalPriceUnderlineTextSize());
            priceTagsView.getSourceText().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceTagsView.getSourceText().getPaint().setAntiAlias(true);
        } else {
            priceTagsView.setVipNormal();
           TextView sourceText = priceTagsView.getSourceText();
            // Equal prices leave one price, and the config decides whether the source line is
            // visible, invisible or gone.
            sourceText.setVisibility(priceConfig.getSinglePriceBottomVisibility());
        }
    }

    //白金贵宾价格处理
    public void dealBJ(String salePrice, String marketPrice, PriceTagsView priceTagsView, PriceConfig priceConfig) {
        if (priceConfig == null)
            priceConfig = new PriceConfig();
        TextView origin = priceTagsView.getSourceText();

        // Same rule as dealHJ, except that the BJ icon and view state are used.
        if (!StringUtils.isEquals(salePrice, marketPrice)) {
            origin.setVisibility(View.VISIBLE);
            priceTagsView.setVipBJ();
            priceTagsView.getIv_bj().setImageResource(priceConfig.getBjVipIconRes());
            origin.setBackgroundResource(R.color.white);
            origin.setTextColor(Color.parseColor(priceConfig.getOriginalPriceUnderlineTextColor()));
            origin.setTextSize(priceConfig.getOriginalPriceUnderlineTextSize());
            origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            origin.getPaint().setAntiAlias(true);
        } else {
            priceTagsView.setVipNormal();
            origin.setVisibility(priceConfig.getSinglePriceBottomVisibility());
        }
    }

    //普通价格处理
    public void dealOrdinary(boolean isPromotion, String finalPrice, String sourcePrice, String platinumPrice, PriceTagsView priceTagsView, boolean isPromotionPriceDeal, PriceConfig priceConfig) {
        if (priceConfig == null)
            priceConfig = new PriceConfig();
        TextView origin = priceTagsView.getSourceText();

        // The cases are tried in order. First, a type 1/3/4/6 promotion with a final price that
        // differs from the source price gives a struck-through source price. Next, a final price
        // that differs from the platinum price gives either a strike-through or a badge, chosen by
        // isPromotionPriceDeal. Otherwise the config's single-price visibility is used.
        if (isPromotion && !StringUtils.isEquals(finalPrice, sourcePrice)) {
            origin.setVisibility(View.VISIBLE);
            origin.setBackgroundResource(R.color.white);
            origin.setCompoundDrawables(null, null, null, null);
            origin.setTextColor(Color.parseColor(priceConfig.getOriginalPriceUnderlineTextColor()));
            origin.setTextSize(priceConfig.getOriginalPriceUnderlineTextSize());
            origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            origin.getPaint().setAntiAlias(true);

        } else if (!StringUtils.isEquals(finalPrice, platinumPrice)) {
            // In this strike-through case the source text is not rewritten, so it shows whatever
            // text the view already holds.
            if (isPromotionPriceDeal) {

                origin.setVisibility(View.VISIBLE);
                priceTagsView.setVipBJ();
                origin.setBackgroundResource(R.color.white);
                origin.setCompoundDrawables(null, null, null, null);
                origin.setTextColor(Color.parseColor(priceConfig.getOriginalPriceUnderlineTextColor()));
                origin.setTextSize(priceConfig.getOriginalPriceUnderlineTextSize());
                origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                origin.getPaint().setAntiAlias(true);
            } else {
                // Badge case. For example, final "99" with platinum "89" and no scope-1 promotion
                // writes " ¥89 " with the normal icon on a rounded background, with the
                // strike-through cleared.
                origin.setVisibility(View.VISIBLE);
                origin.setText(" ¥" + platinumPrice + " ");

                Drawable drawable = getDrawable(priceTagsView.getSourceText().getContext(), priceConfig.getNormalIconRes());
                origin.setCompoundDrawables(null, null, drawable, null);
                origin.setBackgroundResource(R.drawable.bg_rd_main_main_5d);
                origin.setTextSize(priceConfig.getOriginalPriceTextSize());
                origin.setTextColor(Color.parseColor(priceConfig.getOriginalPriceTextColor()));
                origin.getPaint().setFlags(0);
                origin.getPaint().setAntiAlias(true);
            }
        } else {
            origin.setVisibility(priceConfig.getSinglePriceBottomVisibility());

        }

        // Runs last after every branch, so the view always ends in its normal VIP state, including
        // after the branch that calls setVipBJ.
        priceTagsView.setVipNormal();

    }

    public Drawable getDrawable(Context context, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        // The bounds are needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the drawable's own bounds; without them the icon would have zero
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Read only by dealPromotion and addExtendTags: 5 allows the free-shipping tag and 2 limits
     * extend tags to one truncated line. It keeps its value for all later calls until it is set
     * again.
     */
    private int bindType;

    /**
     * Returns this so that it can be chained, for example
     * getInstance().bindType(5).dealPromotion(...).
     */
    public ShopPriceCenter bindType(int bindType) {
        this.bindType = bindType;
        return this;
    }

    /**
     * Rebuilds the tag row and returns a tip string. The tip comes from the last promotion in the
     * reordered list that produces one: a type 4 corner label, a type 8 "N人拼" text, a type 10 tag,
     * or the tag of any type other than 1, 2, 3, 7 and 9. It is an empty string if none does. With
     * a null gridView the tip is still worked out, but no views are added.
     */
    @SuppressLint("SetTextI18n")
    public String dealPromotion(Context mContext, CategoryCommoditiesResult.ListBean listBean, TAGFlowLayout gridView, boolean canAddInGroup, boolean showPurchase, boolean singleLine, int maxTagCount, PromotionTextConfig promotionTextConfig) {
        if (promotionTextConfig == null)
            promotionTextConfig = new PromotionTextConfig();
        String tipText = "";
        int promoOneIndex = 0;
        // Becomes false when extend tags exist, which stops promotion tags from being added,
        // although the purchase-limit tag can still be added.
        boolean isOtherPromotionCanAddInGroup = true;
        
        //处理拓展标签的显示逻辑是: 如果有拓展标签, 则除拓展标签外只显示限购数量, 而不显示其他促销标签.
        if (gridView != null) {
            // Every call starts from an empty row, so filling the same layout again does not
            // repeat tags.
            gridView.removeAllViews();
            gridView.setSingleLine(singleLine);
            isOtherPromotionCanAddInGroup = addExtendTags(listBean.getExtendTags(), gridView);
        }

        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> infosBeans = listBean.getPromotionSummaryInfos();

        // The sold-count tag replaces everything else only when there are no promotions and no
        // extend tags, and the config enables it.
        if (ListUtils.isEmpty(infosBeans) && ListUtils.isEmpty(listBean.getExtendTags()) && gridView != null && promotionTextConfig.isShowNearlyBuy()) {
            addNearlyBuy(mContext, gridView, promotionTextConfig, listBean);
        } else {
            // Reordering only applies to two or more entries; a single entry keeps its place. With
            // an empty or null list the loop below does nothing, and the purchase tag is skipped
            // because of the isEmpty check.
            if (infosBeans != null && infosBeans.size() > 1) {
                int groupIndex = -1;
                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean groupPromotion = null;
                // Only the first type 4 entry is found and moved to the front; any later type 4
                // entries are sorted with the rest.
                for (int i = 0; i < infosBeans.size(); i++) {
                    if (infosBeans.get(i).getPromotionType() == 4) {
                        groupIndex = i;
                        groupPromotion = infosBeans.get(i);
                        break;
                    }
                }

                if (groupIndex != -1) {
                    infosBeans.remove(groupIndex);
                }

                // Sorts in place by ascending promotion type. For example, types [3, 4, 1, 6]
                // become [1, 3, 6] once the 4 is removed, and [4, 1, 3, 6] after it is put back at
                // index 0.
                Collections.sort(infosBeans, (o1, o2) -> o1.getPromotionType() - o2.getPromotionType());

                if (groupIndex != -1) {
                    if (groupPromotion != null) {
                        infosBeans.add(0, groupPromotion);
                    }
                }
            }
            for (int i = 0; infosBeans != null && i < infosBeans.size(); i++) {
                int type = infosBeans.get(i).getPromotionType();
                // New layout params are made for each tag from the configured margins; a tag added
                // later for shipping uses the same params.
                ViewGroup.MarginLayoutParams params = createTextLayoutParams(promotionTextConfig.getMargins());
                TextView view = null;
                if (type == 1) {
                    // promoOneIndex remembers which promotion the purchase-limit tag reads from.
                    // Here it is set even when the corner label is empty and no tag is made.
                    promoOneIndex = i;
                    String groupOn = infosBeans.get(i).getCornerLabel();
                    if (!TextUtils.isEmpty(groupOn)) {
                        view = new TextView(mContext);
                        // Adds the discount suffix only when it is missing, so "8.5" becomes
                        // "8.5折" and "8.5折" stays as it is.
                        if (!groupOn.endsWith("折")) {
                            groupOn += "折";
                        }
                        view.setText(groupOn);
                    }
                } else if (type == 4) {
                    view = new TextView(mContext);
                    promoOneIndex = i;
                    // The tip is taken from the corner label even when the status is not 1 and no
                    // tag ends up being shown.
                    tipText = infosBeans.get(i).getCornerLabel();
                    if (infosBeans.get(i).getStatus() == 1) {
                        view.setText("即将开始");
                    } else {
                        view = null;
                    }
                } else if (type == 7 || type == 10) {
                    // Types 7 and 10 show their tag text when it is not empty, but they never move
                    // promoOneIndex; only type 10 sets the tip.
                    String label = infosBeans.get(i).getTag();
                    if (!TextUtils.isEmpty(label)) {
                        view = new TextView(mContext);
                        view.setText(label);
                        if (type == 10) {
                            tipText = view.getText().toString();
                        }
                    }
                } else if (type == 8) {
                    // A type 8 entry without group-buy info makes no tag and leaves both
                    // promoOneIndex and the tip unchanged.
                    CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.GroupBuyInfoBean groupBuyInfoBean = infosBeans.get(i).getGroupBuyInfo();
                    if (groupBuyInfoBean != null) {
                        promoOneIndex = i;
                        view = new TextView(mContext);
                        view.setText(groupBuyInfoBean.getGroupBuyNumber() + "人拼");
                        tipText = view.getText().toString();
                    }
                }  else {
                    // Types 2, 3 and 9 never become promoOneIndex or the tip, but they still make
                    // a tag when their tag text is not empty.
                    if (type == 2 || type == 3 || type == 9) {
                    }else {
                        promoOneIndex = i;
                    }
                    if (!StringUtils.isEmpty(infosBeans.get(i).getTag())) {
                        view = new TextView(mContext);
                        view.setText(infosBeans.get(i).getTag());
                        if (type != 2 && type != 3 && type != 9) {
                            tipText = view.getText().toString();
                        }
                    }
                }
                if (view != null && gridView != null) {
                    // For the types in canAddGroupList (5, 6, 8 and 10) the canAddInGroup argument
                    // decides; every other type is always allowed at this step.
                    boolean isCanAddInGroup = canAddGroupList.contains(type) ? canAddInGroup : true;

                    //有拓展标签时不再添加促销标签
                    if (isCanAddInGroup && isOtherPromotionCanAddInGroup) {

                        // -1 means there is no cap. The count includes extend tags and every tag
                        // already added in this call.
                        if (maxTagCount != -1) {
                            int count = gridView.getChildCount();
                            if (count >= maxTagCount) {
                                isCanAddInGroup = false;
                            }
                        }
                        if (isCanAddInGroup) {
                            // This writes to the caller's config object. The frame flag set for
                            // the last tag stays on it after the call, and the shipping tag below
                            // is styled with the same flag.
                            promotionTextConfig.setHasFrame(!(type == 4));
                            createPromotionText(mContext, view, promotionTextConfig);
                            gridView.addView(view, params);
                            boolean isShowShipping = false;
                            // The free-shipping tag follows a type 3 tag only when bindType is 5
                            // and the shipping info is free and has a tag text.
                            if (bindType == 5) {
                                isShowShipping = true;
                            }
                            if (type == 3 && isShowShipping) {
                                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.ShippingInfoBean shippingInfoBean = infosBeans.get(i).getShippingInfo();
                                if (shippingInfoBean != null) {
                                    boolean free = shippingInfoBean.isFree();
                                    if (free) {
                                        if (!TextUtils.isEmpty(shippingInfoBean.getTag())) {
                                            TextView textViewShipping = new TextView(mContext);
                                            textViewShipping.setText(shippingInfoBean.getTag());
                                            createPromotionText(mContext, textViewShipping, promotionTextConfig);
                                            gridView.addView(textViewShipping, params);
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
            // The purchase-limit tag is built from the entry at promoOneIndex. That index is 0
            // when no loop step changed it, for example when every promotion is of type 2, 3, 7, 9
            // or 10.
            if (showPurchase) {
                ViewGroup.MarginLayoutParams layoutParams = createTextLayoutParams(promotionTextConfig.getMargins());
                TextView textView = new TextView(mContext);
                textView.setTextSize(promotionTextConfig.getPurchaseTextSize());
                if (!ListUtils.isEmpty(infosBeans)) {
                    int limit = infosBeans.get(promoOneIndex).getLimitBuyNum();
                    int type = infosBeans.get(promoOneIndex).getPromotionType();
                    boolean isOverLimitAvailable = infosBeans.get(promoOneIndex).isOverLimitAvailable();
                    boolean purchaseCanShow = dealPurchase(limit, type, isOverLimitAvailable, textView);
                    int[] paddings = promotionTextConfig.getPurchasePaddings();
                    // Paddings are applied only when the config gives at least four values, in the
                    // order left, top, right, bottom.
                    if (paddings.length >= 4) {
                        textView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
                    }
                    textView.setTextColor(mContext.getResources().getColor(promotionTextConfig.getPurchaseTextColor()));
                    //限购标签同样受最大标签数限制
                    if (gridView != null && ((maxTagCount == -1 || gridView.getChildCount() < maxTagCount) && purchaseCanShow)) {
                        gridView.addView(textView, layoutParams);

                    }
                }

            }
        }

        // The tip is returned even when no tag was added, for example when the row is null or
        // full.
        return tipText;
    }

    /**
     * Adds the sold-count tag. For example, 150000 gives "附近10万+人买过", 12345 gives "附近1.23万人买过" and
     * 5000 gives "附近5000人买过".
     */
    private void addNearlyBuy(Context mContext, TAGFlowLayout gridView, PromotionTextConfig promotionTextConfig, CategoryCommoditiesResult.ListBean listBean) {
        String soldNum = listBean.getSoldNum();
        if (!TextUtils.isEmpty(soldNum)) {
            int num = Integer.parseInt(soldNum);
            String nearlyStr = "";
            if (num >= 100000) {
                nearlyStr = "附近10万+人买过";
            } else if (num >= 10000) {
                // The count is divided by 10000 and rounded half up to 2 decimals. For example,
                // 12345 becomes "1.23" and 12355 becomes "1.24". Counts below 1000 produce no
                // text, so no tag is added. A soldNum that is not an integer makes parseInt throw.
                String p = new BigDecimal(num).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toString();
                nearlyStr = "附近" + p + "万人买过";
            } else if (num >= 1000) {
                nearlyStr = "附近" + num + "人买过";
            }
            if (!TextUtils.isEmpty(nearlyStr)) {
                TextView nearlyTextView = new TextView(mContext);
                nearlyTextView.getPaint().setFakeBoldText(true);
                nearlyTextView.setText(nearlyStr);
                nearlyTextView.setTextSize(promotionTextConfig.getNearlyBuyTextSize());
                nearlyTextView.setTextColor(mContext.getResources().getColor(promotionTextConfig.getNearlyBuyTextColor()));
                nearlyTextView.setBackgroundResource(R.drawable.bg_nearly_buy);
                int[] paddings = promotionTextConfig.getNearlyBuyPaddings();
                // Unlike the purchase paddings, these are not length-checked; the config must
                // supply at least four values.
                nearlyTextView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
                // All margins are zero, so this tag does not use the configured tag margins.
                ViewGroup.MarginLayoutParams layoutParams = createTextLayoutParams(0, 0, 0, 0);
                gridView.addView(nearlyTextView, layoutParams);
            }
        }
    }

    /**
     * Adds one tag per extend tag, colored from that tag's own strings. It returns false when at
     * least one extend tag exists, which tells dealPromotion to leave out the other promotion
     * tags. An empty or null list returns true.
     */
    private boolean addExtendTags(List<ExtendTagEntity> extendTags, TAGFlowLayout gridView) {

        boolean isOtherPromotionCanAddInGroup = true;
        if (!ListUtils.isEmpty(extendTags)) {
            isOtherPromotionCanAddInGroup = false;
            Context context = gridView.getContext();
            int paddingVertical = Decoration.getDistance(R.dimen.dp_1);
            int padding = Decoration.getDistance(R.dimen.dp_4);
            for (int i = 0; i < extendTags.size(); i++) {
                ExtendTagEntity newExtendTag = extendTags.get(i);
                TextView extendTag = new TextView(context);
                // With bindType 2 the whole row is switched to a single line, overriding the
                // singleLine argument, and each tag is cut to one line with an ellipsis.
                if (bindType == 2) {
                    extendTag.setMaxLines(1);
                    gridView.setSingleLine(true);
                    extendTag.setMaxWidth(gridView.getWidth() / 2);
                    extendTag.setEllipsize(TextUtils.TruncateAt.END);
                    extendTag.setMaxEms(4);
                }
                extendTag.setPadding(padding, paddingVertical, padding, paddingVertical);
                extendTag.setText(newExtendTag.getValue());
                extendTag.setTextSize(13);
                GradientDrawable drawable = new GradientDrawable();
                // The bgcolor and txtcolor strings must be in a format Color.parseColor accepts,
                // such as "#RRGGBB"; otherwise it throws IllegalArgumentException.
                drawable.setColor(Color.parseColor(newExtendTag.getBgcolor()));
                drawable.setCornerRadius(Decoration.getDistance(R.dimen.dp_3));
                extendTag.setBackground(drawable);
                extendTag.setTextColor(Color.parseColor(newExtendTag.getTxtcolor()));
                // Only the left and top margins are given, so the right and bottom margins stay 0.
                ViewGroup.MarginLayoutParams layoutParams = createTextLayoutParams(padding, 5);
                gridView.addView(extendTag, layoutParams);
            }
        }
        return isOtherPromotionCanAddInGroup;
    }

    //处理限购数量
    @SuppressLint("SetTextI18n")
    public boolean dealPurchase(int limit, int type, boolean isOverLimitAvailable, TextView textView) {
        // Returns true only when a text was set, that is, when limit is above 0 and the view is
        // not null. A limit of 0 or less hides the view and returns false.
        boolean result = false;
        if (textView != null) {
            if (limit > 0) {
                textView.setVisibility(View.VISIBLE);
                // Types 1, 4, 5 and 6 say "限N件优惠" when buying over the limit is allowed and "限购N件"
                // otherwise. Type 8 uses "限拼N件" for the second case. Every other type always says
                // "限购N件". For example, limit 2 with type 8 and no over-limit gives "限拼2件".
                if (type == 5 || type == 6 || type == 4 || type == 1) {
                    textView.setText(isOverLimitAvailable ? "限" + limit + "件优惠" : "限购" + limit + "件");
                } else {
                    if (type == 8) {
                        textView.setText(isOverLimitAvailable ? "限" + limit + "件优惠" : "限拼" + limit + "件");
                    } else {
                        textView.setText("限购" + limit + "件");
                    }
                }

                result = true;
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        return result;
    }

    /**
     * The values fill the margins in the order left, top, right, bottom; any value not given stays
     * 0. For example, (8, 5) sets a left margin of 8 and a top margin of 5.
     */
    private ViewGroup.MarginLayoutParams createTextLayoutParams(int... margins) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (margins.length > 0) {
            layoutParams.leftMargin = margins[0];
        }

        if (margins.length > 1) {
            layoutParams.topMargin = margins[1];
        }

        if (margins.length > 2) {
            layoutParams.rightMargin = margins[2];
        }

        if (margins.length > 3) {
            layoutParams.bottomMargin = margins[3];
        }
        return layoutParams;
    }

    /**
     * Styles a promotion tag from the config. A null config leaves the view unstyled.
     */
    public void createPromotionText(Context mContext, TextView view, PromotionTextConfig promotionTextConfig) {
        if (promotionTextConfig != null) {
            view.setTextColor(mContext.getResources().getColor(promotionTextConfig.getContentTextColor()));
            if (promotionTextConfig.getMaxEms() > 0) {
                view.setMaxEms(promotionTextConfig.getMaxEms());
            }
            view.setMaxLines(promotionTextConfig.getMaxLines());
            int[] paddings = promotionTextConfig.getPaddings();
            if (paddings.length >= 4) {
                // Without a frame, the left and right paddings are set to 0 while the top and
                // bottom paddings still apply.
                view.setPadding(promotionTextConfig.isHasFrame() ? paddings[0] : 0, paddings[1], promotionTextConfig.isHasFrame() ? paddings[2] : 0, paddings[3]);
            }
            view.setEllipsize(promotionTextConfig.getTruncateAt());
            view.setTextSize(promotionTextConfig.getContentTextSize());
            // Only framed tags get a background. An unframed tag, such as a type 4 "即将开始" tag,
            // keeps the default TextView background.
            if (promotionTextConfig.isHasFrame()) {
                view.setBackground(mContext.getResources().getDrawable(promotionTextConfig.getFrameRes()));
            }

        }
    }
    /**
     * A public, static and changeable list of promotion types whose tags depend on the
     * canAddInGroup argument. Any change to it affects every later dealPromotion call.
     */
    public static List<Integer> canAddGroupList = new ArrayList<Integer>() {
        {
            add(5);
            add(6);
            add(8);
            add(10);
        }
    };
}
