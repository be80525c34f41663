/*
 * Drives the tag picking shown with a low star rating on a review form. dealPick shows a tag row
 * only for ratings from 1 to 3 and gives it an adapter from dealAlternative, whose taps flip each
 * ContentBean's select flag. dealCommit later reads those same flags to collect the chosen tag
 * names, and listToString joins them into one comma-separated string. The ContentBean lists are
 * the shared state, so the same list objects must be passed to dealPick and then to dealCommit.
 * The String-list dealPick shows tags that toggle only on screen.
 */
package app.zalletix.zpage.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.ContentBean;
import app.zalletix.view.controls.RatingBar;
import app.quanqiuwa.bussinessutils.utils.ListUtils;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PublishHelp {
    /**
     * Lazily created single instance, shared by every caller through getInstance; the class holds
     * no other state.
     */
    private static PublishHelp instance;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops a thread that waited on the lock from building another instance.
     */
    public static PublishHelp getInstance() {
        if (instance == null) {
            synchronized (PublishHelp.class) {
                if (instance == null) {
                    instance = new PublishHelp();
                }
            }
        }
        return instance;
    }

    //评分不高于3星时收集选中的标签
    public void dealCommit(List<String> stringList, RatingBar ratingBar, List<ContentBean> contentBeanList) {

        // Appends to the caller's list without clearing it, so calling twice adds the selected
        // names twice. Above 3 stars, or with a null or empty tag list, stringList is left
        // untouched; at 3 stars or less, each bean whose select flag was set by a tap adds its
        // name, in list order.
        if (ratingBar.getStart() > 3) {//大于3星不在下列接口进行标签处理
        } else if (ListUtils.isEmpty(contentBeanList)) {
        } else {
            for (ContentBean contentBean : contentBeanList) {
                if (contentBean.getSelect()) {
                    stringList.add(contentBean.getName());
                }
            }
        }
    }


    /**
     * Joins the items with a bare comma and no spaces: ["a","b","c"] gives "a,b,c", one item gives
     * just that item, and a null or empty list gives "". A null element is appended as the text
     * "null".
     */
    public String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {  //这里是最后一个元素，不用加","
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    //替选内容适配器
    private TagAdapter dealAlternative(Context context, final List<ContentBean> contentBeanList) {
        return new TagAdapter<ContentBean>(contentBeanList) {

            @Override
            public View getView(FlowLayout parent, int position, ContentBean s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_publish_activity, parent, false);
                TextView tabText = view.findViewById(R.id.tab_text);
                tabText.setText(contentBeanList.get(position).getName());
                // Restores the highlight from the bean, so a tag keeps its state when its view is
                // rebuilt.
                tabText.setSelected(contentBeanList.get(position).getSelect());
                tabText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabText.setSelected(!tabText.isSelected());
                        // Writes the new state back to the bean; this flag is what dealCommit
                        // later reads.
                        contentBeanList.get(position).setSelect(tabText.isSelected());
                    }
                });
                return view;
            }
        };
    }

    //1-3星显示标签供选择,其余隐藏
    public void dealPick(Context context, RatingBar rt_activity_publish_logistics, TagFlowLayout flow_history, List<ContentBean> contentBeanList, RatingBar rt_activity_publish_deliver, TagFlowLayout flow_history1, List<ContentBean> contentBeanList1, RatingBar rt_activity_publish_expressage, TagFlowLayout flow_history2, List<ContentBean> contentBeanList2) {
        // Each bar is handled on its own: a rating above 3 or of 0 hides its row, and 1 to 3 shows
        // it. With a null or empty tag list the row is still shown but no new adapter is set, so
        // it keeps whatever adapter it had.
        if (rt_activity_publish_logistics.getStart() > 3 || rt_activity_publish_logistics.getStart() == 0) {
            flow_history.setVisibility(View.GONE);
        } else {
            flow_history.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(contentBeanList)) {
                flow_history.setAdapter(dealAlternative(context, contentBeanList));//获取物流数据
            }
        }

        if (rt_activity_publish_deliver.getStart() > 3 || rt_activity_publish_deliver.getStart() == 0) {
            flow_history1.setVisibility(View.GONE);
        } else {
            flow_history1.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(contentBeanList1)) {

                flow_history1.setAdapter(dealAlternative(context, contentBeanList1));//获取配送员数据
            }
        }

        if (rt_activity_publish_expressage.getStart() > 3 || rt_activity_publish_expressage.getStart() == 0) {
            flow_history2.setVisibility(View.GONE);
        } else {
            flow_history2.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(contentBeanList2)) {
                flow_history2.setAdapter(dealAlternative(context, contentBeanList2));//获取快递数据
            }
        }
    }


    //1-3星显示标签供选择,其余隐藏
    public void dealPick(Context context, RatingBar rt_activity_publish_logistics, TagFlowLayout flow_history, List<ContentBean> contentBeanList, RatingBar rt_activity_publish_deliver, TagFlowLayout flow_history1, List<ContentBean> contentBeanList1) {
        // Same rule as the three-bar version, for forms with only the first two ratings.
        if (rt_activity_publish_logistics.getStart() > 3 || rt_activity_publish_logistics.getStart() == 0) {
            flow_history.setVisibility(View.GONE);
        } else {
            flow_history.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(contentBeanList)) {

                flow_history.setAdapter(dealAlternative(context, contentBeanList));//获取物流数据
            }
        }

        if (rt_activity_publish_deliver.getStart() > 3 || rt_activity_publish_deliver.getStart() == 0) {
            flow_history1.setVisibility(View.GONE);
        } else {
            flow_history1.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(contentBeanList1)) {
                flow_history1.setAdapter(dealAlternative(context, contentBeanList1));//获取配送员数据
            }
        }
    }

    /**
     * 处理云店评价标签
     */
    public void dealPick(Context context, TagFlowLayout flow_history, List<String> contentBeanList) {
        // No rating is checked here; the row is shown only when there are tags.
        if (ListUtils.isEmpty(contentBeanList)) {
            flow_history.setVisibility(View.GONE);
        } else {
            flow_history.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(contentBeanList)) {
                flow_history.setAdapter(dealAlternativeAdapter(context, contentBeanList));
            }
        }
    }

    //替选内容适配器
    private TagAdapter dealAlternativeAdapter(Context context, final List<String> contentBeanList) {
        return new TagAdapter<String>(contentBeanList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_publish_activity, parent, false);
                TextView tabText = view.findViewById(R.id.tab_text);
                // Tags start unselected and a tap toggles only the view's selected state; nothing
                // is written back to the list, so the choice lives in the views alone.
                tabText.setText(contentBeanList.get(position));
                tabText.setOnClickListener(v -> {
                    tabText.setSelected(!tabText.isSelected());
                });
                return view;
            }
        };
    }


}
