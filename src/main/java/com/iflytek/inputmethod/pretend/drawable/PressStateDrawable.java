/*
 * Button background that shows one rounded-rect fill when not pressed and another while pressed,
 * built from two RoundRectDrawable children. Corner radii and stroke color live in fields so they
 * can be set before the children exist. The children are created on the first bounds change and
 * copy those fields. Later setter calls reach both children directly.
 */
package com.iflytek.inputmethod.pretend.drawable;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;

public class PressStateDrawable extends StateListDrawable {
	/**
	 * Starts as 6 dp and becomes pixels in the constructor.
	 */
	public int cornerRadius = 6;
	private int normalColor;
	private int pressedColor;
	private int strokeColor;
	
	private float topLeft;
	private float topRight;
	private float bottomRight;
	private float bottomLeft;
	
	private RoundRectDrawable normalState;
	private RoundRectDrawable pressedState;
	
	public PressStateDrawable(Context ctx, int normalColor, int pressedColor) {
		super();
		
		this.normalColor = normalColor;
		this.pressedColor = pressedColor;
		float density = ctx.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel; for example, density 2.625 gives 15.75 + 0.5 = 16.25,
		// stored as 16.
		cornerRadius = (int) (cornerRadius * density + 0.5f);
		
		topLeft = cornerRadius;
		topRight = cornerRadius;
		bottomRight = cornerRadius;
		bottomLeft = cornerRadius;
	}
	
	/**
	 * The radius is taken in pixels with no density scaling; the setters for the other corners
	 * work the same way.
	 */
	public void setTopLeftRadius(float radius) {
		topLeft = radius;
		if (normalState != null)
			normalState.setTopLeftRadius(radius);
		if (pressedState != null)
			pressedState.setTopLeftRadius(radius);
	}
	
	public void setStrokeColor(int color) {
		this.strokeColor = color;
		if (normalState != null)
			normalState.setStrokeColor(color);
		if (pressedState != null)
			pressedState.setStrokeColor(color);
	}
	
	public void setTopRightRadius(float radius) {
		topRight = radius;
		if (normalState != null)
			normalState.setTopRightRadius(radius);
		if (pressedState != null)
			pressedState.setTopRightRadius(radius);
	}
	
	public void setBottomRightRadius(float radius) {
		bottomRight = radius;
		if (normalState != null)
			normalState.setBottomRightRadius(radius);
		if (pressedState != null)
			pressedState.setBottomRightRadius(radius);
	}
	
	public void setBottomLeftRadius(float radius) {
		bottomLeft = radius;
		if (normalState != null)
			normalState.setBottomLeftRadius(radius);
		if (pressedState != null)
			pressedState.setBottomLeftRadius(radius);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// Resizes the shown child on later bounds changes; the other gets the bounds when selected.
		super.onBoundsChange(bounds);
		// The children are made lazily because they need bounds. Each copies the radii and color
		// held so far.
		if (normalState == null) {
			normalState = new RoundRectDrawable();
			normalState.setTopLeftRadius(topLeft);
			normalState.setTopRightRadius(topRight);
			normalState.setBottomRightRadius(bottomRight);
			normalState.setBottomLeftRadius(bottomLeft);
			normalState.setFillColor(normalColor);
			normalState.onBoundsChange(bounds);
		}
		if (pressedState == null) {
			pressedState = new RoundRectDrawable();
			pressedState.setTopLeftRadius(topLeft);
			pressedState.setTopRightRadius(topRight);
			pressedState.setBottomRightRadius(bottomRight);
			pressedState.setBottomLeftRadius(bottomLeft);
			pressedState.setFillColor(pressedColor);
			pressedState.onBoundsChange(bounds);
		}
		
		// A negative attribute matches whenever the state is absent, so the unpressed and pressed
		// entries never match at the same time.
		addState(new int[]{-android.R.attr.state_pressed}, normalState);
		addState(new int[]{android.R.attr.state_pressed}, pressedState);

		// The stroke color is reapplied on every bounds change, so a color set before the children
		// existed still reaches them.
		normalState.setStrokeColor(strokeColor);
		pressedState.setStrokeColor(strokeColor);
	}
	
}
