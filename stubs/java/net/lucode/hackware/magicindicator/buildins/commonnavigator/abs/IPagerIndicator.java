// Stand-in for MagicIndicator's IPagerIndicator (no registry serves the library): the mark under the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Receives the laid-out bounds of every title.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
