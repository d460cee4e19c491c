/*
 * A mutable holder with no logic of its own: each field is written and read only through its
 * setter and getter, and the selection mode starts at Normal until a caller sets another.
 */
package com.jalvilia.page.read;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One character of a page line: its glyph, the width it takes when drawn, its running index on the
 * page, its style (0 normal, 1 bold, 2 italic, 3 both) and the corners the last draw placed it at.
 */
public class TxtChar {
    /**
     * A single UTF-16 char; TxtLine.getLineData joins these in list order to rebuild a line's
     * text.
     */
    private char chardata;
    private float charWidth;
    private int index;
    private int charType;
    /**
     * Defaults to Normal, so a character that selection never touches keeps that mode.
     */
    private BookView.SelectMode selectionMode = BookView.SelectMode.Normal;
    /**
     * The four corners are android.graphics.Point, so they hold whole pixels; each stays null
     * until its setter runs, and the setters keep the reference they are given.
     */
    private Point topLeftPosition;
    private Point topRightPosition;
    private Point bottomLeftPosition;
    private Point bottomRightPosition;
    /**
     * Integer bounds as an android.graphics.Rect; null until setRect is called.
     */
    private Rect rect;

    public char getChardata() {
        return chardata;
    }

    public void setChardata(char chardata) {
        this.chardata = chardata;
    }

    public float getCharWidth() {
        return charWidth;
    }

    public void setCharWidth(float charWidth) {
        this.charWidth = charWidth;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCharType() {
        return charType;
    }

    public void setCharType(int charType) {
        this.charType = charType;
    }

    public void setSelectionMode(BookView.SelectMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public Point getTopLeftPosition() {
        return topLeftPosition;
    }

    public void setTopLeftPosition(Point topLeftPosition) {
        this.topLeftPosition = topLeftPosition;
    }

    public Point getTopRightPosition() {
        return topRightPosition;
    }

    public void setTopRightPosition(Point topRightPosition) {
        this.topRightPosition = topRightPosition;
    }

    public Point getBottomLeftPosition() {
        return bottomLeftPosition;
    }

    public void setBottomLeftPosition(Point bottomLeftPosition) {
        this.bottomLeftPosition = bottomLeftPosition;
    }

    public Point getBottomRightPosition() {
        return bottomRightPosition;
    }

    public void setBottomRightPosition(Point bottomRightPosition) {
        this.bottomRightPosition = bottomRightPosition;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
