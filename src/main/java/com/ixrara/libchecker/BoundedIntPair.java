package com.ixrara.libchecker;

public final class BoundedIntPair extends PositionedValue {
    public final int firstValue;
    public final int secondValue;

    public BoundedIntPair(int count, int firstValue, int secondValue) throws InvalidFormatException {
        super(count);
        // Both values must lie in 0..10 inclusive. Anything else fails construction with
        // InvalidFormatException.
        if (firstValue < 0 || firstValue > 10 || secondValue < 0 || secondValue > 10) {
            throw InvalidFormatException.instance();
        }
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
