/*
 * Holds layout settings for one table cell: nullable Value and boxed fields, where null means
 * unspecified. It also holds the widget, its row and column, and the actor bounds set through
 * setBounds. applyDefaults fills the settings with baseline values, copyFrom overlays only another
 * cell's non-null settings, and clearValues returns every setting to null, so a cell can be built
 * by layering defaults and overrides. Placing a widget goes through the owning table's toolkit.
 * reset detaches the widget and the table but keeps the settings.
 */
package com.weltato.layout;

public final class Cell<C> {

    /**
     * Must be set through setTable before setWidget is called, because setWidget reads this
     * table's toolkit.
     */
    private Table table;
    float spaceTop;
    float spaceLeft;
    float spaceBottom;
    float spaceRight;
    int row;
    int column;

    C widget;

    /**
     * reset sets this back to -1.
     */
    private int index = -1;

    /**
     * A null in any of these fields means the setting is unspecified, and copyFrom relies on that
     * to skip it.
     */
    Value minWidth;
    Value minHeight;
    Value prefWidth;
    Value prefHeight;
    Value maxWidth;
    Value maxHeight;
    Value spaceTopValue;
    Value spaceLeftValue;
    Value spaceBottomValue;
    Value spaceRightValue;
    Value padTop;
    Value padLeft;
    Value padBottom;
    Value padRight;
    /**
     * Boxed types let null mean unspecified, separate from an explicit 0 or false.
     */
    Float expandX;
    Float expandY;
    Integer colspan;
    Integer fillX;
    Integer fillY;
    Boolean endRow;
    Integer align;
    Boolean uniformX;
    Boolean uniformY;

    public final void setTable(Table table) {
        this.table = table;
    }


    /**
     * Overlays only the other cell's non-null settings, so unset fields keep this cell's values;
     * the widget, table, position and bounds are not copied. A null cell changes nothing. Example:
     * if the other cell sets only colspan = 2, only colspan changes here.
     */
    final void copyFrom(Cell cell) {
        if (cell == null) return;

        if (cell.minWidth != null) minWidth = cell.minWidth;
        if (cell.minHeight != null) minHeight = cell.minHeight;
        if (cell.prefWidth != null) prefWidth = cell.prefWidth;
        if (cell.prefHeight != null) prefHeight = cell.prefHeight;
        if (cell.maxWidth != null) maxWidth = cell.maxWidth;
        if (cell.maxHeight != null) maxHeight = cell.maxHeight;
        if (cell.spaceTopValue != null) spaceTopValue = cell.spaceTopValue;
        if (cell.spaceLeftValue != null) spaceLeftValue = cell.spaceLeftValue;
        if (cell.spaceBottomValue != null) spaceBottomValue = cell.spaceBottomValue;
        if (cell.spaceRightValue != null) spaceRightValue = cell.spaceRightValue;
        if (cell.padTop != null) padTop = cell.padTop;
        if (cell.padLeft != null) padLeft = cell.padLeft;
        if (cell.padBottom != null) padBottom = cell.padBottom;
        if (cell.padRight != null) padRight = cell.padRight;
        if (cell.expandX != null) expandX = cell.expandX;
        if (cell.expandY != null) expandY = cell.expandY;
        if (cell.colspan != null) colspan = cell.colspan;
        if (cell.fillX != null) fillX = cell.fillX;
        if (cell.fillY != null) fillY = cell.fillY;
        if (cell.endRow != null) endRow = cell.endRow;
        if (cell.align != null) align = cell.align;
        if (cell.uniformX != null) uniformX = cell.uniformX;
        if (cell.uniformY != null) uniformY = cell.uniformY;
    }

    public final Cell<C> setWidget(C widget) {
        // Delegates to the table's toolkit rather than writing the widget field itself, so calling
        // this before setTable throws NullPointerException.
        table.toolkit.setWidget(table, this, widget);
        return this;
    }

    public final C getWidget() {
        return widget;
    }

    /**
     * Sets the spacing around the widget.
     */
    public final Cell<C> space(float space) {
        // Negative spacing is rejected and zero is allowed. All four sides share one FixedValue
        // instance, so space(4) gives each side the same object built from 4.
        if (space < 0) throw new IllegalArgumentException("space cannot be < 0.");
        spaceTopValue = spaceLeftValue = spaceBottomValue = spaceRightValue = new FixedValue(space);
        return this;
    }

    /**
     * Sets expandX and expandY to 1.
     */
    public final Cell<C> expand() {
        expandX = 1f;
        expandY = 1f;
        return this;
    }

    /**
     * Sets fillX and fillY to 1.
     */
    public final Cell<C> fill() {
        fillX = 1;
        fillY = 1;
        return this;
    }

    /**
     * An unset endRow counts as false.
     */
    public final boolean isEndRow() { return endRow != null && endRow.booleanValue(); }

    float actorWidth;
    float actorHeight;

    /**
     * Sets the bounds of the cell's actor.
     */
    public final void setBounds(float x, float y, float width, float height) {
        // Only stores the four numbers; it neither sets laidOut nor notifies the table.
        this.actorX = x;
        actorY = y;
        actorWidth = width;
        actorHeight = height;
    }


    /**
     * reset clears this; nothing in this class sets it to true.
     */
    boolean laidOut;

    float actorX;
    float actorY;
    public final float getActorX() {return this.actorX;}
    public final float getActorY() {return this.actorY;}
    public final void setActorY(float y) {this.actorY = y;}
    public final float getActorWidth() { return actorWidth; }
    public final float getActorHeight() {return this.actorHeight;}

    /* Clears the values set on this cell. */
    public final void clearValues() {
        // Leaves the widget, table, row, column and actor bounds unchanged.
        minWidth = null;
        minHeight = null;
        prefWidth = null;
        prefHeight = null;
        maxWidth = null;
        maxHeight = null;
        spaceTopValue = null;
        spaceLeftValue = null;
        spaceBottomValue = null;
        spaceRightValue = null;
        padTop = null;
        padLeft = null;
        padBottom = null;
        padRight = null;
        expandX = null;
        expandY = null;
        colspan = null;
        fillX = null;
        fillY = null;
        endRow = null;
        align = null;
        uniformX = null;
        uniformY = null;
    }

    public final void reset() {
        // Keeps every layout setting and the actor bounds; call clearValues as well to get a blank
        // cell.
        widget = null;
        table = null;
        laidOut = false;
        index = -1;
    }


    /* Sets the default values. */
    final void applyDefaults() {
        // Sizes come from the shared Value statics, spacing and padding are zero, there is no
        // expansion or fill, colspan is 1 and align is 1. uniformX and uniformY stay null, so they
        // remain unspecified.
        minWidth = Value.minWidth;
        minHeight = Value.minHeight;
        prefWidth = Value.prefWidth;
        prefHeight = Value.prefHeight;
        maxWidth = Value.maxWidth;
        maxHeight = Value.maxHeight;
        spaceTopValue = Value.zero;
        spaceLeftValue = Value.zero;
        spaceBottomValue = Value.zero;
        spaceRightValue = Value.zero;
        padTop = Value.zero;
        padLeft = Value.zero;
        padBottom = Value.zero;
        padRight = Value.zero;
        expandX = 0f;
        expandY = 0f;
        colspan = 1;
        fillX = 0;
        fillY = 0;
        endRow = false;
        align = 1;
        uniformX = null;
        uniformY = null;
    }
}
