/*
 * Maps time t, within a duration d, onto a value that starts at b and changes by c along a cubic
 * curve that is eased at the start, at the end, or at both.
 */
package com.elvatra.lifepyramid.activity.guide;

public class Cubic {
    public static float easeIn(float t,float b , float c, float d) {
        return c*(t/=d)*t*t + b;
    }
    public static float easeOut(float t,float b , float c, float d) {
        return c*((t=t/d-1)*t*t + 1) + b;
    }
    public static float easeInOut(float t,float b , float c, float d) {
        if ((t/=d/2) < 1) return c/2*t*t*t + b;
        return c/2*((t-=2)*t*t + 2) + b;
    }
}
