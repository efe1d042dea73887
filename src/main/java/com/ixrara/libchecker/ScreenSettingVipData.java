/*
 * An immutable value made of a display text, an item index and a flag for showing a VIP tag, with
 * equals, hashCode and toString over all three fields.
 */
package com.ixrara.libchecker;

import java.util.Objects;

public final class ScreenSettingVipData {
    public final String text;
    public final int itemIndex;
    public final boolean showVipTag;

    public ScreenSettingVipData(String text, int itemIndex, boolean showVipTag) {
        this.text = text;
        this.itemIndex = itemIndex;
        this.showVipTag = showVipTag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScreenSettingVipData) {
            ScreenSettingVipData screenSettingVipData = (ScreenSettingVipData) obj;
            // Objects.equals is used for text, so two null texts count as equal here.
            if (!Objects.equals(this.text, screenSettingVipData.text) || this.itemIndex != screenSettingVipData.itemIndex || this.showVipTag != screenSettingVipData.showVipTag) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme; e.g. text hash 5, index 2 and tag true give
        // ((5*31)+2)*31+1 = 4868.
        int hashCode = ((this.text.hashCode() * 31) + this.itemIndex) * 31;
        int i = this.showVipTag ? 1 : 0;
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text such as ScreenSettingVipData(text=Pro, itemIndex=1, showVipTag=true).
        StringBuilder n = new StringBuilder("ScreenSettingVipData(text=");
        n.append(this.text);
        n.append(", itemIndex=");
        n.append(this.itemIndex);
        n.append(", showVipTag=");
        n.append(this.showVipTag);
        n.append(')');
        return n.toString();
    }
}
