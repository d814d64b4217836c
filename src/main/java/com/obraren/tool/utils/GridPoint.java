/*
 * Mutable pair of integer coordinates; the no-argument constructor leaves both at 0.
 */
package com.obraren.tool.utils;

public class GridPoint {
    public int pointX;
    public int pointY;

    public GridPoint() {
        super();
    }

    public GridPoint(int pointX, int pointY) {
        super();
        this.pointX = pointX;
        this.pointY = pointY;
    }
}
