/*
 * Immutable ratio of two ints, reduced to lowest terms by of() and interned in a two-level cache
 * so equal reduced ratios share one instance. It orders by float value, bases equals and hashCode
 * on the reduced numerator and denominator, and crosses a Parcel by going back through of() on
 * read.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    private final int numerator;
    private final int denominator;

    private AspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Euclid's algorithm; for gcd(1920, 1080) the remainders run 840, 240, 120, 0, giving 120.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    // 按约分后的分子、分母缓存实例
    private static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache =
            new SparseArrayCompat<>(16);

    /**
     * Reducing first makes 1920x1080 and 16x9 both become 16:9 and return the same cached object;
     * the outer array is keyed by numerator, the inner by denominator.
     */
    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        x /= gcd;
        y /= gcd;
        SparseArrayCompat<AspectRatio> arrayX = cache.get(x);
        if (arrayX == null) {
            AspectRatio ratio = new AspectRatio(x, y);
            arrayX = new SparseArrayCompat<>();
            arrayX.put(y, ratio);
            cache.put(x, arrayX);
            return ratio;
        } else {
            AspectRatio ratio = arrayX.get(y);
            if (ratio == null) {
                ratio = new AspectRatio(x, y);
                arrayX.put(y, ratio);
            }
            return ratio;
        }
    }

    @Override
    public int compareTo(@NonNull AspectRatio another) {
        // Equal ratios give 0; otherwise the float values decide, with 1 only when this ratio is
        // larger.
        if (equals(another)) {
            return 0;
        } else if (this.getValue() - another.getValue() > 0) {
            return 1;
        }
        return -1;
    }

    public float getValue() {
        return (float) numerator / denominator;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            return numerator == ratio.numerator && denominator == ratio.denominator;
        }
        return false;
    }

    // 异或
    @Override
    public int hashCode() {
        // Swapping the numerator's 16-bit halves before the XOR makes 16:9 and 9:16 hash
        // differently.
        return denominator ^ ((numerator << 16) | (numerator >>> 16));
    }

    @Override
    public String toString() {
        return numerator + ":" + denominator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numerator);
        dest.writeInt(denominator);
    }

    public static final Parcelable.Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first int read is the numerator,
            // matching writeToParcel.
            return AspectRatio.of(source.readInt(), source.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
