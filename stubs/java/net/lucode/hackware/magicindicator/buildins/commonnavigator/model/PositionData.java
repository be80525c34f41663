// Stand-in for MagicIndicator's PositionData (no registry serves the library): horizontal bounds of one title and of its text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Holds horizontal bounds only, unlike MagicIndicator's class, which also has vertical bounds and
 * centre helpers.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }
}
