package app.shatter;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

/**
 * Samples a 15×15 grid of pixels and turns each into one particle with a random size, arc, start
 * point and timing.
 */
public class PixelShatterAnimator extends ValueAnimator {
	private static final int partition_count = 17;
	
	/**
	 * Sampling uses partition lines 1 to 15 of 17, so no sample falls on the bitmap's edge. For
	 * example, a 170 px wide bitmap samples x = 10 to 150.
	 */
	private static final int grid_count = partition_count - 2; /* 15*15 */
	
	// region static
	
	public static final Interpolator accelerateInterpolator = new AccelerateInterpolator(0.6f);
	
	// max particle size
	public static final float maxRadius = BitmapUtil.dpToPx(5);
	
	// spread of the start positions
	public static final float spreadRange = BitmapUtil.dpToPx(20);
	
	/**
	 * dpToPx takes whole dp and rounds, so these radii are whole pixels fixed at class load from
	 * the system density.
	 */
	public static final float baseRadius = BitmapUtil.dpToPx(2);
	
	// region min particle size
	public static final float minRadius = BitmapUtil.dpToPx(1);
	
	// endregion
	
	// endregion
	
	// region fields
	
	public Particle[] particles;
	
	public Paint paint = new Paint();
	
	public Rect bounds;
	
	public View view;
	
	// endregion
	
	// region constructor
	
	public PixelShatterAnimator(View view, Bitmap bitmap, Rect bounds) {
		// Copies the Rect, so later changes to the caller's Rect do not move the area that start()
		// invalidates.
		this.bounds = new Rect(bounds);
		// 225 = grid_count², and the index i * grid_count + j fills every slot exactly once.
		particles = new Particle[225];
		Random random = new Random(System.currentTimeMillis());
		float targetSize;
		
		// A bitmap under 17 px on a side gives 0 here, so every particle takes its color from
		// pixel (0, 0).
		final int stepX = bitmap.getWidth() / partition_count;
		final int stepY = bitmap.getHeight() / partition_count;
		
		for (int i = 0; i < grid_count; i++) {
			for (int j = 0; j < grid_count; j++) {
				// region create particle
				Particle particle = new Particle();
				particle.color = bitmap.getPixel((j + 1) * stepX, (i + 1) * stepY);
				
				particle.baseSize = baseRadius;
				// 20%
				if (random.nextFloat() < 0.2f) {
					// One particle in five grows, to between 2 and 5 dp.
					targetSize = baseRadius + (maxRadius - baseRadius) * random.nextFloat();
				} else {
					// The rest shrink, to between 1 and 2 dp; 1 - nextFloat() is never 0.
					targetSize = baseRadius + (minRadius - baseRadius) * (1f - random.nextFloat());
				}
				particle.targetSize = targetSize;
				
				// region - height
				float smallJumpRand = random.nextFloat();
				// Peak is 20%–38% of the bounds height, and 80% of particles get up to 20% more.
				particle.peakHeight = bounds.height() * (0.2f + 0.18f * random.nextFloat());
				if (smallJumpRand >= 0.2f) {
					particle.peakHeight += 0.2f * particle.peakHeight * random.nextFloat();
				}
				// endregion - height
				
				// region - drift
				particle.driftX = bounds.height() * 1.8f * (random.nextFloat() - 0.5f);
				// smallJumpRand is the same draw as for the height, so the 20% that keep their
				// base height also keep the full ±0.9 × height drift.
				if (smallJumpRand < 0.2f) {
					// full drift
				} else if (smallJumpRand < 0.8f) {
					particle.driftX *= 0.6f;
				} else {
					particle.driftX *= 0.3f;
				}
				// endregion - drift
				
				particle.gravityFactor = particle.peakHeight * 4f / particle.driftX;
				// y = gravity·x² + gravityFactor·x peaks at peakHeight when x = driftX/2 and
				// returns to 0 at x = driftX. For example, peak 100 and drift 50 give 8 and -0.16,
				// and y(25) = 100.
				particle.gravity = -particle.gravityFactor / particle.driftX;
				
				// region - start position
				particle.originX = particle.currentX =  bounds.centerX() + spreadRange * (random.nextFloat() - 0.5f);
				// Starts lie within ±spreadRange/2 (±10 dp) of the center.
				particle.originY = particle.currentY =  bounds.centerY() + spreadRange * (random.nextFloat() - 0.5f);
				// endregion - start position
				
				// region - timeline control
				particle.delayFraction = 0.14f * random.nextFloat();
				// Delay is up to 14% of the timeline and duration up to 40%.
				particle.durationFraction  = 0.4f * random.nextFloat();
				// endregion - timeline control
				
				particle.alpha = 1f;
				particles[i * grid_count + j] = particle;
				// endregion create particle
			}
		}
		
		this.view = view;
		// The value runs from 0 to 1.4, not to 1, over 1024 ms, and speeds up as it goes.
		setFloatValues(.0f, 1.4f);
		setInterpolator(accelerateInterpolator);
		setDuration(1024);
	}
	
	// endregion
	
	@Override
	public void start() {
		super.start();
		// Only the bounds area is redrawn, after the animation has started.
		view.invalidate(bounds);
	}
	
	/**
	 * Draws every visible particle at the current point of the animation and asks the view for the
	 * next frame. Returns false, drawing nothing, when the animation is not running.
	 */
	public boolean draw(Canvas canvas) {
		if (!isStarted()) {
			return false;
		}
		float value = (float) getAnimatedValue();
		for (Particle particle : particles) {
			// The share of the whole timeline; a particle shows only between its delay and its end.
			float fraction = value / 1.4f;
			if (fraction < particle.delayFraction || fraction > 1f - particle.durationFraction) {
				particle.alpha = 0f;
				continue;
			}
			// The particle's own progress, 0 to 1; it fades out over the last 30%.
			float t = (fraction - particle.delayFraction) / (1f - particle.delayFraction - particle.durationFraction);
			particle.alpha = t >= 0.7f ? 1f - (t - 0.7f) / 0.3f : 1f;
			// Along the parabola from the start point.
			float dx = particle.driftX * t * 1.4f;
			particle.currentX = particle.originX + dx;
			particle.currentY = particle.originY - particle.gravity * dx * dx - particle.gravityFactor * dx;
			float radius = particle.baseSize + (particle.targetSize - particle.baseSize) * t * 1.4f;
			paint.setColor(particle.color);
			paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
			canvas.drawCircle(particle.currentX, particle.currentY, radius, paint);
		}
		view.invalidate();
		return true;
	}
	
	/**
	 * A non-static inner class, so each Particle holds a reference to its animator.
	 */
	public class Particle {
		public float originX;
		public float originY;
		public float driftX;
		public float peakHeight;
		public float gravity;
		public float gravityFactor;
		public float currentX;
		public float currentY;
		public float delayFraction;
		public float durationFraction;
		public float baseSize;
		public float targetSize;
		public int color;
		public float alpha;
		
		Particle() {
		}
	}
	
}
