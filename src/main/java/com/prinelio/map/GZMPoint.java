/*
 * A mutable 2D point of floats with value equality.
 */
package com.prinelio.map;

public class GZMPoint {
    public float x;
    public float y;

    public GZMPoint() {
    }

    public GZMPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public GZMPoint(GZMPoint point) {
        this.x = point.x;
        this.y = point.y;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GZMPoint v = (GZMPoint) o;
        // Compares with ==, so 0.0f equals -0.0f, and a NaN coordinate makes a point unequal even
        // to itself.
        return this.x == v.x && this.y == v.y;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // 0.0f and -0.0f hash alike, matching equals.
        int hx = this.x == 0.0f ? 0 : Float.floatToIntBits(this.x);
        int hy = this.y == 0.0f ? 0 : Float.floatToIntBits(this.y);
        // y is added unscaled, so swapping x and y usually changes the hash.
        return 31 * hx + hy;
    }

    public String toString() {
        return "GZMPoint{x=" + this.x + ", y=" + this.y + '}';
    }
}
