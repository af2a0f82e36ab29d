// Replaces XCL-Charts (org.xclcharts), which no registry serves: chart options.
package org.xclcharts.renderer;

public class XEnum {
    /** Where a slice's label is drawn; HIDE draws none. */
    public enum SliceLabelStyle {
        INSIDE, OUTSIDE, HIDE
    }
}
