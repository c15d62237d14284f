package com.brivitra.patientengagement.svgrasterizer.components;

import android.graphics.Rect;
import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas;
import com.brivitra.patientengagement.svgrasterizer.SVGDefinition;
import com.brivitra.patientengagement.svgrasterizer.SVGFile;

/**
 * An element of an SVG that can be drawn; draw returns an error message, or null when it drew.
 */
public abstract class SVGComponent {
    private final String id;

    protected SVGComponent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract String draw(ISVGCanvas canvas, Rect viewBox, SVGFile svgFile, SVGDefinition forSvg, PresentationAttributes joinAttributes);
}
