/*
 * Abstract size value with shared static instances that Cell uses as defaults. getWidth and
 * getHeight pass getDefault() through the singleton Toolkit, while getValue resolves against a
 * Cell.
 */
package com.weltato.layout;

public abstract class Value {

    public static final Value zero = new ZeroValue();

    /**
     * Unlike zero, these statics are not final, so reassigning one changes what applyDefaults
     * gives every later cell.
     */
    public static Value minWidth = new MinWidthValue();

    public static Value minHeight = new PrefWidthValue();

    public static Value prefWidth = new MaxWidthValue();

    public static Value prefHeight = new FillValue();

    public static Value maxWidth = new PercentValue();

    public static Value maxHeight = new ParentValue();

    public final float getWidth(Object context) {
        Toolkit toolkit = Toolkit.instance;
        return toolkit.width(getDefault());
    }

    public final float getHeight(Object context) {
        Toolkit toolkit = Toolkit.instance;
        return toolkit.height(getDefault());
    }
    public abstract float getDefault();
    public abstract float getValue(Cell c);
}
