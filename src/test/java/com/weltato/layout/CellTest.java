/*
 * Tests Cell's settings and widget handling: each test builds its own Cell, some attached to a
 * Table over a new Toolkit, and checks the outcome through public fields and getters. The last
 * test assigns the static Toolkit.instance, which stays set for any test that runs after it.
 */
package com.weltato.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CellTest {

    @Test
    public void setWidgetHandsTheWidgetToTheTableToolkit() {
        Cell<String> cell = new Cell<>();
        cell.setTable(new Table(new Toolkit()));
        // setWidget returns the cell itself, so calls on it can be chained.
        assertSame(cell, cell.setWidget("label"));
        assertEquals("label", cell.getWidget());
    }

    @Test
    public void copyFromLayersOnlyTheSettingsTheSourceHas() {
        Cell<Object> base = new Cell<>();
        base.applyDefaults();
        Cell<Object> over = new Cell<>();
        over.space(4).expand();
        base.copyFrom(over);
        // A null source must change nothing, so the values checked below are those left after
        // layering over.
        base.copyFrom(null);

        assertEquals(4, base.spaceLeftValue.getValue(base), 0);
        assertEquals(1f, base.expandX, 0);
        // over set no padding, so padTop keeps the zero value applyDefaults gave it; colspan keeps
        // its default of 1 the same way.
        assertSame(Value.zero, base.padTop);
        assertEquals(Integer.valueOf(1), base.colspan);

        base.clearValues();
        assertNull(base.spaceLeftValue);
        assertNull(base.expandX);
        assertNull(base.colspan);
    }

    @Test
    public void spaceRejectsNegativeValuesAndSetsEverySide() {
        Cell<Object> cell = new Cell<>();
        assertThrows(IllegalArgumentException.class, () -> cell.space(-1));
        cell.space(6);
        // space(6) stores one shared Value in all four sides, hence assertSame rather than a
        // comparison of numbers.
        assertSame(cell.spaceTopValue, cell.spaceRightValue);
        assertEquals(6, cell.spaceBottomValue.getValue(cell), 0);
    }

    @Test
    public void keepsItsActorBoundsUntilReset() {
        Cell<String> cell = new Cell<>();
        cell.setTable(new Table(new Toolkit()));
        cell.setWidget("image");
        cell.setBounds(10, 20, 30, 40);
        assertEquals(10, cell.getActorX(), 0);
        assertEquals(20, cell.getActorY(), 0);
        assertEquals(30, cell.getActorWidth(), 0);
        assertEquals(40, cell.getActorHeight(), 0);

        cell.reset();
        assertNull(cell.getWidget());
    }

    @Test
    public void valueSizesResolveThroughTheToolkitInstance() {
        Toolkit.instance = new Toolkit();
        assertEquals(0, Value.zero.getWidth(null), 0);
        assertEquals(12, new FixedValue(12).getHeight(null), 0);
        assertEquals(0, Value.minWidth.getWidth(null), 0);
    }
}
