// Stand-in for MPAndroidChart (com.github.mikephil.charting): the drawing area of a chart.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
