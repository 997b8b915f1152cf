/*
 * Lets the user trace a closed outline over a bitmap. While drawing, each touch event appends a
 * point to the static points list, which SelectedImgActivity later fills to mask its image. The
 * outline closes when a touch comes within 2 px of the first point once at least 10 points exist,
 * or when the finger lifts with more than 12 points. Either way the first point is appended,
 * drawing stops and a confirm dialog opens. onDraw scales the bitmap and draws the points as a
 * curve.
 */
package com.tools.stickerMaker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class SomeView extends View implements View.OnTouchListener{

	/**
	 * Static, so all instances and the activity share one list. Each constructor and setImage
	 * replace it with an empty list.
	 */
	public static List<Point> points;
	private Paint paint;
	/**
	 * Decoded when the view is built; the one-argument constructor and setImage replace it.
	 */
	Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back);

	int drawMode = 2;

	/**
	 * Stays true until the outline closes; nothing in this class sets it back to true.
	 */
	boolean isDrawing = true;

	Point firstPoint = null;
	boolean hasFirstPoint = false;
	Point lastPoint = null;
	Context context;
	ApplicationLoader app;

	public SomeView(Context context) {
		super(context);
		this.context = context;
		setFocusable(true);
		setFocusableInTouchMode(true);
		app = (ApplicationLoader) this.context.getApplicationContext();
		backgroundBitmap = app.getBitmap_forground();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
		paint.setStrokeWidth(5);
		paint.setColor(Color.WHITE);
		setOnTouchListener(this);
		points = new ArrayList<Point>();
		hasFirstPoint = false;
	}

	/**
	 * This constructor uses a plain 2 px stroke with no dash, and app stays null.
	 */
	public SomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		/* Setting Focus and Focus Mode to Touch Mode */
		setFocusable(true);
		setFocusableInTouchMode(true);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		setOnTouchListener(this);
		points = new ArrayList<>();
		hasFirstPoint = false;

		invalidate();
	}

	/**
	 * Besides the bitmap, this resets the points list and the first-point flag, so a new outline
	 * begins.
	 */
	public void setImage(Bitmap bitmap, Context context) {
		this.backgroundBitmap = bitmap;
		this.context = context;
		app = (ApplicationLoader) this.context.getApplicationContext();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
		paint.setStrokeWidth(5);
		paint.setColor(Color.WHITE);
		setOnTouchListener(this);
		invalidate();
		points = new ArrayList<>();
		hasFirstPoint = false;
	}

	@Override
	public void onDraw(Canvas canvas) {

		int viewWidth = canvas.getWidth();
		int viewHeight = canvas.getHeight();

		// Each draw replaces backgroundBitmap with a scaled copy.
		this.backgroundBitmap = Bitmap.createScaledBitmap(this.backgroundBitmap,
				viewWidth,
				viewWidth,
				false);

		canvas.drawBitmap(this.backgroundBitmap, 0, 0, null);

		/** Drawing the traced points as a smoothed path */
		Path mPath = new Path();
		boolean first = true;
		// Steps by two. Example with 5 points: index 0 moves to p0, index 2 curves through control
		// p2 to p3, and index 4 lines to p4; p1 is never used.
		for (int i = 0; i < points.size(); i += 2) {
			Point point = points.get(i);
			if (first) {
				first = false;
				mPath.moveTo(point.x, point.y);
			} else if (i < points.size() - 1) {
				Point next = points.get(i + 1);
				mPath.quadTo(point.x, point.y, next.x, next.y);
			} else {
				lastPoint = points.get(i);
				mPath.lineTo(point.x, point.y);
			}
		}
		canvas.drawPath(mPath, paint);
	}

	private void showEndCropDialog() {
		// Both buttons share one listener, which receives this view. The dialog cannot be
		// cancelled.
		DialogInterface.OnClickListener dialogClickListener = new ChoiceDialogListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LocaleController.getString("EndCrop", R.string.EndCrop));
		builder.setMessage(LocaleController.getString("EndCrop2", R.string.EndCrop2))
			.setPositiveButton(LocaleController.getString("EndCrop3", R.string.EndCrop3), dialogClickListener)
			.setNegativeButton(LocaleController.getString("EndCrop4", R.string.EndCrop4), dialogClickListener)
			.show()
			.setCancelable(false);
	}

	/** Handle touch event */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Point point = new Point();
		point.x = (int) event.getX();
		point.y = (int) event.getY();

		/** While drawing, store the points and close the path when it returns to the start */
		if (isDrawing) {
			// A closing touch appends the first point instead of the new one.
			if (hasFirstPoint && isNearStart(firstPoint, point)) {
				points.add(firstPoint);	// connect last
				isDrawing = false;
				showEndCropDialog();
			} else {
				points.add(point);		// add the new point
			}

			// The very first touch becomes the point the outline must return to.
			if (!hasFirstPoint) {
				hasFirstPoint = true;
				firstPoint = point;
			}
		}

		invalidate();
		Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);
		
		/** Checking for the Touch Up Event */
		if (event.getAction() == MotionEvent.ACTION_UP){
			lastPoint = point;
			if (isDrawing) {
				if (points.size() > 12 && !isNearStart(firstPoint, lastPoint)) {
					isDrawing = false;
					points.add(firstPoint);	// connect last
					showEndCropDialog();
				}
			}
		}
		
		return true;
	}

	/**
	 * True when a lies strictly within 3 px of b on both axes, that is at most 2 px off, and the
	 * list holds at least 10 points. Example: first point (100,100) and new point (102,98) are
	 * near; (103,100) is not.
	 */
	private boolean isNearStart(Point a, Point b) {
		int diff = 3;
		int aLeft = b.x - diff;
		int aTop = b.y - diff;
		int aRight = b.x + diff;
		int aBottom = b.y + diff;

		if( aLeft < a.x && a.x < aRight) {
			if (aTop < a.y && a.y < aBottom) {
				return points.size() >= 10; // require at least 10 points before closing the path
			}
		}

		return false;
	}}
