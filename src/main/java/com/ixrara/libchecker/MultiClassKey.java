/*
 * Key made of up to three classes that is compared by value through equals and hashCode. In both
 * methods first and second are dereferenced directly, while third may be null.
 */
package com.ixrara.libchecker;

public class MultiClassKey {
    /**
     * The fields are public and not final, so changing them after the key is stored in a
     * hash-based collection changes its hash code.
     */
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        // third is compared null-safely, so two keys that both have a null third are equal.
        return java.util.Objects.equals(third, that.third);

    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third adds 0, so (A, B, null) hashes as 31 * (31 * hash(A) + hash(B)).
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
