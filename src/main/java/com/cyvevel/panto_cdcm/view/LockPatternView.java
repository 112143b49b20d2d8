/*
 * A 3-by-3 pattern-lock view. A touch maps to a cell by its distance from each cell's centre, and
 * the cells hit in order form the pattern. The listener is told when a pattern starts, when each
 * cell is added, when the finished pattern arrives on finger-up, and when the pattern is cleared.
 * onTouchEvent updates pattern, inProgress, displayMode and the last touch point; onDraw reads
 * them to draw lines between consecutive cells, a trailing line to the finger, and a ring and dot
 * for each cell. onMeasure forces the view square so the grid fits.
 */
package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码控件：3*3 的点阵，手指按下后依次连接经过的点
 */
public class LockPatternView extends View {

    /** 点阵中的一个点 */
    public static class Cell {
        private final int row;
        private final int column;

        /**
         * Only this view's own grid creates cells. Cell does not override equals, so two cells
         * match only when they are the same object, and pattern.contains relies on that.
         */
        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /** 显示方式：未设置时按绘制中显示 */
    public enum DisplayMode {
        /**
         * Correct switches onDraw to its second colour; a null mode draws with the first colour.
         */
        Correct
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Filled once in the constructor, so the same Cell objects are reused for every pattern.
     */
    private final Cell[][] cells = new Cell[3][3];
    /**
     * The cells of the current pattern in the order they were hit; listeners only ever receive
     * copies of it.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private boolean tactileFeedbackEnabled;
    private DisplayMode displayMode;
    /**
     * True from the first cell hit until finger-up or cancel; onDraw uses it to decide whether to
     * draw the trailing line.
     */
    private boolean inProgress;
    private float touchX;
    private float touchY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                cells[r][c] = new Cell(r, c);
            }
        }
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /** 清除已绘制的手势 */
    public void clearPattern() {
        pattern.clear();
        displayMode = null;
        inProgress = false;
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller side so the grid is square. If one side measured 0, the larger side is
        // used instead, so a 0-by-300 result becomes 300-by-300.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // Each cell is a third of the shorter side: a 600-by-600 view gives 200-pixel cells with
        // centres at 100, 300 and 500.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int column) {
        return cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return cellSize() * (row + 0.5f);
    }

    private Cell hit(float x, float y) {
        // A touch hits a cell when it lies within 0.35 of the cell size from the centre, which is
        // 70 pixels for 200-pixel cells. Squared distances are compared, so no square root is
        // needed. Cells already in the pattern are skipped, so each cell joins at most once, and
        // the first unused match in row order wins.
        float radius = cellSize() * 0.35f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float dx = x - centerX(c);
                float dy = y - centerY(r);
                if (dx * dx + dy * dy <= radius * radius && !pattern.contains(cells[r][c])) {
                    return cells[r][c];
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            // A copy is passed so the list the listener holds does not change as more cells are
            // added.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false so that the touch is not consumed.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts a fresh pattern and resets the display mode, even while
                // an earlier result is still on screen.
                pattern.clear();
                displayMode = null;
                Cell first = hit(touchX, touchY);
                if (first != null) {
                    inProgress = true;
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                    addCell(first);
                }
                break;
            // A drag that starts between cells still begins the pattern when it reaches its first
            // cell.
            case MotionEvent.ACTION_MOVE:
                Cell cell = hit(touchX, touchY);
                if (cell != null) {
                    if (!inProgress) {
                        inProgress = true;
                        if (listener != null) {
                            listener.onPatternStart();
                        }
                    }
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A finger-up with no cell hit reports nothing.
                if (inProgress) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the pattern and calls onPatternCleared instead of
                // onPatternDetected.
                clearPattern();
                break;
            default:
                break;
        }
        // Every event triggers a redraw, so the trailing line follows the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        int color = displayMode == DisplayMode.Correct ? Color.parseColor("#43A047") : Color.parseColor("#3F8CF0");
        // Stroke width scales with the cell size: 0.06 of a 200-pixel cell is 12 pixels.
        paint.setStrokeWidth(size * 0.06f);
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        // The line from the last cell to the finger is drawn only while a pattern is in progress.
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean selected = pattern.contains(cells[r][c]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(selected ? color : Color.LTGRAY);
                // Rings have a radius of 0.3 of the cell size. Selected cells get a dot of radius
                // 0.12 in the mode colour, and the others a dot of 0.06 in light grey.
                canvas.drawCircle(centerX(c), centerY(r), size * 0.3f, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(c), centerY(r), size * (selected ? 0.12f : 0.06f), paint);
            }
        }
    }
}
