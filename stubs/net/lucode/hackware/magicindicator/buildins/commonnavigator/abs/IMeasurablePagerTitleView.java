// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that reports the bounds of its content, so an indicator can fit to the text. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
