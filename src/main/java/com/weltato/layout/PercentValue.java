package com.weltato.layout;

/**
 * A share of the cell's width; no share is given, so all of it. Without a cell it is 0.
 */
final class PercentValue extends FillValue {
}
