package com.weltato.layout;

public abstract class Value {

    /**
     * Only zero is final. The other shared defaults are reassignable statics, and changing one
     * affects every cell that uses it.
     */
    public static final Value zero = new ZeroValue();

    public static Value auto = new MinWidthValue();

    public static Value minWidthDefault = new PrefWidthValue();

    public static Value prefWidthDefault = new MaxWidthValue();

    public static Value maxWidthDefault = new FillValue();

    public static Value percent = new PercentValue();

    public static Value parent = new ParentValue();

    /**
     * The context argument is ignored. Sizing goes through Toolkit.instance, which must already be
     * set.
     */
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
