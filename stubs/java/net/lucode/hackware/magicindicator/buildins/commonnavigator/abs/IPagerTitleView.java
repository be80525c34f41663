// Stand-in for MagicIndicator's IPagerTitleView (no registry serves the library): a tab title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 still selected, 1 fully left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 not entered, 1 fully selected
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
