package com.weltato.layout;

/**
 * The smallest width: the widget's width as the cell holds it. Without a cell it is 0.
 */
final class MinWidthValue extends FillValue {
}
