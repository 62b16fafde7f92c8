/*
 * A landscape emoji panel that inflates a layout holding a banner pager and a delete button, gives
 * the banner the landscape emoji pages, and shows each page as a 13-column grid. Click listeners
 * passed to the setters are kept in fields. The emoji listener is handed to each page's adapter
 * when that page binds, so setting it later does not reach pages that are already bound. The
 * delete button looks up its listener at click time. After the first grid is laid out, the delete
 * button's position and the banner's height are set once from the grid's measured height.
 */
package com.yb.ballworld.baselib.widget.chat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pingerx.banner.BannerView
import com.pingerx.banner.holder.BannerHolderCreator
import com.pingerx.banner.holder.BaseBannerHolder
import com.yb.ballworld.baselib.R
import com.yb.ballworld.baselib.data.EmojiData
import com.yb.ballworld.baselib.data.EmojiDataProvider
import com.yb.ballworld.baselib.utils.ViewUtils

class LandscapeEmojiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var bannerView: BannerView<EmojiData>? = null
    private var ivDelete: ImageView? = null
    private var emojiClickListener: LandscapeEmojiItemAdapter.OnEmojiClickListener? = null
    private var deletClickListner: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_emoji_landscape, this)
        bannerView = this.findViewById(R.id.bannerView)
        ivDelete = findViewById(R.id.emoji_delete)
        // The listener is read when the click happens, so it can be set at any time; while it is
        // null, clicks do nothing.
        ivDelete?.setOnClickListener { v ->
            deletClickListner?.onClick(v)
        }
        bannerView?.setPages(
            EmojiDataProvider.providerLandscapeEmojiData(),
            object : BannerHolderCreator<EmojiData, BannerHolder> {
                override fun createViewHolder(): BannerHolder {
                    return BannerHolder()
                }
            }
        )
    }

    fun setOnEmojiClickListener(emojiItemClick: LandscapeEmojiItemAdapter.OnEmojiClickListener) {
        this.emojiClickListener = emojiItemClick
    }

    fun setOnEmojiDeleteClickListener(listener: View.OnClickListener) {
        this.deletClickListner = listener
    }

    inner class BannerHolder : BaseBannerHolder<EmojiData> {
        override fun getHolderResId(): Int {
            return R.layout.holder_banner_emoji
        }

        override fun onBindData(itemView: View, data: EmojiData) {
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // The adapter takes the current emoji listener at bind time.
            val adapter = LandscapeEmojiItemAdapter(context, data.data)
            adapter.setEmojiClickListener(emojiClickListener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(context, 13)
            recyclerView.addItemDecoration(MarginDecoration(context))

            // Posting waits until the grid has been laid out, so recyclerView.height is measured.
            // The tag set to true makes this sizing run only once across all pages.
            recyclerView.post {
                try {
                    if (ivDelete != null && ivDelete!!.tag == null) {
                        ivDelete!!.tag = true
                        val params = ivDelete!!.layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.RIGHT
                        // This puts the button's bottom 7dp above the grid's bottom. For example,
                        // at density 2, a 300px grid and a 40px button give 300 − 40 − 14 = 246px
                        // of top margin.
                        params.topMargin =
                            recyclerView.height  - ivDelete!!.height - ViewUtils.dp2px(7)
                        ivDelete!!.layoutParams = params

                        //gridLayout 的高度 包含了顶部和底部的padding
                        val bannerParams = bannerView!!.layoutParams
                        // The banner grows to the grid height plus 30dp, leaving room beyond the
                        // grid.
                        bannerParams.height = recyclerView.height + ViewUtils.dp2px(30)
                        bannerView!!.layoutParams = bannerParams
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        override fun onPageClick(v: View?, position: Int, data: EmojiData?) {
            super.onPageClick(v, position, data)
        }
    }

    inner class MarginDecoration(context: Context) : RecyclerView.ItemDecoration() {

        /**
         * Each item gets 8dp left and right and 4dp top and bottom, so neighbouring items sit 16dp
         * apart across and 8dp apart down.
         */
        private val margin: Int = ViewUtils.dp2px(8)
        /**
         * @param outRect 撑开的范围
         */
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            //四个方向的偏移量
            outRect.set(margin, margin / 2, margin, margin / 2)
        }
    }

}
