/*
 * A circular loading indicator that draws, each frame, a white disc, then a filled wave whose
 * surface rises from the bottom as progress goes from 0 to 100, then a bitmap in the top-left
 * corner. The wave is a path of eight alternating quadratic curves starting at startPoint. After
 * every onDraw the start point moves right by translateX and wraps back, so repeated frames make
 * the wave scroll sideways. start() sets runAnim and reloads the bitmap if needed, which makes
 * onDraw schedule itself again every 35 ms; stop() clears the flag and recycles the bitmap. Unless
 * setProgress has been called, progress rises by one per frame and returns to 0 after reaching
 * 100.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.selvavik.app.R
import com.selvavik.app.ext.getDp

class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Side length in pixels of the square bitmap drawn over the wave, obtained from 60 through
     * getDp.
     */
    private val SIZE = getDp(60)
    private var mWidth = 0
    private var mHeight = 0
    private lateinit var paint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var imagePaint: Paint
    //圆形的path，主要是用来剪切画布，来画圆的
    private lateinit var circlePath: Path
    private var mBitmap: Bitmap? = null
    private var bounds: Rect? = null

    /**
     * 波浪半个周期的水平长度
     */
    private var cycle = 160

    /**
     * 波浪的高度
     */
    private var waveHeight = 20

    /**
     * 波浪第一个点的坐标
     */
    private var startPoint = Point()

    /**
     * 波浪的水平速度
     */
    private var translateX = 40

    /**
     * 进度百分比,0-100，进度自动增加功能只是模拟
     */
    private var progress = 0

    /**
     * 进度是否自动增加
     */
    private var autoIncrement = true

    /**
     * 波浪要绘制的路径
     */
    private var path: Path? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        path = Path()
        circlePath = Path()
        imagePaint = Paint()
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#02C392")
        circlePaint = Paint()
        circlePaint.strokeWidth = getDp(5).toFloat()
        circlePaint.style = Paint.Style.STROKE
        circlePaint.isAntiAlias = true
        circlePaint.color = Color.parseColor("#FFFFFF")
        circlePaint.color = Color.TRANSPARENT
        imagePaint.isAntiAlias = true
        imagePaint.color = Color.WHITE

        // 真实的 bitmap
        val rawBitmap = ImageUtils.getBitmap(
            R.mipmap.icon_main_loading, 180, 180
        )
        // The raw image is decoded at 180×180 and then scaled to SIZE × SIZE for drawing.
        mBitmap = ImageUtils.scale(
            rawBitmap,
            SIZE, SIZE
        )
        rawBitmap.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画大背景，第一步
        canvas.drawCircle(
            mWidth / 2F,
            mHeight / 2F,
            mWidth / 2F,
            imagePaint
        )

        // 画波浪的圆体背景
        //首先把画布剪切成圆形，既然要用path剪切画布，那么就需要把图形转换为path
        circlePath.addCircle(width / 2F, height / 2F, width / 2F, Path.Direction.CW)
        //然后剪切画布
        canvas.clipPath(circlePath)
        //把画布填充背景色
        canvas.drawPaint(circlePaint)
        canvas.drawCircle(width / 2F, height / 2F, width / 2F, circlePaint)
        //更新第一个点的Y坐标
        startPoint.y = (height - progress / 100.0 * height).toInt()
        //画波浪路径
        path?.moveTo(startPoint.x.toFloat(), startPoint.y.toFloat())
        // i walks the odd multiples 1, 3, 5 … 15 of cycle and places each curve's control point
        // mid-segment, while 2·cycle·segment gives its end. With cycle 160, the first curve runs
        // from x to x+320 through a control point at (x+160, y−waveHeight), a crest, and the
        // second runs to x+640 through (x+480, y+waveHeight), a trough.
        var i = 1
        for (segment in 1..8) {
            if (segment % 2 == 0) {
                path?.quadTo(startPoint.x.toFloat() + cycle * i,
                    startPoint.y.toFloat() + waveHeight, startPoint.x.toFloat() + 2F * cycle * segment, startPoint.y.toFloat())
            } else {
                path?.quadTo(startPoint.x.toFloat() + cycle * i, startPoint.y.toFloat() - waveHeight, startPoint.x.toFloat() + 2F * cycle * segment, startPoint.y.toFloat()
                )
            }
            i += 2
        }
        // Dropping to the bottom edge and returning to the start turns the wave line into a closed
        // area, so everything below the surface is filled in paint's colour.
        path?.lineTo(width.toFloat(), height.toFloat())
        path?.lineTo(startPoint.x.toFloat(), height.toFloat())
        path?.lineTo(startPoint.x.toFloat(), startPoint.y.toFloat())
        path?.close()
        path?.let { canvas.drawPath(it, paint) }

        // 加载 bitmap 第二步
        if (mBitmap != null && !mBitmap!!.isRecycled && mBitmap != null){
            canvas.drawBitmap(mBitmap!!, 0F, 0F, null)
        }

        //更新第一个点的X坐标，使波浪横向移动
        if (startPoint.x + translateX >= 0) {
            startPoint.x = -cycle * 4
        }
        startPoint.x += translateX
        if (autoIncrement) { //模拟进度自动增加
            // At this check progress 99 becomes 100, the next frame draws a full wave, and the one
            // after that restarts at 0.
            if (progress >= 100) {
                progress = 0
            } else {
                progress++
            }
        }
        // Both paths are built from scratch on every frame, so they are reset here; without this,
        // each frame's curves would be appended to the previous ones.
        path?.reset()
        circlePath.reset()
        // A frame schedules the next one, 35 ms later, only while runAnim is set; after stop(),
        // the loop ends with the frame already posted.
        if (runAnim) {
            postInvalidateDelayed(35)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = getViewSize(400,
            widthMeasureSpec)
        mHeight = getViewSize(400,
            heightMeasureSpec)
        bounds = Rect(0, 0, mWidth, mHeight)
        // Measuring resets the wave's horizontal phase to −3·cycle; the y set here is replaced
        // from progress at the start of each onDraw.
        startPoint = Point(-cycle * 3, mHeight / 2)
    }

    /**
     * 得到控件大小
     *
     * @param defaultSize 默认大小
     * @param measureSpec 系统给出的建议值
     * @return view的大小
     */
    private fun getViewSize(defaultSize: Int, measureSpec: Int): Int {
        var viewSize = defaultSize
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        // UNSPECIFIED falls back to defaultSize (400 px); AT_MOST is treated like EXACTLY, so the
        // view takes all of the space it is offered.
        viewSize = when (mode) {
            MeasureSpec.UNSPECIFIED -> defaultSize
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> size
            else -> defaultSize
        }
        return viewSize
    }

    /**
     * 设置波浪高度
     *
     * @param waveHeight 波浪高度
     */
    fun setWaveHeight(waveHeight: Int) {
        this.waveHeight = waveHeight
        invalidate()
    }

    /**
     * 设置波浪半个周期的水平长度
     *
     * @param cycle 波浪半个周期的水平长度
     */
    fun setCycle(cycle: Int) {
        this.cycle = cycle
        invalidate()
    }

    /**
     * 设置progress后，进度自动增加将会失效
     *
     * @param progress 进度百分比,0-100
     */
    fun setProgress(progress: Int) {
        // Values outside the range throw instead of being clamped. A valid value also turns
        // auto-increment off, and nothing here sets it back to true.
        if (progress > 100 || progress < 0) {
            throw RuntimeException(this.javaClass
                .name + "请设置[0,100]之间的值")
        }
        this.progress = progress
        autoIncrement = false
        invalidate()
    }

    /**
     * 设置波浪的水平速度
     *
     * @param translateX 波浪的水平速度
     */
    fun setTranslateX(translateX: Int) {
        // Unlike the other setters this does not invalidate; the new speed takes effect from the
        // next frame.
        this.translateX = translateX
    }

    private var runAnim = false
    fun start(){
        try {
            runAnim = true
            // The bitmap is rebuilt when it is missing or was recycled by stop(), so start and
            // stop can alternate. This reload decodes at the image's own size rather than 180×180
            // before scaling.
            if (mBitmap == null || mBitmap != null && mBitmap!!.isRecycled){
                val rawBitmap = ImageUtils.getBitmap(
                    R.mipmap.icon_main_loading
                )
                mBitmap = ImageUtils.scale(
                    rawBitmap,
                    SIZE, SIZE
                )
                rawBitmap.recycle()
            }
            invalidate()
        } catch (e: Exception) { }
    }

    fun isStart(): Boolean {
        return runAnim
    }

    fun stop(){
        try {
            runAnim = false
            // Recycling here is why start() checks isRecycled and why onDraw skips a recycled
            // bitmap.
            mBitmap?.recycle()
        } catch (e: Exception) { }
    }

}
