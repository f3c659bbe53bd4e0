package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends SolidPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator _animator;
    public int _width = 0;
    public int _height = 0;
    public int animAngle = 0;

    public Path _rectPath = new Path();

    public SpinnerDrawable() {
        _animator = ValueAnimator.ofInt(30, 3600);
        _animator.setDuration(10 * 1000);
        _animator.setInterpolator(new LinearInterpolator());
        _animator.setRepeatCount(ValueAnimator.INFINITE);
        _animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public boolean isRunning() {
        return _animator.isRunning();
    }

    @Override
    public void start() {
        if (!_animator.isRunning()) {
            _animator.addUpdateListener(this);
            _animator.start();
        }
    }

    @Override
    public void stop() {
        if (_animator.isRunning()) {
            _animator.removeAllListeners();
            _animator.removeAllUpdateListeners();
            _animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        animAngle = (value / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        int circleRadius = Math.max(1, width / 20);

        if (_width != width || _height != height) {
            _rectPath.reset();
            _rectPath.addCircle(width - circleRadius, height / 2, circleRadius, Path.Direction.CW);
            _rectPath.addRect(width - 5 * circleRadius, height / 2 - circleRadius, width - circleRadius, height / 2 + circleRadius, Path.Direction.CW);
            _rectPath.addCircle(width - 5 * circleRadius, height / 2, circleRadius, Path.Direction.CW);
            _width = width;
            _height = height;
        }

        canvas.save();
        canvas.rotate(animAngle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(_rectPath, paint);
        }
        canvas.restore();
    }
}
