// Stand-in for net.minecraft.core.Holder: only what the bossmod mod and the stand-in host call.
package net.minecraft.core;

/** Holds a registered value. */
public interface Holder<T> {
    T value();

    default T get() { return value(); }

    /** A holder of a value known from the start. */
    class Reference<T> implements Holder<T> {
        private final T value;

        public Reference(T value) { this.value = value; }

        @Override
        public T value() { return value; }

        @Override
        public String toString() { return "Reference{" + value + "}"; }
    }
}
