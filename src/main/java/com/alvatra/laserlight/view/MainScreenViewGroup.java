/*
 * Positions the first three children by fractions of its own size. Child 0 is measured to a
 * fraction of the parent size and placed at a fixed offset; children 1 and 2 are measured with the
 * parent's own specs and pinned to the bottom-left and bottom-right corners.
 */
package com.alvatra.laserlight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MainScreenViewGroup extends ViewGroup {

	public MainScreenViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MainScreenViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainScreenViewGroup(Context context) {
		super(context);
	}

	// Sizes and positions are scaled from a 1280x1920 reference layout.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

		int leza_width = parentWidth * 770 / 1280;
		int leza_height = parentHeight * 284 / 1920;

		int measuredWidth = MeasureSpec.makeMeasureSpec(leza_width,
				MeasureSpec.getMode(widthMeasureSpec));
		int measuredHeight = MeasureSpec.makeMeasureSpec(leza_height,
				MeasureSpec.getMode(heightMeasureSpec));

		// At least three children are required, since getChildAt gives null past the end; children
		// beyond index 2 are neither measured nor laid out.
		View child = getChildAt(0);
		measureChild(child, measuredWidth, measuredHeight);

		child = getChildAt(1);
		measureChild(child, widthMeasureSpec, heightMeasureSpec);

		child = getChildAt(2);
		measureChild(child, widthMeasureSpec, heightMeasureSpec);

		setMeasuredDimension(parentWidth, parentHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View child;
		int left, top;
		int parentWidth = getWidth();
		int parentHeight = getHeight();

		child = getChildAt(0);
		// For a 1080x1920 group child 0 gets 649x284 and sits at (210, 1213).
		left = parentWidth * 250 / 1280;
		top = parentHeight * 1213 / 1920;
		child.layout(left, top, left + child.getMeasuredWidth(), top
				+ child.getMeasuredHeight());

		child = getChildAt(1);
		left = 0;
		top = parentHeight - child.getMeasuredHeight();
		// Bottom is given as parentHeight, which equals top plus the measured height here.
		child.layout(left, top, left + child.getMeasuredWidth(), parentHeight);

		child = getChildAt(2);
		left = parentWidth - child.getMeasuredWidth();
		top = parentHeight - child.getMeasuredHeight();
		child.layout(left, top, parentWidth, parentHeight);
	}

}
