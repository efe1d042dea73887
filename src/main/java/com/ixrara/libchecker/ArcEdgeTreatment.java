/*
 * Draws one edge piece: it resets the path from 0 and radius·scale, then draws a single straight
 * line.
 */
package com.ixrara.libchecker;

public class ArcEdgeTreatment extends CoroutinesKt {
    @Override // com.ixrara.libchecker.CoroutinesKt
    public void drawArc(PathBuilder path, float angle, float scale, float radius) {
        path.reset(0.0f, radius * scale, 180.0f, 180.0f - angle);
        double radiusD = radius;
        double scaleD = scale;
        // With r = radius·scale the end point is (r·sin angle, r·cos angle), because sin(90 −
        // angle) equals cos angle; angle 90 gives about (r, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(angle)) * radiusD * scaleD), (float) (Math.sin(Math.toRadians(90.0f - angle)) * radiusD * scaleD));
    }
}
