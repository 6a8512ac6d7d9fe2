/*
 * Holds one number fixed at construction and returns it both as the default and for any cell,
 * which getValue never reads.
 */
package com.weltato.layout;

/**
 * Always the number it was made with.
 */
final class FixedValue extends Value {

    private final float value;

    FixedValue(float value) {
        this.value = value;
    }

    @Override
    public float getDefault() {
        return value;
    }

    @Override
    public float getValue(Cell c) {
        return value;
    }
}
