// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the mark under the
// selected title; the navigator lays the titles out in equal slots.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position, int totalCount);
}
