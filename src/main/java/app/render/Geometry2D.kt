/*
 * Fixes two coordinates, x and y, per vertex for planar shapes.
 */
package app.render

abstract class Geometry2D : Geometry() {
    val coordsPerVertex = 2
}
