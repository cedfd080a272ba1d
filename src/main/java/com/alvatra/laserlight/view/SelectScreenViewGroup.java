/*
 * Positions five children on a screen scaled from a 1280x1920 reference: each child is measured to
 * a fraction of the group's width and height, keeping the parent's measure mode, and placed at a
 * fixed fractional offset. Children 1 and 2 share one size, and the group always takes the full
 * size it is offered.
 */
package com.alvatra.laserlight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class SelectScreenViewGroup extends ViewGroup {

	public SelectScreenViewGroup(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public SelectScreenViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectScreenViewGroup(Context context) {
		super(context);
	}

	// Sizes and positions are scaled from a 1280x1920 reference layout.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

		Log.d("onMeaseu", (parentWidth * 1018 / 1280) + "");

		int pre_preview_width = parentWidth * 1018 / 1280;
		int pre_preview_height = parentHeight * 1139 / 1920;

		int measuredWidth = MeasureSpec.makeMeasureSpec(pre_preview_width,
				MeasureSpec.getMode(widthMeasureSpec));
		int measuredHeight = MeasureSpec.makeMeasureSpec(pre_preview_height,
				MeasureSpec.getMode(heightMeasureSpec));

		// At least five children are required, since getChildAt gives null past the end; children
		// after index 4 are not measured or laid out.
		View child = getChildAt(0);
		measureChild(child, measuredWidth, measuredHeight);

		int small_btn_width = parentWidth * 370 / 1280;
		int small_btn_height = parentHeight * 174 / 1920;

		measuredWidth = MeasureSpec.makeMeasureSpec(small_btn_width,
				MeasureSpec.getMode(widthMeasureSpec));
		measuredHeight = MeasureSpec.makeMeasureSpec(small_btn_height,
				MeasureSpec.getMode(heightMeasureSpec));

		child = getChildAt(1);
		measureChild(child, measuredWidth, measuredHeight);

		child = getChildAt(2);
		measureChild(child, measuredWidth, measuredHeight);

		// Width and height scale separately, so the 324x324 reference box is square only at a 2:3
		// aspect; on 1080x1920 it becomes 273x324.
		int capture_btn_width = parentWidth * 324 / 1280;
		int capture_btn_height = parentHeight * 324 / 1920;

		measuredWidth = MeasureSpec.makeMeasureSpec(capture_btn_width,
				MeasureSpec.getMode(widthMeasureSpec));
		measuredHeight = MeasureSpec.makeMeasureSpec(capture_btn_height,
				MeasureSpec.getMode(heightMeasureSpec));

		child = getChildAt(3);
		measureChild(child, measuredWidth, measuredHeight);

		int shop_btn_width = parentWidth * 596 / 1280;
		int shop_btn_height = parentHeight * 735 / 1920;

		measuredWidth = MeasureSpec.makeMeasureSpec(shop_btn_width,
				MeasureSpec.getMode(widthMeasureSpec));
		measuredHeight = MeasureSpec.makeMeasureSpec(shop_btn_height,
				MeasureSpec.getMode(heightMeasureSpec));

		child = getChildAt(4);
		measureChild(child, measuredWidth, measuredHeight);

		setMeasuredDimension(parentWidth, parentHeight);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View child;
		int left, top;
		int parentWidth = getWidth();
		int parentHeight = getHeight();

		child = getChildAt(0);

		Log.d("onlayou", child.getMeasuredWidth() + "");
		Log.d("onlayou 1", (parentWidth * 126 / 1280) + "");
		Log.d("onlayou 2", (parentWidth * 1144 / 1280) + "");

		// Child 0 spans reference x 131..1149, centred since 131 + 1018/2 = 640, and y 271..1410.
		left = parentWidth * 131 / 1280;
		top = parentHeight * 271 / 1920;
		child.layout(left, top, left + child.getMeasuredWidth(), top
				+ child.getMeasuredHeight());

		child = getChildAt(1);
		// Children 1 and 2 share the row y 759..933, at x 28..398 and 881..1251, 28 and 29 units
		// in from the edges.
		left = parentWidth * 28 / 1280;
		top = parentHeight * 759 / 1920;
		child.layout(left, top, left + child.getMeasuredWidth(), top
				+ child.getMeasuredHeight());

		child = getChildAt(2);
		left = parentWidth * 881 / 1280;
		top = parentHeight * 759 / 1920;
		child.layout(left, top, left + child.getMeasuredWidth(), top
				+ child.getMeasuredHeight());

		child = getChildAt(3);
		// 478 + 324/2 = 640 centres child 3 horizontally; it spans y 1437..1761.
		left = parentWidth * 478 / 1280;
		top = parentHeight * 1437 / 1920;
		child.layout(left, top, left + child.getMeasuredWidth(), top
				+ child.getMeasuredHeight());

		child = getChildAt(4);
		// Child 4 spans reference x 330..926, y 575..1310, inside child 0's box; children draw in
		// index order by default, so it paints over child 0.
		left = parentWidth * 330 / 1280;
		top = parentHeight * 575 / 1920;
		child.layout(left, top, left + child.getMeasuredWidth(), top
				+ child.getMeasuredHeight());
	}
}
