/*
 * Holds a value together with a time and a TimeUnit, with equality and hashing that use all three
 * parts. The fields are final and have no setters, so an instance never changes what it refers to.
 */
package app.scheduler;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    final T value;
    final long time;
    final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is checked for null; the value may be null, and equals and hashCode both
        // accept that, with a null value hashing as 0.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long time() {
        return this.time;
    }

    public T value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Timed)) {
            return false;
        }
        Timed timed = (Timed) obj;
        // All three parts must match. For example, time 1000 in MILLISECONDS is not equal to time
        // 1 in SECONDS, because both the time and the unit differ.
        return ObjectHelper.equals(this.value, timed.value) && this.time == timed.time && ObjectHelper.equals(this.unit, timed.unit);
    }

    public int hashCode() {
        T value = this.value;
        int hashCode = value != null ? value.hashCode() : 0;
        long time = this.time;
        // The time is folded as time ^ (time >>> 31), not the usual >>> 32. For example, time 1 gives 1
        // ^ 0 = 1.
        return (((hashCode * 31) + ((int) (time ^ (time >>> 31)))) * 31) + this.unit.hashCode();
    }

    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
