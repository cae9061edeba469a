package com.galvevex;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseIndicator {

	/**
	 * Draws the indicator.
	 *
	 * @param canvas
	 * @param paint
	 */
	public abstract void draw(Canvas canvas, Paint paint);


	/**
	 * It is the view
	 */
	private View view;

	/**
	 * setView must run before getWidth, getHeight or invalidate, or these throw
	 * NullPointerException.
	 */
	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}


	/**
	 * Animation API
	 * @return
	 */
	public abstract List<Animator> createAnimators();


	public void invalidate() {
		// postInvalidate allows calls from threads other than the UI thread, such as animator
		// callbacks.
		view.postInvalidate();
	}

	/**
	 * method setView<br/>
	 * It sets the view whick the subclass needs.
	 * @param view
	 */
	public void setView(View view) {
		this.view = view;
	}
}
