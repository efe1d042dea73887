/*
 * Holds the settings of one on-screen virtual key: size and position as floats, integer type and
 * code fields, two text fields, and four behaviour flags. It is a plain bean with no logic apart
 * from toString, and its setters store values without any range checks. @Keep keeps the class and
 * its members from being removed or renamed by code shrinking, and Serializable lets instances be
 * written with Java serialization.
 */
package com.belrevio.everylinks.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class JVkeyBean implements Serializable {
    /**
     * Default 0.1f for a new bean; it is only changed through setContinuousFrequency.
     */
    private float continuousFrequency = 0.1f;
    /**
     * These four floats start at 0.0f, so a new bean has zero size at the zero offset until they
     * are set.
     */
    private float width, height, leftMargin, topMargin;
    /**
     * size starts at 8, while keyType, scanCode and rockType start at 0.
     */
    private int keyType, scanCode, size = 8, rockType;
    /**
     * Both strings start null, and toString uses packageContent to choose its output format.
     */
    private String keyboardDescription, packageContent;
    /**
     * All four flags start false.
     */
    private boolean isContinuous, isFling, isLongPress, isRound;

    /**
     * Fields keep the defaults from their declarations.
     */
    public JVkeyBean() {

    }

    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public float getHeight() {
        return height;
    }

    public int getKeyType() {
        return keyType;
    }

    public String getKeyboardDescription() {
        return keyboardDescription;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public int getRockType() {
        return rockType;
    }

    public int getScanCode() {
        return scanCode;
    }

    public int getSize() {
        return size;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public float getWidth() {
        return width;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    public boolean isFling() {
        return isFling;
    }

    public boolean isLongPress() {
        return isLongPress;
    }

    public boolean isRound() {
        return isRound;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    public void setFling(boolean fling) {
        isFling = fling;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setLongPress(boolean longPress) {
        isLongPress = longPress;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    public void setRockType(int rockType) {
        this.rockType = rockType;
    }

    public void setRound(boolean round) {
        isRound = round;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty is true for both null and "", so either value takes this shorter
        // format without packageContent. Here keyboardDescription is wrapped in single quotes.
        if (TextUtils.isEmpty(packageContent)) {
            return "JVkeyBean{" +
                    "continuousFrequency=" + continuousFrequency +
                    ", height=" + height +
                    ", isContinuous=" + isContinuous +
                    ", isFling=" + isFling +
                    ", isLongPress=" + isLongPress +
                    ", isRound=" + isRound +
                    ", keyType=" + keyType +
                    ", leftMargin=" + leftMargin +
                    ", rockType=" + rockType +
                    ", scanCode=" + scanCode +
                    ", size=" + size +
                    ", topMargin=" + topMargin +
                    ", width=" + width +
                    ", keyboardDescription='" + keyboardDescription + '\'' +
                    '}';
        } else {
            // Used when packageContent has at least one character. packageContent is quoted here,
            // while keyboardDescription is printed without quotes, unlike in the other branch.
            return "JVkeyBean{" +
                    "continuousFrequency=" + continuousFrequency +
                    ", height=" + height +
                    ", isContinuous=" + isContinuous +
                    ", isFling=" + isFling +
                    ", isLongPress=" + isLongPress +
                    ", isRound=" + isRound +
                    ", keyType=" + keyType +
                    ", leftMargin=" + leftMargin +
                    ", rockType=" + rockType +
                    ", scanCode=" + scanCode +
                    ", size=" + size +
                    ", topMargin=" + topMargin +
                    ", width=" + width +
                    ", keyboardDescription=" + keyboardDescription +
                    ", packageContent='" + packageContent + '\'' +
                    '}';
        }
    }
}
