package com.fenrenix.golf.util.widget.view;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Tracks X and Y but exposes only Y. Positions move only inside computeScrollOffset(), and a new
 * instance starts finished.
 */
public class FlingScroller {
    private int startY;
    private int currY;
    private int finalY;
    private int mode;
    private int duration;
    private long startTime;
    private boolean finished = true;

    /**
     * ln(0.75)/ln(0.9), about 2.7305. Fling duration and distance both divide by this value minus
     * one.
     */
    private static float decelerationRate = (float) (Math.log(0.75) / Math.log(0.9));
    private float mFlingFriction;
    private static float referenceVelocity = 800;
    private static float inflexion = 0.4f;
    private final float ppi;
    private  static float inflexionComplement = 1 - inflexion;

    private boolean mFlywheelEnabled;

    /**
     * splinePositions[i] is the share of fling distance covered at time i/100. There are 101
     * samples, so index + 1 stays in range.
     */
    private static final float[] splinePositions = new float[101];
    
    private Interpolator interpolator;

    static {
        // x_min is not reset per sample. t only grows and the time curve is monotonic, so the last
        // lower bound still holds.
        float x_min = 0.0f;
        for (int i = 0; i <= 100; i++) {
            float t = (float) i / 100;
            float x_max = 1.0f;
            float x, tx, coef;
            // Bisect x until the time curve, with control points 0, 0.4, 0.6 and 1, matches t
            // within 1e-5.
            while (true) {
                x = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * inflexion + x * inflexionComplement) + x * x * x;
                if (Math.abs(tx - t) < 1E-5)
                    break;
                if (tx > t)
                    x_max = x;
                else
                    x_min = x;
            }
            // The distance curve uses the same x with both inner control points at 1, which
            // reduces to coef + x³.
            splinePositions[i] = coef + x * x * x;
        }
        // Forces exactly 1 at the end, which the 1e-5 tolerance does not guarantee.
        splinePositions[100] = 1.0f;
    }

    public float getCurrentVelocity() {
        // Linear decay with no clamp: it goes negative once mFlingFriction * ms / 2000 exceeds
        // mVelocity.
        return mVelocity - mFlingFriction * timePassed() / 2000.0f;
    }

    public int timePassed() {
        return (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    private static float splineScale = 8.0f;
    private static float splineNormalizer = 1.0f;
    static {
        splineNormalizer = 1.0f;
        // This runs after splineScale is set. The normalizer must be 1 during the call so the raw
        // value (about 0.99942) is read, making splineDeceleration(1) equal 1.
        splineNormalizer = 1.0f / splineDeceleration(1.0f);
    }

    
    /**
     * Create a Scroller with flywheel behaviour enabled.
     */
    public FlingScroller(Context context, Interpolator interp) {
        this(context, interp, true);
    }
    
    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the spline curve is used for scrolling.
     */
    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
    	this.interpolator = interpolator;
        // Pixels per inch; for example, density 2.0 gives 320.
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        mFlingFriction = computeDeceleration(ViewConfiguration.getScrollFriction());
        mFlywheelEnabled = flywheel;
    }

    /**
     * Eases progress in 0..1. Both branches give 1/e at velocity_ratio 1; the constants are 1/e
     * and 1 - 1/e.
     */
    static float splineDeceleration(float velocity) {
        float velocity_ratio = velocity * splineScale;
        float r;
        if (velocity_ratio < 1.0f)
            r = velocity_ratio - (1.0f - (float) Math.exp(-velocity_ratio));
        else
            r = 0.36787945f + (1.0f - (float) Math.exp(1.0f - velocity_ratio)) * 0.63212055f;
        r *= splineNormalizer;
        return r;
    }
    
    private float computeDeceleration(float friction) {
        // 386.0878 is g in inches/s², and multiplying by ppi gives pixels/s². At ppi 320 that is
        // about 123548 × friction.
        return ppi * 386.0878f * friction; // g (m/s^2)
    }

    /**
     * Start scrolling by the given distance over the given duration.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = SCROLL_MODE;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        // With duration 0 or less, computeScrollOffset() jumps straight to the end, so this
        // reciprocal is never used in that case.
        durationReciprocal = 1.0f / this.duration;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param startX Initial X value.
     * @param startY Initial Y value.
     * @param velocityX Initial velocity in the X direction.
     * @param velocityY Initial velocity in the Y direction.
     * @param minX Minimum X value. The scroller will not scroll past this
     *            point.
     * @param maxX Maximum X value. The scroller will not scroll past this
     *            point.
     * @param minY Minimum Y value. The scroller will not scroll past this
     *            point.
     * @param maxY Maximum Y value. The scroller will not scroll past this
     *            point.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // While a fling is still running, carry its velocity over if it points the same way
        if (mFlywheelEnabled && !finished) {
            final float velocity = getCurrentVelocity();

            float dx = finalX - this.startX;
            float dy = finalY - this.startY;
            float hyp = (float) Math.sqrt(dx * dx + dy * dy);

            // If the running fling covered zero distance, hyp is 0 and these are NaN. A NaN signum
            // never compares equal, so nothing carries over.
            float oldVelocityX = dx / hyp * velocity;
            float oldVelocityY = dy / hyp * velocity;

            // Both axes must agree in sign. A zero on one side and a nonzero on the other blocks
            // the carry.
            if (Math.signum((float) velocityX) == Math.signum(oldVelocityX)
                    && Math.signum((float) velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) (velocityX + oldVelocityX);
                velocityY = (int) (velocityY + oldVelocityY);
            }
        }

        mode = FLING_MODE;
        finished = false;
        // The squares are int products, so each component must stay within ±46340 to avoid
        // overflow.
        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

        mVelocity = velocity;
        duration = getSplineFlingDuration(velocity);
        startTime = AnimationUtils.currentAnimationTimeMillis();

        this.startX = startX;
        this.startY = startY;

        final float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        final float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        // Truncated to whole pixels before splitting across the axes. Zero velocity gives log(0) =
        // -∞, so distance and duration are both 0.
        float totalDistance = (int) getSplineFlingDistance(velocity);

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        
        // Rounded per axis, then clamped, so at a bound the end can fall short of totalDistance.
        finalX = startX + Math.round(coeffX * totalDistance);
        // Pin to mMinX <= mFinalX <= mMaxX
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);        
        
        finalY = startY + Math.round(totalDistance * coeffY);
        // Pin to mMinY <= mFinalY <= mMaxY
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    // fling time in milliseconds
    private int getSplineFlingDuration(float velocity) {
        // Example: velocity 800 gives l = ln(0.4) ≈ -0.916, a duration of about 588 ms and a
        // distance of about 188 px.
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = decelerationRate - 1.0;
        return (int) (1000.0 * Math.exp(l / decelMinusOne));
    }
    
    private double getSplineDeceleration(float velocity) {
        return Math.log(inflexion * velocity / referenceVelocity);
    }

    double getSplineFlingDistance(float velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = decelerationRate - 1.0;
        return referenceVelocity * Math.exp(decelerationRate / decelMinusOne * l);
    }   
    public final void setFinished(boolean finished) {
    	// Stops at the current position. computeScrollOffset() then returns false without moving
    	// to finalY.
    	this.finished = finished;
    }

    private static final int FLING_MODE = 1;
    private static final int SCROLL_MODE = 0;
    private int currX;
    private int finalX;
    private int startX;
    private float mVelocity;
    private int minX;
    private int maxX;
    private float deltaX;
    
    private float deltaY;
    private float durationReciprocal;
    private int minY;
    private int maxY;
    
    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        }
        int systemClock = (int) (AnimationUtils.currentAnimationTimeMillis());
        // Both times are cut to int before subtracting, so the difference stays correct across int
        // wrap-around as long as it fits in an int.
        int timePassed = systemClock - (int) startTime;

        // The call that reaches the end still returns true with the final position. Only the next
        // call returns false.
        if (timePassed < duration) {
            switch (mode) {
			case SCROLL_MODE:
				float sc;
				sc = timePassed * durationReciprocal;

				if (interpolator == null) {
					sc = splineDeceleration(sc);
				} else {
					sc = interpolator.getInterpolation(sc);
				}

				currX = startX + Math.round(sc * deltaX);
				currY = startY + Math.round(sc * deltaY);
				break;
			case FLING_MODE:
                final float timePassedRatio = (float)timePassed / duration;
                // timePassedRatio is below 1, so index is 0..99. For example, ratio 0.375
                // interpolates halfway between samples 37 and 38.
                final int index = (int) (100 * timePassedRatio);
                final float t_inf = (float) index / 100;
                final float t_sup = (float) (index + 1) / 100;
                final float d_inf = splinePositions[index];
                final float d_sup = splinePositions[index + 1];
                final float distanceCoef = d_inf + (timePassedRatio - t_inf) / (t_sup - t_inf) * (d_sup - d_inf);
                
                currX = startX + Math.round(distanceCoef * (finalX - startX));
                // Pin to mMinX <= mCurrX <= mMaxX
                currX = Math.min(currX, maxX);
                currX = Math.max(currX, minX);
                
        		currY = startY + Math.round( distanceCoef * (finalY - startY) );
        		// Pin to mMinY <= mCurrY <= mMaxY
                currY = Math.min(currY, maxY);
                currY = Math.max(currY, minY);

                // the final position was reached before the duration ran out
                if (currX == finalX && currY == finalY) {
                    // This call still returns true, so the caller draws this last position.
                    finished = true;
                }
                break;
			}
            return true;
        } else {
        	finished = true;
            currX = finalX;
            currY = finalY;
        	return true;
        }
    }
    public final boolean isFinished(){
        return finished;
    }

    public final int getCurrY(){
        return currY;
    }
        public final int getFinalY(){
        return finalY;
    }
    public final int getStartY(){
        return startY;
    }
}
