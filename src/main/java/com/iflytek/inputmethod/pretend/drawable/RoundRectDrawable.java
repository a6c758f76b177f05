/*
 * Draws a rectangle whose four corner radii are set separately. The fill is painted through a
 * RoundRectShape sized to the full bounds, and a 1px outline is drawn along a Path inset by one
 * pixel on each side. onBoundsChange rebuilds both the shape and the path. The radius setters
 * rebuild them only once bounds exist, so radii set before layout are just stored. draw relies on
 * the shape that onBoundsChange builds.
 */
package com.iflytek.inputmethod.pretend.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class RoundRectDrawable  extends Drawable{
	private Paint fillPaint;
	private RectF bounds;
	
	/**
	 * The default radii are in raw pixels, not scaled by density.
	 */
	private float topLeft;
	private float topRight;
	private float bottomRight;
	private float bottomLeft;
	private float[] radii;
	private Path path;
	private RoundRectShape shape;
	
	private Paint strokePaint;
	private boolean hasStroke;
	private float strokeWidth;
	private int strokeColor;
	
	private int defaultColor;
	private int fillColor;
	
	public RoundRectDrawable() {
		fillPaint = new Paint();
		
		topLeft = 6;
		topRight = 6;
		bottomRight = 6;
		bottomLeft = 6;
		path = new Path();
		
		strokeWidth = 1;
		fillColor = Color.WHITE;
		defaultColor = Color.WHITE;
		
		fillPaint.setColor(fillColor);
		fillPaint.setAntiAlias(true);
	}
	
	/**
	 * Does nothing until bounds are known or while they are empty.
	 */
	private void updatePath() {
		if (bounds == null || bounds.isEmpty())
			return;
		
		updateShape();
		
		path.reset();
		path.addRoundRect(bounds, radii, Path.Direction.CW);
		
		// The size here comes from the inset rectangle. Bounds 0,0,100,100 resize the shape to
		// 100x100 in onBoundsChange but to 98x98 after a later radius change.
		shape.resize(bounds.right - bounds.left, bounds.bottom - bounds.top);
	}
	
	private void updateShape() {
		// Holds one x,y pair per corner, clockwise from top-left, the layout that both
		// Path.addRoundRect and RoundRectShape expect.
		radii = new float[] { topLeft, topLeft, topRight, topRight, 
				bottomRight, bottomRight, bottomLeft, bottomLeft };
		shape = new RoundRectShape(radii, null, null);
		// Reapplying the stroke color also sets hasStroke, so once a shape exists the outline is
		// always drawn.
		setStrokeColor(strokeColor);
	}
	
	public void setTopLeftRadius(float radius) {
		topLeft = radius;
		updatePath();
	}
	
	public void setStrokeColor(int color) {
		hasStroke = true;
		if (strokePaint == null) {
			strokePaint = new Paint();
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setAntiAlias(true);
			strokePaint.setStrokeWidth(strokeWidth);
		}
		strokePaint.setColor(color);
		strokeColor = color;
	}
	
	public void setTopRightRadius(float radius) {
		topRight = radius;
		updatePath();
	}
	
	public void setBottomRightRadius(float radius) {
		bottomRight = radius;
		updatePath();
	}
	
	public void setBottomLeftRadius(float radius) {
		bottomLeft = radius;
		updatePath();
	}
	
	public void setFillColor(int color) {
		fillColor = color;
		fillPaint.setColor(color);
	}

	@Override
	public void draw(Canvas canvas) {
		// The shape paints from the canvas origin, while the path uses the bounds' own
		// coordinates, so the two line up when the bounds start at 0,0.
		shape.draw(canvas, fillPaint);
		if (hasStroke) {
			canvas.drawPath(path, strokePaint);
		}
	}

	@Override
	public int getOpacity() {
		// The rounded corners leave transparent pixels.
		return PixelFormat.TRANSLUCENT;
	}
	
	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		//留一个像素防止出现显示不全的情况
		this.bounds = new RectF(bounds.left + 1, bounds.top + 1, bounds.right - 1 , bounds.bottom - 1);
		
		updateShape();
		
		path.reset();
		path.addRoundRect(this.bounds, radii, Path.Direction.CW);
		
		// For example, bounds 0,0,200,96 give the outline path 1,1,199,95 and a fill shape of
		// 200x96.
		shape.resize(bounds.right - bounds.left, bounds.bottom - bounds.top);
	}
	
	
	/**
	 * Only the fill paint is changed; the outline keeps its own alpha, and the same holds for the
	 * color filter.
	 */
	@Override
	public void setAlpha(int alpha) {
		fillPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		fillPaint.setColorFilter(cf);
	}

}
